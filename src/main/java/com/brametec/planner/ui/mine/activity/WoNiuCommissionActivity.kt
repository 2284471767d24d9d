/*
 * Shows a paged history of commission records for one house, loaded from the API, with
 * pull-to-refresh, load-more and a way to open ModifyCommissionActivity. initView wires the
 * refresh layout and the RecyclerView. initData then reads the house id, attaches the adapter,
 * requests the first page and registers the result launcher. Because initData uses rvHistory,
 * initView must run first. Every load goes through requestHistory, which reads the shared
 * pageIndex. showCommissions uses the same pageIndex to decide whether to replace or append to
 * commissionList, the list instance the adapter renders.
 */
package com.brametec.planner.ui.mine.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hyphenate.easeui.model.MessageEvent
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityWoniuCommissionBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.mine.adapter.CommissionAdapter
import com.brametec.planner.ui.mine.bean.Commission
import com.brametec.planner.ui.mine.bean.CommissionBean
import com.brametec.planner.widget.MyItemDecoration
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import api.callback.BaseObserver
import api.callback.RefreshHelper
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import app.util.ResUtils
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class WoNiuCommissionActivity : BaseActivity<BaseView, BasePresenter<BaseView>>() {

    private lateinit var binding: ActivityWoniuCommissionBinding
    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var rvHistory: RecyclerView
    private lateinit var mAdapter: CommissionAdapter
    /**
     * The adapter holds this same instance, so every change here must be followed by a notify call
     * before the rows update.
     */
    private val commissionList: MutableList<Commission> = ArrayList()
    /**
     * The token is read once, when the activity object is created, and is sent as the api token on
     * every page request.
     */
    private val token = App.getInstance().token
    /**
     * Falls back to an empty string when the "house_id" extra is absent, and that value is still
     * sent with each request and passed to the modify screen.
     */
    private var houseId: String = ""
    /**
     * One-based page number. Refresh resets it to 1, load-more increments it before requesting,
     * and showCommissions reads it to choose between clearing and appending.
     */
    private var pageIndex = 1
    private lateinit var intentLauncher: ActivityResultLauncher<Intent>

    override fun getViewBinding(): ViewBinding {
        binding = ActivityWoniuCommissionBinding.inflate(layoutInflater)
        return binding
    }

    override fun getLoadingView(): View {
        return binding.xRefreshView
    }

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initView() {
        binding.toolbar.subtitleView.text = "蜗牛宝佣金"
        binding.toolbar.firstIcon.setOnClickListener { finish() }

        mRefreshLayout = binding.xRefreshView
        initRefresh()

        rvHistory = binding.xRecyclerView
        rvHistory.layoutManager = LinearLayoutManager(this)
        rvHistory.addItemDecoration(MyItemDecoration())

        binding.button.setOnClickListener { launchModifyActivity(0) }
    }

    override fun initData() {
        houseId = intent.getStringExtra("house_id") ?: ""

        mAdapter = CommissionAdapter(commissionList)
        mAdapter.setOnModifyClickListener { launchModifyActivity(1) }
        rvHistory.adapter = mAdapter

        requestHistory()

        // A successful result calls autoRefresh, which fires the refresh listener, so pageIndex
        // goes back to 1 and the list reloads. It also posts a MessageEvent with code 174 to
        // EventBus subscribers.
        intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                mRefreshLayout.autoRefresh()
                EventBus.getDefault().post(MessageEvent(174))
            }
        }

        // Switches to the content state right after the first request is issued, without waiting
        // for its response. A later failure replaces it with the timeout view.
        showSuccessView()
    }

    private fun initRefresh() {
        // Reset to page 1 so the response clears the old rows instead of appending to them.
        mRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {      //刷新
                pageIndex = 1
                requestHistory()
            }
        })
        mRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {      //加载
                pageIndex++
                requestHistory()
            }
        })
        mRefreshLayout.setEnableRefresh(true)

        //设置下拉 刷新头部样式 加载底部样式
        val header = MaterialHeader(App.getAppContext())
        header.setColorSchemeResources(R.color.colorMain, R.color.white, R.color.light1)
        mRefreshLayout.setRefreshHeader(header)

        // The header and footer are built with the application context, not this activity.
        val footer = BallPulseFooter(App.getAppContext())
        footer.setAnimatingColor(ResUtils.getColor(R.color.colorMain))
        mRefreshLayout.setRefreshFooter(footer)
    }

    /**
     * Retries with whatever pageIndex currently holds, which is not necessarily page 1.
     */
    override fun onRetry(v: View) {
        super.onRetry(v)
        showLoadingView()
        requestHistory()
    }

    private fun requestHistory() {
        // Requests 50 records per page on the IO scheduler and delivers the result on the main
        // thread, bound to this activity through RxLifecycleUtil. A network failure shows a toast
        // and the timeout view. A non-zero response code shows only the timeout view.
        HttpUtil.getInstance().apiService
            .woNiuCommissionHistory(token, houseId, pageIndex, 50)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<CommissionBean>>() {

                override fun onFailure(errorMessage: String) {
                    showInfoToast(ResUtils.getString(R.string.server_error))
                    showTimeoutView()
                }

                override fun onSuccess(resultEntity: ResultEntity<CommissionBean>) {
                    if (resultEntity.code == 0) showCommissions(resultEntity.data.commission_list)
                    else showTimeoutView()
                }

            })
    }

    private fun showCommissions(data: List<Commission>) {
        // For example, after a refresh (page 1) the 50 old rows are dropped. After load-more (page
        // 2) the new rows follow the existing 50.
        if (pageIndex == 1) commissionList.clear()
        commissionList.addAll(data)
        mAdapter.notifyDataSetChanged()
        // RefreshHelper receives only this page's data, not the merged list, along with the page
        // index and the refresh layout.
        RefreshHelper.getInstance().handleResult(data, pageIndex, mRefreshLayout, this)
    }

    /**
     * Opens the modify screen with the newest record (index 0), or null when the list is empty.
     * The bottom button passes enter type 0 and the adapter's modify link passes 1.
     */
    private fun launchModifyActivity(enterType: Int) {
        val bean = if (commissionList.isNotEmpty()) commissionList[0] else null
        intentLauncher.launch(Intent(this, ModifyCommissionActivity::class.java)
            .putExtra("house_id", houseId).putExtra("enter_type", enterType)
            .putExtra("commission_bean", bean))
    }

}

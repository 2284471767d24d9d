/*
 * Shows a paged list of map scan history conditions with pull-to-refresh and load-more, and
 * deletes single entries or clears all of them. initView wires the toolbar and refresh layout,
 * then initData reads the task id and calls autoRefresh, which runs the refresh listener:
 * pageIndex goes to 1, requestScanHistory fetches a page, and showScanHistory merges it into
 * conditions. The adapter holds that same list, so edits to conditions plus notify calls are how
 * the screen updates. requestDeleteHistory handles both deletion modes, with position -1 meaning
 * clear all.
 */
package com.brametec.planner.ui.home.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityMapScanHistoryBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.home.adapter.MapScanHistoryAdapter
import com.brametec.planner.ui.home.bean.Condition
import com.brametec.planner.ui.home.bean.ScanHistoryBean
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

class MapScanHistoryActivity : BaseActivity<BaseView?, BasePresenter<BaseView?>?>() {

    private var adapter: MapScanHistoryAdapter? = null
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mRefreshLayout: SmartRefreshLayout
    private var taskId: String? = null
    /**
     * One-based page number: reset to 1 on refresh and retry, raised by one on load-more; page 1
     * replaces the list and later pages append to it.
     */
    private var pageIndex = 1

    /**
     * Handed to the adapter by reference, so it must be changed in place and never reassigned, or
     * the adapter would keep showing the old list.
     */
    private val conditions: MutableList<Condition> = mutableListOf()

    // 删除地图扫描的历史记录
    private fun requestDeleteHistory(conditionId: String?, position: Int) {
        // Sends the user token with the condition id; a null id paired with position -1 is the
        // clear-all request from the toolbar. The lifecycle binding ties the subscription to this
        // activity.
        HttpUtil.getInstance().apiService.deleteHistory(
            App.getInstance().token, conditionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<Any>>() {
                override fun onFailure(errorMessage: String) {
                    dismissProgressDialog()
                    showToast(ResUtils.getString(R.string.home_nav_data))
                }

                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                    dismissProgressDialog()
                    if (ResultCodeCheck.checkCode(this@MapScanHistoryActivity,
                            resultEntity.code, resultEntity.msg)) {
                        showInfoToast(resultEntity.msg)

                        // -1 only comes from the clear-all action, so the empty view is shown and
                        // the clear button is hidden without touching single rows.
                        if (-1 == position) {
                            showEmptyView()
                            binding.toolbar.titleView.visibility = View.GONE
                        } else {
                            conditions.removeAt(position)
                            adapter?.notifyItemRemoved(position)
                            // Rebinds the rows after the removed one so their positions, which the
                            // click listeners use as indexes, match again; e.g. removing index 1
                            // of 5 leaves 4, so rows 1 to 3 rebind.
                            adapter?.notifyItemRangeChanged(position, conditions.size - position)

                            if (conditions.isEmpty()) {
                                showEmptyView()
                                binding.toolbar.titleView.visibility = View.GONE
                            }
                        }
                    }
                }
            })
    }

    // 初始化SmartRefreshLayout
    private fun initRefreshLayout() {
        mRefreshLayout.setEnableAutoLoadMore(true)
        mRefreshLayout.setRefreshHeader(MaterialHeader(App.getAppContext()).apply {
            setColorSchemeResources(R.color.white, R.color.blue1000, R.color.black)
        })
        mRefreshLayout.setRefreshFooter(BallPulseFooter(App.getAppContext()).apply {
            setAnimatingColor(ResUtils.getColor(R.color.white))
        })

        // 刷新
        mRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Back to the first page so showScanHistory replaces the list instead of
                // appending.
                pageIndex = 1
                requestScanHistory()
            }

        })

        // 加载更多
        mRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageIndex += 1
                requestScanHistory()
            }

        })
    }

    // 请求地图扫描的历史记录
    private fun requestScanHistory() {
        HttpUtil.getInstance().apiService.scanHistory(
            App.getInstance().token, pageIndex)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<ScanHistoryBean>>() {
                override fun onFailure(errorMessage: String) {
                    showToast(ResUtils.getString(R.string.home_nav_data))
                    // The timeout view offers retry, which goes through onRetry.
                    showTimeoutView()
                }

                override fun onSuccess(resultEntity: ResultEntity<ScanHistoryBean>) {
                    if (ResultCodeCheck.checkCode(this@MapScanHistoryActivity,
                            resultEntity.code, resultEntity.msg)) {
                        showScanHistory(resultEntity.data.condition_list)
                    } else {
                        showTimeoutView()
                    }
                }
            })
    }

    // 展示地图扫描的历史记录
    private fun showScanHistory(list: List<Condition>) {
        // On the first page the old rows are dropped, and the clear button is shown only when that
        // page has entries.
        if (pageIndex == 1) {
            conditions.clear()
            if (list.isNotEmpty()) binding.toolbar.titleView.visibility = View.VISIBLE
        }
        conditions.addAll(list)

        // The adapter and its listeners are created once, on the first result; later pages only
        // notify, since the adapter already reads conditions.
        if (null == adapter) {
            adapter = MapScanHistoryAdapter(conditions)
            // 地图扫描历史记录的删除
            adapter?.setDeleteClickListener { position ->
                showConfirm("确认删除？", { _, _ ->
                    showProgress("")
                    // The index is resolved when the user confirms, so it reads the id from the
                    // current list, and the same index is passed on for the row removal.
                    requestDeleteHistory(conditions[position].id, position)
                })
            }
            // 具体的条件，结果项跳转
            adapter?.setItemClickListener { position ->
                startActivity(Intent(this@MapScanHistoryActivity,
                    MapScanDetailActivity::class.java)
                    .putExtra("task_id", taskId).putExtra("condition_id",
                        conditions[position].id))
            }
            mRecyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
        // Runs after conditions is updated, passing this page's list and index together with the
        // layout to RefreshHelper.
        RefreshHelper.getInstance().handleResult(list, pageIndex,
            mRefreshLayout, this)
    }

    override fun initView() {
        mRefreshLayout = binding.refreshLayout.refreshLayout
        mRecyclerView = binding.refreshLayout.recyclerView

        binding.toolbar.subtitleView.text = "数据详情"
        binding.toolbar.firstIcon.setOnClickListener { finish() }

        // 清空地图扫描记录
        binding.toolbar.titleView.text = "清空"
        binding.toolbar.titleView.setTextColor(ResUtils.getColor(R.color.gray300))
        // Clear-all asks for confirmation first, then calls the delete request with no condition
        // id.
        binding.toolbar.titleView.setOnClickListener {
            showConfirm("确认清空？", { _, _ ->
                showProgress("")
                requestDeleteHistory(null, - 1)
            })
        }

        initRefreshLayout()
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.addItemDecoration(MyItemDecoration())
    }

    override fun initData() {
        // Kept only to forward to MapScanDetailActivity along with the clicked condition id.
        taskId = intent.getStringExtra("task_id")

        showSuccessView()
        // Starts the first load through the refresh listener, so it follows the same path as a
        // pull-down.
        mRefreshLayout.autoRefresh()
    }

    override fun onRetry(v: View) {
        super.onRetry(v)
        // Retry always restarts from page 1, so the list is rebuilt rather than extended.
        pageIndex = 1
        requestScanHistory()
    }

    override fun getLoadingView(): View = binding.refreshLayout.refreshLayout.layout

    override fun getViewBinding(): ViewBinding {
        // binding is assigned here; initView and initData read it, so they depend on this running
        // first.
        binding = ActivityMapScanHistoryBinding.inflate(layoutInflater)
        return binding
    }

    private lateinit var binding: ActivityMapScanHistoryBinding

    override fun createPresenter(): BasePresenter<BaseView?>? = null

}

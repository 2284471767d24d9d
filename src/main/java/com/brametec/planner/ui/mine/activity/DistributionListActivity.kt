/*
 * Shows a paged, searchable list of Power entries from the server and lets the user claim one,
 * handing its id back to the caller as the activity result. initView wires up the search box, the
 * clear icon, the link and list taps. initData reads the "received" flag and starts an auto
 * refresh, which resets page to 1 and calls loadList. Results pass through showPowerList into
 * powerList, which the adapter and the tap handler share. If a segment was already received, a tap
 * releases it first and receives the new one only after the release succeeds.
 */
package com.brametec.planner.ui.mine.activity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import api.callback.BaseObserver
import api.callback.RefreshHelper
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import app.util.KeyboardUtils
import app.util.ResUtils
import app.util.ToastUtils
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityDistributionListBinding
import com.brametec.planner.listener.OnItemTouchListener
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.mine.adapter.DistributionListAdapter
import com.brametec.planner.ui.mine.bean.DistributionListBean
import com.brametec.planner.ui.mine.bean.Power
import com.brametec.planner.widget.MyItemDecoration
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

/**
 * 说明：分配电资库列表
 */
class DistributionListActivity : BaseActivity<BaseView, BasePresenter<BaseView?>?>() {
    /**
     * Assigned only in getViewBinding; initView and getLoadingView read it, so they must run after
     * that call.
     */
    private lateinit var binding: ActivityDistributionListBinding
    private lateinit var etInput: EditText
    private lateinit var ivInputEmpty: ImageView
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout
    /**
     * Stays null until the first successful load, then is created once over powerList and
     * afterwards only notified.
     */
    private var adapter: DistributionListAdapter? = null
    /**
     * Null until the first edit; updated on every keystroke but only sent when loadList runs.
     */
    private var keyword: String? = null
    /**
     * Chooses what a tap does: receive directly, or confirm and then release before receiving.
     */
    private var received = false
    /**
     * Read once when the activity is constructed and reused for every request.
     */
    private val token = App.getInstance().token
    /**
     * 1-based page number sent with a fixed page size of 20; refresh and reload set it to 1, and
     * load-more increments it before requesting.
     */
    private var page = 1
    /**
     * The same instance is given to the adapter, and the tap handler indexes into it by layout
     * position.
     */
    private val powerList = ArrayList<Power>()

    /**
     * 初始化下拉刷新和上拉加载的组件
     */
    private fun initRefresh() {
        refreshLayout.setEnableRefresh(true)
        val materialHeader = MaterialHeader(App.getAppContext())
        materialHeader.setColorSchemeResources(R.color.white, R.color.color_blue_8fb7e1, R.color.color_green_bdecda)
        refreshLayout.setRefreshHeader(materialHeader)
        refreshLayout.setRefreshFooter(ClassicsFooter(App.getAppContext()))
        refreshLayout.setOnRefreshListener {
            page = 1
            loadList()
        }
        refreshLayout.setOnLoadMoreListener {
            ++page
            loadList()
        }
    }

    /**
     * 领取电资号段
     */
    fun receivePhone(phone: String) {
        HttpUtil.getInstance().apiService
            .receiveDistributionPhone(token, phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<Any?>>() {
                override fun onSuccess(resultEntity: ResultEntity<Any?>) {
                    // Dismissed on both success and failure, so callers must show the dialog
                    // before calling.
                    dismissProgressDialog()
                    // On a rejected code the dialog is closed but the activity stays open.
                    if (ResultCodeCheck.checkCode(resultEntity.code, resultEntity.msg)) {
                        val intent = Intent()
                        // The tapped Power's id goes back to the caller under "power_id".
                        intent.putExtra("power_id", phone)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }

                override fun onFailure(errorMessage: String) {
                    dismissProgressDialog()
                    ToastUtils.showToast(ResUtils.getString(R.string.net_error))
                }
            })
    }

    /**
     * 归还电资号段，成功后领取新的号段
     */
    fun releasePhone(phone: String) {
        HttpUtil.getInstance().apiService
            .releaseDistributionPhone(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<Any?>>() {
                // Release sends only token; phone is used only after a successful release, to
                // receive the new segment.
                override fun onSuccess(resultEntity: ResultEntity<Any?>) {
                    if (ResultCodeCheck.checkCode(resultEntity.code, resultEntity.msg)) {
                        // receivePhone dismisses the progress dialog on success and failure, so it
                        // must be shown before that call.
                        showProgress("")
                        receivePhone(phone)
                    }
                }

                // No progress dialog is shown on the release path, so none is dismissed here, and
                // no receive is attempted.
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.net_error))
                }
            })
    }

    /**
     * 获取电资库列表
     */
    private fun loadList() {
        HttpUtil.getInstance().apiService.distributionList(token, keyword, page, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<DistributionListBean>>() {
                override fun onSuccess(resultEntity: ResultEntity<DistributionListBean>) {
                    // Uses the checkCode overload that also takes the activity.
                    if (ResultCodeCheck.checkCode(this@DistributionListActivity, resultEntity.code, resultEntity.msg)) {
                        showPowerList(resultEntity.data.power_list)
                    } else {
                        // A rejected code shows the timeout view; onRetry then reloads the same
                        // page.
                        showTimeoutView()
                    }
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.net_error))
                    showTimeoutView()
                }
            })
    }

    /**
     * 显示电资号段列表
     */
    private fun showPowerList(list: List<Power>) {
        // Page 1 replaces the list; for example, page 3 with 20 new items on top of 40 held items
        // leaves 60.
        if (page == 1) {
            powerList.clear()
        }
        powerList.addAll(list)
        if (adapter == null) {
            adapter = DistributionListAdapter(powerList)
            // The adapter holds powerList itself, so a later addAll followed by
            // notifyDataSetChanged shows the new rows.
            recyclerView.setAdapter(adapter)
        } else {
            adapter?.notifyDataSetChanged()
        }
        // Receives only the newly fetched items and the page, not the accumulated list.
        RefreshHelper.getInstance().handleResult(list, page, refreshLayout, this)
    }

    /**
     * 电资号段搜索框keyword的监听
     */
    private val searchWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            keyword = s.toString()
            // ivInputEmpty is the clear icon, so it is shown only while there is text to clear.
            if (TextUtils.isEmpty(keyword)) {
                ivInputEmpty.setVisibility(View.INVISIBLE)
            } else {
                ivInputEmpty.setVisibility(View.VISIBLE)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * 电资号段搜索框按键监听，回车则搜索
     */
    private val mKeyListener = View.OnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Searching only on ACTION_UP makes one Enter press run one search, not one for the
            // down event and another for the up event.
            if (event.action == KeyEvent.ACTION_UP) {
                reload()
            }
        }
        // Returning false leaves the key event unconsumed, so the EditText still handles it.
        false
    }

    /**
     * 点击输入框的清除按钮
     */
    private val keyClickListener = View.OnClickListener {
        // Setting empty text fires searchWatcher, which sets keyword to "" and hides the icon
        // before reload runs, so the new search has no keyword.
        etInput.setText("")
        reload()
    }

    /**
     * 收起键盘并从第一页重新搜索
     */
    private fun reload() {
        // Shared by Enter, the clear icon and the link: it hides the keyboard, shows the loading
        // view and reloads from page 1.
        KeyboardUtils.hideKeyboard(this)
        showLoadingView()
        page = 1
        loadList()
    }

    override fun initView() {
        val toolbarBinding = binding.idToolbar
        toolbarBinding.subtitleView.text = "分配电资库"
        toolbarBinding.firstIcon.setOnClickListener(View.OnClickListener { finish() })
        etInput = binding.etInput
        ivInputEmpty = binding.ivSearch
        etInput.addTextChangedListener(searchWatcher)
        // 设置键盘监听，实现回车键搜索
        etInput.setOnKeyListener(mKeyListener)
        ivInputEmpty.setOnClickListener(keyClickListener)
        binding.tvLink.setOnClickListener(View.OnClickListener {
            reload()
        })
        val refreshBinding = binding.idId
        recyclerView = refreshBinding.recyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.addItemDecoration(MyItemDecoration())
        recyclerView.addOnItemTouchListener(object : OnItemTouchListener(recyclerView) {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {
                // Relies on the adapter listing powerList in the same order, so the layout
                // position matches the list index.
                val powerId = powerList[viewHolder.layoutPosition].id
                if (received) {
                    // The listener passed to showConfirm calls releasePhone, and receivePhone then
                    // follows only after a successful release.
                    showConfirm("已领取过分配电资，是否归还并领取新的电资号段~", DialogInterface.OnClickListener { _, _ -> releasePhone(powerId) })
                } else {
                    // Shown first because receivePhone dismisses it in both outcomes.
                    showProgress("")
                    receivePhone(powerId)
                }
            }
        })
        // Must be assigned before initRefresh, which configures it.
        refreshLayout = refreshBinding.refreshLayout
        initRefresh()
    }

    override fun initData() {
        // Defaults to false when the caller passes no flag.
        received = intent.getBooleanExtra("received", false)
        showSuccessView()
        // Triggers the refresh listener, which resets page to 1 and calls loadList.
        refreshLayout.autoRefresh()
    }

    override fun onRetry(view: View) {
        super.onRetry(view)
        // Retries with the current page and keyword rather than resetting to page 1.
        loadList()
    }

    override fun getLoadingView(): View {
        return binding.idId.refreshLayout.layout
    }

    override fun getViewBinding(): ViewBinding {
        // Keeps the inflated binding in the field before returning it, so the later setup code can
        // use it.
        binding = ActivityDistributionListBinding.inflate(layoutInflater)
        return binding
    }

    override fun createPresenter(): BasePresenter<BaseView?>? {
        // No presenter is used; the network calls are made directly from this activity.
        return null
    }
}

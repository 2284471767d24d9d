/*
 * Shows one page at a time of customer records fetched from the server, filtered by the values
 * passed in the launching intent, and lets the user claim a record. Each pager button, the
 * page-number field and pull-to-refresh first adjust page and then call fetchPage. On success,
 * showCustomers recomputes lastPage from the reported total and refills the customers list in
 * place. Picking a row calls the pick endpoint and marks that row locally. initData uses
 * mRecyclerView, so it depends on initView having run first.
 */
package com.brametec.planner.ui.client.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import api.callback.BaseObserver
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import app.util.DensityUtil2
import app.util.ResUtils
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityHighSeasDataBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.client.adapter.HighSeaDataAdapter
import com.brametec.planner.ui.client.bean.Customer
import com.brametec.planner.ui.client.bean.HighSeasData
import com.brametec.planner.widget.MyItemDecoration
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HighSeasDataActivity : BaseActivity<BaseView, BasePresenter<BaseView>>() {
    private lateinit var binding: ActivityHighSeasDataBinding
    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var token: String
    private lateinit var startDate: String
    private lateinit var endDate: String
    private lateinit var departmentId: String
    private lateinit var intention: String
    private lateinit var liveArea: String
    private lateinit var intentionHouse: String
    private var adapter: HighSeaDataAdapter? = null
    /**
     * Current page, counted from 1; lastPage stays 1 until the first successful response supplies
     * a total.
     */
    private var page = 1
    private val pageSize = 10
    private var lastPage = 1
    /**
     * The adapter holds this same list, so it is cleared and refilled rather than reassigned, and
     * then the adapter is notified.
     */
    private val customers = mutableListOf<Customer>()

    override fun getViewBinding(): ViewBinding {
        binding = ActivityHighSeasDataBinding.inflate(layoutInflater)
        return binding
    }

    override fun initView() {
        binding.toolbar.subtitleView.setText(R.string.high_seas_data)
        binding.toolbar.firstLayout.setOnClickListener { finish() }
        mRefreshLayout = binding.refresh.refreshLayout
        mRecyclerView = binding.refresh.recyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.addItemDecoration(MyItemDecoration())
        initRefreshLayout()
        binding.textView2.setOnClickListener {
            // Jumps to the first page unless page is already 1, in which case it only shows a
            // toast.
            if (page != 1) {
                page = 1
                fetchPage(true)
            } else {
                showInfoToast("已经在首页了")
            }
        }
        binding.textView6.setOnClickListener {
            // The page is decremented first and restored if it drops below 1. For example, page 1
            // becomes 0, fails the check and returns to 1, so no request is sent.
            page--
            if (page >= 1) {
                fetchPage(true)
            } else {
                page++
                showInfoToast("没有上一页了")
            }
            Logger.d("page = $page")
        }
        binding.textView5.setOnClickListener {
            // Same step-then-undo pattern as the previous button, bounded by lastPage from the
            // most recent response.
            page++
            if (page <= lastPage) {
                fetchPage(true)
            } else {
                page--
                showInfoToast("没有下一页了")
            }
        }
        binding.textView4.setOnClickListener {
            // Jumps to lastPage, so before any data arrives it targets page 1.
            if (page != lastPage) {
                page = lastPage
                fetchPage(true)
            } else {
                showInfoToast("已经在尾页了")
            }
        }
        binding.textView3.setOnClickListener {
            if (binding.editText.text.isNullOrEmpty()) {
                showInfoToast("请输入页码")
                return@setOnClickListener
            }
            val inputPage = binding.editText.text.toString().toInt()
            // An entry past the end is clamped rather than rejected. For example, with lastPage 5,
            // entering 9 loads page 5.
            if (inputPage <= lastPage) {
                page = inputPage
            } else {
                page = lastPage
            }
            fetchPage(true)
            it.clearFocus()
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // A page number must not start with zero
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any text starting with 0 is wiped entirely, so typing "0" or pasting "05" leaves
                // the field empty and the empty-field check above then applies.
                val pattern = "^0".toRegex()
                if (pattern.containsMatchIn(s.toString())) {
                    binding.editText.setText("")
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        showSuccessView()
    }

    override fun initData() {
        token = App.getInstance().token
        // Missing extras become empty strings and are sent to seaList unchanged.
        startDate = intent.getStringExtra("start_date") ?: ""
        endDate = intent.getStringExtra("end_date") ?: ""
        departmentId = intent.getStringExtra("department_id") ?: ""
        intention = intent.getStringExtra("intention") ?: ""
        liveArea = intent.getStringExtra("live_area") ?: ""
        intentionHouse = intent.getStringExtra("intention_house") ?: ""
        adapter = HighSeaDataAdapter(customers)
        adapter?.setItemClickListener { position -> pickCustomer(position) }
        mRecyclerView.adapter = adapter
        // The initial load shows no progress dialog and relies on the refresh or loading view
        // instead.
        fetchPage(false)
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun getLoadingView(): View {
        // The loading, empty and error states are drawn over the refresh layout's content.
        return binding.refresh.refreshLayout.layout
    }

    override fun onRetry(v: View) {
        super.onRetry(v)
        // A retry after the error view reloads whatever page is current.
        fetchPage(false)
    }

    private fun initRefreshLayout() {
        mRefreshLayout.setPadding(0, DensityUtil2.dp2px(10f), 0, 0)
        mRefreshLayout.setBackgroundColor(ResUtils.getColor(R.color.grey))
        val header = MaterialHeader(App.getAppContext()).apply {
            setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.common_text1)
        }
        mRefreshLayout.setRefreshHeader(header)
        // Load-more is off because paging is done only through the buttons, and pull-to-refresh
        // reloads the current page.
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.setOnRefreshListener { fetchPage(false) }
    }

    private fun fetchPage(showLoading: Boolean) {
        // The label is updated before the request, so it shows the requested page even if the
        // request fails.
        binding.textView1.text = page.toString()
        if (showLoading) {
            showProgress("")
        }
        HttpUtil.getInstance().apiService.seaList(token, startDate, endDate, departmentId, intention, liveArea, intentionHouse, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<HighSeasData>>() {
                override fun onFailure(errorMessage: String) {
                    // The dialog is dismissed only when this call opened it, which matches the
                    // showProgress condition above.
                    if (showLoading) {
                        dismissProgressDialog()
                    }
                    showToast(ResUtils.getString(R.string.net_error))
                    mRefreshLayout.finishRefresh()
                    showErrorView()
                }

                override fun onSuccess(result: ResultEntity<HighSeasData>) {
                    if (showLoading) {
                        dismissProgressDialog()
                    }
                    // A non-success result code ends the refresh and shows the empty view, leaving
                    // page and lastPage unchanged.
                    if (ResultCodeCheck.checkCode(this@HighSeasDataActivity, result.code, result.msg)) {
                        showCustomers(result.data)
                    } else {
                        mRefreshLayout.finishRefresh()
                        showEmptyView()
                    }
                }
            })
    }

    private fun pickCustomer(position: Int) {
        showProgress("")
        // The position is resolved against customers when the request is made, and the same index
        // is used again in onSuccess.
        HttpUtil.getInstance().apiService.pick(token, customers[position].id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<Any>>() {
                override fun onFailure(errorMessage: String) {
                    dismissProgressDialog()
                    showToast(ResUtils.getString(R.string.net_error))
                }

                override fun onSuccess(result: ResultEntity<Any>) {
                    dismissProgressDialog()
                    // The row is marked picked locally without reloading the page, and only that
                    // item is redrawn.
                    customers[position].picked = true
                    adapter?.notifyItemChanged(position)
                    showInfoToast(result.msg)
                }
            })
    }

    private fun showCustomers(data: HighSeasData) {
        mRefreshLayout.finishRefresh()
        val list = data.customer_list
        // An empty page shows the empty view and keeps the previous lastPage and customers
        // untouched.
        if (list.isNullOrEmpty()) {
            showEmptyView()
            return
        }
        // Ceiling division of total by pageSize. A total of 23 gives 2 with remainder 3, so
        // lastPage is 3, while a total of 20 gives exactly 2.
        lastPage = data.total.toInt() / pageSize
        if (data.total.toInt() % pageSize > 0) {
            lastPage++
        }
        Logger.d("lastPage = $lastPage")
        customers.clear()
        customers.addAll(list)
        adapter?.notifyDataSetChanged()
        // Each newly shown page scrolls back to its first row.
        mRecyclerView.smoothScrollToPosition(0)
    }
}

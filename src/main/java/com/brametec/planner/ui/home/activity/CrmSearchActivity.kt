/*
 * A search screen that queries members by a typed keyword and shows the results, one page at a
 * time, in a list with pull-to-refresh and load-more. Row taps lead to one of three actions: load
 * a member's detail, delete the member through the presenter, or open AddClientActivity. `members`
 * is the list the adapter displays. `page` and `position` are shared between the refresh and click
 * handlers and the presenter callbacks. `getViewBinding` assigns `binding`, which `initView` and
 * `getLoadingView` read, so it has to run before them.
 */
package com.brametec.planner.ui.home.activity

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
import api.callback.RefreshHelper
import app.follow.presenter.CrmPresenter
import app.home.CrmView
import app.util.DensityUtil2
import app.util.KeyboardUtils
import app.util.ResUtils
import com.brametec.planner.util.SpUtil
import com.brametec.planner.R
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityCrmSearchBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.home.adapter.CrmAdapter
import com.brametec.planner.ui.home.bean.CrmDetailBean
import com.brametec.planner.ui.home.bean.Member
import com.brametec.planner.ui.home.bean.RecordFilterBean
import com.brametec.planner.ui.home.bean.Task
import com.brametec.planner.widget.MyItemDecoration
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 搜索成员
 */
class CrmSearchActivity : BaseActivity<CrmView, CrmPresenter>(), CrmView {
    /**
     * Read once when the activity is constructed and passed to the presenter in createPresenter.
     */
    private val token: String = SpUtil.getString("token", "")

    private var adapter: CrmAdapter? = null

    /**
     * Updated on every text change by textWatcher, so a refresh or retry sends whatever is
     * currently typed.
     */
    private var keyword: String = ""

    /**
     * Index of the last clicked row. showCrmLoading and showCrmDetail act on this index, so a
     * later click changes which row an earlier reply updates.
     */
    private var position = 0

    /**
     * The same list instance is handed to CrmAdapter, so changing it here and then calling notify
     * updates the rows.
     */
    private val members: MutableList<Member> = mutableListOf()

    override fun showMembers(list: List<Member>) {
        // Page 1 replaces the list and later pages append to it. For example, 10 rows on page 2
        // are added after page 1's rows.
        if (page == 1)
            members.clear()

        members.addAll(list)
        adapter?.notifyDataSetChanged()

        RefreshHelper.getInstance().handleResult(list, page, mRefreshLayout, this)
    }

    override fun showCrmLoading(isSuccess: Boolean) {
        dismissProgressDialog()

        // The row is removed only on success, while the progress dialog is dismissed in every
        // case.
        if (isSuccess) {
            showInfoToast("删除成功！")
            members.removeAt(position)

            adapter?.apply {
                notifyItemRemoved(position)
                // Rebinds the rows from the removed index onward so they pick up their new
                // positions. For example, removing index 2 of 5 leaves 4 rows, and rebinding
                // starts at 2.
                notifyItemRangeChanged(position, members.size)
            }
        }
    }

    override fun showCrmDetail(bean: CrmDetailBean?) {
        if (bean != null) {
            // The detail is attached only when call_bills has entries. A null bean or an empty
            // list leaves the row unchanged and shows a toast instead.
            if (!bean.call_bills.isNullOrEmpty()) {
                members[position].detail = bean
                adapter?.notifyDataSetChanged()
            } else
                showInfoToast("暂无数据！")
        } else
            showInfoToast("暂无数据！")

        dismissProgressDialog()
    }

    override fun createPresenter(): CrmPresenter {
        return CrmPresenter(this, token)
    }

    private var page = 1

    private lateinit var etInput: EditText
    private lateinit var ivInputEmpty: ImageView
    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var mRecyclerView: RecyclerView

    override fun initView() {
        etInput = binding.searchBinding.searchInput
        ivInputEmpty = binding.searchBinding.searchIcon
        mRefreshLayout = binding.refreshBinding.refreshLayout
        mRecyclerView = binding.refreshBinding.recyclerView

        binding.textView.setOnClickListener {
            finish()
        }

        etInput.requestFocus()
        etInput.addTextChangedListener(textWatcher)
        // On Enter key-up, autoRefresh runs the refresh listener, which reloads page 1 with the
        // current keyword. Returning false leaves the key event unconsumed.
        etInput.setOnKeyListener { _, code, event ->
            if ((code == KeyEvent.KEYCODE_ENTER) && (event.action == KeyEvent.ACTION_UP)) {
                KeyboardUtils.hideKeyboard(this)
                mRefreshLayout.autoRefresh()
            }
            false
        }

        // Clearing the text sets keyword to an empty string through textWatcher before the refresh
        // runs.
        ivInputEmpty.setOnClickListener {
            etInput.setText("")
            KeyboardUtils.hideKeyboard(this)
            mRefreshLayout.autoRefresh()
        }

        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.addItemDecoration(MyItemDecoration(4f))

        initRefreshLayout()
    }

    override fun initData() {
        adapter = CrmAdapter(this, members)
        adapter?.setItemClickListener { viewName, position ->
            this.position = position
            when (viewName) {
                CrmAdapter.ViewName.ADD -> {
                    val intent = Intent(this@CrmSearchActivity, AddClientActivity::class.java)
                    intent.apply {
                        putExtra("enter_type", 5)
                        putExtra("mobile", members[position].mobile)

                        val detail: CrmDetailBean? = members[this@CrmSearchActivity.position].detail
                        if (detail != null) {
                            val list = detail.call_bills
                            if (list != null) {
                                for (callBill in list) {
                                    // Only call bills with role 1 go into the memo, joined by
                                    // newlines. If call_bills is null, no memo extra is added.
                                    if (1 == callBill.role) {
                                        if (memo.isNotEmpty())
                                            memo.append("\n")

                                        memo.append(callBill.message)
                                    }
                                }
                                putExtra("memo", memo.toString())
                            }
                        }
                    }

                    startActivityForResult(intent, 0)
                    // memo is a shared builder, so it is emptied after the launch to keep one
                    // click's text out of the next.
                    memo.delete(0, memo.length)
                }
                CrmAdapter.ViewName.ITEM -> {
                    // The detail is cached on the member: the first tap loads it through the
                    // presenter, and later taps only rebind the list.
                    if (members[position].detail == null) {
                        showProgress("")
                        presenter.loadMemberDetail(members[position].member_id)
                    } else
                        adapter?.notifyDataSetChanged()
                }
                CrmAdapter.ViewName.DELETE -> {
                    showProgress("")
                    presenter.deleteMember(members[position].member_id)
                }
                else -> {}
            }
        }

        mRecyclerView.adapter = adapter

        showSuccessView()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter?.release()
    }

    override fun onPause() {
        super.onPause()
        adapter?.stopPlayback()
    }

    /**
     * A retry always restarts from page 1 with the current keyword.
     */
    override fun onRetry(v: View) {
        super.onRetry(v)
        page = 1
        presenter.filterByMobile(keyword, 1)
    }

    override fun getLoadingView(): View {
        return binding.refreshBinding.refreshLayout.layout
    }

    private fun initRefreshLayout() {
        // Sets the layout's top padding and background, enables auto load-more, and installs a
        // coloured header and footer.
        mRefreshLayout.setPadding(0, DensityUtil2.dpToPx(4f), 0, 0)
        mRefreshLayout.setBackgroundColor(ResUtils.getColor(R.color.white_f5))
        mRefreshLayout.setEnableAutoLoadMore(true)
        val materialHeader = MaterialHeader(App.getAppContext())
        materialHeader.setColorSchemeResources(R.color.blue_66, R.color.blue_00, R.color.blue_52)
        mRefreshLayout.setRefreshHeader(materialHeader)
        val ballPulseFooter = BallPulseFooter(App.getAppContext())
        ballPulseFooter.setAnimatingColor(ResUtils.getColor(R.color.blue_66))
        mRefreshLayout.setRefreshFooter(ballPulseFooter)
        mRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                // Expanded rows are cleared and playback is stopped before page 1 is requested, so
                // no rows from the old result stay open.
                adapter?.clearExpanded()
                adapter?.stopPlayback()
                presenter.filterByMobile(keyword, page)
            }
        })
        mRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is advanced before the request, and showMembers then appends
                // that page.
                ++page
                presenter.filterByMobile(keyword, page)
            }
        })
    }

    /**
     * A scratch buffer that the ADD click handler fills and then clears.
     */
    private val memo: StringBuilder = StringBuilder()

    /**
     * 搜索框EditText输入监听
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        // This only updates keyword and the clear icon's visibility. A search runs only on Enter,
        // on the clear icon, or on refresh.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            keyword = s.toString()
            if (TextUtils.isEmpty(keyword))
                ivInputEmpty.visibility = View.INVISIBLE
            else
                ivInputEmpty.visibility = View.VISIBLE
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    override fun getViewBinding(): ViewBinding {
        // Assigns the binding field, which initView and getLoadingView depend on.
        binding = ActivityCrmSearchBinding.inflate(layoutInflater)
        return binding
    }

    private lateinit var binding: ActivityCrmSearchBinding

    /**
     * These CrmView callbacks have empty bodies in this screen.
     */
    override fun showTasks(list: List<Task>?) {}

    override fun showRecordFilter(bean: RecordFilterBean?) {}
}

/*
 * Shows a paged, pull-to-refresh list of CRM members, loading pages through CrmPresenter and
 * receiving results through the CrmView callbacks. Filter values arrive as sticky EventBus events
 * and are written into the shared params map that every list request sends, together with the
 * stored token and the "view" argument. The page counter decides whether a result replaces or
 * extends the list. The position field records which row a detail or delete request was made for,
 * and pendingDetail decides whether a returned detail opens AddClientActivity or only redraws the
 * list.
 */
package com.brametec.planner.ui.home.fragment

import android.content.DialogInterface
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hyphenate.easeui.model.MessageEvent
import com.brametec.planner.R
import com.brametec.planner.app.App
import com.brametec.planner.ui.base.BaseFragment
import com.brametec.planner.ui.home.activity.AddClientActivity
import com.brametec.planner.ui.home.adapter.CrmAdapter
import com.brametec.planner.ui.home.bean.CrmDetailBean
import com.brametec.planner.ui.home.bean.Member
import com.brametec.planner.ui.home.bean.RecordFilterBean
import com.brametec.planner.ui.home.bean.Task
import com.brametec.planner.widget.MyItemDecoration
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.BallPulseFooter

import api.callback.RefreshHelper
import app.follow.presenter.CrmPresenter
import app.home.CrmView
import app.util.DensityUtil2
import app.util.ResUtils
import app.util.SharedPrefsUtils

import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class CrmListFragment : BaseFragment<CrmView, CrmPresenter>(), CrmView {

    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private var adapter: CrmAdapter? = null
    /**
     * Read once when the fragment is constructed; retry reads it again and writes it back into
     * params.
     */
    private var token: String = SharedPrefsUtils.getString2("token", "")
    /**
     * Request parameters sent with every loadCrmList call; event handlers and retry update single
     * keys in place, so earlier filters stay in effect.
     */
    private val params = LinkedHashMap<String, String>()
    private val members = ArrayList<Member>()
    /**
     * Starts at 1; onRefresh resets it to 1, onLoadMore raises it before requesting, and
     * showMembers clears the list only when it is 1.
     */
    private var page = 1
    /**
     * Each click overwrites this, so detail and delete responses act on the most recently clicked
     * row.
     */
    private var position = 0 // 获取成员详情时的position
    private lateinit var viewType: String
    /**
     * Filled only inside startAddClientActivity and emptied there after launch, so each launch
     * starts with an empty memo.
     */
    private val memo = StringBuilder() // 备注
    private var pendingDetail = false     // 网络请求在途时，用户已点开了添加弹框，等待详情返回再弹

    override fun getLayoutId(): Int {
        return R.layout.fragment_crm_list
    }

    override fun createPresenter(): CrmPresenter = CrmPresenter(context, token)

    override fun initView(rootView: View) {
        // Because the subscriber is sticky, the last posted filter events are delivered right
        // after this registration.
        EventBus.getDefault().register(this)

        refreshLayout = rootView.findViewById(R.id.refreshLayout)
        recyclerView = rootView.findViewById(R.id.recycleView_refresh)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(MyItemDecoration(4f))

        initRefreshLayout()
    }

    private fun initRefreshLayout() {
        refreshLayout.setPadding(0, DensityUtil2.dp2px(4f), 0, 0)
        refreshLayout.setBackgroundColor(ResUtils.getColor(R.color.gray_background_f4f7fa))
        refreshLayout.setEnableAutoLoadMore(true)
        val header = MaterialHeader(App.getAppContext())
        header.setColorSchemeResources(
            R.color.theme_color,  //多颜色进度条颜色
            R.color.colorPrimaryDark,
            R.color.colorPrimary
        )
        refreshLayout.setRefreshHeader(header)

        val footer = BallPulseFooter(App.getAppContext())
        footer.setAnimatingColor(ResUtils.getColor(R.color.theme_color)) //球的颜色
        refreshLayout.setRefreshFooter(footer)

        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                // Collapses expanded rows and stops playback before page 1 replaces the list
                // contents.
                adapter?.clearExpanded()
                adapter?.stopPlayback()
                presenter.loadCrmList(params, page)
            }
        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                presenter.loadCrmList(params, page)
            }
        })
    }

    // 刷新
    private fun refreshMembers() {
        // With nothing listed there is nothing to pull down, so it shows the loading view and
        // requests page 1 directly; otherwise autoRefresh runs the onRefresh listener, which
        // resets the page itself.
        if (members.isEmpty()) {
            showLoading()
            page = 1
            presenter.loadCrmList(params, 1)
        } else {
            refreshLayout.autoRefresh()
        }
    }

    override fun initData() {
        adapter = CrmAdapter(context, members)
        adapter!!.setItemClickListener { vn, p ->
            position = p
            if (vn == CrmAdapter.ViewName.ADD) {
                // Set before any request so that showCrmDetail opens the add screen once the
                // detail arrives.
                pendingDetail = true
                if (members[p].detail == null) {
                    showLoadingDialog("")
                    presenter.loadMemberDetail(members[p].member_id)
                } else {
                    startAddClientActivity()
                }
            } else if (vn == CrmAdapter.ViewName.DELETE) {
                showConfirmDialog("确认删除？", DialogInterface.OnClickListener { _, _ ->
                    showLoadingDialog("")
                    presenter.deleteMember(members[p].member_id)
                })
            } else if (vn == CrmAdapter.ViewName.ITEM) {
                if (members[p].detail == null) {
                    showLoadingDialog("")
                    presenter.loadMemberDetail(members[p].member_id)
                } else {
                    // The detail is already cached, so a redraw is enough to show it.
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
        recyclerView.adapter = adapter
        // If the "view" argument is missing, toString on null yields the text "null".
        viewType = arguments?.getString("view").toString()
        params["api_token"] = token
        params["view"] = viewType
    }

    fun startAddClientActivity() {
        val intent = Intent(context, AddClientActivity::class.java)
        intent.putExtra("enter_type", 5)
        intent.putExtra("mobile", members[position].mobile)
        // Joins the message of every call bill with role 1, newline-separated; for example, role-1
        // bills "a" and "b" give "a\nb". Without a detail or bills, no memo extra is sent.
        if (members[position].detail != null && members[position].detail!!.call_bills != null) {
            for (billBean in members[position].detail!!.call_bills!!) {
                if (1 == billBean.role) {
                    if (memo.isNotEmpty()) memo.append("\n")
                    memo.append(billBean.message)
                }
            }
            intent.putExtra("memo", memo.toString())
        }
        // Request code 0; onActivityResult only passes the result to super.
        startActivityForResult(intent, 0)
        memo.delete(0, memo.length) // 清空
        pendingDetail = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showMembers(list: List<Member>) {
        // Page 1 replaces the list and later pages append; RefreshHelper gets the page and the new
        // items to finish the header or footer state.
        if (page == 1) {
            members.clear()
        }
        members.addAll(list)
        adapter?.notifyDataSetChanged()
        RefreshHelper.getInstance().handleResultFragment(list, page, refreshLayout, this)
    }

    override fun showTasks(list: List<Task>?) {

    }

    override fun showRecordFilter(bean: RecordFilterBean?) {

    }

    override fun showCrmLoading(show: Boolean) {
        dismissLoadingDialog()
        // true means the delete succeeded; for example, deleting index 1 of 5 leaves 4 rows and
        // rebinds positions 1 to 3 so later rows get their new indices.
        if (show) {
            showTip("删除成功！")
            members.removeAt(position)
            adapter?.notifyItemRemoved(position)
            adapter?.notifyItemRangeChanged(position, members.size - position)
        }
    }

    override fun showCrmDetail(bean: CrmDetailBean?) {
        // A detail is stored only when it has call bills; otherwise a pending add still opens with
        // no memo, and a plain click shows a tip.
        if (bean != null && !bean.call_bills.isNullOrEmpty()) {
            members[position].detail = bean
            if (pendingDetail) { // 添加客户需要弹框
                startAddClientActivity()
                dismissLoadingDialog()
                return
            }
            adapter?.notifyDataSetChanged()
            dismissLoadingDialog()
        } else {
            if (pendingDetail) {
                startAddClientActivity()
            } else {
                showTip("暂无数据！")
            }
            dismissLoadingDialog()
        }
    }

    /**
     * Runs on the main thread and also receives the last event posted before registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: MessageEvent) {
        // Each single-filter key changes one parameter and reloads, keeping the other filters.
        when (event.key) {
            "task_id" -> {
                params["task_id"] = event.message
                refreshMembers()
            }
            "status" -> {
                params["status"] = event.message
                refreshMembers()
            }
            "level" -> {
                params["level"] = event.message
                refreshMembers()
            }
            "initialize" -> {
                // Sets all three filters at once from params indices 0, 1 and 2, then loads page 1
                // without the loading view.
                params["level"] = event.params[0]
                params["status"] = event.params[1]
                params["task_id"] = event.params[2]
                // the API token is left out of the log
                Logger.d(params.filterKeys { it != "api_token" }.toString())
                page = 1
                presenter.loadCrmList(params, page)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the fragment is paused.
        adapter?.stopPlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter?.release()
    }

    override fun retry(v: View) {
        super.retry(v)
        // Requests then use the currently stored token instead of the one read at construction.
        token = SharedPrefsUtils.getString2("token", "")
        params["api_token"] = token
        refreshMembers()
    }
}

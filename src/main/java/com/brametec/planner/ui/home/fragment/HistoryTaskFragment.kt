/*
 * Shows a paged, pull-to-refresh list of history tasks and lets the user start a task, delete its
 * uncalled numbers or delete it, each through TaskPresenter. The page counter is shared state: the
 * refresh and load-more listeners set it before calling loadTasks, and showTaskPage reads it to
 * decide whether to replace or append the list. Start and delete results come back through
 * showLoadingState, showDeleteResult and showEmptyState, which close the loading dialog and
 * trigger a refresh on success. EventBus messages 159, 160 and 162 also trigger a refresh, so
 * initView must run before any event arrives.
 */
package com.brametec.planner.ui.home.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.follow.presenter.TaskPresenter
import app.home.TaskView
import app.util.ResUtils
import app.util.SharedPrefsUtils
import app.util.ToastUtils
import api.callback.RefreshHelper
import com.hyphenate.easeui.model.MessageEvent
import com.brametec.planner.R
import com.brametec.planner.app.App
import com.brametec.planner.ui.base.BaseLazyFragment
import com.brametec.planner.ui.home.adapter.TaskAdapter
import com.brametec.planner.ui.home.bean.Task
import com.brametec.planner.widget.MyItemDecoration
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 历史任务界面
 */
class HistoryTaskFragment : BaseLazyFragment<TaskView, TaskPresenter>(), TaskView {

    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var taskAdapter: TaskAdapter
    var page : Int = 1
    /**
     * Read once when the fragment is constructed and passed into the presenter, so a later change
     * to the stored token is not seen here.
     */
    private var token: String = SharedPrefsUtils.getString("token", "")
    /**
     * Backing list for the adapter; it is changed in place and the adapter is notified after each
     * change.
     */
    private var tasks = mutableListOf<Task>()

    override fun createPresenter(): TaskPresenter = TaskPresenter(context,token)

    override fun getLayoutId(): Int {
        return R.layout.fragment_refresh_layout
    }

    private fun initAdapter() {
        taskAdapter = TaskAdapter(context,tasks).apply{
            // itemPosition is used as an index into tasks, so clicks rely on the adapter positions
            // matching this list's order.
            setOnItemClickListener { viewName, itemPosition ->
                when(viewName) {
                    TaskAdapter.ViewName.START -> {
                        showLoadingDialog("")
                        presenter.launchTask(tasks[itemPosition].task_id)
                    }
                    TaskAdapter.ViewName.DELETE_NOT_CALL -> {
                        showConfirmDialog("确认删除未呼号码？",{_,_->
                            showLoadingDialog("")
                            presenter.deleteUncalledTask(tasks[itemPosition].task_id)
                        })
                    }
                    TaskAdapter.ViewName.DELETE_TASK -> {
                        showConfirmDialog("确认删除任务？",{_,_->
                            showLoadingDialog("")
                            presenter.deleteTask(tasks[itemPosition].task_id)
                        })
                    }
                }
            }
        }
        recyclerView.adapter = taskAdapter
    }

    private fun initRefreshLayout() {
        refreshLayout.setBackgroundColor(ResUtils.getColor(R.color.common_bg))
        refreshLayout.setEnableAutoLoadMore(true)

        refreshLayout.setRefreshHeader(
            MaterialHeader(App.getAppContext()).apply {
                setColorSchemeResources(R.color.colorPrimary,R.color.common_ff2c87f5,
                    R.color.common_33)
            }
        )
        refreshLayout.setRefreshFooter(
            BallPulseFooter(App.getAppContext()).apply {
                setAnimatingColor(ResUtils.getColor(R.color.colorPrimary))
            }
        )
        // Resets to page 1 so showTaskPage clears the old rows; collapsing expanded items first
        // keeps expansion state from pointing at rows that are about to be replaced.
        refreshLayout.setOnRefreshListener {
            page=1
            taskAdapter.clearExpanded()
            presenter.loadTasks(page)
        }
        // Increments before the request: after two load-mores page is 3, and a later
        // pull-to-refresh sets it back to 1.
        refreshLayout.setOnLoadMoreListener {
            page++
            presenter.loadTasks(page)
        }
    }

    override fun showTaskPage(list: List<Task>) {
        // Page 1 replaces the list; any higher page appends to it.
        if(page==1) tasks.clear()
        tasks.addAll(list)
        taskAdapter.notifyDataSetChanged()
        // Receives the page and the new rows so the refresh layout's refresh or load-more state
        // can be settled from the result.
        RefreshHelper.getInstance().handleResultLazyFragment(list, page, refreshLayout,this)
    }

    override fun showLoadingState(showState: Boolean) {
        dismissLoadingDialog()
        if(showState) {
            showTip("任务开始！")
            refreshLayout.autoRefresh()
            // Notifies other subscribers after a successful start.
            EventBus.getDefault().post(MessageEvent(158))
        }
    }

    override fun lazyLoad() {
        presenter.loadTasks(page)
    }

    override fun initView(view: View) {
        EventBus.getDefault().register(this)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        recyclerView = view.findViewById<RecyclerView>(R.id.recycleView_refresh).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(MyItemDecoration(4f))
            // Turning off change animations lets notifyDataSetChanged redraw rows without the
            // cross-fade effect.
            if (this.itemAnimator != null) {
                (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
        initAdapter()
        initRefreshLayout()
    }

    override fun retry(v: View) {
        super.retry(v)
        page=1
        presenter.loadTasks(page)
    }

    /**
     * Runs on the main thread because it touches the refresh layout; codes other than 159, 160 and
     * 162 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent){
        when(event.what){
            159,
            160,
            162-> refreshLayout.autoRefresh()
        }
    }

    /**
     * The list is refreshed only on success; a failure just closes the dialog.
     */
    override fun showDeleteResult(success: Boolean) {
        dismissLoadingDialog()
        if(success) {
            ToastUtils.showToast("删除成功！")
            refreshLayout.autoRefresh()
        }
    }

    override fun showEmptyState(data: Boolean) {
        dismissLoadingDialog()
        if(data) {
            showTip("删除成功！")
            refreshLayout.autoRefresh()
        }
    }
}

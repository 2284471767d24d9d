/*
 * Shows one house's project videos in a three-column grid, split into type tabs, and opens a
 * tapped video in VideoPlayActivity. Selecting a tab sets videoType to the tab position plus one
 * and reloads from page 1. Pull-to-refresh also reloads from page 1, while load-more increments
 * page and appends. requestVideos asks for 20 items per page for the current token, houseId, page
 * and type. showVideos clears the shared videos list on page 1 before appending, and it builds the
 * adapter once and reuses it. When the player returns RESULT_OK, the tapped item is removed from
 * the list and the grid.
 */
package com.brametec.planner.ui.house.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityVideoManagementBinding
import com.brametec.planner.databinding.TabProjectVideoBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.client.adapter.ProjectVideoAdapter
import com.brametec.planner.ui.client.bean.ProjectVideoBean
import com.brametec.planner.ui.client.bean.Video
import com.brametec.planner.widget.MyGridItemDecoration2
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import api.callback.BaseObserver
import api.callback.RefreshHelper
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import com.brametec.planner.util.CommonUtil
import app.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 项目视频学习库
 */
class ProjectVideosActivity : BaseActivity<BaseView, BasePresenter<BaseView>>() {

    private lateinit var mRefreshLayout: SmartRefreshLayout

    private var adapter: ProjectVideoAdapter? = null
    /**
     * Type numbers start at 1: tab index 0 maps to type 1 and index 2 to type 3. requestVideos
     * sends this value as the type argument.
     */
    private var videoType = 1
    /**
     * The adapter holds this same list, so it is only changed in place (clear, addAll, removeAt)
     * and is never reassigned.
     */
    private var videos: MutableList<Video> = ArrayList()
    private var houseId: String? = null
    /**
     * Index of the last tapped item, read when the player returns to decide which entry to remove.
     * It stays -1 until an item is tapped.
     */
    private var selectedPosition = -1
    private lateinit var intentLauncher: ActivityResultLauncher<Intent>

    /**
     * Page numbers start at 1. refreshList resets page to 1 and load-more increments it before
     * requesting, which lets showVideos tell a fresh list apart from an appended one.
     */
    private var page = 1
    private lateinit var token: String

    private val colorSelected = CommonUtil.getColor(R.color.white)
    private val colorUnselected = CommonUtil.getColor(R.color.gradient_start_no_transparent)

    private lateinit var binding: ActivityVideoManagementBinding

    private lateinit var mTabLayout: TabLayout
    private lateinit var mRecyclerView: RecyclerView

    /**
     * No presenter is used; this activity makes its requests directly.
     */
    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    private fun initRefreshLayout() {
        mRefreshLayout.setEnableAutoLoadMore(true)
        val header = MaterialHeader(App.getAppContext())
        header.setColorSchemeResources(R.color.red_f54c36, R.color.green_18C96F, R.color.yellow_ffdc65)
        mRefreshLayout.setRefreshHeader(header)
        val footer = BallPulseFooter(App.getAppContext())
        footer.setAnimatingColor(CommonUtil.getColor(R.color.red_f54c36))
        mRefreshLayout.setRefreshFooter(footer)
        // Pull-to-refresh and load-more both end in requestVideos. They differ only in whether
        // page is reset or incremented first.
        mRefreshLayout.setOnRefreshListener(OnRefreshListener { refreshList() })
        mRefreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            page++
            requestVideos()
        })
    }

    private fun initTabs() {
        val tabs = CommonUtil.getStringArray(R.array.video_type)
        for (i in tabs.indices) {
            // Each tab gets its own inflated custom view so the listener can restyle the TextView
            // inside it. The listener is attached only after this loop, so tab 0 is given the
            // selected style here by hand.
            val tabBinding = TabProjectVideoBinding.inflate(LayoutInflater.from(this), null, false)
            if (i == 0) {
                tabBinding.textView.textSize = 15f
                tabBinding.textView.setTextColor(colorSelected)
            }
            tabBinding.textView.text = tabs[i]
            val tab = mTabLayout.newTab()
            tab.customView = tabBinding.root
            mTabLayout.addTab(tab)
        }
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val text = tab?.customView?.findViewById<TextView>(R.id.textView)
                text?.setTextColor(colorSelected)
                text?.textSize = 15f
                // Position 0 becomes type 1, and a null tab also falls back to type 1.
                videoType = (tab?.position ?: 0) + 1
                showProgress("")
                refreshList()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val text = tab?.customView?.findViewById<TextView>(R.id.textView)
                text?.setTextColor(colorUnselected)
                text?.textSize = 13f
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * 从第一页重新加载视频列表
     */
    private fun refreshList() {
        page = 1
        this@ProjectVideosActivity.requestVideos()
    }

    private fun requestVideos() {
        // Snapshot of the type this request was made for, compared with the current videoType when
        // the reply arrives.
        val requestType = videoType
        // Page size is fixed at 20 items per request.
        HttpUtil.getInstance().apiService.projectVideo(token, houseId, page, 20, videoType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<ProjectVideoBean>>() {
                override fun onSuccess(resultEntity: ResultEntity<ProjectVideoBean>) {
                    // A response for a tab that is no longer selected is dropped.
                    if (requestType != videoType) return
                    if (ResultCodeCheck.checkCode(resultEntity.code, resultEntity.msg)) {
                        this@ProjectVideosActivity.showVideos(resultEntity.data.video_list)
                    } else {
                        // A rejected code hides the progress dialog and shows the timeout view.
                        // onFailure does the same after a toast, and onRetry then reloads page 1.
                        this@ProjectVideosActivity.dismissProgressDialog()
                        showTimeoutView()
                    }
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showShortToast(CommonUtil.getString(R.string.request_failed))
                    this@ProjectVideosActivity.dismissProgressDialog()
                    this@ProjectVideosActivity.showTimeoutView()
                }
            })
    }

    /**
     * 显示加载结果到页面
     */
    private fun showVideos(list: List<Video>) {
        dismissProgressDialog()
        // Page 1 replaces the list and later pages append to it. For example, a refresh that
        // returns 20 items after 40 were loaded leaves 20 items.
        if (page == 1) {
            videos.clear()
        }
        videos.addAll(list)
        // The adapter is created on the first result and keeps a reference to videos, so later
        // pages only need notifyDataSetChanged.
        if (adapter == null) {
            adapter = ProjectVideoAdapter(this, videos)
            adapter?.setItemClickListener {
                selectedPosition = it
                // can_del is sent as true only when the server value is exactly the string "1".
                intentLauncher.launch(
                    Intent(this, VideoPlayActivity::class.java)
                        .putExtra("video_id", videos[it].video_id)
                        .putExtra("video_path", videos[it].video)
                        .putExtra("can_del", videos[it].can_del == "1")
                )
            }
            mRecyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
        // RefreshHelper receives only this page's list, not the accumulated one, together with the
        // page number and the refresh layout.
        RefreshHelper.getInstance().handleResult(list, page, mRefreshLayout, this)
    }

    override fun initData() {
        token = App.getInstance().token
        houseId = intent.getStringExtra("house_id")
        requestVideos()
        // The launcher is used only from an item tap, which needs the adapter built in showVideos.
        // Its result callback relies on selectedPosition having been set by that tap.
        intentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                videos.removeAt(selectedPosition)
                // notifyItemRangeChanged from the removed index refreshes the items that shifted
                // up. When the list becomes empty, the empty view is shown instead.
                adapter?.notifyItemRemoved(selectedPosition)
                adapter?.notifyItemRangeChanged(selectedPosition, videos.size)
                if (videos.isEmpty()) {
                    showEmptyView()
                }
            }
        }
    }

    override fun initView() {
        // getViewBinding must already have set binding, because every view here is read from it
        // and a lateinit read before assignment throws.
        mTabLayout = binding.tabLayout
        mRefreshLayout = binding.layoutRefreshMargin.refreshLayout
        mRecyclerView = binding.layoutRefreshMargin.recyclerView

        binding.toolbar.subtitleView.text = "项目视频学习库"
        binding.toolbar.firstLayout.setOnClickListener {
            finish()
        }
        initTabs()
        initRefreshLayout()
        // A three-column vertical grid, matched by the column count passed to
        // MyGridItemDecoration2.
        mRecyclerView.layoutManager =
            GridLayoutManager(App.getAppContext(), 3, RecyclerView.VERTICAL, false)
        mRecyclerView.addItemDecoration(MyGridItemDecoration2(3, 5f))
        mRecyclerView.setBackgroundColor(Color.WHITE)
    }

    override fun getViewBinding(): ViewBinding {
        binding = ActivityVideoManagementBinding.inflate(layoutInflater)
        return binding
    }

    override fun getLoadingView(): View {
        return binding.layoutRefreshMargin.refreshLayout.layout
    }

    override fun onRetry(v: View) {
        super.onRetry(v)
        // A retry after a failed or rejected request reloads page 1 of the currently selected
        // type.
        refreshList()
    }

}

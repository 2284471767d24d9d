/*
 * Shows a house's project videos in a three-column grid, split by tabs into video types, with
 * pull-to-refresh and paged load-more. Every request goes through loadVideos, which asks for page
 * `page` (20 items) of the current videoType and hands the result to showVideoList. Tab changes,
 * pull-down, retry and a "release_success" event all go through reloadFirstPage, which resets to
 * page 1 first. showVideoList owns the shared videos list: page 1 clears it, later pages append,
 * and one adapter is built over that same list. Tapping a video opens the player through
 * activityLauncher, and an OK result removes the tapped item using the stored position.
 */
package com.brametec.planner.ui.house.fragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.hyphenate.easeui.model.MessageEvent
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.app.App
import com.brametec.planner.databinding.FragmentProjectVideosBinding
import com.brametec.planner.databinding.TabProjectVideoBinding
import com.brametec.planner.ui.base.BaseFragment
import com.brametec.planner.ui.client.adapter.ProjectVideoAdapter
import com.brametec.planner.ui.client.bean.ProjectVideoBean
import com.brametec.planner.ui.client.bean.Video
import com.brametec.planner.ui.house.activity.VideoPlayActivity
import com.brametec.planner.widget.MyGridItemDecoration2
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import api.callback.BaseObserver
import api.callback.RefreshHelper
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import com.brametec.planner.util.CommonUtil
import app.util.ToastUtils
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProjectVideosFragment : BaseFragment<BaseView, BasePresenter<BaseView>>() {
    private lateinit var binding: FragmentProjectVideosBinding
    private lateinit var tabLayout: TabLayout
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var token: String
    private var houseId: String? = null
    private var adapter: ProjectVideoAdapter? = null
    /**
     * Index of the last tapped video, written by the item click listener and read back in the
     * activity result callback to know which item to remove.
     */
    private var position = 0
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    // 当前页
    private var page = 1

    // 视频类型
    private var videoType = 1
    /**
     * Backing list handed to the adapter; it is mutated in place, so the adapter sees new pages
     * and removals without being rebuilt.
     */
    private val videos: MutableList<Video> = mutableListOf()
    private val selectedColor = CommonUtil.getColor(R.color.button_normal)
    private val unselectedColor = CommonUtil.getColor(R.color.black)

    private fun setupRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true)
        // 下拉刷新
        val materialHeader = MaterialHeader(App.getAppContext())
        materialHeader.setColorSchemeResources(R.color.main_red, R.color.main_blue, R.color.main_green)
        refreshLayout.setRefreshHeader(materialHeader)
        // 上拉加载
        val ballPulseFooter = BallPulseFooter(App.getAppContext())
        ballPulseFooter.setAnimatingColor(CommonUtil.getColor(R.color.main_red))
        refreshLayout.setRefreshFooter(ballPulseFooter)
        refreshLayout.setOnRefreshListener { // 下拉刷新
            reloadFirstPage()
        }
        refreshLayout.setOnLoadMoreListener { // 上拉加载
            // The page number is raised before the request, so after pages 1 and 2 are shown a
            // pull-up asks for page 3 and showVideoList appends rather than clears.
            page++
            loadVideos()
        }
    }

    private fun setupTabs() {
        // tabs
        val projectTabs = CommonUtil.getStringArray(R.array.video_type)
        for (i in projectTabs.indices) {
            val tabProjectTabBinding = TabProjectVideoBinding.inflate(
                LayoutInflater.from(
                    context
                ),
                null,
                false
            )
            // The listener is added only after this loop, so the first tab's initial selection is
            // never reported to onTabSelected and is styled as selected here by hand.
            if (i == 0) {
                tabProjectTabBinding.textView.textSize = 15f
                tabProjectTabBinding.textView.setTextColor(selectedColor)
            }
            tabProjectTabBinding.textView.text = projectTabs[i]
            val tab = tabLayout.newTab()
            tab.customView = tabProjectTabBinding.root
            tabLayout.addTab(tab)
        }
        // tab被选择时的回调
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                val textView = customView?.findViewById<TextView>(R.id.textView)
                textView?.setTextColor(selectedColor)
                textView?.textSize = 15f
                // Tab index plus one gives the video type: tab 0 is type 1, matching the default
                // videoType used before any tab is tapped, and tab 2 is type 3; a null tab gives
                // 0.
                videoType = tab?.position?.plus(1) ?: 0
                // Dismissed again in showVideoList or in either failure branch of loadVideos.
                showLoadingDialog("")
                reloadFirstPage()
            }

            // Reverts the tab to the unselected look: black text at 13 instead of 15.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                val textView = customView?.findViewById<TextView>(R.id.textView)
                textView?.setTextColor(unselectedColor)
                textView?.textSize = 13f
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun reloadFirstPage() {
        // With page back at 1, showVideoList clears the old items before adding the new ones.
        page = 1
        loadVideos()
    }

    private fun loadVideos() {
        // Requests 20 items per page for the current house, page and video type.
        HttpUtil.getInstance().apiService
            .projectVideo(token, houseId, page, 20, videoType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<ProjectVideoBean>>() {
                override fun onSuccess(response: ResultEntity<ProjectVideoBean>) {
                    // On a failed result code the list is left as it was and the timeout state is
                    // shown instead.
                    val checkCode = ResultCodeCheck.checkCode(response.code, response.msg)
                    if (checkCode) {
                        showVideoList(response.data.video_list)
                    } else {
                        dismissLoadingDialog()
                        showTimeout()
                    }
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showShortToast(CommonUtil.getString(R.string.request_failed_please_retry))
                    dismissLoadingDialog()
                    showTimeout()
                }
            })
    }

    private fun showVideoList(list: List<Video>) {
        dismissLoadingDialog()
        // Page 1 replaces the content; any later page is appended to what is already shown.
        if (page == 1) {
            videos.clear()
        }
        videos.addAll(list)
        if (adapter == null) {
            // The adapter is only built when the fragment still has a context; if not, it stays
            // null and the next successful load tries again.
            adapter = context?.let { ProjectVideoAdapter(it, videos) }
            adapter?.setItemClickListener { position ->
                this@ProjectVideosFragment.position = position
                val video = videos[position]
                // can_del is passed as a boolean that is true only when the string field equals
                // "1".
                activityLauncher.launch(
                    Intent(context, VideoPlayActivity::class.java)
                        .putExtra("video_id", video.video_id)
                        .putExtra("video_path", video.video)
                        .putExtra("can_del", "1" == video.can_del)
                )
            }
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
        // Gets only this page's items together with the page number, not the accumulated list.
        RefreshHelper.getInstance().handleResultFragment(list, page, refreshLayout, this)
    }

    override fun getLoadTargetView(): View {
        return binding.refreshMargin.refreshLayout.layout
    }

    override fun getViewBinding(): ViewBinding {
        // The binding is assigned here, and initView reads its fields from it, so this must run
        // before initView.
        binding = FragmentProjectVideosBinding.inflate(layoutInflater)
        return binding
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun initData() {
        token = App.getInstance().token
        houseId = arguments?.getString("house_id")
        // AndroidX requires result launchers to be registered before the fragment reaches the
        // started state, which is why registration happens during initData.
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // An OK result is treated as the shown video having been deleted. For example,
                // with 10 items and position 3, item 3 is removed and items 3 to 8 (6 items) are
                // rebound so their positions stay correct.
                videos.removeAt(position)
                adapter?.notifyItemRemoved(position)
                adapter?.notifyItemRangeChanged(position, videos.size - position)
                // When the last video is removed, the empty state is shown.
                if (videos.isEmpty()) {
                    showEmpty()
                }
            }
        }
        loadVideos()
    }

    override fun initView(rootView: View) {
        tabLayout = binding.tabLayout
        refreshLayout = binding.refreshMargin.refreshLayout
        recyclerView = binding.refreshMargin.recyclerView
        setupTabs()
        setupRefreshLayout()
        // Three columns, matching the column count given to the item decoration below.
        recyclerView.layoutManager = GridLayoutManager(App.getAppContext(), 3, GridLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(MyGridItemDecoration2(3, 5f))
        recyclerView.setBackgroundColor(Color.WHITE)
        // Registers this fragment for onMessageEvent.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only the "release_success" key triggers a reload from page 1; every other key is
        // ignored.
        if ("release_success" == event.key) {
            reloadFirstPage()
        }
    }

    override fun retry(v: View) {
        // After the base class handles the retry view, the current tab is reloaded from page 1.
        super.retry(v)
        reloadFirstPage()
    }
}

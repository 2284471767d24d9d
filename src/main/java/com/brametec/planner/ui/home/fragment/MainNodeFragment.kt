/*
 * Shows a paged, pull-to-refresh list of a scene's nodes loaded from the API, and lets each row
 * play its audio clip, restore the node or open it for editing. initData needs mRecyclerView and
 * mRefreshLayout from initView, so initView has to run first; initData then binds the adapter and
 * loads page 1. Refresh, load-more, retry and the results of restoring or editing all go back
 * through loadNodeList, which reads the shared pageIndex. One ExoPlayer is built on the first play
 * and serves every row, while playingPosition and the two cached row views mark which row shows
 * the playing state. stopAnimation clears that state whenever playback stops or fails.
 */
package com.brametec.planner.ui.home.fragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.app.App
import api.callback.BaseObserver
import api.callback.RefreshHelper
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import com.brametec.planner.ui.base.BaseFragment
import com.brametec.planner.ui.home.activity.ModifyNodeActivity
import com.brametec.planner.ui.home.adapter.NodeAdapter
import com.brametec.planner.ui.home.adapter.NodeAdapter.ViewName
import com.brametec.planner.ui.home.bean.Node
import com.brametec.planner.ui.home.bean.NodeBean
import app.util.DensityUtil2
import app.util.ResUtils
import com.brametec.planner.util.SpUtil
import com.brametec.planner.widget.MyItemDecoration
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import com.orhanobut.logger.Logger

class MainNodeFragment : BaseFragment<BaseView, BasePresenter<BaseView>>() {

    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var mRecyclerView: RecyclerView

    /**
     * Both values come from the fragment arguments in initData and are sent with every list
     * request.
     */
    var sceneId: String? = null
    private var nodeType = 0
    /**
     * Shares the same list instance as the list field, so changing that list and calling
     * notifyDataSetChanged updates the rows.
     */
    var adapter: NodeAdapter? = null

    /**
     * Stays null until the first PLAY tap, and is set back to null in onDestroy after release.
     */
    private var player: ExoPlayer? = null
    /**
     * Assigned just before each play, so it is never read before being set.
     */
    private lateinit var mediaItem: MediaItem

    private var animationDrawable: AnimationDrawable? = null
    private var playIcon: ImageView? = null
    private var animationView: ImageView? = null
    private var enterType = 0

    /**
     * Both icons are loaded once when the fragment is created and reused for every row.
     */
    private val idleDrawable = ResUtils.getDrawable(R.drawable.icon_flow_node_item_idle)
    private val playingDrawable = ResUtils.getDrawable(R.drawable.icon_flow_node_item_playing)

    /**
     * Read once at construction, so a token saved later is not seen by this instance.
     */
    private val token = SpUtil.getString("token", "")

    /**
     * Page numbers start at 1; page 1 replaces the list contents and higher pages append to it.
     */
    var pageIndex = 1
    var list = mutableListOf<Node>()

    /**
     * -1 means no row is selected, which makes the next PLAY tap look up the row's views again.
     */
    private var playingPosition = -1

    private fun initPlayer() {
        // If the fragment has no context, player stays null and the later player?.apply play step
        // does nothing.
        player = context?.let { SimpleExoPlayer.Builder(it).build() }
        player?.addListener(object : Player.EventListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                Logger.d("onIsPlayingChanged---$isPlaying")
                // Resets the row icon whenever playback is no longer running, including when a
                // clip plays to its end.
                if (!isPlaying) stopAnimation()
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                Logger.e("onPlayerError---$error")
                showTip(ResUtils.getString(R.string.play_failed))
                stopAnimation()
            }

        })
    }

    private fun initRefreshLayout() {
        mRefreshLayout.setPadding(0, DensityUtil2.dp2px(4f), 0, 0)
        mRefreshLayout.setBackgroundColor(ResUtils.getColor(R.color.window_background))
        mRefreshLayout.setEnableAutoLoadMore(true)
        mRefreshLayout.setRefreshHeader(MaterialHeader(App.getAppContext()).apply {
            setColorSchemeResources(R.color.red, R.color.tx_main_color, R.color.tx_tip_color)
        })
        mRefreshLayout.setRefreshFooter(BallPulseFooter(App.getAppContext()).apply {
            setAnimatingColor(ResUtils.getColor(R.color.red))
        })
        mRefreshLayout.setOnRefreshListener { // 刷新
            // Setting page 1 here makes onSuccess clear the list before it adds the fresh results.
            pageIndex = 1
            playingPosition = -1
            loadNodeList()
        }
        mRefreshLayout.setOnLoadMoreListener { // 加载更多
            // The page number is raised before the request, so onSuccess appends the next page.
            pageIndex++
            loadNodeList()
        }
    }

    private fun restoreNode(nodeId: String, flowNodeId: String, corpusId: String) {
        // On success, autoRefresh starts the refresh listener, which reloads page 1 and shows the
        // restored node.
        HttpUtil.getInstance().apiService.recoverNode(token, sceneId, nodeId, flowNodeId, corpusId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this)).subscribe(object :
            BaseObserver<ResultEntity<NodeBean>>() {
            override fun onFailure(errorMessage: String) {
                showTip(ResUtils.getString(R.string.request_failed))
                // Closes the loading dialog that the RESTORE branch opened before calling this
                // method.
                dismissLoadingDialog()
            }

            override fun onSuccess(resultEntity: ResultEntity<NodeBean>) {
                dismissLoadingDialog()
                if (ResultCodeCheck.checkCode(resultEntity.code, resultEntity.msg)) {
                    showToast("还原成功！")
                    mRefreshLayout.autoRefresh()
                }
            }

        }
        )
    }

    private fun loadNodeList() {
        HttpUtil.getInstance().apiService.verbalTrickNodeList(token, sceneId, nodeType, pageIndex)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this)).subscribe(object :
            BaseObserver<ResultEntity<NodeBean>>() {
            override fun onFailure(errorMessage: String) {
                showTip(ResUtils.getString(R.string.request_failed))
                showTimeout()
            }

            override fun onSuccess(resultEntity: ResultEntity<NodeBean>) {
                if (ResultCodeCheck.checkCode(
                        context,
                        resultEntity.code,
                        resultEntity.msg
                    )
                ) {
                    // For example, with pageIndex 3 the third page is appended after the 2 pages
                    // already shown.
                    if (pageIndex == 1) list.clear()
                    list.addAll(resultEntity.data.node_list)
                    adapter?.notifyDataSetChanged()
                    // Passes the page's items, page number and layout to RefreshHelper, which
                    // decides how the refresh layout finishes.
                    RefreshHelper.getInstance().handleResultFragment(
                        resultEntity.data.node_list,
                        pageIndex,
                        mRefreshLayout,
                        this@MainNodeFragment
                    )
                }
            }

        }
        )
    }


    override fun getLayoutId() = R.layout.fragment_main_node

    override fun initData() {
        sceneId = arguments?.getString("scene_id")
        // Missing arguments fall back to 0.
        nodeType = arguments?.getInt("node_type", 0) ?: 0
        enterType = arguments?.getInt("enter_type", 0) ?: 0

        adapter = NodeAdapter(list, enterType)
        adapter?.setItemClickListener { viewName, position ->
            when (viewName) {
                ViewName.PLAY -> {
                    // A repeated tap on the same row keeps the cached views. findViewByPosition
                    // returns null for a row that is off screen, and then the icon updates below
                    // do nothing.
                    if (playingPosition != position) {
                        val layoutManager = mRecyclerView.layoutManager
                        val view = layoutManager?.findViewByPosition(position)
                        playIcon = view?.findViewById(R.id.ivLeft)
                        animationView = view?.findViewById(R.id.ivRight)
                        playingPosition = position
                    }

                    // The first tap builds the player. A tap while audio is playing only stops it
                    // and does not start a new clip.
                    if (null == player) initPlayer() else if (player?.isPlaying == true) {
                        stopPlayback()
                        return@setItemClickListener
                    }

                    // Each play loads that row's audio URL into the shared player again.
                    mediaItem = MediaItem.fromUri(Uri.parse(list[position].audio))

                    player?.apply {
                        setMediaItem(mediaItem)
                        prepare()
                        play()
                    }
                    playIcon?.setImageDrawable(playingDrawable)
                    // Starts the frame animation held in the right image's background.
                    animationDrawable = animationView?.background as AnimationDrawable
                    animationDrawable?.start()
                }
                ViewName.STOP -> stopPlayback()
                ViewName.RESTORE -> {
                    // Playback is stopped before restoring or editing, so no row is left in the
                    // playing state.
                    stopPlayback()
                    showLoadingDialog("")
                    restoreNode(
                        list[position].node_id,
                        list[position].flow_node_id,
                        list[position].corpus_id
                    )
                }
                ViewName.MODIFY -> {
                    stopPlayback()
                    // Request code 0 matches the check in onActivityResult.
                    startActivityForResult(
                        Intent(
                            context,
                            ModifyNodeActivity::class.java
                        ).putExtra("scene_id", sceneId).putExtra("node_id", list[position].node_id),
                        0
                    )
                }
            }
        }
        mRecyclerView.adapter = adapter

        loadNodeList()
    }

    /**
     * Puts back the idle icon, rewinds the animation to its first frame and clears the selected
     * row.
     */
    private fun stopAnimation() {
        playIcon?.setImageDrawable(idleDrawable)
        animationDrawable?.stop()
        animationDrawable?.selectDrawable(0)
        playingPosition = -1
    }

    private fun stopPlayback() {
        // Does nothing when audio is not playing, so the icons are not reset in that case.
        if (player?.isPlaying == true) {
            player?.stop()
            stopAnimation()
        }
    }

    override fun initView(rootView: View) {
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout)
        mRecyclerView = rootView.findViewById(R.id.recycleView_refresh)

        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.addItemDecoration(MyItemDecoration(4f))
        initRefreshLayout()
    }

    /**
     * No presenter is used; all requests are made directly in this fragment.
     */
    override fun createPresenter() = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the edit screen opened with code 0 triggers a reload.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) mRefreshLayout.autoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the player and clearing the field makes a later PLAY tap build a new one.
        player?.release()
        player = null
    }

    override fun onPause() {
        super.onPause()
        // Audio does not keep playing once the fragment is paused.
        stopPlayback()
    }

    override fun retry(v: View) {
        super.retry(v)
        // A retry starts over from page 1, so the list is replaced rather than appended to.
        pageIndex = 1
        loadNodeList()
    }
}

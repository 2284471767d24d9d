/*
 * Shows a horizontal list of levels above a paged, pull-to-refresh list of question nodes, where
 * each node expands to its answers and each answer can be played as audio, restored or edited. The
 * presenter's callbacks drive the lists. showLevels selects the first level and loads nodes,
 * showQANodes replaces or appends nodes by page, and showCorpora fills the expanded node's
 * answers. position records which node the last row action touched, so the asynchronous results
 * land in that node. A single ExoPlayer is created on first play, stopped on pause and released on
 * destroy, and a pair of row views tracks which answer's icons show playback.
 */
package com.brametec.planner.ui.home.fragment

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
import com.brametec.planner.app.App
import com.brametec.planner.ui.base.BaseLazyFragment
import com.brametec.planner.ui.home.activity.ModifyQaNodeActivity
import com.brametec.planner.ui.home.adapter.QaLevelAdapter
import com.brametec.planner.ui.home.adapter.QaNodeAdapter
import com.brametec.planner.ui.home.bean.Corpus
import com.brametec.planner.ui.home.bean.Level
import com.brametec.planner.ui.home.bean.QANode
import com.brametec.planner.widget.MyItemDecoration
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.BallPulseFooter

import com.orhanobut.logger.Logger
import api.callback.RefreshHelper
import app.follow.presenter.QaNodeListPresenter
import app.home.QAView
import app.util.ResUtils
import com.brametec.planner.util.SpUtil

/**
 * 问答录音节点界面
 */
class QaNodeFragment : BaseLazyFragment<QAView, QaNodeListPresenter>(), QAView {

    /**
     * Bound in initView, so initView must run before lazyLoad or the refresh listeners touch them,
     * or lateinit access throws.
     */
    private lateinit var rvQaLevel: RecyclerView
    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var rvQaNode: RecyclerView

    private lateinit var levelAdapter: QaLevelAdapter
    /**
     * Created in lazyLoad, so the earlier nullable calls such as collapseAll in the refresh
     * listener do nothing until then.
     */
    private var nodeAdapter: QaNodeAdapter? = null

    /**
     * Read from the "scene_id" argument and sent with every presenter request.
     */
    private var sceneId: String? = null
    /**
     * Stays null until the first PLAY action, and is set back to null in onDestroy after release.
     */
    private var player: ExoPlayer? = null
    private lateinit var mediaItem: MediaItem
    private var animDrawable: AnimationDrawable? = null
    /**
     * These are the icon views of the answer row that is playing now. They are null when the row
     * was not on screen, and then playback runs without any icon change.
     */
    private var playImage: ImageView? = null
    private var animImage: ImageView? = null
    private var enterType = 0

    private val defaultIcon = ResUtils.getDrawable(R.drawable.ic_qa_play_default)
    private val playingIcon = ResUtils.getDrawable(R.drawable.ic_qa_play)
    private val levelList = ArrayList<Level>()
    /**
     * Stays empty until showLevels or a level click sets it, and loadNodes sends it unchanged.
     */
    private var levelId = ""

    /**
     * Page 1 means showQANodes replaces the list. Load-more raises the page number before
     * requesting.
     */
    var page = 1
    private val token = SpUtil.getString("token", "")
    private var nodeList: MutableList<QANode> = ArrayList()
    /**
     * Index of the node the last row action touched. showCorpora and onActivityResult write into
     * nodeList[position], so it must still point at the same node when their results arrive.
     */
    private var position = -1
    /**
     * Both are -1 when nothing is playing, and resetPlayback sets them back to -1.
     */
    private var playingPosition = -1
    private var playingSecondPosition = -1

    override fun lazyLoad() {
        sceneId = arguments?.getString("scene_id")
        enterType = arguments?.getInt("enter_type", 0) ?: 0
        levelAdapter = QaLevelAdapter(levelList)
        // A level tap stops audio, switches levelId and calls autoRefresh, so page 1 of the new
        // level loads through the refresh listener.
        levelAdapter.setOnItemClickListener { itemPosition ->
            nodeAdapter?.collapseAll()
            stopPlaying()
            levelId = levelList[itemPosition].id.toString()
            // 如果节点列表为空，加载动画需要显示
            if (nodeList.isEmpty()) showLoading()
            mRefreshLayout.autoRefresh()
        }
        rvQaLevel.adapter = levelAdapter
        nodeAdapter = QaNodeAdapter(nodeList, enterType)
        // Every action first stores firstPosition, which later callbacks read.
        nodeAdapter?.setActionListener { viewName, firstPosition, secondPosition ->
            this.position = firstPosition
            when (viewName) {
                QaNodeAdapter.ViewName.OPEN -> {
                    // Answers are fetched only the first time a node opens; later opens just
                    // redraw. The fetched answers arrive through showCorpora.
                    if (nodeList[firstPosition].secondList.isNullOrEmpty()) {
                        showLoadingDialog("")
                        presenter.loadCorpusList(sceneId, nodeList[firstPosition].knowledge_id)
                    } else {
                        nodeAdapter?.notifyDataSetChanged()
                    }
                }
                QaNodeAdapter.ViewName.PLAY -> {
                    Logger.d("position = $firstPosition\tsecondPosition = $secondPosition")
                    // Row views are looked up again only for a different answer. Tapping the
                    // answer that is already playing skips this block and reaches the isPlaying
                    // check, which stops it. For example, tapping (2,0) plays it, tapping (2,0)
                    // again stops it, and tapping (3,1) stops the old one and starts the new one.
                    if ((playingPosition != firstPosition || playingSecondPosition != secondPosition)) {
                        stopPlaying()
                        // 通过根view找到子view
                        val secondRecycler =
                            rvQaNode.layoutManager?.findViewByPosition(firstPosition)
                                ?.findViewById<RecyclerView>(R.id.answerRecycler)
                        val secondLayout =
                            secondRecycler?.layoutManager?.findViewByPosition(secondPosition)
                        // 找到暂停按钮
                        playImage = secondLayout?.findViewById(R.id.ivLeft)
                        animImage = secondLayout?.findViewById(R.id.ivRight)
                        playingPosition = firstPosition
                        playingSecondPosition = secondPosition
                    }
                    // 初始化收不播放器
                    if (player == null) {
                        createPlayer()
                    } else {
                        // This check comes after the branch above, so a switch to a different
                        // answer has already stopped the player and goes on to play the new one.
                        if (player?.isPlaying == true) {
                            stopPlaying()
                            return@setActionListener
                        }
                    }
                    val audioUrl = nodeList[firstPosition].secondList?.get(secondPosition)?.audio
                    mediaItem =
                        MediaItem.fromUri(Uri.parse(audioUrl))//根据url创建MediaItem对象，设置媒体资源地址
                    player?.setMediaItem(mediaItem)//将媒体资源交给播放器进行播放
                    player?.prepare()
                    player?.play()
                    playImage?.setImageDrawable(playingIcon)
                    // A background that is not an AnimationDrawable leaves animDrawable null, and
                    // playback runs without animation.
                    animDrawable = animImage?.background as? AnimationDrawable
                    animDrawable?.start()
                }
                QaNodeAdapter.ViewName.STOP -> {
                    stopPlaying()
                }
                // Restore sends the node's knowledge_id and the answer's corpus_id to the
                // presenter. The dialog is dismissed in showQAState, which also refreshes the list
                // on success.
                QaNodeAdapter.ViewName.RESTORE -> {
                    stopPlaying()
                    showLoadingDialog("")
                    nodeList[firstPosition].secondList?.get(secondPosition)?.corpus_id?.let {
                        presenter.recoverQaNode(
                            sceneId,
                            nodeList[firstPosition].knowledge_id,
                            it
                        )
                    }
                }

                // Request code 0 is the one onActivityResult checks.
                QaNodeAdapter.ViewName.MODIFY -> {
                    stopPlaying()
                    startActivityForResult(
                        Intent(context, ModifyQaNodeActivity::class.java)
                            .putExtra("scene_id", sceneId)
                            .putExtra("node_id", nodeList[firstPosition].knowledge_id)
                            .putExtra("node_name", nodeList[firstPosition].knowledge_name)
                            .putExtra("level_list", levelList), 0
                    )
                }
            }
        }
        rvQaNode.adapter = nodeAdapter
        presenter.loadRecordFilter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_qa_node
    }

    /**
     * Levels scroll horizontally and nodes vertically.
     */
    override fun initView(view: View) {
        rvQaLevel = view.findViewById(R.id.rv_qa_level)
        mRefreshLayout = view.findViewById(R.id.refreshLayout)
        rvQaNode = view.findViewById(R.id.rv_qa_node)
        rvQaLevel.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvQaNode.layoutManager = LinearLayoutManager(context)
        rvQaNode.addItemDecoration(MyItemDecoration(4.0F))
        initRefreshLayout()
    }

    /**
     * 初始化刷新加载控件
     */
    private fun initRefreshLayout() {
        mRefreshLayout.setEnableAutoLoadMore(true)
        val header = MaterialHeader(App.getAppContext())
        header.setColorSchemeResources(
            R.color.main_color,
            R.color.colorPrimary,
            R.color.colorPrimaryDark
        )
        mRefreshLayout.setRefreshHeader(header)
        val footer = BallPulseFooter(App.getAppContext())
        footer.setAnimatingColor(ResUtils.getColor(R.color.main_color))
        mRefreshLayout.setRefreshFooter(footer)
        // A refresh resets paging and collapses every node. It clears only playingPosition; the
        // rest of the playback state is reset by resetPlayback.
        mRefreshLayout.setOnRefreshListener {
            page = 1
            playingPosition = -1
            nodeAdapter?.collapseAll()
            loadNodes()
        }
        // The page is raised before the request. If that request fails, the page number stays
        // raised.
        mRefreshLayout.setOnLoadMoreListener {
            ++page
            loadNodes()
        }
    }

    private fun loadNodes() {
        presenter.loadQaNodeList(sceneId, levelId, page)
    }

    /**
     * Retry reloads page 1 of the nodes and also asks again for the record filter.
     */
    override fun retry(v: View) {
        super.retry(v)
        page = 1
        loadNodes()
        presenter.loadRecordFilter()
    }

    /**
     * For example, a page 2 response of 10 nodes added to the first 10 gives 20 nodes. A page 1
     * response replaces the list.
     */
    override fun showQANodes(dataList: List<QANode>) {
        if (page == 1) nodeList.clear()
        nodeList.addAll(dataList)
        nodeAdapter?.notifyDataSetChanged()
        RefreshHelper.getInstance().handleResultLazyFragment(
            dataList,
            page,
            mRefreshLayout,
            this
        )
    }

    /**
     * After a restore, the list refreshes only on success. The dialog is dismissed either way.
     */
    override fun showQAState(levelStateSuccess: Boolean) {
        dismissLoadingDialog()
        if (levelStateSuccess) mRefreshLayout.autoRefresh()
    }

    /**
     * An empty list keeps the old levels and levelId, but nodes are still loaded with whatever
     * levelId holds.
     */
    override fun showLevels(list: List<Level>) {
        if (list.isNotEmpty()) {
            levelList.clear()
            levelList.addAll(list)
            levelAdapter.notifyDataSetChanged()
            levelId = list[0].id.toString()
        }
        loadNodes()
    }

    /**
     * Answers are appended to the node at position, and the list is created first if it is null.
     * An empty or null result only shows a tip.
     */
    override fun showCorpora(corpusList: List<Corpus>?) {
        if (corpusList.isNullOrEmpty()) showTip("暂无数据！")
        else {
            if (nodeList[position].secondList == null) nodeList[position].secondList =
                ArrayList()
            nodeList[position].secondList?.addAll(corpusList)
            nodeAdapter?.notifyDataSetChanged()
        }
        dismissLoadingDialog()
    }

    /**
     * 创建播放器ExoPlayer播放
     */
    private fun createPlayer() {
        // Without a context the player stays null, and the nullable calls in PLAY do nothing.
        player = context?.let { SimpleExoPlayer.Builder(it).build() }
        player?.addListener(object : Player.EventListener {
            // Any move out of playing, whether a pause, the end of the audio or stop, resets the
            // icons and positions.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                //播放状态改变回调
                Logger.d("onIsPlayingChanged---$isPlaying")
                if (!isPlaying) {
                    resetPlayback()
                }
            }

            // Errors reset the row icons the same way as a normal stop, and also show a tip.
            override fun onPlayerError(error: ExoPlaybackException) {
                Logger.e("onPlayerError---$error")
                showTip(ResUtils.getString(R.string.player_error))
                resetPlayback()
            }
        })
    }

    /**
     * 复位播放状态图片
     */
    private fun resetPlayback() {
        playImage?.setImageDrawable(defaultIcon)
        animDrawable?.stop()
        // Rewinds the animation to its first frame so the row looks idle.
        animDrawable?.selectDrawable(0)
        playingPosition = -1
        playingSecondPosition = -1
    }

    /**
     * 停止正在播放中的语料
     */
    private fun stopPlaying() {
        // Only acts while audio is playing or buffering. Otherwise the icons and positions are left
        // as they are.
        if (player?.isPlaying == true || player?.playbackState == Player.STATE_BUFFERING) {
            player?.stop()
            resetPlayback()
        }
    }

    /**
     * Audio stops whenever the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        stopPlaying()
    }

    /**
     * The player is released here and set to null.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The edited node's answers are cleared so that its next OPEN fetches them again, and then
        // the list refreshes.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            nodeList[position].secondList?.clear()
            mRefreshLayout.autoRefresh()
        }
    }

    override fun createPresenter(): QaNodeListPresenter {
        // token is read once from SpUtil when the fragment is created.
        return QaNodeListPresenter(context, token)
    }

    /**
     * The loading views target the refresh layout's inner layout.
     */
    override fun findLoadTargetView(rootView: View): View {
        return rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).layout
    }
}

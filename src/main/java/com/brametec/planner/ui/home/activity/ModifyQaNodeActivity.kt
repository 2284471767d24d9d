/*
 * Edits one Q&A node: it loads the node's keyword, intention level and corpus rows page by page
 * through NodeDetailPresenter, and each row can play its sample or recorded audio, record a new
 * WAV clip, and be saved or submitted. Presenter results come back through the NodeDetailView
 * callbacks: showQANodeDetail, showUploadConfig, showInfo and showUploadState. A row action stores
 * its row in selectedIndex, and the later callbacks and the recording thread all write to whatever
 * row selectedIndex holds when they run. Saving a locally recorded clip runs uploadAudio,
 * presenter.uploadAudio, showInfo, uploadRecord, presenter.modifyQaNode and then showUploadState.
 * showUploadConfig must have set baseUrl and url before a local file is uploaded.
 */
package com.brametec.planner.ui.home.activity

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.hyphenate.easeui.model.MessageEvent
import com.brametec.planner.R
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityModifyQABinding
import com.brametec.planner.databinding.ItemQaNodeDetailBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.home.adapter.QaDetailAdapter
import com.brametec.planner.ui.home.bean.Corpus
import com.brametec.planner.ui.home.bean.Info
import com.brametec.planner.ui.home.bean.Level
import com.brametec.planner.ui.home.bean.NodeDetailBean
import com.brametec.planner.ui.home.bean.QANodeDetailBean
import com.brametec.planner.ui.home.bean.UploadConfigBean
import com.brametec.planner.widget.MyItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.BallPulseFooter

import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.orhanobut.logger.Logger

import api.callback.RefreshHelper
import app.follow.presenter.NodeDetailPresenter
import app.home.NodeDetailView
import app.util.CountdownTimer
import app.util.DateUtils
import app.util.DensityUtil2
import app.util.PermissionUtils
import app.util.ResUtils
import com.brametec.planner.util.SpUtil
import app.util.WavUtil

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/**
 * One ExoPlayer serves both play buttons of every row, and playingType and playingPosition track
 * which row's icons are animating.
 */
class ModifyQaNodeActivity :
    BaseActivity<NodeDetailView, NodeDetailPresenter>(), NodeDetailView {
    private lateinit var binding: ActivityModifyQABinding
    private lateinit var tvIntention: TextView
    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var mRecyclerView: RecyclerView
    private var pickerView: OptionsPickerView<String>? = null
    /**
     * Shared index into levels and levelTexts, used for the picker's preselection.
     */
    private var levelIndex = 0
    private var sceneId: String? = null
    private var nodeId: String? = null
    private var nodeName: String? = null
    private lateinit var mAdapter: QaDetailAdapter
    /**
     * showUploadState also reads this to choose the row's new audit_status.
     */
    private var auditMode = 0 //提交方式（0提交审核 1保存未完成）
    /**
     * Level id sent to modifyQaNode. It stays empty until a level is matched in showQANodeDetail
     * or picked.
     */
    private var intentionId = ""
    /**
     * Page counter that starts at 1. Page 1 replaces corpusList and later pages append to it.
     */
    private var pageIndex = 1
    private var levels: List<Level> = ArrayList()
    private val levelTexts = mutableListOf<String>()
    private lateinit var dirFile: File //语音文件保存的路径
    private lateinit var baseUrl: String //上传文件的域名
    private lateinit var url: String //文件上传地址
    private val corpusList = mutableListOf<Corpus>()
    private var player: ExoPlayer? = null
    private lateinit var mediaItem: MediaItem
    private var recordTimer: CountdownTimer? = null
    /**
     * Row whose icons are bound for playback, or -1 for none. At -1, updatePlayingItem binds the
     * icons again even for the same row.
     */
    private var playingPosition = -1
    /**
     * Row of the latest item action. Upload callbacks and the recording thread apply their results
     * to this row.
     */
    private var selectedIndex = -1
    /**
     * Holds -1 before any playback, 0 for the sample and 1 for the recording. It chooses which
     * icon resetPlaybackViews restores.
     */
    private var playingType = -1
    private var playIcon: ImageView? = null
    private var playWaveView: ImageView? = null
    private var recordPlayIcon: ImageView? = null
    private var recordPlayWaveView: ImageView? = null
    private var playAnimation: AnimationDrawable? = null
    private var recordPlayAnimation: AnimationDrawable? = null
    /**
     * Both drawables are shared by every row and swapped onto the current row's icon.
     */
    private val idleDrawable = ResUtils.getDrawable(R.drawable.recorder_play_1)
    private val playingDrawable = ResUtils.getDrawable(R.drawable.recorder_voice_play_anim)
    private var recordDialog: AlertDialog? = null
    /**
     * Written on the UI thread (finger up, timer finish, onDestroy) and read by the recording loop
     * on its worker thread. Volatile makes the change visible there, so the loop ends.
     */
    @Volatile
    private var recording = true
    /**
     * Seconds since the epoch, regenerated each time a recording starts, so recordings made in the
     * same second get the same name.
     */
    private var recordFileName = "${DateUtils.currentMillis() / 1000}.wav"
    /**
     * Text of the row being saved or submitted. It is copied into that row only after the server
     * reports success.
     */
    private var content = ""
    /**
     * Remote audio address passed to modifyQaNode. An empty value makes uploadRecord stop with a
     * toast.
     */
    private var audioUrl = ""

    /**
     * Only logs on grant. Recording does not start after permission is granted; the user has to
     * press the record button again.
     */
    object PermissionGrantedListener : PermissionUtils.PermissionCallback {
        override fun onPermissionGranted() {
            Logger.d("权限已获取")
        }
    }

    override fun getLoadingView(): View = binding.linearLayout

    override fun createPresenter(): NodeDetailPresenter {
        val token = SpUtil.getString("token", "")
        return NodeDetailPresenter(this, token)
    }

    override fun getViewBinding(): ViewBinding {
        binding = ActivityModifyQABinding.inflate(layoutInflater)
        return binding
    }

    override fun initView() {
        tvIntention = binding.firstTextView
        mRefreshLayout = binding.refreshLayout
        mRecyclerView = binding.recyclerView
        binding.toolbar.subtitleView.text = "Q&A对话编辑"
        binding.toolbar.firstIcon.setOnClickListener {
            finish()
        }
        binding.constraintLayout.setOnClickListener {
            // With no levels there is nothing to pick, so the picker is not built.
            if (levelTexts.isEmpty()) return@setOnClickListener
            // The picker is built once and reused, and its items and selection are set again
            // before each show.
            if (pickerView == null) {
                pickerView = createPicker("选择意向等级") { options1, _, _, _ ->
                    //返回的分别是选择项的索引
                    levelIndex = options1
                    // levels and levelTexts share indices, because a level with null text still
                    // gets an empty entry when levelTexts is filled.
                    intentionId = levels[levelIndex].id.toString()
                    tvIntention.text = levelTexts[levelIndex]
                }
            }
            pickerView?.let {
                it.setPicker(levelTexts)
                it.setSelectOptions(levelIndex)
                it.show()
            }
        }
        mRecyclerView.run {
            layoutManager = LinearLayoutManager(this@ModifyQaNodeActivity)
            addItemDecoration(MyItemDecoration(20f))
        }
        initRefresh()
    }

    @Suppress("UNCHECKED_CAST")
    override fun initData() {
        sceneId = intent.getStringExtra("scene_id")?.toString()
        nodeId = intent.getStringExtra("node_id")?.toString()
        nodeName = intent.getStringExtra("node_name")?.toString()
        binding.secondTextView.text = nodeName
        levels = intent.getParcelableArrayListExtra<Level>("level_list") ?: arrayListOf()
        levels.forEach { level ->
            levelTexts.add(level.text ?: "")
        }
        // API 29 and newer use the app-specific external cache; older versions use a folder in
        // shared external storage.
        dirFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            File("${this@ModifyQaNodeActivity.externalCacheDir?.absolutePath}/sounds/")
        else File("${Environment.getExternalStorageDirectory().absolutePath}/wng_planner/" +
                "/sounds/")
        mAdapter = QaDetailAdapter(corpusList).apply {
            setItemClickListener { viewName, position, content ->
                handleItemAction(viewName, position, content)
            }
        }
        mRecyclerView.adapter = mAdapter
        // Both requests start together. Until the upload config has arrived, uploading a local
        // recording cannot use baseUrl or url.
        presenter.loadQaNodeDetail(sceneId, nodeId, pageIndex)
        presenter.loadUploadConfig()
    }

    /**
     * Releases the player and cancels the timer. Clearing recording lets a running recording
     * thread leave its loop. File.delete removes the sounds directory only when it is already
     * empty.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
        recording = false
        recordTimer?.cancel()
        recordTimer = null
        val file = File(dirFile.path)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Stops audio when the activity leaves the foreground; recording is not affected here.
     */
    override fun onPause() {
        super.onPause()
        stopPlayback()
    }

    /**
     * Shared picker styling. The listener gets the chosen indices when the user confirms.
     */
    private fun createPicker(
        title: String,
        listener: OnOptionsSelectListener
    ): OptionsPickerView<String> {
        val builder = OptionsPickerBuilder(this, listener)
        builder.setTitleText(title)
        builder.setContentTextSize(15)
        builder.setLineSpacingMultiplier(2.0f)
        builder.setSubmitColor(ResUtils.getColor(R.color.blue))
        builder.setCancelColor(Color.GRAY)
        return builder.build()
    }

    override fun showNodeDetail(bean: NodeDetailBean) {
    }

    /**
     * Result of presenter.uploadAudio. A non-null Info carries the uploaded file's URL, and
     * uploadRecord continues the save. A null result ends the save and closes the progress dialog.
     */
    override fun showInfo(info: Info?) {
        if (info != null) {
            showInfoToast("上传成功！")
            audioUrl = info.url
            uploadRecord()
        } else {
            dismissProgressDialog()
            showInfoToast("上传失败！")
        }
    }

    override fun showUploadConfig(bean: UploadConfigBean) {
        Logger.d("domain:${bean.domain}\nurl:${bean.url}")
        baseUrl = bean.domain
        url = bean.url
    }

    /**
     * Result of modifyQaNode. On success the row at selectedIndex gets status "0" after a save
     * (auditMode 1). After a submit it gets "3" and MessageEvent(160) is posted. RESULT_OK goes
     * back to the launching activity. On failure only the dialog closes.
     */
    override fun showUploadState(success: Boolean) {
        dismissProgressDialog()
        if (success) {
            setResult(Activity.RESULT_OK)
            if (auditMode == 1) {
                corpusList[selectedIndex].audit_status = "0"
            } else {
                corpusList[selectedIndex].audit_status = "3"
                EventBus.getDefault().post(MessageEvent(160))
            }
            corpusList[selectedIndex].content = content
            mAdapter.notifyItemChanged(selectedIndex)
        }
    }

    /**
     * Only page 1 fills the header fields and clears the list; every page's corpus_list is
     * appended.
     */
    override fun showQANodeDetail(bean: QANodeDetailBean) {
        if (pageIndex == 1) {
            binding.secondTextView.text = bean.knowledge_name
            binding.firstEditText.setText(bean.keyword)
            binding.firstEditText.setSelection(bean.keyword.length)
            //意向等级
            for (level in levels) {
                if (level.id == bean.level) {
                    levelIndex = levels.indexOf(level)
                    tvIntention.text = level.text
                    intentionId = level.id
                }
            }
            corpusList.clear()
        }
        corpusList.addAll(bean.corpus_list)
        mAdapter.notifyDataSetChanged()
        RefreshHelper.getInstance()
            .handleResultNoReset(corpusList, pageIndex, mRefreshLayout, this, false)
        showSuccessView()
    }

    /**开始播放时 取得列表中该项的图标*/
    private fun updatePlayingItem(newPlayingPosition: Int) {
        if (playingPosition != newPlayingPosition) {
            stopPlayback()
            val oldHolder = mRecyclerView.layoutManager?.findViewByPosition(newPlayingPosition)
            val itemBinding = if (oldHolder != null) ItemQaNodeDetailBinding.bind(oldHolder)
            else null
            playIcon = itemBinding?.ivAvatar
            playWaveView = itemBinding?.ivQuestionTemplateThree
            recordPlayIcon = itemBinding?.ivQuestionTemplateOne
            recordPlayWaveView = itemBinding?.ivQuestionTemplateTwo
            playingPosition = newPlayingPosition
        }
    }

    /**
     * Pull-to-refresh is off and only load-more is used. The page number is raised before each
     * request.
     */
    private fun initRefresh() {
        mRefreshLayout.setPadding(0, DensityUtil2.dp2px(10f), 0, 0)
        mRefreshLayout.setBackgroundColor(ResUtils.getColor(R.color.gray_background))
        mRefreshLayout.setEnableRefresh(false)
        val ballPulseFooter = BallPulseFooter(App.getAppContext())
        ballPulseFooter.setAnimatingColor(ResUtils.getColor(R.color.blue))
        mRefreshLayout.setRefreshFooter(ballPulseFooter)
        mRefreshLayout.setOnLoadMoreListener {
            pageIndex++
            presenter.loadQaNodeDetail(sceneId, nodeId, pageIndex)

        }
    }

    /**
     * Created lazily on the first play tap. Whenever playback stops, whether it ended, was stopped
     * or was paused, or it fails, the row's icons go back to idle.
     */
    private fun initPlayer() {
        player = SimpleExoPlayer.Builder(this).build()
        player?.addListener(object : Player.EventListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                Logger.d("onIsPlayingChanged---$isPlaying")
                if (!isPlaying) {
                    resetPlaybackViews()
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                Logger.e("onPlayerError---$error")
                showInfoToast(ResUtils.getString(R.string.player_error))
                resetPlaybackViews()
            }
        })
    }

    /**
     * Does nothing when nothing is playing. Stopping also resets the icons and clears
     * playingPosition.
     */
    private fun stopPlayback() {
        if (player?.isPlaying == true) {
            player?.stop()
            resetPlaybackViews()
        }
    }

    /**
     * At playingType -1 no icon changes, but playingPosition is still cleared.
     */
    private fun resetPlaybackViews() {
        when (playingType) {
            0 -> {
                playIcon?.setImageDrawable(idleDrawable)
                playAnimation?.stop()
                playAnimation?.selectDrawable(0)
            }
            1 -> {
                recordPlayIcon?.setImageDrawable(idleDrawable)
                recordPlayAnimation?.stop()
                recordPlayAnimation?.selectDrawable(0)
            }
        }
        playingPosition = -1
    }

    /**
     * Counts down 61000 ms in 1000 ms ticks. The timer is built once and restarted for each
     * recording. If the finger is not lifted first, onFinish ends the recording loop.
     */
    private fun createRecordTimer() {
        recordTimer = CountdownTimer(61000L, 1000)
        recordTimer?.setListener(object : CountdownTimer.CountdownListener {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                recording = false
                recordDialog?.dismiss()
                showInfoToast("录音最长60秒")
            }
        })
    }

    /**
     * Dispatches a row button. Every action first records its row in selectedIndex.
     */
    private fun handleItemAction(
        viewName: QaDetailAdapter.ViewName,
        adapterPosition: Int,
        content: String
    ) {
        selectedIndex = adapterPosition
        when (viewName) {
            // Each tap toggles. A second tap on the same row's sample leaves updatePlayingItem
            // idle because the position is unchanged, then stops and returns because playingType
            // is 0. If that row's recording was playing, it is stopped and the sample starts
            // instead.
            QaDetailAdapter.ViewName.PLAY01 -> {
                Logger.d("播放样音 playPosition = $playingPosition\tposition = $adapterPosition" +
                        "\tchildCount = ${mAdapter.itemCount}")
                updatePlayingItem(adapterPosition)
                // On the first play tap the player is created and playback continues below.
                if (player == null) {
                    initPlayer()
                } else if (player?.isPlaying == true) {
                    stopPlayback()
                    if (playingType == 0) return
                }
                playingType = 0
                mediaItem = MediaItem.fromUri(Uri.parse(corpusList[adapterPosition].from_audio))
                player?.setMediaItem(mediaItem)
                player?.prepare()
                player?.play()
                playIcon?.setImageDrawable(playingDrawable)
                // The wave view's background is the frame animation that resetPlaybackViews later
                // stops and rewinds to frame 0.
                playAnimation = playWaveView?.background as AnimationDrawable
                playAnimation?.start()
            }
            QaDetailAdapter.ViewName.PLAY02 -> {
                Logger.d("播放录音 playPosition = $playingPosition\tposition = $adapterPosition")
                updatePlayingItem(adapterPosition)
                if (player == null) {
                    initPlayer()
                } else if (player?.isPlaying == true) {
                    stopPlayback()
                    if (playingType == 1) return
                }
                playingType = 1
                // Plays the row's audio field, which is either a remote address or the local path
                // set after recording.
                mediaItem = MediaItem.fromUri(Uri.parse(corpusList[adapterPosition].audio))
                player?.setMediaItem(mediaItem)
                player?.prepare()
                player?.play()
                recordPlayIcon?.setImageDrawable(playingDrawable)
                recordPlayAnimation = recordPlayWaveView?.background as AnimationDrawable
                recordPlayAnimation?.start()
            }
            QaDetailAdapter.ViewName.RECORD -> { //按下录音按钮 开始录音
                Logger.d("--------OnLongClick----------")
                val permissions =
                    arrayOf(Permission.Group.MICROPHONE, Permission.Group.STORAGE)
                // Without microphone and storage permission this only asks for them and returns.
                if (!AndPermission.hasPermissions(this, *permissions)) {
                    PermissionUtils.getInstance().requestPermissionGroups(
                        this,
                        PermissionGrantedListener,
                        permissions[0],
                        permissions[1]
                    )
                    return
                }
                // The flag is set true before the worker thread starts so that its loop runs. The
                // file name is fixed before the thread starts, and the thread reads it.
                showRecordDialog()
                stopPlayback()
                if (!dirFile.exists()) {
                    dirFile.mkdirs()
                }
                recordFileName = "${DateUtils.currentMillis() / 1000}.wav"
                recording = true
                Thread { //启动一条线程进行录音操作
                    recordAudio() //开始录音
                }.start()
                if (recordTimer == null) {
                    createRecordTimer()
                }
                recordTimer?.start()
            }
            // Clearing the flag ends the read loop. The thread then writes the header and updates
            // the row.
            QaDetailAdapter.ViewName.ACTION_UP -> { //手指松开
                recordDialog?.dismiss()
                recording = false
                recordTimer?.cancel()
            }
            // Saves as not finished (auditMode 1) without a confirmation.
            QaDetailAdapter.ViewName.SAVE -> {
                stopPlayback()
                this.content = content
                uploadAudio(adapterPosition, 1)
            }
            QaDetailAdapter.ViewName.SUBMIT -> {
                stopPlayback()
                this.content = content
                // A submit (auditMode 0) goes ahead only after the user confirms this notice.
                showConfirm("请确保您上传的话术符合运营商及平台话术要求，" +
                        "无任何违法违规内容！确定上传话术？") { _, _ ->
                    uploadAudio(adapterPosition, 0)
                }
            }
            else -> {
            }
        }
    }

    /**
     * The dialog is inflated once and reused. Back can close it but a tap outside cannot.
     */
    private fun showRecordDialog() {
        if (recordDialog == null) {
            val view = View.inflate(this, R.layout.view_recording_dialog, ConstraintLayout(this))
            val builder = AlertDialog.Builder(this).setCancelable(true)
            builder.setView(view)
            recordDialog = builder.create()
            recordDialog?.setCanceledOnTouchOutside(false)
            recordDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        recordDialog?.show()
    }

    /**
     * Runs on a worker thread. The byte rate passed to the header follows from the format: 22050
     * Hz × 2 channels × 2 bytes = 88200 bytes per second.
     */
    private fun recordAudio() { //录音
        val minBufferSize =
            AudioRecord.getMinBufferSize(22050, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT)
        val audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_IN_STEREO,
            AudioFormat.ENCODING_PCM_16BIT, minBufferSize
        )
        var file: RandomAccessFile? = null
        try { //开始写数据到PCM文件
            file = RandomAccessFile("${dirFile.path}/$recordFileName", "rw")
            // Leaves 44 bytes at the start for the WAV header, which is written only after the PCM
            // data, once the length is known.
            file.seek(44L)
            val buffer = ByteArray(minBufferSize)
            audioRecord.startRecording() //开始录音
            // Reads until the UI thread clears recording. Zero or negative read results are
            // skipped.
            while (recording) {
                val size = audioRecord.read(buffer, 0, buffer.size)
                if (size > 0) file.write(buffer, 0, size)
            }
            audioRecord.stop() //停止采集
            audioRecord.release() //释放资源
            //读完数据后生成WAV文件头
            WavUtil.writeWavHeader(file, file.length(), 22050, 2, 88200)
            file.close() //关闭文件
            // The list and adapter are touched only on the UI thread, and the row is whatever
            // selectedIndex holds when this runs.
            runOnUiThread {
                corpusList[selectedIndex].audio = "${dirFile.path}/$recordFileName"
                corpusList[selectedIndex].audioPlayEnable = true
                mAdapter.notifyItemChanged(selectedIndex)
                playingPosition = -1
            }
        } catch (e: IOException) {
            e.printStackTrace()
            audioRecord.release()
            try {
                file?.close()
            } catch (ignored: IOException) {
            }
        }
    }

    /**
     * Stores the mode for showUploadState. A row whose audio is not under dirFile already holds a
     * remote address, which is reused directly.
     */
    private fun uploadAudio(position: Int, type: Int) {
        auditMode = type
        // A row whose audio is a path under dirFile was recorded here, so this branch uploads it
        // as a local file, and showInfo then calls uploadRecord with the returned URL.
        if (corpusList[position].audio.startsWith(dirFile.path)) { //手动录音
            showProgressWithMessage("正在上传...", false)
            val upFile = File(corpusList[position].audio)
            presenter.uploadAudio(upFile, baseUrl, url)
        } else {
            audioUrl = corpusList[position].audio
            uploadRecord()
        }
    }

    /**
     * Sends the keyword text, intentionId, the corpus_id of the row at selectedIndex, content,
     * audioUrl and auditMode. The progress dialog closes in showUploadState.
     */
    private fun uploadRecord() {
        if (audioUrl.isEmpty()) {
            showInfoToast("没有录音！")
            return
        }
        showProgress("")
        presenter.modifyQaNode(
            sceneId, nodeId, nodeName, binding.firstEditText.text.toString(), intentionId,
            corpusList[selectedIndex].corpus_id, content, audioUrl, auditMode
        )
    }

    /**
     * Retry starts over from page 1 and fetches the upload config again.
     */
    override fun onRetry(v: View) {
        super.onRetry(v)
        pageIndex = 1
        presenter.loadQaNodeDetail(sceneId, nodeId, 1)
        presenter.loadUploadConfig()
    }
}

/*
 * Lets the user edit a flow node's script text and attach a recorded voice clip, then save it as a
 * draft or submit it for review. initData asks the presenter for the node and the upload settings,
 * and the answers come back through showNodeDetail and showUploadConfig. A long press on
 * firstButton starts a worker thread that records to a WAV file until the volatile `recording`
 * flag is cleared by releasing the button, by the countdown or by onDestroy. Both play buttons
 * share one ExoPlayer, and playingIndex records which button's icon and animation to reset. Saving
 * uploads the new recording first; showInfo then calls submitNode, and showUploadState closes the
 * screen.
 */
package com.brametec.planner.ui.home.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.hyphenate.easeui.model.MessageEvent
import com.brametec.planner.R
import com.brametec.planner.databinding.ActivityModifyVerbalTrickBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.home.bean.Info
import com.brametec.planner.ui.home.bean.NodeDetailBean
import com.brametec.planner.ui.home.bean.QANodeDetailBean
import com.brametec.planner.ui.home.bean.UploadConfigBean

import app.follow.presenter.NodeDetailPresenter
import app.home.NodeDetailView
import app.util.CountdownTimer
import app.util.DateUtils
import app.util.PermissionUtils
import app.util.ResUtils
import app.util.SharedPrefsUtils
import app.util.WavUtil

import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.orhanobut.logger.Logger

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/**
 * Works as the presenter's view: each presenter callback implemented here drives the next step of
 * the load, upload and save sequence.
 */
class ModifyNodeActivity : BaseActivity<NodeDetailView, NodeDetailPresenter>(), NodeDetailView {

    private lateinit var binding: ActivityModifyVerbalTrickBinding
    private lateinit var etContent: EditText
    private lateinit var tvStatus: TextView
    private lateinit var clFeedback: ConstraintLayout
    private lateinit var ivPlay01: ImageView
    private lateinit var ivPlay02: ImageView
    private lateinit var ivPlayAnim01: ImageView
    private lateinit var ivPlayAnim02: ImageView
    private var sceneId: String? = null
    private var nodeId: String? = null
    private var flowNodeId: String? = null
    /**
     * 0 means submit for review and 1 means save only. upload sets it, and submitNode and
     * showUploadState read it.
     */
    private var mode = 0
    private var player: ExoPlayer? = null
    private lateinit var mediaItem: MediaItem
    private var animPlay01: AnimationDrawable? = null
    private var animPlay02: AnimationDrawable? = null
    private var pressTimer: CountdownTimer? = null
    /**
     * Stays null until a recording thread has finished writing its file. It is set on the UI
     * thread, and onDestroy deletes the file it points to.
     */
    private var audioFile: File? = null
    private var recordDialog: AlertDialog? = null

    // 上传配置
    private lateinit var baseUrl: String
    /**
     * Both this and baseUrl are set only by showUploadConfig, so uploading a recording requires
     * that callback to have arrived first.
     */
    private lateinit var uploadUrl: String

    //录音存放路径
    private lateinit var dirFile: File

    /**
     * Worked out once, when the activity is created, as whole seconds (1700000000123 ms gives
     * "1700000000.wav"). Every recording in the same session therefore reuses this one file name.
     */
    private val audioFileName = (DateUtils.currentMillis() / 1000).toString() + ".wav"
    /**
     * Holds either the server audio of a draft or the local path of the latest recording. ivPlay02
     * plays it and stays disabled until it is set.
     */
    private lateinit var audioPath: String
    private var fromAudio: String = ""
    /**
     * An empty value means no audio is available to save, and submitNode refuses to continue in
     * that case.
     */
    private var uploadedAudioUrl: String = ""
    /**
     * The UI thread (touch, countdown, onDestroy) writes this flag and the recording thread's loop
     * reads it, so writes must be visible across threads.
     */
    @Volatile
    private var recording = true
    /**
     * -1 means nothing has played yet, 0 means the reference clip and 1 means the user's own clip.
     */
    private var playingIndex = -1
    private val colorNormal = ResUtils.getColor(R.color.black_33)
    private val colorRejected = ResUtils.getColor(R.color.red)
    private val playIcon = ResUtils.getDrawable(R.drawable.ic_play)
    private val pauseIcon = ResUtils.getDrawable(R.drawable.ic_pause)

    override fun createPresenter(): NodeDetailPresenter {
        // The default of "" is passed through when no token is stored.
        val token = SharedPrefsUtils.getString("token", "")
        return NodeDetailPresenter(this, token)
    }

    override fun getViewBinding(): ViewBinding {
        binding = ActivityModifyVerbalTrickBinding.inflate(layoutInflater)
        return binding
    }

    override fun getLoadingView(): View {
        return binding.linearLayout
    }

    override fun initData() {
        sceneId = intent.getStringExtra("scene_id")
        nodeId = intent.getStringExtra("node_id")

        // On Android 10 and later, the app-specific external cache is used. Older versions use
        // shared external storage, which is why the long press also asks for the STORAGE group.
        dirFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // android 10（Q）
            File(externalCacheDir?.absolutePath + "/sounds/")
        } else {
            File(Environment.getExternalStorageDirectory().absolutePath + "/wng_planner//sounds/")
        }

        // Both requests go out together, and their results arrive separately through
        // showNodeDetail and showUploadConfig.
        presenter.loadVerbalTrickNode(sceneId, nodeId)
        presenter.loadUploadConfig()
    }

    override fun initView() {
        etContent = binding.editText
        tvStatus = binding.thirdTextView
        clFeedback = binding.constraintLayout
        ivPlay01 = binding.firstImageView
        ivPlay02 = binding.secondImageView
        ivPlayAnim01 = binding.thirdImageView
        ivPlayAnim02 = binding.fourthImageView

        binding.toolbar.subtitleView.text = "流程话术编辑"
        initListeners()
    }

    /**
     * Repeats both loads from initData after the loading view's retry action.
     */
    override fun onRetry(view: View) {
        super.onRetry(view)
        presenter.loadVerbalTrickNode(sceneId, nodeId)
        presenter.loadUploadConfig()
    }

    /**
     * Clearing `recording` lets a running recording thread leave its loop and close its file. The
     * local WAV is deleted whether or not it was uploaded.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
        recording = false
        pressTimer?.cancel()
        pressTimer = null
        audioFile?.run {
            if (exists()) {
                this.delete()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops any playback when the screen leaves the foreground. The player is kept and only
        // released in onDestroy.
        stopPlayer()
    }

    override fun showNodeDetail(bean: NodeDetailBean) {
        binding.secondTextView.text = bean.node_name
        flowNodeId = bean.flow_node_id
        fromAudio = bean.from_audio
        // When there is no reference audio, the first button shows a default icon and is disabled,
        // so it can never play an empty URI.
        if (fromAudio.isEmpty()) {
            ivPlay01.setImageDrawable(ResUtils.getDrawable(R.drawable.btn_audio_defaut))
            ivPlayAnim01.setBackgroundResource(R.drawable.anim_audio_defaut)
            ivPlay01.isEnabled = false
        }
        etContent.setText(bean.content)

        // Status codes "0" to "3" map to fixed labels and only "2" (rejected) is drawn in red. Any
        // other code is shown as raw text.
        when (bean.audit_status) {
            "0" -> {
                tvStatus.text = "未提交，保存草稿"
                tvStatus.setTextColor(colorNormal)
                // Only drafts load their stored audio into the second player and into
                // uploadedAudioUrl, so a draft can be submitted again without a new recording. For
                // other statuses, uploadedAudioUrl stays empty until a recording is uploaded.
                if (bean.audio.isNotEmpty()) {
                    audioPath = bean.audio
                    uploadedAudioUrl = bean.audio
                    ivPlay02.isEnabled = true
                    ivPlay02.setImageDrawable(playIcon)
                    ivPlayAnim02.setBackgroundResource(R.drawable.anim_audio_playing)
                }
            }
            "1" -> {
                tvStatus.text = "已审核"
                tvStatus.setTextColor(colorNormal)
            }
            "2" -> {
                tvStatus.text = "驳回"
                tvStatus.setTextColor(colorRejected)
            }
            "3" -> {
                tvStatus.text = "审核中"
                tvStatus.setTextColor(colorNormal)
            }
            else -> {
                tvStatus.text = bean.audit_status
                tvStatus.setTextColor(colorNormal)
            }
        }

        // An empty audit remark hides the feedback panel. Otherwise the remark text is shown in
        // it.
        if (bean.audit_remark.isEmpty()) {
            clFeedback.visibility = View.GONE
        } else {
            binding.firstTextView.text = bean.audit_remark
        }
        showSuccessView()
    }

    override fun showQANodeDetail(bean: QANodeDetailBean) {
    }

    /**
     * On failure, only the progress dialog is dismissed and the screen stays open. On success, a
     * submit (mode 0) also posts MessageEvent(160), and both modes return RESULT_OK and close.
     */
    override fun showUploadState(success: Boolean) {
        dismissProgressDialog()
        if (success) {
            if (mode == 0) {
                showInfoToast("提交成功！")
                EventBus.getDefault().post(MessageEvent(160))
            } else {
                showInfoToast("保存成功！")
            }

            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Receives the result of uploadAudio. A non-null Info stores the returned url and goes
     * straight on to submitNode, so the node is saved with the freshly uploaded address.
     */
    override fun showInfo(info: Info?) {
        dismissProgressDialog()
        info?.run {
            showInfoToast("上传成功！")
            uploadedAudioUrl = info.url
            submitNode()
        } ?: run {
            showInfoToast("上传失败！")
        }
    }

    /**
     * Supplies the host and path later passed to uploadAudio.
     */
    override fun showUploadConfig(bean: UploadConfigBean) {
        Logger.d("domain:" + bean.domain + "\nurl:" + bean.url)
        baseUrl = bean.domain
        uploadUrl = bean.url
    }

    private fun initListeners() {
        binding.toolbar.firstIcon.setOnClickListener { finish() }

        // Creates the player on first use. If audio is already playing, it is stopped; a tap on
        // the button that was playing then ends there, like a pause toggle. Otherwise the
        // reference clip plays, for example after a tap here while clip 1 is playing: clip 1 is
        // stopped and its icon reset, then clip 0 starts.
        ivPlay01.setOnClickListener {
            if (player == null) {
                initPlayer()
            } else {
                player?.run {
                    if (isPlaying) {
                        // 停止播放
                        stopPlayer()
                        if (playingIndex == 0) {
                            return@setOnClickListener
                        }
                    }
                }
            }

            playingIndex = 0
            mediaItem = MediaItem.fromUri(Uri.parse(fromAudio))
            player?.setMediaItem(mediaItem)
            player?.prepare()
            player?.play() // 开始播放
            ivPlay01.setImageDrawable(pauseIcon)
            if (animPlay01 == null) {
                // The background is cast to AnimationDrawable once and cached for later taps.
                animPlay01 = ivPlayAnim01.background as AnimationDrawable
            }
            animPlay01?.start()
        }

        // Stays disabled until a draft's audio or a finished recording gives audioPath a value.
        ivPlay02.isEnabled = false
        ivPlay02.setOnClickListener {
            if (player == null) {
                initPlayer()
            } else {
                player?.run {
                    if (isPlaying) {
                        // 停止播放
                        stopPlayer()
                        if (playingIndex == 1) {
                            return@setOnClickListener
                        }
                    }
                }
            }

            playingIndex = 1
            // audioPath can be a remote URL from the draft or a local file path from a recording.
            mediaItem = MediaItem.fromUri(Uri.parse(audioPath))
            player?.setMediaItem(mediaItem)
            player?.prepare()
            player?.play() // 开始播放
            ivPlay02.setImageDrawable(pauseIcon)
            if (animPlay02 == null) {
                animPlay02 = ivPlayAnim02.background as AnimationDrawable
            }
            animPlay02?.start()
        }

        // 长按开始录音，松开或取消时结束录音
        binding.firstButton.setOnLongClickListener { v ->
            Logger.d("--------OnLongClick----------")
            // 授权
            if (!AndPermission.hasPermissions(this, Permission.Group.MICROPHONE, Permission.Group.STORAGE)) {
                // Without both permission groups, it only asks for them and returns without
                // recording. The user must long-press again after granting.
                PermissionUtils.getInstance().requestPermissionGroups(this, object : PermissionUtils.PermissionCallback {
                    override fun onPermissionGranted() {
                        Logger.d("权限已获取")
                    }
                }, Permission.Group.MICROPHONE, Permission.Group.STORAGE)
                return@setOnLongClickListener true
            }

            // 弹框录音动画
            showRecordDialog()

            // 录音文件
            stopPlayer()
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }

            // Set before the thread starts so its read loop runs. An earlier release may have left
            // the flag false.
            recording = true
            Thread {
                recordAudio()
            }.start()

            // The countdown is created only on the first recording and reused after that. Once it
            // exists, upload() takes it to mean a recording was made.
            pressTimer?.run { this } ?: run { startPressTimer() }
            pressTimer?.run { this }?.start()
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }

        // Returning false for every action, ACTION_DOWN, up and cancel included, leaves the button's own
        // handling in place, so the long click that starts recording can still fire.
        binding.firstButton.setOnTouchListener { v, event ->
            when {
                // Cancel and release are handled the same way: the dialog closes, the flag stops
                // the recording thread, and the countdown is cancelled so it cannot fire later.
                event.action == MotionEvent.ACTION_CANCEL -> {
                    // 录音动画消失
                    Logger.d("--------ACTION_CANCEL----------")
                    recordDialog?.dismiss()
                    recording = false
                    pressTimer?.cancel()
                }
                event.action == MotionEvent.ACTION_UP -> {
                    // 录音动图Dialog消失
                    Logger.d("--------ACTION_UP----------")
                    recordDialog?.dismiss()
                    recording = false
                    pressTimer?.cancel()
                }
            }
            return@setOnTouchListener false
        }

        // Saves without submitting (mode 1). Any playback is stopped first.
        binding.secondButton.setOnClickListener {
            stopPlayer()
            upload(1)
        }

        binding.thirdButton.setOnClickListener {
            stopPlayer()
            // The submit (mode 0) only starts once the user confirms this compliance prompt.
            showConfirm("请确保您上传的话术符合运营商及平台话术要求，无任何违法违规内容！确定上传话术？", DialogInterface.OnClickListener { _, _ ->
                upload(0)
            })
        }
    }

    private fun initPlayer() {
        player = SimpleExoPlayer.Builder(this).build()
        // When playback stops for any reason, including reaching the end of the clip, the active
        // button's icon and animation are reset. Errors also show a toast.
        player?.addListener(object : Player.EventListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                Logger.d("onIsPlayingChanged---$isPlaying")
                if (!isPlaying) {
                    resetPlayIcons()
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                Logger.e("onPlayerError---$error")
                showInfoToast(ResUtils.getString(R.string.audio_play_failed))
                resetPlayIcons()
            }
        })
    }

    /**
     * Only touches the button chosen by playingIndex, so -1 does nothing. selectDrawable(0) puts
     * the animation back on its first frame.
     */
    private fun resetPlayIcons() {
        if (playingIndex == 0) {
            ivPlay01.setImageDrawable(playIcon)
            animPlay01?.stop()
            animPlay01?.selectDrawable(0)
        } else if (playingIndex == 1) {
            ivPlay02.setImageDrawable(playIcon)
            animPlay02?.stop()
            animPlay02?.selectDrawable(0)
        }
    }

    /**
     * Does nothing unless audio is playing. stop() keeps the player instance for reuse.
     */
    private fun stopPlayer() {
        player?.run {
            if (isPlaying) {
                this.stop()
                resetPlayIcons()
            }
        }
    }

    /**
     * @param mode 0: 保存并提交；1：仅保存
     */
    private fun upload(mode: Int) {
        this.mode = mode
        // A null countdown means nothing was recorded in this session, so the node is saved with
        // the existing draft audio URL, or refused if that is empty. Otherwise the local file is
        // uploaded, and showInfo continues the save.
        if (pressTimer == null) {
            submitNode()
        } else {
            showProgressWithMessage("正在上传...", false)
            // 上传录音文件，得到url
            audioFile?.run {
                presenter.uploadAudio(this, baseUrl, uploadUrl)
            }
            // Covers a recording whose thread has not yet produced a file, so the progress dialog
            // is not left showing.
            if (audioFile == null) {
                dismissProgressDialog()
                showInfoToast("没有录音！")
            }
        }
    }

    private fun submitNode() {
        if (uploadedAudioUrl.isEmpty()) {
            showInfoToast("没有录音！")
            return
        }
        showProgress("")
        // The node name is read back from the label that showNodeDetail filled in.
        val nodeName = binding.secondTextView.text.toString()
        presenter.modifyNode(sceneId, nodeId, nodeName, flowNodeId, etContent.text.toString(), uploadedAudioUrl, mode)
    }

    // 录音倒计时，结束时停止录音
    private fun startPressTimer() {
        // Counts 61 s in 1 s steps with no tick handling. Only onFinish matters: it stops the
        // recording and closes the dialog.
        pressTimer = CountdownTimer(61000L, 1000L)
        pressTimer?.setListener(object : CountdownTimer.CountdownListener {
            override fun onTick(millisUntilFinished: Long) { }
            override fun onFinish() {
                recording = false
                recordDialog?.dismiss()
                showInfoToast("录音最长60秒")
            }
        })
    }

    private fun recordAudio() {
        // Minimum buffer for 22050 Hz stereo 16-bit PCM. The same size is used as the chunk for
        // each read.
        val MIN_BUFFER_SIZE = AudioRecord.getMinBufferSize(22050, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT)
        val audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC, 22050,
            AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, MIN_BUFFER_SIZE
        )
        var randomAccessFile: RandomAccessFile? = null
        try {
            // 创建存放录音的文件
            randomAccessFile = RandomAccessFile(dirFile.path + "/" + audioFileName, "rw")
            // Truncates any earlier recording under the same file name before writing.
            randomAccessFile.setLength(0)
            // wav文件头44个字节后是音频数据
            randomAccessFile.seek(44)
            // 音频数据流
            val audioData = ByteArray(MIN_BUFFER_SIZE)
            var readSize = 0
            audioRecord.startRecording()
            while (recording) {
                // Zero or negative results from read are skipped, so only captured bytes are
                // written.
                readSize = audioRecord.read(audioData, 0, MIN_BUFFER_SIZE)
                if (readSize > 0) {
                    randomAccessFile.write(audioData, 0, readSize)
                }
            }

            // 获取文件大小
            val fileRealSize = randomAccessFile.length()

            // sampleRate 采样率   channelCount 声道数
            // pcmFileSize: fileRealSize   bytePerSec = channelCount*sampleRate*(bitPerSample/8)
            audioRecord.stop()
            audioRecord.release()
            // The byte rate 88200 equals 22050 samples × 2 channels × 2 bytes.
            WavUtil.writeWavHeader(
                randomAccessFile,
                fileRealSize,
                22050,
                2,
                88200
            )
            randomAccessFile.close()

            // The path and file are published on the UI thread only after the header is written
            // and the file closed, so upload and playback see a complete file.
            runOnUiThread {
                audioPath = dirFile.path + "/" + audioFileName
                audioFile = File(audioPath)
                ivPlay02.isEnabled = true
                ivPlay02.setImageDrawable(playIcon)
                ivPlayAnim02.setBackgroundResource(R.drawable.anim_audio_playing)
            }
        } catch (e: IOException) {
            // On an I/O error, the recorder and file are closed and the UI is not updated, so the
            // play button and audioFile keep their earlier state.
            e.printStackTrace()
            audioRecord.release()
            try {
                randomAccessFile?.close()
            } catch (ignored: IOException) {
            }
        }
    }

    private fun showRecordDialog() {
        // 弹框录音动画
        if (recordDialog == null) {
            val rootLayout = ConstraintLayout(this)
            val dialogView = View.inflate(this, R.layout.view_record, rootLayout)
            // 自定义布局
            recordDialog = AlertDialog
                .Builder(this)
                .setCancelable(true)
                .setView(dialogView)
                .create()
            recordDialog?.setCanceledOnTouchOutside(false) // 点击外部不可取消
            recordDialog?.window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val lp = attributes
                // A dim value of 1.0 blacks out everything behind the transparent dialog.
                lp.dimAmount = 1.0f // 设置黑暗度全掩盖遮罩层
                attributes = lp
            }
        }
        recordDialog?.show()
    }
}

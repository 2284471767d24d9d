/*
 * Plays one video named by the intent extras video_id, video_path and can_del, and offers a bottom
 * popup menu from the toolbar to delete or download it. initData reads the extras and the app
 * token, then starts playback through initVideoPlayer, while initView wires the toolbar's right
 * text to showMoreMenu. Deleting goes through a confirm dialog, a progress dialog and deleteVideo,
 * which on an accepted result sets RESULT_OK and finishes. Downloading needs storage permission
 * and a clear downloading flag, runs VideoDownloader inside a coroutine, and its callbacks clear
 * the flag. The lifecycle overrides pass pause and resume to the player and release it on destroy.
 */
package com.brametec.planner.ui.house.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import api.callback.BaseObserver
import app.util.ImageFileUtils
import app.util.PermissionUtils
import app.util.ResUtils
import app.util.ToastUtils
import app.util.VideoDownloader
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityVideoPlay2Binding
import com.brametec.planner.ui.base.BaseActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.yanzhenjie.permission.runtime.Permission
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class VideoPlayActivity : BaseActivity<BaseView, BasePresenter<BaseView>>() {
    private lateinit var videoPlayer: StandardGSYVideoPlayer
    private var orientationUtils: OrientationUtils? = null

    private var videoId: String? = null
    private var videoPath: String = ""
    /**
     * Read from the can_del extra, defaulting to false; the delete item is still shown and this
     * flag is only checked when it is tapped.
     */
    private var canDelete: Boolean = false
    private lateinit var tvToolbarRight: TextView
    private var popupWindow: PopupWindow? = null
    /**
     * True from permission grant until the downloader reports success or failure; while set,
     * further download taps only show a toast.
     */
    private var downloading: Boolean = false
    private lateinit var binding: ActivityVideoPlay2Binding
    /**
     * Filled in initData and sent with the delete request, so deleteVideo depends on initData
     * having run.
     */
    private var token : String = ""

    private fun deleteVideo() {
        // The request runs on the IO scheduler and its result is observed on the main thread, so
        // the callbacks can touch views; both callbacks dismiss the progress dialog that the
        // delete confirm handler opened.
        HttpUtil.getInstance().apiService.deleteProjectVideo(token, videoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<Any?>>() {
                override fun onSuccess(resultEntity: ResultEntity<Any?>) {
                    dismissProgressDialog()
                    // The toast, RESULT_OK and finish happen only when ResultCodeCheck.checkCode
                    // returns true; otherwise the activity stays open on the same video.
                    if (ResultCodeCheck.checkCode(this@VideoPlayActivity, resultEntity.code, resultEntity.msg)) {
                        showInfoToast("删除成功！")
                        // A caller that started this screen for a result gets RESULT_OK only after
                        // a delete was accepted.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showShortToast(ResUtils.getString(R.string.request_error))
                    dismissProgressDialog()
                }
            })
    }

    private fun downloadVideo(videoUrl: String) {
        // The toasts in the callbacks go through runOnUiThread so they reach the main thread
        // whichever thread the downloader calls back on.
        GlobalScope.launch {
            val downloader = VideoDownloader(this@VideoPlayActivity, videoUrl)
            downloader.callback = object : VideoDownloader.DownloadCallback {
                override fun onPrepare() {
                    Log.d("downloadVideo", "onPrepare")
                    runOnUiThread {
                        showInfoToast("视频开始下载...")
                    }
                }

                override fun onSuccess(path: String) {
                    Log.d("downloadVideo", "onSuccess >>>> $path")
                    // Clearing the flag here, and in onFailed, is what lets the menu start another
                    // download.
                    downloading = false
                    // The saved file is passed to ImageFileUtils.notifyVideoAdded before the saved
                    // toast is posted.
                    ImageFileUtils.notifyVideoAdded(this@VideoPlayActivity, File(path))
                    runOnUiThread {
                        showInfoToast("视频已保存到相册")
                    }
                }

                override fun onFailed(throwable: Throwable) {
                    Log.e("downloadVideo", "onFailed", throwable)
                    downloading = false
                    runOnUiThread {
                        showInfoToast("视频下载失败，请重新下载！")
                    }
                }
            }
            downloader.start()
        }
    }

    private fun initVideoPlayer() {
        // Uses videoPath from initData, which is the empty string when the video_path extra is
        // missing.
        videoPlayer.setUp(videoPath, true, "")
        videoPlayer.titleTextView.visibility = View.GONE
        //设置返回键
        videoPlayer.backButton.visibility = View.GONE
        //设置返回键
        videoPlayer.backButton.setOnClickListener { onBackPressed() }

        //设置旋转
        orientationUtils = OrientationUtils(this, videoPlayer)
        // Disabled, so in the code shown the fullscreen button's resolveByClick is the only place
        // that changes orientation.
        orientationUtils!!.isEnable = false

        //设置全屏按键功能
        videoPlayer.fullscreenButton.setOnClickListener { orientationUtils?.resolveByClick() }

        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true)
        videoPlayer.isRotateViewAuto = false
        // Playback starts as soon as initData has set the path, without waiting for a tap.
        videoPlayer.startPlayLogic()
    }

    private fun showMoreMenu() {
        // The popup is built only on the first tap and kept, so later taps just show the same
        // window again.
        if (popupWindow == null) {
            val contentView: View =
                View.inflate(App.getAppContext(), R.layout.view_more_popupmenu, null)
            val tvEdit: TextView = contentView.findViewById(R.id.tv_edit)!!
            val tvDelete: TextView = contentView.findViewById(R.id.tv_delete)!!
            val tvDownload: TextView = contentView.findViewById(R.id.tv_download)!!
            val tvCancel: TextView = contentView.findViewById(R.id.tv_cancel)!!
            tvEdit.visibility = View.GONE
            tvDelete.setOnClickListener {
                popupWindow?.dismiss()
                // Checked at tap time: without the extra the user gets a no-permission toast and
                // no request is sent.
                if (canDelete) {
                    showConfirm(
                        "确认删除？",
                        DialogInterface.OnClickListener { dialog, which ->
                            showProgress("")
                            deleteVideo()
                        })
                } else {
                    showInfoToast("没有权限！")
                }
            }
            tvDownload.visibility = View.VISIBLE
            // The download uses the same videoPath that the player was set up with.
            tvDownload.setOnClickListener {
                popupWindow?.dismiss()
                if (downloading) {
                    showInfoToast("视频正在下载中!")
                    return@setOnClickListener
                }
                // Set once permission is granted so repeated taps are rejected; only the
                // onSuccess and onFailed download callbacks clear it again.
                PermissionUtils.getInstance()
                    .requestPermissions(this@VideoPlayActivity, object : PermissionUtils.PermissionCallback {
                        override fun onPermissionGranted() {
                            downloading = true
                            downloadVideo(videoPath)
                        }
                    }, *Permission.Group.STORAGE)
            }
            tvCancel.setOnClickListener { popupWindow?.dismiss() }
            // The true argument makes the window focusable; together with the background drawable
            // and outside touch it can be dismissed by tapping outside.
            popupWindow = PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true).apply {
                animationStyle = com.hyphenate.easeui.R.style.AnimBottom
            }
            popupWindow?.setBackgroundDrawable(ColorDrawable())
            popupWindow?.isOutsideTouchable = true
            // Restores full window alpha however the popup closes, undoing the 0.6 dim applied
            // when it is shown.
            popupWindow?.setOnDismissListener { setWindowAlpha(1.0f) }
        }
        popupWindow?.showAtLocation(videoPlayer, Gravity.BOTTOM, 0, 0)
        setWindowAlpha(0.6f)
    }

    override fun initView() {
        // The toolbar's title view is reused as the right-hand action, labelled with the setting
        // string and shown in white over the transparent toolbar.
        tvToolbarRight = binding.toolbar.titleView
        videoPlayer = binding.videoPlayer
        binding.toolbar.container.setBackgroundColor(Color.TRANSPARENT)
        binding.toolbar.firstIcon.setImageResource(R.mipmap.ic_back_white)
        tvToolbarRight.setText(R.string.setting)
        tvToolbarRight.setTextColor(Color.WHITE)
        tvToolbarRight.setOnClickListener {
            showMoreMenu()
        }
        tvToolbarRight.visibility = View.VISIBLE
        binding.toolbar.firstLayout.setOnClickListener { v -> onBackPressed() }
        showSuccessView()
    }

    override fun initData() {
        token = App.getInstance().token
        // Missing extras give a null videoId, an empty path and canDelete false.
        videoId = intent.getStringExtra("video_id")
        videoPath = intent.getStringExtra("video_path") ?: ""
        canDelete = intent.getBooleanExtra("can_del", false)
        initVideoPlayer()
    }

    override fun onBackPressed() {
        //横屏时先退出全屏
        if (orientationUtils!!.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.fullscreenButton.performClick()
            return
        }
        // The player's callbacks are cleared before the activity finishes.
        videoPlayer.setVideoAllCallBack(null)
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // All players are released first, then the orientation listener if one was created.
        GSYVideoManager.releaseAllVideos()
        if (orientationUtils != null) orientationUtils!!.releaseListener()
    }

    override fun onPause() {
        super.onPause()
        // Pausing and resuming follow the activity, so the video stops while the screen is in the
        // background.
        videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.onVideoResume()
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        // This screen has no presenter.
        return null
    }

    override fun getViewBinding(): ViewBinding {
        // This is the only place binding is set, and initView reads it, so this must run before
        // initView.
        binding = ActivityVideoPlay2Binding.inflate(layoutInflater)
        return binding
    }
}

/*
 * Binds a list of Member records into swipeable rows, where one row at a time can be expanded to
 * show call bill details and a recording player. Expansion state lives in expandedPositions:
 * clicking the info area toggles it and reports ITEM, the return-visit button reports ADD, and the
 * delete button reports DELETE and closes the swipe. An expanded row reads its recording length
 * with MediaMetadataRetriever, and its play button drives one shared ExoPlayer, created on first
 * use, together with a one-second CountdownTimer that advances progress, the seek bar and the
 * elapsed-time text. playButton and seekBar are pointed at whichever row last pressed play, so
 * resetPlayback and the player listener act on that row. release frees the player, the retriever
 * and the timer.
 */
package com.brametec.planner.ui.home.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.CountdownTimer
import app.util.DateUtils
import app.util.PhoneUtils
import app.util.ResUtils
import app.util.ToastUtils
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.brametec.planner.R
import com.brametec.planner.databinding.ItemCrmBinding
import com.brametec.planner.ui.home.bean.Member
import com.brametec.planner.widget.MyItemDecoration
import com.orhanobut.logger.Logger

class CrmAdapter(private val context: Context?, private val members: List<Member>) :
    RecyclerSwipeAdapter<CrmAdapter.MyViewHolder>() {

    /**
     * Tells itemClickListener which part of a row was clicked: ITEM for the info area, DELETE for
     * the swipe delete button, ADD for the return-visit button.
     */
    enum class ViewName {
        ITEM,
        DELETE,
        ADD
    }

    /**
     * Assigned only inside the play click handler, so resetPlayback, including the call from
     * stopPlayback, must not run before the first play click in this adapter, or the lateinit
     * access throws.
     */
    private lateinit var playButton: ImageView
    private lateinit var seekBar: SeekBar
    /**
     * One player is shared by every row. It is null until the first play click and becomes null
     * again after release.
     */
    private var player: ExoPlayer? = null
    private lateinit var mediaItem: MediaItem
    private var playAnimation: AnimationDrawable? = null
    private var countDownTimer: CountdownTimer? = null
    private var metadataRetriever: MediaMetadataRetriever? = null
    private var headers: Map<String, String>? = null
    /**
     * Recording length in milliseconds from the most recently bound expanded row. progress counts
     * elapsed whole seconds and is compared against seekBar.max.
     */
    private var duration = 0
    private var progress = 0
    private var itemClickListener: ((ViewName, Int) -> Unit)? = null
    /**
     * Maps an adapter position to its expanded flag. The click handler keeps at most one entry
     * true.
     */
    private val expandedPositions: SparseBooleanArray = SparseBooleanArray()
    private val textColorNormal: Int = ResUtils.getColor(R.color.tab_color_normal)
    private val textColorHighlight:Int = Color.parseColor("#00C92E")
    private val playDrawable: Drawable = ResUtils.getDrawable(R.drawable.bg_mp3play_anim_01)
    private val pauseDrawable: Drawable = ResUtils.getDrawable(R.drawable.bg_mp3play_anim)

    fun setItemClickListener(onItemClickListener: (view: ViewName, position: Int) -> Unit) {
        itemClickListener = onItemClickListener
    }

    /**
     * Does nothing unless audio is playing. Otherwise it stops the player and restores the play
     * icon, seek bar, animation and timer through resetPlayback.
     */
    fun stopPlayback() {
        if (player?.isPlaying == true) {
            player?.stop()
            resetPlayback()
        }
    }

    override fun getItemCount(): Int = members.size

    /**
     * Builds the player from the adapter's context, so a null context leaves player null and every
     * later player?. call is skipped. Of the listener callbacks, only the playing-changed and
     * error callbacks change state; the others only log.
     */
    private fun initPlayer() {
        player = context?. let {
            SimpleExoPlayer.Builder(it).build()
        }
        player?.addListener(object : Player.EventListener {
            override fun onIsLoadingChanged(isLoading: Boolean) {
                super.onIsLoadingChanged(isLoading)
                Logger.d("onIsLoadingChanged")

            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                Logger.d("onIsPlayingChanged---$isPlaying")
                // The end of playback is detected by elapsed seconds. With a 65000 ms recording,
                // seekBar.max is 65, so once progress reaches 65 and the player stops, the row is
                // reset.
                if (!isPlaying && progress >= seekBar.max) {
                    resetPlayback()
                }
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                super.onLoadingChanged(isLoading)
                Logger.d("onLoadingChanged")
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                Logger.d("onMediaItemTransition")
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, reason)
                Logger.d("onPlayWhenReadyChanged")

            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                super.onPlaybackParametersChanged(playbackParameters)
                Logger.d("onPlaybackParametersChanged")
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                Logger.d("onPlaybackStateChanged")
            }

            override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
                super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
                Logger.d("onPlaybackSuppressionReasonChanged")
            }

            // Any playback error shows the failure toast and returns the current row to its idle
            // state.
            override fun onPlayerError(error: ExoPlaybackException) {
                Logger.e("onPlayerError---$error")// 当播放出错时
                ToastUtils.showToast(ResUtils.getString(R.string.play_failed))
                resetPlayback()

            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                Logger.d("onPlayerStateChanged")
            }

            override fun onPositionDiscontinuity(reason: Int) {
                super.onPositionDiscontinuity(reason)
                Logger.d("onPositionDiscontinuity")
            }

            override fun onRepeatModeChanged(repeatMode: Int) {
                super.onRepeatModeChanged(repeatMode)
                Logger.d("onRepeatModeChanged")
            }

            override fun onSeekProcessed() {
                super.onSeekProcessed()
                Logger.d("onSeekProcessed")
            }

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                super.onShuffleModeEnabledChanged(shuffleModeEnabled)
                Logger.d("onShuffleModeEnabledChanged")
            }

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                super.onTimelineChanged(timeline, reason)
                Logger.d("onTimelineChanged---$timeline.get")
            }

            override fun onTracksChanged(
                trackGroups: TrackGroupArray,
                trackSelections: TrackSelectionArray
            ) {
                super.onTracksChanged(trackGroups, trackSelections)
                Logger.d("onTracksChanged")
            }

            override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
                super.onTimelineChanged(timeline, manifest, reason)
                Logger.d("onTimelineChanged")
            }
        })
    }

    /**
     * Returns 0 for a null or empty path, when setting the source or reading metadata throws, or
     * when no duration is reported. Otherwise it returns the duration metadata parsed as
     * milliseconds.
     */
    fun getRecordDurationMillis(path: String?): Int {
        var duration = 0
        Logger.d("音频路径：$path")
        if (!path.isNullOrEmpty()) {
            // The retriever and the header map are created once and reused on later calls, until
            // release clears the retriever.
            if (metadataRetriever == null) {
                metadataRetriever = MediaMetadataRetriever()
            }
            if (headers == null) {
                val mHeaders: MutableMap<String, String> = HashMap()
                mHeaders["User-Agent"] =
                    "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1"
                headers = mHeaders
            }
            var value: String?
            try {
                metadataRetriever?.setDataSource(path, headers)
                value = metadataRetriever?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            } catch (e: Exception) {
                e.printStackTrace()
                value = null
            }
            if (value != null) {
                duration = value.toInt()
            }
        }
        return duration
    }

    /**
     * Replaces any running timer with a new one that lasts countDownTime ms and ticks every 1000
     * ms. The caller has to start it. Each tick adds one to progress, so the bar and text continue
     * from whatever progress already holds.
     */
    private fun startCountDown(countDownTime: Int, timeText: TextView, bar: SeekBar) {
        countDownTimer?.cancel()
        countDownTimer = null
        Logger.d("millisInFuture = $countDownTime")
        countDownTimer = CountdownTimer(countDownTime.toLong(), 1000)
        countDownTimer?.setListener(object : CountdownTimer.CountdownListener {
            override fun onTick(millisUntilFinished: Long) {
                progress++
                timeText.text = DateUtils.formatDuration(progress)
                bar.progress = progress
            }

            // When the timer runs out, the text and the bar go back to zero. progress itself is
            // cleared only by resetPlayback.
            override fun onFinish() {
                timeText.text = "0:00"
                bar.progress = 0
            }

        })
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val member: Member = members[position]

        holder.levelText.text = member.level_text
        holder.mobileText.text = PhoneUtils.formatPhone(member.mobile)
        // The call duration is appended after a separator only when it is non-empty.
        if (member.duration.length == 0) {
            holder.dateTimeText.text = member.last_dial_time
        } else {
            holder.dateTimeText.text =member.last_dial_time + "·" + member.duration
        }
        holder.callNumText.text = member.call_rotation
        holder.keywordNumText.text = member.hit_num

        // Status code 2 gets the highlight color and every other code gets the normal tab color.
        when (member.status.toInt()) {
            2 -> {
                holder.statusText.setTextColor(textColorHighlight)
            }
            else -> {
                holder.statusText.setTextColor(textColorNormal)
            }
        }
        holder.statusText.text = member.status_text
        // Elapsed time is reset on every bind, including rebinds while a row is playing.
        holder.timeText.text = "0:00"

        // Only the expanded row gets the detail list, the duration, and the play and seek
        // handlers.
        if (expandedPositions[position]) {
            holder.detailRecycler.adapter = member.detail?.call_bills?.let { CrmDetailAdapter(it) }
            // The duration is read again on every bind of the expanded row. For example, 65000 ms
            // gives the total text "/" plus formatDuration(65) and a seek bar max of 65, so one
            // bar step equals one second.
            duration = getRecordDurationMillis(member.detail?.record_path)
            val timeStr = "/" + DateUtils.formatDuration(duration / 1000)
            holder.totalTimeText.text = timeStr
            holder.seekBar.max = duration / 1000
            // Points the shared playButton and seekBar at this row before anything else, so a
            // later reset updates this row.
            holder.playImage.setOnClickListener { _ ->
                playButton = holder.playImage
                seekBar = holder.seekBar
                if (member.detail?.record_path.isNullOrEmpty()) {
                    ToastUtils.showToast("没有录音！")
                } else {
                    if (player == null) {
                        initPlayer()
                    } else {
                        // A press while anything is playing, whether on this row or another, only
                        // stops playback and returns. The user has to press again to start this
                        // row.
                        if (player?.isPlaying == true) {
                            stopPlayback()
                            return@setOnClickListener
                        }
                    }
                    // The record path is loaded anew on every start, replacing whatever the shared
                    // player held.
                    mediaItem = MediaItem.fromUri(Uri.parse(member.detail?.record_path))
                    player?.setMediaItem(mediaItem)
                    player?.prepare()
                    player?.play()
                    holder.playImage.setImageDrawable(pauseDrawable)
                    // The speaker image's drawable must be an AnimationDrawable, or this cast
                    // throws.
                    playAnimation = holder.playAnimImage.drawable as AnimationDrawable
                    playAnimation?.start()
                    // With a duration of 0, the audio still plays, but the timer is not started
                    // and the bar stays disabled.
                    if (duration != 0) {
                        startCountDown(duration, holder.timeText, holder.seekBar)
                        countDownTimer?.start()
                        holder.seekBar.isEnabled = true
                    }
                }
            }
            holder.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Only drags by the user act. Dragging to 20 on a 65000 ms recording seeks to
                // 20000 ms, restarts the timer for 45000 ms and sets progress to 20, so the next
                // tick shows 21.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        player?.seekTo(progress.toLong() * 1000)
                        startCountDown(duration - progress * 1000, holder.timeText, holder.seekBar)
                        this@CrmAdapter.progress = progress
                        countDownTimer?.start()
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })

            // An expanded row shows its details and cannot be swiped right; a collapsed row hides
            // them and can be swiped.
            holder.indicatorView.visibility = View.VISIBLE
            holder.detailLayout.visibility = View.VISIBLE
            holder.swipeLayout.isRightSwipeEnabled = false
        } else {
            holder.indicatorView.visibility = View.GONE
            holder.detailLayout.visibility = View.GONE
            holder.swipeLayout.isRightSwipeEnabled = true
        }

        // Reports ADD with the position captured when the row was bound.
        holder.returnVisitButton.setOnClickListener { itemClickListener?.invoke(ViewName.ADD, position) }
        // Nothing happens without a listener. With one, DELETE is reported and the swipe layout at
        // the holder's current layout position is closed.
        holder.deleteButton.setOnClickListener {
            itemClickListener?.let {
                it(ViewName.DELETE, position)
                mItemManger.closeItem(holder.layoutPosition)
            }
        }
        // Stops playback first. Collapsing clears the entry and refreshes every row. Expanding a
        // different row clears the others, marks this one and reports ITEM, but this branch does
        // not notify the adapter itself.
        holder.crmInfoLayout.setOnClickListener {
            stopPlayback()
            if (expandedPositions[position]) {
                expandedPositions.put(position, false)
                notifyDataSetChanged()
            } else {
                expandedPositions.clear()
                expandedPositions.put(position, true)
                itemClickListener?.invoke(ViewName.ITEM, position)
            }
        }
        // Registers the row with the swipe library's item manager so that its open or closed state
        // follows this position.
        mItemManger.bindView(holder.itemView, position)
    }

    /**
     * Every row uses the same view id as its swipe layout.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipeContent
    }

    /**
     * Inflates the row binding without attaching it to the parent, as RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: ItemCrmBinding = ItemCrmBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val context = parent.context
        return MyViewHolder(context, itemView)
    }

    /**
     * After this call, the next play click rebuilds the player and the next duration lookup
     * rebuilds the retriever, because both fields become null.
     */
    fun release() {
        player?.release()
        player = null
        metadataRetriever?.release()
        metadataRetriever = null
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Clears every expanded flag without notifying the adapter, so the caller must refresh the
     * list.
     */
    fun clearExpanded() {
        expandedPositions.clear()
    }

    /**
     * Returns the last-played row to idle: play icon, zero progress, disabled bar, animation
     * stopped on its first frame, and no timer.
     */
    fun resetPlayback() {
        playButton.setImageDrawable(playDrawable)
        progress = 0
        seekBar.progress = 0
        seekBar.isEnabled = false
        playAnimation?.stop()
        playAnimation?.selectDrawable(0)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Holds the row's bound views under names used by onBindViewHolder, some of which differ from
     * the layout ids.
     */
    class MyViewHolder(mContext: Context, itemView: ItemCrmBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        val swipeLayout = itemView.swipeLayout
        val deleteButton = itemView.delete
        val crmInfoLayout = itemView.layoutBottom
        val indicatorView = itemView.viewLine
        val levelText = itemView.tvCrmTime
        val mobileText = itemView.tvCrmType
        val dateTimeText = itemView.tvContactName
        val callNumText = itemView.tvCompanyName//通话数
        val keywordNumText = itemView.tvContactPhone//关键词
        val statusText = itemView.tvCustomerTotal
        val returnVisitButton = itemView.edit
        val detailLayout = itemView.layoutTop
        val playImage = itemView.ivProgressBg//播放按钮
        val playAnimImage = itemView.ivStatus//动画喇叭
        val seekBar = itemView.seekbarProgress
        val timeText = itemView.tvProgress//拖拽上进度条上的时间
        val totalTimeText = itemView.tvProgressPercent//录音总时长
        val detailRecycler: RecyclerView = itemView.recyclerviewCrm

        init {
            detailRecycler.layoutManager = LinearLayoutManager(mContext)
            detailRecycler.addItemDecoration(MyItemDecoration())
            // The seek bar stays disabled until playback starts with a known duration.
            seekBar.isEnabled = false
        }
    }

}

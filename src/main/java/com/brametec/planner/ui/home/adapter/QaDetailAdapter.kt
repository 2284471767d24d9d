/*
 * Shows each Corpus entry as an editable row with an audit-status label, two audio play icons, a
 * hold-to-record button, and save and submit buttons. The status decides which buttons work. For
 * drafts with audio, it also sets the entry's audioPlayEnable flag, which then drives the second
 * play icon. All user actions go to one callback as a ViewName, the position captured at bind
 * time, and a text argument that carries the edit box contents only for SAVE and SUBMIT. Recording
 * is split into a long-press event and a separate finger-up event.
 */
package com.brametec.planner.ui.home.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.orhanobut.logger.Logger
import com.brametec.planner.R
import com.brametec.planner.databinding.ItemQaNodeDetailBinding
import com.brametec.planner.ui.home.bean.Corpus

// 问答集列表
class QaDetailAdapter(private var corpora: MutableList<Corpus>) : RecyclerView.Adapter<QaDetailAdapter.MyViewHolder>() {

    /**
     * Loaded once and shared by all rows. In onBindViewHolder, playIcon01 and playIcon02 alone are
     * these drawables, while holder.playIcon01 and holder.playIcon02 are the row's ImageViews.
     */
    private val statusTextColor01 = ResUtils.getColor(R.color.color_333333)
    private val statusTextColor02 = ResUtils.getColor(R.color.color_red)
    private val playIcon01 = ResUtils.getDrawable(R.drawable.home_play_icon_default)
    private val playIcon02 = ResUtils.getDrawable(R.drawable.home_play_icon)

    /**
     * The arguments are action, bind-time position and text; the text is an empty string for the
     * play and record actions.
     */
    private var itemClickListener: ((ViewName, Int, String) -> Unit)? = null

    fun setItemClickListener(onItemClickListener: (ViewName, Int, String) -> Unit) {
        this.itemClickListener = onItemClickListener
    }

    class MyViewHolder(itemView: ItemQaNodeDetailBinding) : RecyclerView.ViewHolder(itemView.root) {
        val contentEdit = itemView.etInput
        val playIcon01 = itemView.ivAvatar
        val playIcon02 = itemView.ivQuestionTemplateOne
        val playAnimIcon01 = itemView.ivQuestionTemplateThree
        val playAnimIcon02 = itemView.ivQuestionTemplateTwo
        val recordButton = itemView.btnQuestion1
        val statusView = itemView.tvPotentialNodeChoose
        val feedbackView = itemView.tvNodeName
        val saveButton = itemView.btnQuestion2
        val submitButton = itemView.btnQuestion3
    }

    enum class ViewName {
        PLAY01,
        PLAY02,
        RECORD,
        ACTION_UP,
        SAVE,
        SUBMIT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ItemQaNodeDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val corpus = corpora[position]
        // The adapter never writes typed text back into corpus, so rebinding a row replaces any
        // text that has not been sent with corpus.content.
        holder.contentEdit.setText(corpus.content)

        when (corpus.audit_status) {
            "0" -> { //未提交，保存草稿
                holder.statusView.text = "未提交，保存草稿"
                holder.statusView.setTextColor(statusTextColor01)
                // Sets the flag on the model itself, and nothing here clears it, so it stays true
                // for later binds even if the status changes.
                if (corpus.audio.isNotEmpty()) corpus.audioPlayEnable = true
                holder.recordButton.isEnabled = true
                holder.saveButton.isEnabled = true
                holder.submitButton.isEnabled = true
            }
            "1" -> { //审核成功
                holder.statusView.text = "已审核"
                holder.statusView.setTextColor(statusTextColor01)
                holder.recordButton.isEnabled = true
                holder.saveButton.isEnabled = true
                holder.submitButton.isEnabled = true
            }
            "2" -> {
                holder.statusView.text = "驳回"
                holder.statusView.setTextColor(statusTextColor02)
                holder.recordButton.isEnabled = true
                holder.saveButton.isEnabled = true
                holder.submitButton.isEnabled = true
            }
            "3" -> {
                holder.statusView.text = "审核中"
                holder.statusView.setTextColor(statusTextColor01)
                // "3" and any unrecognised value both lock recording, saving and submitting, while
                // "0", "1" and "2" unlock them.
                holder.recordButton.isEnabled = false
                holder.saveButton.isEnabled = false
                holder.submitButton.isEnabled = false
            }
            else -> {
                holder.statusView.text = corpus.audit_status
                holder.statusView.setTextColor(statusTextColor01)
                holder.recordButton.isEnabled = false
                holder.saveButton.isEnabled = false
                holder.submitButton.isEnabled = false
            }
        }

        holder.feedbackView.text = corpus.audit_remark // 后台管理反馈


        // The first icon follows from_audio and the second follows audioPlayEnable; an empty or
        // false value disables the icon, so its click callback cannot fire.
        if (corpus.from_audio.isEmpty()) {
            holder.playIcon01.isEnabled = false
            holder.playIcon01.setImageDrawable(playIcon01)
            holder.playAnimIcon01.setBackgroundResource(R.drawable.home_map_baloon_play_icon)
        } else {
            holder.playIcon01.isEnabled = true
            holder.playIcon01.setImageDrawable(playIcon02)
            holder.playAnimIcon01.setBackgroundResource(R.drawable.home_voice_play)
        }

        if (!corpus.audioPlayEnable) {
            holder.playIcon02.isEnabled = false
            holder.playIcon02.setImageDrawable(playIcon01)
            holder.playAnimIcon02.setBackgroundResource(R.drawable.home_map_baloon_play_icon)
        } else {
            holder.playIcon02.isEnabled = true
            holder.playIcon02.setImageDrawable(playIcon02)
            holder.playAnimIcon02.setBackgroundResource(R.drawable.home_voice_play)
        }

        holder.playIcon01.setOnClickListener {
            itemClickListener?.invoke(ViewName.PLAY01, position, "") //播放声音-用户上传的
        }

        holder.playIcon02.setOnClickListener {
            itemClickListener?.invoke(ViewName.PLAY02, position, "") //播放声音-服务器返回
        }

        // Returning true consumes the long press, so no normal click follows it.
        holder.recordButton.setOnLongClickListener {
            itemClickListener?.invoke(ViewName.RECORD, position, "") //录音
            true
        }

        // Reports ACTION_UP on every lift or cancel, including short taps that never reached a
        // long press, so the receiver can see ACTION_UP without a RECORD before it.
        holder.recordButton.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                Logger.d("--------ACTION_UP or ACTION_CANCEL----------")
                itemClickListener?.invoke(ViewName.ACTION_UP, position, "") //弹起
            }
            // All events are passed on, so the button can still detect the long press and cancel its timer.
            false
        }

        holder.saveButton.setOnClickListener {
            // Sends the current edit-box text rather than corpus.content, so the saved text is
            // whatever the user has typed.
            itemClickListener?.invoke(ViewName.SAVE, position, holder.contentEdit.text.toString()) //保存草稿
        }

        holder.submitButton.setOnClickListener {
            itemClickListener?.invoke(ViewName.SUBMIT, position, holder.contentEdit.text.toString()) //提交
        }

    }

    override fun getItemCount(): Int {
        return corpora.size
    }

}

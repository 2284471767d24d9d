/*
 * Shows the corpus rows of one group, each with its text, a play control, and restore and modify
 * buttons. Each bind enables or disables the modify button from the audit status and the play
 * control from whether audio is present. It then wires the three controls to one listener that
 * receives a ViewName and the row position. A display mode of 1 hides the button area on every
 * row, leaving only the text and the play control. A null list is treated as empty.
 */
package com.brametec.planner.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.util.ResUtils

import com.brametec.planner.R
import com.brametec.planner.databinding.ItemQaNodeSecondBinding
import com.brametec.planner.ui.home.bean.Corpus

import com.orhanobut.logger.Logger

/**
 * 页面类描述：二级列表适配器
 */
class QaNodeSecondAdapter(private val corpusList: List<Corpus>?, private val displayMode: Int) :
    RecyclerView.Adapter<QaNodeSecondAdapter.MyViewHolder>() {

    /**
     * Both play icons are loaded once per adapter and then set on rows as needed, so binding does
     * not load resources.
     */
    private val disabledPlayIcon = ResUtils.getDrawable(R.drawable.selector_image_play_disabled)
    private val playIcon = ResUtils.getDrawable(R.drawable.selector_image_play)

    /**
     * Receives the action and the row's layout position at the moment of the click.
     */
    private var actionListener: ((ViewName, Int) -> Unit)? = null

    fun setActionListener(onItemClickListener: (ViewName, Int) -> Unit) {
        actionListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The non-null assertion cannot fail here, because getItemCount returns 0 for a null list
        // and no row is then bound.
        val item = corpusList!![position]
        holder.getNoteView().text=item.content

        // 审核中的语料不可修改
        Logger.d("第" + position + "个item的审核状态：" + item.audit_status)
        // Only status "3" disables the modify button. The else branch enables it again, which
        // matters because a recycled holder may come from a row where it was disabled.
        when (item.audit_status) {
            "3" -> holder.getModifyButton().isEnabled = false
            else -> holder.getModifyButton().isEnabled = true
        }

        // 没有音频时禁用播放
        if (item.audio.isEmpty()) {
            holder.getPlayImageView().setImageDrawable(disabledPlayIcon)
            holder.getPlayAnimView().setBackgroundResource(R.drawable.selector_image_play_mini_disabled)
            // A disabled view does not run its click listener on a tap, so PLAY is not reported
            // for a row without audio.
            holder.getPlayImageView().isEnabled = false
        } else {
            holder.getPlayImageView().setImageDrawable(playIcon)
            holder.getPlayAnimView().setBackgroundResource(R.drawable.selector_image_play_mini)
            holder.getPlayImageView().isEnabled = true
        }

        // Listeners are set on every bind and read layoutPosition when clicked, so a row that has
        // moved still reports its current index.
        holder.getPlayImageView().setOnClickListener { actionListener?.invoke(ViewName.PLAY, holder.layoutPosition) }
        holder.getRestoreButton().setOnClickListener { actionListener?.invoke(ViewName.RESTORE, holder.layoutPosition) }
        holder.getModifyButton().setOnClickListener { actionListener?.invoke(ViewName.MODIFY, holder.layoutPosition) }
    }

    override fun getItemCount() = corpusList?.size ?: 0

    /**
     * 加载布局
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val viewBinding = ItemQaNodeSecondBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(viewBinding, displayMode)
    }

    /**
     * 缓存ViewHolder
     */
    class MyViewHolder(itemView: ItemQaNodeSecondBinding, displayMode: Int) : RecyclerView.ViewHolder(itemView.root) {
        private val noteView: TextView = itemView.tvNodeNameSelected //语料内容
        private val playImageView: ImageView = itemView.ivQuestionTemplateOne //语音播放
        private val playAnimView: ImageView = itemView.ivQuestionTemplateTwo //语音动画效果
        private val buttonLayout: ConstraintLayout = itemView.clInputWrapper //按钮
        private val restoreButton: Button = itemView.btnQuestion2 //恢复按钮
        private val modifyButton: Button = itemView.btnQuestion1 //修改按钮

        // 模式为1时隐藏按钮
        init{
            // Applied once, when the holder is created. Nothing makes the button area visible
            // again, so the mode holds for the holder's whole life.
            if (1 == displayMode) {
                buttonLayout.visibility = View.GONE
            }
        }

        fun getModifyButton(): Button{
            return modifyButton
        }

        fun getRestoreButton(): Button{
            return restoreButton
        }

        fun getPlayImageView(): ImageView {
            return playImageView
        }

        fun getPlayAnimView(): ImageView {
            return playAnimView
        }

        fun getNoteView(): TextView {
            return noteView
        }
    }

    enum class ViewName {
        PLAY,
        RESTORE,
        MODIFY
    }
}

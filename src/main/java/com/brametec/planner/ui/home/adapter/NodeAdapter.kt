/*
 * Shows a list of Node records as collapsible rows with an audit-status label, an audio play icon
 * and, unless mode is 1, restore and modify buttons. Only one row is expanded at a time. Tapping
 * an open row collapses it; tapping a closed row clears every other expanded entry, marks this
 * one, and rebinds the whole list so the detail area shows or hides. Every button tap and row tap
 * goes to one callback as a ViewName plus the position captured at bind time, and a row tap always
 * sends STOP before it toggles.
 */
package com.brametec.planner.ui.home.adapter

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.orhanobut.logger.Logger
import com.brametec.planner.R
import com.brametec.planner.databinding.ItemNodeBinding
import com.brametec.planner.ui.home.bean.Node

// 节点
class NodeAdapter(private var nodes: MutableList<Node>, private val mode: Int) : RecyclerView.Adapter<NodeAdapter.MyViewHolder>() {

    /**
     * Colors and drawables are fetched once per adapter and reused for every row; the red color
     * marks only status "2".
     */
    private val statusTextColor01 = ResUtils.getColor(R.color.color_333333)
    private val statusTextColor02 = ResUtils.getColor(R.color.color_red)
    private val playIcon01 = ResUtils.getDrawable(R.drawable.home_play_icon_default)
    private val playIcon02 = ResUtils.getDrawable(R.drawable.home_play_icon)

    private var itemClickListener: ((ViewName, Int) -> Unit)? = null

    fun setItemClickListener(onItemClickListener: (ViewName, Int) -> Unit) {
        this.itemClickListener = onItemClickListener
    }

    /**
     * Keyed by adapter position, and missing keys read as false, so rows start collapsed. It is
     * public, so code outside the adapter can change it, but such changes show only after a
     * rebind.
     */
    val expandedPositions = SparseBooleanArray() //控制节点数据是展开还是折叠，true是展开

    class MyViewHolder(itemView: ItemNodeBinding, mode: Int) : RecyclerView.ViewHolder(itemView.root) {
        val indicatorView = itemView.vInputLine
        val titleView = itemView.tvRight
        val statusView = itemView.tvLeft
        val detailLayout = itemView.clCustomRight
        val contentView = itemView.tvRightInput
        val playIcon = itemView.ivLeft
        val playAnimIcon = itemView.ivRight
        private val buttonLayout = itemView.clCustomLeft
        val restoreButton = itemView.btnExtLine
        val modifyButton = itemView.btnExt

        init {
            // Applied once when the holder is created, so the buttons stay hidden for every row
            // this holder later shows; mode is fixed for the adapter's life.
            if ( 1 == mode ) buttonLayout.visibility = View.GONE
        }
    }

    enum class ViewName {
        PLAY,
        STOP,
        RESTORE,
        MODIFY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ItemNodeBinding.inflate(LayoutInflater.from(parent.context), parent, false), mode)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val node = nodes[position]
        holder.titleView.text = node.node_name

        //0:未提交，草稿，1:审核通过，2:审核失败，3:待审核
        when (node.audit_status) {
            "0" -> { //未提交，保存草稿
                holder.statusView.text = "未提交，保存草稿"
                holder.statusView.setTextColor(statusTextColor01)
                holder.modifyButton.isEnabled = true
            }
            "1" -> {
                holder.statusView.text = "已审核"
                holder.statusView.setTextColor(statusTextColor01)
                holder.modifyButton.isEnabled = true
            }
            "2" -> {
                holder.statusView.text = "驳回"
                holder.statusView.setTextColor(statusTextColor02)
                holder.modifyButton.isEnabled = true
            }
            "3" -> { //待审核
                holder.statusView.text = "审核中"
                holder.statusView.setTextColor(statusTextColor01)
                holder.modifyButton.isEnabled = false
            }
            else -> {
                // An unrecognised status is shown as its raw text with the modify button left
                // enabled; only "3" disables it.
                holder.statusView.text = node.audit_status
                holder.statusView.setTextColor(statusTextColor01)
                holder.modifyButton.isEnabled = true
            }
        }

        holder.contentView.text = node.content

        if (expandedPositions.get(position)) {
            holder.indicatorView.visibility = View.VISIBLE
            holder.detailLayout.visibility = View.VISIBLE
            // Laid out while gone, its content and buttons must ask to be measured again or they
            // stay 0 x 0.
            holder.detailLayout.getChildAt(0).requestLayout()
            holder.restoreButton.requestLayout()
        } else {
            holder.indicatorView.visibility = View.GONE
            holder.detailLayout.visibility = View.GONE
        }

        // An empty audio value disables the play icon, and a disabled view does not run its click
        // listener, so PLAY is reported only for rows that have audio.
        if (node.audio.isEmpty()) {
            holder.playIcon.setImageDrawable(playIcon01)
            holder.playAnimIcon.setBackgroundResource(R.drawable.home_map_baloon_play_icon)
            holder.playIcon.isEnabled = false
        } else {
            holder.playIcon.setImageDrawable(playIcon02)
            holder.playAnimIcon.setBackgroundResource(R.drawable.home_voice_play)
            holder.playIcon.isEnabled = true
        }
        // Listeners are replaced on every bind and close over this bind's position, not the
        // holder's current one.
        holder.playIcon.setOnClickListener {
            itemClickListener?.invoke(ViewName.PLAY, position) //播放声音
        }
        holder.restoreButton.setOnClickListener {
            itemClickListener?.invoke(ViewName.RESTORE, position) //恢复档
        }
        holder.modifyButton.setOnClickListener {
            itemClickListener?.invoke(ViewName.MODIFY, position) //修改提交
        }

        holder.itemView.setOnClickListener {
            Logger.d("---holder.itemView.setOnClickListener---")
            itemClickListener?.invoke(ViewName.STOP, position) //停止播放声音

            // Example: with row 2 open, tapping row 5 clears row 2 and stores 5 as true; tapping
            // row 5 again stores false, which leaves no row open.
            if (expandedPositions.get(position)) { //折叠
                expandedPositions.put(position, false)
            } else { //展开
                expandedPositions.clear() //清空原来的expandedPositions
                expandedPositions.put(position, true) //保存节点的展开和折叠状态
            }
            // Every row is rebound because the tap can collapse a row other than the one tapped.
            notifyDataSetChanged() //刷新RecyclerView
        }
    }

    override fun getItemCount(): Int {
        return nodes.size
    }
}

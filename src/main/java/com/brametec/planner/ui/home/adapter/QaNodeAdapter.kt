/*
 * Shows a list of knowledge groups, each with an audit status line and a collapsible nested list
 * of corpus rows built by QaNodeSecondAdapter. Expansion is kept per adapter position in
 * expandedStates, and at most one group is open at a time because opening a group clears every
 * other entry. Header clicks and child row actions all go through one listener as a ViewName, the
 * group position and a child position; STOP and OPEN pass 0 as the child position. nodeLevel is
 * passed unchanged to every child adapter as its display mode.
 */
package com.brametec.planner.ui.home.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ResUtils

import com.brametec.planner.R
import com.brametec.planner.databinding.ItemQaNodeBinding
import com.brametec.planner.ui.home.bean.QANode
import com.brametec.planner.widget.MyItemDecoration

import com.orhanobut.logger.Logger

/**
 * 页面类描述：一级列表适配器
 */
class QaNodeAdapter(
    private val nodes: List<QANode>,
    private val nodeLevel: Int): RecyclerView.Adapter<QaNodeAdapter.MyViewHolder>() {

    /**
     * Keyed by adapter position. A missing key reads as false, so every group starts collapsed and
     * clear() collapses all of them.
     */
    private val expandedStates = SparseBooleanArray()
    private val normalTextColor = ResUtils.getColor(R.color.color_666)
    /**
     * Used only for the rejected status "2"; every other status uses normalTextColor.
     */
    private val rejectedTextColor = ResUtils.getColor(R.color.color_F11510)

    /**
     * Receives the action, the group position and, for child actions, the index of the child row.
     */
    private var actionListener: ((ViewName, Int, Int) -> Unit)? = null

    /**
     * 设置点击监听
     */
    fun setActionListener(onItemClickListener: (ViewName, Int, Int) -> Unit) {
        actionListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = nodes[position]
        holder.getTitleView().setText(item.knowledge_name)


        // Codes "0" to "3" map to fixed labels. Any other value is shown as the raw status text.
        when(item.audit_status){
            "0" -> {
                holder.getStatusView().setText("未提交，保存草稿")
                holder.getStatusView().setTextColor(normalTextColor)
            }
            "1" -> {
                holder.getStatusView().setText("已审核")
                holder.getStatusView().setTextColor(normalTextColor)
            }
            "2" -> {
                holder.getStatusView().setText("驳回")
                holder.getStatusView().setTextColor(rejectedTextColor)
            }
            "3" -> {
                holder.getStatusView().setText("审核中")
                holder.getStatusView().setTextColor(normalTextColor)
            }
            else -> {
                holder.getStatusView().setText(item.audit_status)
                holder.getStatusView().setTextColor(normalTextColor)
            }
        }

        // 根据展开状态显示或隐藏子列表
        if (expandedStates.get(position)) {
            // 二级列表有数据时创建适配器
            if (!item.secondList.isNullOrEmpty()) {
                Logger.e("create 二级列表")
                // A new child adapter is built each time an open group is bound, so it always
                // shows this group's secondList and not rows left over from a recycled holder.
                val childAdapter = QaNodeSecondAdapter(item.secondList, nodeLevel)
                // The group index is read from holder.layoutPosition when the child is clicked, so
                // it matches the row's current place in the list. This lambda's position is the
                // index of the child row.
                childAdapter.setActionListener { viewName: QaNodeSecondAdapter.ViewName, position: Int ->
                    when(viewName) {
                        QaNodeSecondAdapter.ViewName.PLAY -> actionListener?.invoke(ViewName.PLAY, holder.layoutPosition, position)
                        QaNodeSecondAdapter.ViewName.RESTORE-> actionListener?.invoke(ViewName.RESTORE, holder.layoutPosition, position)
                        QaNodeSecondAdapter.ViewName.MODIFY -> actionListener?.invoke(ViewName.MODIFY, holder.layoutPosition, position)
                    }
                }

                // 为二级列表设置适配器
                holder.getSecondRecyclerView().adapter = childAdapter
            } else {
                // 否则清空二级列表
                Logger.e("notify 二级列表")
                // With no child data, any adapter this holder kept from an earlier bind is
                // removed, so no rows from another group are shown.
                holder.getSecondRecyclerView().adapter = null
            }
            // The indicator and the nested list are both shown even when the group has no child
            // rows.
            holder.getIndicatorView().visibility = View.VISIBLE
            holder.getSecondRecyclerView().visibility = View.VISIBLE
        } else {
            // 默认只显示一级列表，折叠状态下
            holder.getIndicatorView().visibility = View.GONE
            holder.getSecondRecyclerView().visibility = View.GONE
        }

        // 点击一级列表，刷新适配器ui并回调点击事件
        holder.itemView.setOnClickListener {
            // STOP is sent on every header click, before the open state changes, so when a group
            // opens, STOP is always reported before OPEN.
            actionListener?.invoke(ViewName.STOP, position, 0)

            // Clicking an open group closes it and redraws the whole list. Clicking a closed group
            // first clears every other entry, then marks this group open and reports OPEN.
            if (expandedStates[position]) {
                expandedStates.put(position, false)
                notifyDataSetChanged()
            } else {
                expandedStates.clear() //关闭其他组，一次只能打开一组
                expandedStates.put(position, true)
                actionListener?.invoke(ViewName.OPEN, position, 0)
            }
        }
    }

    override fun getItemCount() = nodes.size

    /**
     * 加载布局
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val viewBinding = ItemQaNodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(parent.context, viewBinding)
    }

    /**
     * 缓存ViewHolder
     */
    class MyViewHolder(mContext: Context, itemView: ItemQaNodeBinding): RecyclerView.ViewHolder(itemView.root) {
        private val context: Context = mContext
        private val indicatorView: View = itemView.qaLine2
        private val titleView: TextView = itemView.qaAnswerText
        private val statusView: TextView = itemView.qaAnswerCountList
        private val secondRecyclerView = itemView.answerRecycler

        // 初始化二级列表, 在外面设置适配器
        init {
            // Set up once per holder in init, so rebinding only swaps the adapter and does not add
            // another item decoration.
            secondRecyclerView.layoutManager = LinearLayoutManager(context)
            secondRecyclerView.addItemDecoration(MyItemDecoration(10f))
        }

        fun getSecondRecyclerView(): RecyclerView {
            return secondRecyclerView
        }

        fun getStatusView(): TextView{
            return statusView
        }

        fun getTitleView(): TextView {
            return titleView
        }

        fun getIndicatorView(): View {
            return indicatorView
        }
    }

    /**
     * Clears the open state only. Rows keep their current look until they are bound again, so a
     * caller that wants the change shown right away must notify the adapter.
     */
    fun collapseAll() {
        expandedStates.clear()
    }

    /**
     * PLAY, RESTORE and MODIFY come from child rows; OPEN and STOP come from header clicks.
     */
    enum class ViewName {
        OPEN,
        PLAY,
        STOP,
        RESTORE,
        MODIFY
    }
}

/*
 * Shows a list of levels as plain TextViews, one per row, and keeps one row highlighted in blue
 * while the others stay grey. A click stores the clicked position in selectedPosition, redraws
 * every row with notifyDataSetChanged, and then reports the position to the listener set through
 * setOnItemClickListener. Position 0 is highlighted at the start.
 */
package com.brametec.planner.ui.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.util.DensityUtil2
import app.util.ResUtils

import com.brametec.planner.R
import com.brametec.planner.ui.home.bean.Level

/**
 * 页面类描述：等级列表适配器
 */
class QaLevelAdapter(levelList: MutableList<Level>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var levels: List<Level> = levelList //数据

    private var selectedPosition = 0
    private var onItemClickListener: ((Int) -> Unit)? = null

    /**
     * Returns the adapter itself so the call can be chained after construction.
     */
    fun setOnItemClickListener(onItemClickListener: (Int) -> Unit): QaLevelAdapter {
        this.onItemClickListener = onItemClickListener
        return this
    }

    override fun getItemCount(): Int {
        return levels.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var text: String? = levels[position].text
        // Only the part before the first '(' is shown, so 'A(x)' becomes 'A'. A text that starts
        // with '(' becomes empty, and a null text is shown as it is.
        if (text!= null && text.contains("(")) {
            text = text.substring(0, text.indexOf("("))
        }
        (holder.itemView as TextView).text = text

        // 判断是否是当前选中的item
        if (position == selectedPosition) {
            (holder.itemView as TextView).setTextColor(ResUtils.getColor(R.color.color_2594F8))
        } else {
            (holder.itemView as TextView).setTextColor(ResUtils.getColor(R.color.color_333))
        }
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                selectedPosition = position
                notifyDataSetChanged()
                onItemClickListener?.invoke(position)
            }
        })
        // This line must stay after setOnClickListener, which makes the view clickable again. The
        // highlighted row therefore ignores taps, so tapping it again neither redraws nor reports.
        holder.itemView.isClickable = position != selectedPosition
    }

    //加载布局
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row view is the TextView itself, which is why onBindViewHolder casts itemView to
        // TextView.
        val view: View = TextView(parent.context)
        (view as TextView).textSize = 14f
        view.setTextColor(ResUtils.getColor(R.color.color_333))
        view.setPadding(DensityUtil2.dp2px(20f), DensityUtil2.dp2px(16f), DensityUtil2.dp2px(20f), DensityUtil2.dp2px(16f))
        return object : RecyclerView.ViewHolder(view) {}
    }

}

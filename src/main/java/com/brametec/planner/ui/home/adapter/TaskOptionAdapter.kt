/*
 * Shows labelled options, each with an icon chosen from its numeric code. A tap passes the
 * option's code, not its position, to the listener set through setOnItemClickListener. The row
 * layout is inflated by resource id, and the holder finds its two views by id.
 */
package com.brametec.planner.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brametec.planner.R
import com.brametec.planner.ui.home.bean.TaskOptionBean

class TaskOptionAdapter(private val labelList: List<TaskOptionBean>) :
    RecyclerView.Adapter<TaskOptionAdapter.MyViewHolder>() {

    private var itemClickListener: ((Int) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (Int) -> Unit) {
        itemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: TaskOptionAdapter.MyViewHolder, position: Int) {
        // Codes 0 through 8 each pick an icon. Any other code leaves the image untouched, so a
        // reused holder keeps the icon of the row it showed before.
        when (labelList[position].code) {
            0 -> holder.iconView.setImageResource(2131231413)
            1 -> holder.iconView.setImageResource(2131231414)
            2 -> holder.iconView.setImageResource(2131231415)
            3 -> holder.iconView.setImageResource(2131231169)
            4 -> holder.iconView.setImageResource(2131231376)
            5 -> holder.iconView.setImageResource(2131231211)
            6 -> holder.iconView.setImageResource(2131231286)
            7 -> holder.iconView.setImageResource(2131231350)
            8 -> holder.iconView.setImageResource(2131231208)
        }
        holder.labelView.text = labelList[position].label
        // The code is looked up when the tap happens, using the position captured at bind time.
        holder.itemView.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener?.invoke(labelList[position].code)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskOptionAdapter.MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(2131493274, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return labelList.size
    }

    /**
     * Finds the icon and label views once per holder, so binding does not search the view tree
     * again.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val iconView: ImageView = itemView.findViewById(R.id.iv_icon)

        val labelView: TextView = itemView.findViewById(R.id.tv_label)

    }
}

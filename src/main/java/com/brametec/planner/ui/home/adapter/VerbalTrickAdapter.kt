/*
 * Lists Scene entries in swipeable rows, using the swipe library's RecyclerSwipeAdapter and its
 * item manager to track which rows are swiped open. A tap on the row and a tap on the revealed
 * delete button each go to their own listener. A long press records the row in selectedPosition
 * and then lets the holder's context menu appear with its single delete entry.
 */
package com.brametec.planner.ui.home.adapter

import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.brametec.planner.R
import com.brametec.planner.databinding.ItemVerbalTrickBinding
import com.brametec.planner.ui.home.bean.Scene

class VerbalTrickAdapter(private val list: List<Scene>) :
    RecyclerSwipeAdapter<VerbalTrickAdapter.MyViewHolder>() {
    private var itemClickListener: ((Int) -> Unit)? = null
    private var deleteClickListener: ((Int) -> Unit)? = null
    /**
     * Stays -1 until a row is long-pressed. After that it keeps the last pressed position, even
     * once that row is gone.
     */
    var selectedPosition = -1
    fun setOnItemClickListener(onItemClickListener: (Int) -> Unit) {
        itemClickListener = onItemClickListener
    }

    fun setOnDeleteClickListener(onDeleteClickListener: (Int) -> Unit) {
        deleteClickListener = onDeleteClickListener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = list[position]
        holder.nameView.text = bean.scene_name
        holder.createTimeView.text = bean.created_at
        holder.statusView.text = bean.auditing_text
        // These listeners read holder.layoutPosition at tap time, not the bound position. The
        // delete listener runs before the row is closed, and with no delete listener set the tap
        // neither deletes nor closes.
        holder.deleteButton.setOnClickListener {
            if (deleteClickListener != null) {
                deleteClickListener!!.invoke(holder.layoutPosition)
                mItemManger.closeItem(holder.layoutPosition)
            }
        }
        holder.itemLayout.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener!!.invoke(holder.layoutPosition)
            }
        }
        // Remember the long-pressed item for the context menu
        holder.itemLayout.setOnLongClickListener {
            selectedPosition = holder.layoutPosition
            // Returning false leaves the long click unconsumed, so the view goes on to show the
            // context menu registered in the holder.
            false
        }
        // Lets the item manager apply the open or closed state it holds for the position this
        // reused holder now shows.
        mItemManger.bindView(holder.itemView, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemVerbalTrickBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder(itemView: ItemVerbalTrickBinding) : RecyclerView.ViewHolder(itemView.root),
        View.OnCreateContextMenuListener {
        val nameView: TextView = itemView.textView2
        val createTimeView: TextView = itemView.textView
        val statusView: TextView = itemView.textView3
        val deleteButton: Button = itemView.button
        val itemLayout: ConstraintLayout = itemView.constraintLayout
        init {
            itemLayout.setOnCreateContextMenuListener(this)
        }
        override fun onCreateContextMenu(
            contextMenu: ContextMenu?,
            view: View?,
            contextMenuInfo: ContextMenu.ContextMenuInfo?
        ) {
            // The single entry is in group 0 with item id 0 and order 1; a selection of it reports
            // those ids.
            contextMenu?.add(0, 0, 1, "删除")
        }
    }

    /**
     * Tells the swipe library which child of each row is the swipe layout.
     */
    override fun getSwipeLayoutResourceId(i: Int): Int {
        return R.id.swipeLayout
    }

    /**
     * Clears any long-click listener on the row's root view before the base class handles the
     * recycled holder.
     */
    override fun onViewRecycled(holder: MyViewHolder) {
        holder.itemView.setOnLongClickListener(null)
        super.onViewRecycled(holder)
    }
}

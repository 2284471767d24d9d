/*
 * Renders a grid or table of filter options and keeps the selected positions in one
 * SparseBooleanArray shared by binding, clicks and the id and text getters. itemType picks both
 * the item layout (2 uses the table layout, others the grid) and how items are cast: 0 as Level, 1
 * as Status, 2 as Task. A click changes the selection according to Mode and rebinds every row.
 * getSelectedIds joins the ids and texts of selected Level or Status items, and restoreSelection
 * maps a comma-separated id string back onto positions.
 */
package com.brametec.planner.ui.home.adapter

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.logger.Logger
import com.brametec.planner.R
import com.brametec.planner.ui.home.bean.Level
import com.brametec.planner.ui.home.bean.Status
import com.brametec.planner.ui.home.bean.Task

class CrmFilterAdapter(private var items: List<Any>, private val itemType: Int) :
    RecyclerView.Adapter<CrmFilterAdapter.MyViewHolder>() {

    /**
     * Set by any item click and cleared by restoreSelection, so restoreSelection does nothing
     * unless a click has happened since the last restore.
     */
    private var pendingRestore = false

    private var itemClickListener: ((position: Int, checked: Boolean) -> Unit)? = null

    /**
     * updateItems replaces this instance rather than clearing it, so a reference obtained earlier
     * from getSelectedItems stops tracking later changes.
     */
    private var selectedItems = SparseBooleanArray(items.size)

    private val selectedMap = SparseArray<String>()

    /**
     * Reused across calls; getSelectedTexts returns textBuilder as the latest getSelectedIds left
     * it, so getSelectedIds must run first.
     */
    private val idBuilder = StringBuilder()
    private val textBuilder = StringBuilder()

    private var mode: Mode = Mode.SINGLE

    fun getSelectedItems(): SparseBooleanArray {
        return selectedItems
    }

    fun getMode(): Mode {
        return mode
    }

    /**
     * Walks positions in order and appends each selected item's id and text, with a comma before
     * all but the first. For example, Level items selected at positions 1 and 4 with ids "a" and
     * "d" give "a,d". Only itemType 0 and 1 add anything.
     */
    fun getSelectedIds(): String {
        idBuilder.delete(0, idBuilder.length)
        textBuilder.delete(0, textBuilder.length)
        items.indices.forEach { position ->
            when (itemType) {
                0 -> {
                    if (selectedItems[position]) {
                        // idBuilder's emptiness decides the separator for both builders, so ids
                        // and texts get commas at the same places.
                        if (idBuilder.isNotEmpty()) {
                            idBuilder.append(",")
                            textBuilder.append(",")
                        }
                        idBuilder.append((items[position] as Level).id)
                        textBuilder.append((items[position] as Level).text)
                    }
                }

                1 -> {
                    if (selectedItems[position]) {
                        if (idBuilder.isNotEmpty()) {
                            idBuilder.append(",")
                            textBuilder.append(",")
                        }
                        idBuilder.append((items[position] as Status).id)
                        textBuilder.append((items[position] as Status).text)
                    }
                }
            }
        }
        Logger.d("id = $idBuilder\ntext = $textBuilder")
        return idBuilder.toString()
    }

    fun getSelectedTexts(): String {
        return textBuilder.toString()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        when (itemType) {
            0 -> {
                holder.getOptionText().text = (items[position] as Level).text
            }

            1 -> {
                holder.getOptionText().text = (items[position] as Status).text
            }

            2 -> {
                holder.getOptionText().text = (items[position] as Task).task_name
            }
        }

        holder.itemView.isSelected = selectedItems[position]
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                pendingRestore = true
                when (getMode()) {
                    Mode.SINGLE -> {
                        // SINGLE clears everything and then selects this position only if it was
                        // not selected before. Clicking the already selected item therefore leaves
                        // nothing selected, and the listener receives (position, false).
                        val enabled = selectedItems.get(position)
                        selectedItems.clear()
                        // 如果之前状态是禁用，则启用
                        // 如果之前状态是启用，则禁用
                        if (enabled.not()) {
                            selectedItems.put(position, true)
                        }
                        itemClickListener?.invoke(position, selectedItems[position])
                    }

                    Mode.MULTIPLE -> {
                        // MULTIPLE toggles just this position and does not call itemClickListener.
                        if (selectedItems[position]) {
                            selectedItems.put(position, false)
                        } else {
                            selectedItems.put(position, true)
                        }
                    }
                }
                // Every row is rebound so its selected state matches the array, including a row
                // that SINGLE mode just deselected.
                notifyDataSetChanged()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        if (2 == itemType) {
            return MyViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_option_table,
                    parent,
                    false
                ), itemType
            )
        } else {
            return MyViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_option_grid,
                    parent,
                    false
                ), itemType
            )
        }
    }

    /**
     * optionType 2 reads tv_item_option2 from the table layout, and every other type reads
     * tv_item_option from the grid layout, matching onCreateViewHolder.
     */
    class MyViewHolder(itemView: View, optionType: Int) :
        RecyclerView.ViewHolder(itemView) {
        private val optionText: TextView

        fun getOptionText(): TextView {
            return optionText
        }

        init {
            if (2 == optionType) {
                optionText =
                    itemView.findViewById(R.id.tv_item_option2)
            } else {
                optionText =
                    itemView.findViewById(R.id.tv_item_option)
            }
        }
    }

    fun restoreSelection(selectedIds: String?) {
        if (pendingRestore.not()) return
        // Clears first, so a null selectedIds leaves nothing selected. Each id selects the first
        // item with an equal id, and ids with no match are skipped.
        selectedItems.clear()
        if (selectedIds != null) {
            val ids = selectedIds.split(",")
            when (itemType) {
                0 -> {
                    ids.forEach { id ->
                        for (i in items.indices) {
                            if (id == (items[i] as Level).id) {
                                selectedItems.put(i, true)
                                break
                            }
                        }
                    }

                }

                1 -> {
                    ids.forEach { id ->
                        for (i in items.indices) {
                            if (id == (items[i] as Status).id) {
                                selectedItems.put(i, true)
                                break
                            }
                        }
                    }
                }
            }
        }
        pendingRestore = false
        notifyDataSetChanged()
    }

    /**
     * Adds to the current selection without clearing it or rebinding.
     */
    fun selectPositions(vararg positions: Int) {
        positions.forEach { position ->
            selectedItems.put(position, true)
        }
    }

    fun setOnItemClickListener(onItemClickListener: (position: Int, checked: Boolean) -> Unit): CrmFilterAdapter {
        this.itemClickListener = onItemClickListener
        return this
    }

    fun setMode(mode: Mode) {
        this.mode = mode
    }

    fun updateItems(newList: List<Any>) {
        this.items = newList
        // The fresh array drops all earlier selections, and position 0 starts selected.
        this.selectedItems = SparseBooleanArray(items.size)
        selectedItems.put(0, true)
    }

    enum class Mode {
        SINGLE,
        MULTIPLE
    }
}

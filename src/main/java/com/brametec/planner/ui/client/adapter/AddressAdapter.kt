/*
 * Shows map search suggestions as rows with the suggestion's key and address, and keeps one row
 * highlighted as the current choice. The highlight lives in selectedPosition and a
 * SparseBooleanArray of per-row flags. Binding reads the flags to choose the name colour. A tap
 * moves the flag, redraws the old and new rows, then passes the new position to the listener set
 * through setOnItemClickListener. Row 0 starts out flagged, and resetSelection returns to that
 * state.
 */
package com.brametec.planner.ui.client.adapter

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.baidu.mapapi.search.sug.SuggestionResult
import com.brametec.planner.R
import com.brametec.planner.databinding.ItemAddressBinding

class AddressAdapter(private val items: List<SuggestionResult.SuggestionInfo>?) :
    RecyclerView.Adapter<AddressAdapter.MyViewHolder>() {

    class MyViewHolder(itemView: ItemAddressBinding) : RecyclerView.ViewHolder(itemView.root) {
        val nameView: TextView = itemView.textView1
        val addressView: TextView = itemView.textView2
    }

    //设置点击事件
    fun setOnItemClickListener(onItemClick: (position: Int) -> Unit) {
        itemClickListener = onItemClick
    }

    //item的点击监听
    private var itemClickListener: ((position: Int) -> Unit)? = null
    private val normalColor = ResUtils.getColor(R.color.color9d9da4)
    private val selectedColor = ResUtils.getColor(R.color.text_selected)
    /**
     * Index of the highlighted row. init and resetSelection set it to 0, so the first row is
     * highlighted before any tap.
     */
    private var selectedPosition = -1
    private var selectedMap = SparseBooleanArray()

    /**
     * Drops every flag and flags row 0 again. It does not notify, so the caller must refresh the
     * list before the colours change.
     */
    fun resetSelection() {
        selectedPosition = 0
        selectedMap.clear()
        selectedMap.put(selectedPosition, true)
    }

    init {
        selectedPosition = 0
        selectedMap.put(selectedPosition, true)
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): MyViewHolder {
        val binding = ItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = items?.get(position)
        // The colour is set on every bind so that a recycled holder never keeps another row's
        // highlight.
        if (selectedMap.get(position)) {
            holder.nameView.setTextColor(selectedColor)
        } else {
            holder.nameView.setTextColor(normalColor)
        }
        holder.nameView.setText(item?.key)
        holder.addressView.setText(item?.address)
        holder.itemView.setOnClickListener {
            // Unflags and redraws the previous row before flagging the new one, so only one row
            // stays highlighted. For example, with row 0 selected, tapping row 3 unflags and
            // redraws 0, flags and redraws 3, then passes 3 to the listener.
            if (selectedPosition > -1) {
                selectedMap.put(selectedPosition, false)
                notifyItemChanged(selectedPosition)
            }
            selectedPosition = holder.layoutPosition
            selectedMap.put(selectedPosition, true)
            notifyItemChanged(selectedPosition)
            itemClickListener?.invoke(selectedPosition)
        }
    }
}

/*
 * Lists customers with their name, latest follow-up time and follow-up notes, plus an action
 * button whose background shows whether the customer is already picked. An empty time or empty
 * notes show a "none yet" placeholder after the same label. Tapping the action button of an
 * unpicked row reports that row's current layout position to the listener set through
 * setItemClickListener. Taps on picked rows do nothing.
 */
package com.brametec.planner.ui.client.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.brametec.planner.R
import com.brametec.planner.databinding.ItemHighSeaDataBinding
import com.brametec.planner.ui.client.bean.Customer

class HighSeaDataAdapter(private val customers: List<Customer>) :
    RecyclerView.Adapter<HighSeaDataAdapter.MyViewHolder>() {

    class MyViewHolder(binding: ItemHighSeaDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val nameView = binding.textView16
        val timeView = binding.textView17
        val memoView = binding.textView20
        val actionView = binding.textView24
    }

    //item的点击监听
    private var itemClickListener: ((position: Int) -> Unit)? = null
    /**
     * One drawable per state is loaded when the adapter is built and reused for every row.
     */
    private val unpickedBackground = ResUtils.getDrawable(R.drawable.bg_theme_round)
    private val pickedBackground = ResUtils.getDrawable(R.drawable.ic_gradient_gray)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val binding = ItemHighSeaDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return customers.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = customers[position]
        holder.nameView.text = item.name
        if (item.last_follow_time.isNotEmpty()) {
            holder.timeView.text = "最新跟进：${item.last_follow_time}"
        } else {
            holder.timeView.text = "最新跟进：暂无"
        }
        if (item.remarks.isNotEmpty()) {
            holder.memoView.text = "跟进小计：${item.remarks}"
        } else {
            holder.memoView.text = "跟进小计：暂无"
        }
        // Both branches set a background on each bind, so a recycled holder does not keep the
        // previous row's state.
        if (item.picked) {
            holder.actionView.background = pickedBackground
        } else {
            holder.actionView.background = unpickedBackground
        }
        holder.actionView.setOnClickListener {
            // The picked flag is read from the bound item at tap time, so a tap on a picked row
            // never reaches the listener.
            if (item.picked) return@setOnClickListener
            // layoutPosition is taken when the tap happens, so the reported index stays right if
            // rows have shifted since binding.
            itemClickListener?.invoke(holder.layoutPosition)
        }
    }

    //设置点击事件
    fun setItemClickListener(onGetClickListener: (position: Int) -> Unit) {
        itemClickListener = onGetClickListener
    }
}

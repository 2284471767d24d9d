/*
 * Renders commission records as rows showing an amount and a start-to-end period. Only the first
 * row shows a modify link, and its taps go to an optional callback with the row's layout position.
 */
package com.brametec.planner.ui.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brametec.planner.databinding.ItemCommissionBinding
import com.brametec.planner.ui.mine.bean.Commission

class CommissionAdapter(private val list: List<Commission>) :
    RecyclerView.Adapter<CommissionAdapter.MyViewHolder>() {

    private var onModifyClickListener: ((Int) -> Unit)? = null

    fun setOnModifyClickListener(onModifyClick: (Int) -> Unit) {
        onModifyClickListener = onModifyClick
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val commission = list[position]
        // The division binds before the string concatenation and is integer division, so a
        // commission of 12345 displays as 123 and the remainder is dropped.
        holder.moneyView.text = "佣金：" + commission.commission.toInt() / 100 + "元"
        holder.dateView.text = commission.start_time + "至" + commission.end_time
        // The else branch must hide the link, because a recycled holder that last showed row 0
        // would otherwise keep it visible. The activity's callback ignores the passed position and
        // always edits the list's first record.
        if (position == 0) {
            holder.modifyView.visibility = View.VISIBLE
            holder.modifyView.setOnClickListener { onModifyClickListener?.invoke(holder.layoutPosition) }
        } else {
            holder.modifyView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MyViewHolder(ItemCommissionBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder internal constructor(binding: ItemCommissionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val moneyView: TextView = binding.textThree
        val dateView: TextView = binding.textOne
        val modifyView: TextView = binding.textTwo
    }
}

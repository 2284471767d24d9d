/*
 * Binds a list of Power items to rows that show each item's title and a "共N条数据" count, with the
 * item's button made visible. No click handling is set up here.
 */
package com.brametec.planner.ui.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brametec.planner.databinding.ItemDataCenterListBinding
import com.brametec.planner.ui.mine.bean.Power

/**
 * title: 数据中心
 * 类功能描述: 适配器
 */
class DistributionListAdapter(
    private val powers: List<Power>,
) : RecyclerView.Adapter<DistributionListAdapter.MyViewHolder>() {

    // 创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemDataCenterListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    // 绑定视图
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = powers[position]
        holder.mobileView.text = item.title
        // For example, a count of 5 gives "共5条数据  ", which ends with two spaces.
        holder.countView.text = "共" + item.count + "条数据  "
    }

    // 总个数
    override fun getItemCount(): Int {
        return powers.size
    }

    // ViewHolder
    class MyViewHolder(binding: ItemDataCenterListBinding) : RecyclerView.ViewHolder(binding.root) {

        val mobileView: TextView
        val countView: TextView

        init {

            // The title goes into textViewTwo and the count into textViewOne, which may not match
            // the layout's own naming order.
            mobileView = binding.textViewTwo
            countView = binding.textViewOne
            //显示领取按钮
            binding.button.visibility = View.VISIBLE

        }
    }

}

/*
 * Lists Phone records one per row, showing each record's phone value and its count inside a fixed
 * label; MyViewHolder only caches the two text views taken from the binding.
 */
package com.brametec.planner.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brametec.planner.databinding.ItemDataCenterListBinding
import com.brametec.planner.ui.home.bean.Phone

class DataCenterAdapter(private val phones: List<Phone>) :
    RecyclerView.Adapter<DataCenterAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemDataCenterListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val phone = phones[position]
        holder.getMobileText().text = phone.phone
        // The count is placed between a fixed prefix and suffix, so a count of 5 shows as 共5条数据.
        holder.getCountText().text = "共" + phone.count + "条数据"
    }

    override fun getItemCount(): Int {
        return phones.size
    }

    class MyViewHolder(itemView: ItemDataCenterListBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        private val mobileText: TextView
        private val countText: TextView

        fun getCountText(): TextView {
            return countText
        }

        fun getMobileText(): TextView {
            return mobileText
        }

        /**
         * The phone text goes into textViewTwo and the count into textViewOne.
         */
        init {
            mobileText = itemView.textViewTwo
            countText = itemView.textViewOne
        }
    }
}

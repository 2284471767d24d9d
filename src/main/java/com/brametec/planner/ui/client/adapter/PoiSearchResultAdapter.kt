/*
 * Binds each search result to one row, showing its name and distance text, with no click handling.
 */
package com.brametec.planner.ui.client.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brametec.planner.databinding.ItemPoiSearchResultBinding
import com.brametec.planner.ui.client.bean.PoiSearchResultBean

class PoiSearchResultAdapter(private val beans: List<PoiSearchResultBean>) :
    RecyclerView.Adapter<PoiSearchResultAdapter.MyViewHolder>() {

    class MyViewHolder(itemView: ItemPoiSearchResultBinding) : RecyclerView.ViewHolder(itemView.root) {
        val nameView: TextView = itemView.tvTitle
        val distanceView: TextView = itemView.tvTitle2
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): MyViewHolder {
        val binding = ItemPoiSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = beans[position]
        holder.nameView.text = item.name
        // distance is already a string in the bean, and it is shown as given with no unit or
        // formatting added here.
        holder.distanceView.text = item.distance
    }
}

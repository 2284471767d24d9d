/*
 * Shows project videos as rows with a cover image, a type label coloured by the video's type code,
 * and a text pairing the planner's name with the creation time. Covers load through ImageLoader
 * using the context passed to the constructor. A row tap reports the row's current layout position
 * to the listener set through setItemClickListener.
 */
package com.brametec.planner.ui.client.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.util.ResUtils
import com.brametec.planner.R
import com.brametec.planner.databinding.ItemProjectVideoBinding
import com.brametec.planner.ui.client.bean.Video

class ProjectVideoAdapter(private val context: Context, private val videos: List<Video>) :
    RecyclerView.Adapter<ProjectVideoAdapter.MyViewHolder>() {

    class MyViewHolder(itemView: ItemProjectVideoBinding) : RecyclerView.ViewHolder(itemView.root) {
        val coverView: ImageView = itemView.itemVideoThumbnail
        val labelView: TextView = itemView.itemVideoTitle
        val dateView: TextView = itemView.itemVideoDuration
    }

    //item的点击监听
    private var itemClickListener: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            ItemProjectVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = videos[position]
        ImageLoader.load(context, item.cover, holder.coverView)
        holder.labelView.text = item.type_text
        // Codes "1" to "4" each get their own background colour behind type_text. Any other code
        // clears both the text and the background, so an unknown type shows no label and a
        // recycled view keeps no old colour.
        when (item.type) {
            "1" -> {
                holder.labelView.setBackgroundColor(ResUtils.getColor(R.color._F6518D))
            }
            "2" -> {
                holder.labelView.setBackgroundColor(ResUtils.getColor(R.color._00ced1))
            }
            "3" -> {
                holder.labelView.setBackgroundColor(Color.parseColor("#C60E02"))
            }
            "4" -> {
                holder.labelView.setBackgroundColor(Color.parseColor("#3E7DFF"))
            }
            else -> {
                holder.labelView.text = ""
                holder.labelView.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        // When planner is null, the string template prints the word "null" on the first line, and
        // created_at always goes on the second.
        holder.dateView.text = "${item.planner?.name}\n${item.created_at}"

        // layoutPosition is read at tap time, so the reported index stays right after rows shift.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(holder.layoutPosition) }
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    //设置点击事件
    fun setItemClickListener(itemClick: (position: Int) -> Unit) {
        itemClickListener = itemClick
    }
}

/*
 * Binds a fixed list of SceneStore entries into a RecyclerView, one row per entry with a
 * thumbnail, name, use count and a button. Both the button and the whole row report taps through
 * the one listener set by setOnItemClickListener, which receives the row position and a flag
 * saying which of the two was tapped.
 */
package com.brametec.planner.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brametec.planner.databinding.ItemVerbalTrickStoreBinding
import com.brametec.planner.ui.home.bean.SceneStore
import app.image.ImageLoader

class StoreAdapter(private val mContext: Context, private val list: List<SceneStore>) :
    RecyclerView.Adapter<StoreAdapter.MyViewHolder>() {

    /**
     * Null until setOnItemClickListener is called, so taps before then do nothing. The Boolean is
     * true for a button tap and false for a row tap.
     */
    private var itemClickListener: ((Int, Boolean) -> Unit)? = null

    fun setOnItemClickListener(onItemClick: (Int, Boolean) -> Unit) {
        itemClickListener = onItemClick
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = list[position]
        // An empty thumbnail URL skips the load, so a reused holder keeps whatever image it showed
        // for its previous entry.
        if (bean.member_thumb.isNotEmpty()) {
            ImageLoader.load(mContext, bean.member_thumb, holder.thumbView)
        }
        holder.titleView.text = bean.scene_name
        holder.useTimesView.text = "话术已被使用${bean.use_times}次"
        // Only is_use equal to "1" counts as already applied. Any other value, including null,
        // takes the else branch and gets a clickable button.
        if ("1" == bean.is_use) {
            holder.buyButton.text = "已套用"
            holder.buyButton.setBackgroundResource(2131231623)
            // Clearing the handler matters because holders are reused: one last bound to an
            // unapplied entry would otherwise keep reporting taps.
            holder.buyButton.setOnClickListener(null)
        } else {
            holder.buyButton.text = "套用"
            holder.buyButton.setBackgroundResource(2131231621)
            holder.buyButton.setOnClickListener {
                if (itemClickListener != null) {
                    itemClickListener?.invoke(position, true)
                }
            }
        }
        holder.itemView.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener?.invoke(position, false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemVerbalTrickStoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder(itemView: ItemVerbalTrickStoreBinding) : RecyclerView.ViewHolder(itemView.root) {
        val thumbView: ImageView = itemView.imageView
        val titleView: TextView = itemView.textView
        val useTimesView: TextView = itemView.textView2
        val buyButton: Button = itemView.button

    }
}

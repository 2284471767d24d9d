/*
 * Binds Channel entries into rows showing avatar, name, store name and two recommendation counts.
 * Tapping the call area passes the entry's mobile to PhoneUtils.call. Taps on the valid-recommend
 * area and on the rest of the row go to one optional listener, tagged with ClickType so the caller
 * can tell them apart. The view holder maps binding views onto role-named getters, because the
 * binding ids do not match the data they show.
 */
package com.brametec.planner.ui.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ItemChannelMemberBinding
import com.brametec.planner.ui.mine.bean.Channel
import app.image.ImageLoader
import app.util.PhoneUtils

class ChannelMemberAdapter(private val list: List<Channel>) : RecyclerView.Adapter<ChannelMemberAdapter.MyViewHolder>() {

    /**
     * NUM marks a tap on the valid-recommend count area and ITEM a tap on the rest of the row.
     */
    enum class ClickType { NUM, ITEM }

    /**
     * Stays null until set; until then, count and row taps do nothing.
     */
    private var onItemClickListener: ((Int, ClickType) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: ((Int, ClickType) -> Unit)) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        ImageLoader.loadImage(App.getAppContext(), item.avatar, holder.avatarView)
        holder.nameView.text = item.view_name
        holder.storeView.text = item.store_name
        holder.recommendNumView.text = item.recommend_num
        holder.validRecommendNumView.text = item.valid_recommend_num

        // A new listener is created on every bind, so a recycled row always dials the mobile of
        // the entry it currently shows.
        holder.callView.setOnClickListener(MobileCallListener(item))
        // The position is read from layoutPosition at tap time rather than from the bound
        // position, so the index matches the row's current place in the layout.
        holder.validRecommendLayout.setOnClickListener { onItemClickListener?.invoke(holder.layoutPosition, ClickType.NUM) }
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(holder.layoutPosition, ClickType.ITEM) }
    }

    class MobileCallListener(private val item: Channel) : View.OnClickListener {
        override fun onClick(view: View?) {
            PhoneUtils.call(App.getAppContext(), item.mobile)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MyViewHolder(ItemChannelMemberBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int = list.size

    /**
     * The binding ids do not match their roles: textTime shows the store name, textRole the
     * recommend count, textStatus the valid count, info is the tappable count area and container
     * is the call area.
     */
    class MyViewHolder internal constructor(binding: ItemChannelMemberBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val ivPortrait: ImageView = binding.avatar
        private val tvName: TextView = binding.textName
        private val tvStore: TextView = binding.textTime
        private val tvRecommendNum: TextView = binding.textRole
        private val llValidRecommend: LinearLayout = binding.info
        private val tvValidRecommendNum: TextView = binding.textStatus
        private val clCall: ConstraintLayout = binding.container

        val avatarView: ImageView
            get() = ivPortrait

        val nameView: TextView
            get() = tvName

        val storeView: TextView
            get() = tvStore

        val recommendNumView: TextView
            get() = tvRecommendNum

        val validRecommendLayout: LinearLayout
            get() = llValidRecommend

        val validRecommendNumView: TextView
            get() = tvValidRecommendNum

        val callView: ConstraintLayout
            get() = clCall

    }

}

/*
 * Shows a list of phone entries as numbered rows, each with a call-state icon and either an "add"
 * or an "added" client label, and passes row taps to a listener the host sets. After acting on a
 * tap, the host calls markAsClient or markAsCalled. These change the Phone object held in the list
 * in place and rebind only that row, so the next bind shows the new state.
 */
package com.brametec.planner.ui.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brametec.planner.databinding.ItemMailListBinding
import com.brametec.planner.ui.home.bean.Phone

/**
 * title: 号码分配
 * 类功能描述: 适配器
 */
class DistributionAdapter(
    private val phones: List<Phone>,
) : RecyclerView.Adapter<DistributionAdapter.MyViewHolder>() {

    /**
     * Null until the host sets it; taps are ignored while it is null.
     */
    private var listener: DistributionActionListener? = null

    /**
     * The click lambdas read this field when a tap happens, so rows already bound use the new
     * listener at once, and passing null detaches it.
     */
    fun setDistributionActionListener(listener: DistributionActionListener?) {
        this.listener = listener
    }

    // 创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = ItemMailListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    // 绑定视图
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = phones[position]
        // The shown index is one-based: position 0 shows "1".
        holder.indexView.text = (position + 1).toString()
        holder.callView.text = item.phone

        // 未拨打 / 已拨打的图标
        if ("0" == item.called) {
            // Only the exact string "0" picks this image; any other value, including null, takes
            // the else branch.
            holder.callIconView.setImageResource(2131231958)
        } else {
            holder.callIconView.setImageResource(2131231957)
        }

        // Only "1" shows the added label. Both views switch between VISIBLE and INVISIBLE rather
        // than GONE, so the hidden one still keeps its space in the row.
        if ("1" == item.is_client) {
            holder.addedClientView.visibility = View.VISIBLE
            holder.addClientView.visibility = View.INVISIBLE
        } else {
            holder.addClientView.visibility = View.VISIBLE
            holder.addedClientView.visibility = View.INVISIBLE
        }


        // 按钮点击
        holder.addClientView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A tap on the add view is reported through onCallClick, with the position
                // captured when this row was bound.
                listener?.onCallClick(position)
            }
        })

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // layoutPosition is read at tap time and sent with the phone string, which may be
                // null.
                listener?.onPhoneClick(holder.layoutPosition, item.phone)
            }
        })
    }

    // 总个数
    override fun getItemCount(): Int {
        return phones.size
    }

    /**
     * The position must be within the list, or indexing throws IndexOutOfBoundsException;
     * notifyItemChanged rebinds just this row so the added label appears.
     */
    fun markAsClient(position: Int) {
        phones[position].is_client = "1"
        notifyItemChanged(position)
    }

    /**
     * Same pattern as markAsClient; after the rebind the icon branch above no longer sees "0".
     */
    fun markAsCalled(position: Int) {
        phones[position].called = "1"
        notifyItemChanged(position)
    }

    // ViewHolder
    class MyViewHolder(binding: ItemMailListBinding) : RecyclerView.ViewHolder(binding.root) {

        val indexView: TextView
        val addedClientView: TextView
        val callView: TextView
        val addClientView: TextView
        val callIconView: ImageView

        /**
         * Reuses the mail-list item layout and turns off its swipe and count text. Its views are
         * then assigned new roles: timeText shows the index, previewText the phone, senderText the
         * add view, subjectText the added view and avatarImage the call icon.
         */
        init {
            //关闭侧滑
            binding.swipeLayout.isSwipeEnabled = false
            //隐藏状态
            binding.countText.visibility = View.GONE

            indexView = binding.timeText
            addClientView = binding.senderText
            callView = binding.previewText
            callIconView = binding.avatarImage
            addedClientView = binding.subjectText

            //调整手机号位置
            val layoutParams = callView.layoutParams as ConstraintLayout.LayoutParams
            // With start, top and bottom all tied to contentLayout, the phone text sits at its
            // start edge, centred vertically.
            layoutParams.startToStart = binding.contentLayout.id
            layoutParams.topToTop = binding.contentLayout.id
            layoutParams.bottomToBottom = binding.contentLayout.id
        }
    }

    /**
     * The host implements this to receive row taps and add-view taps.
     */
    interface DistributionActionListener {

        fun onPhoneClick(position: Int, phone: String?)
        fun onCallClick(position: Int)

    }
}

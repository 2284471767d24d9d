/*
 * Lists wallet options as rows with an icon and a label. The icon is picked from each option's
 * code, and a row tap reports that code, not the row position, to a listener the host sets.
 */
package com.brametec.planner.ui.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brametec.planner.R
import com.brametec.planner.ui.mine.bean.WalletOptionBean

/**
 * title: 我的钱包条目
 * 类功能描述: 适配器
 */
class WalletOptionAdapter(
    private val wallets: List<WalletOptionBean>,
) : RecyclerView.Adapter<WalletOptionAdapter.MyViewHolder>() {

    /**
     * Null until the host sets it; taps are ignored while it is null.
     */
    private var listener: WalletOptionClickListener? = null

    // 点击回调
    fun setWalletOptionClickListener(listener: WalletOptionClickListener?) {
        this.listener = listener
    }

    // 创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToParent is false because RecyclerView adds the row itself.
        val itemView =
            LayoutInflater.from(parent.context).inflate(2131493286, parent, false)
        return MyViewHolder(itemView)
    }

    // 绑定视图
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Codes 0 to 5 each set a different image. Any other code sets none, so a recycled holder
        // keeps the icon from its last bind.
        val option = wallets[position].code
        // 按选项编号设置图标
        when (option) {
            0 -> holder.iconView.setImageResource(2131231459)
            1 -> holder.iconView.setImageResource(2131231460)
            2 -> holder.iconView.setImageResource(2131231458)
            3 -> holder.iconView.setImageResource(2131231457)
            4 -> holder.iconView.setImageResource(2131231461)
            5 -> holder.iconView.setImageResource(2131231455)
        }
        holder.labelView.text = wallets[position].label
        holder.itemView.setOnClickListener {
            if (listener != null) {
                // The code is read from the list at tap time using the position captured at bind
                // time, so the host can act on the option itself.
                listener!!.onItemClick(wallets[position].code)
            }
        }
    }

    // 总个数
    override fun getItemCount(): Int {
        return wallets.size
    }

    // ViewHolder
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both IDs must exist in the inflated layout, or these non-null properties fail when the
         * holder is created.
         */
        val iconView: ImageView = itemView.findViewById<ImageView>(R.id.iv_icon)
        val labelView: TextView = itemView.findViewById<TextView>(R.id.tv_label)
    }

    /**
     * The host implements this and receives the tapped option's code.
     */
    interface WalletOptionClickListener {
        fun onItemClick(code: Int)
    }
}

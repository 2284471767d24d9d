/*
 * Shows exactly three membership tiers as cards in a RecyclerView, filling each card from the
 * matching entry of levelList plus fixed labels. onBindViewHolder first picks the tier content by
 * position, then styles the card as selected or not by comparing the position against
 * selectedPosition. Clicking an unselected card reports the new and previous positions and the
 * shown price to the registered listener. It then stores the new selection and rebinds every card,
 * so the highlight and scale effect move to the clicked card. levelList must hold at least three
 * entries, because positions 0 to 2 index it directly.
 */
package com.brametec.planner.ui.mine.wallet.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brametec.planner.R
import com.brametec.planner.databinding.ItemVipLevelBinding
import com.brametec.planner.ui.mine.wallet.bean.Type
import app.util.DensityUtil2
import app.util.ResUtils
import com.orhanobut.logger.Logger
import java.text.DecimalFormat

class VipLevelAdapter(private val levelList: List<Type>) : RecyclerView.Adapter<VipLevelAdapter.MyViewHolder>() {

    /**
     * Starts at 0, so the first card shows as selected before any click; only the click handler
     * changes it.
     */
    private var selectedPosition = 0 //当前选中项
    private var itemClickListener: OnItemClickListener? = null //点击监听

    /**
     * Inset given to animBg on the selected card, converted once from 3dp to pixels.
     */
    private val itemMargin = DensityUtil2.dp2px(3f)
    /**
     * Always two decimals with at least one integer digit, e.g. 1990 / 100 gives 19.90.
     */
    private val priceFormat = DecimalFormat("######0.00")

    private val highlightColor = ResUtils.getColor(R.color.theme)
    private val mutedColor = ResUtils.getColor(R.color.font3)

    /**
     * X scale stays 1, so this only stretches the card's height to 120% around its vertical
     * middle; fillAfter keeps that height after the 400 ms run.
     */
    private val scaleInAnimation = ScaleAnimation(1f, 1f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 400
        fillAfter = true
    }
    private val scaleOutAnimation = ScaleAnimation(1f, 1f, 1.2f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 500
        fillAfter = true
    }

    class MyViewHolder(binding: ItemVipLevelBinding) : RecyclerView.ViewHolder(binding.root) {
        val cardView: CardView = binding.cardViewVip
        val animBg: View = binding.viewAnimBg
        val tagView: TextView = binding.tvTag
        val titleView: TextView = binding.tvTitle
        val priceView: TextView = binding.tvPrice
        val priceSuffixView: TextView = binding.tvPriceSuffix
        val originalPriceView: TextView = binding.tvOriginalPrice
        val averagePriceView: TextView = binding.tvAveragePrice
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        when(position) {
            0 -> {
                holder.titleView.text = "个人版/月"
                holder.priceView.text = priceFormat.format(levelList[0].pay_price.toDouble() / 100)
                holder.priceSuffixView.visibility = View.GONE
                // Division binds before concatenation and is integer division, so price "2999"
                // shows as 单月￥29 with the cents dropped.
                val strikethroughText = SpannableString("单月￥" + levelList[0].price.toInt() / 100)
                strikethroughText.setSpan(StrikethroughSpan(), 0, strikethroughText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.originalPriceView.text = strikethroughText
                holder.originalPriceView.setTextColor(mutedColor)
                holder.averagePriceView.text = "低至1.00/天"
                // Margins are set on every bind because a recycled card may carry margins from
                // another position.
                val layoutParams = holder.cardView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.leftMargin = 0
                layoutParams.rightMargin = 0
                holder.cardView.layoutParams = layoutParams
            }
            1 -> {
                holder.titleView.text = "旗舰版/月"
                holder.priceView.text = priceFormat.format(levelList[1].pay_price.toDouble() / 100)
                holder.priceSuffixView.visibility = View.GONE
                val strikethroughText = SpannableString("单月￥" + levelList[1].price.toInt() / 100)
                strikethroughText.setSpan(StrikethroughSpan(), 0, strikethroughText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.originalPriceView.text = strikethroughText
                holder.originalPriceView.setTextColor(mutedColor)
                holder.averagePriceView.text = "低至10.00/天"
                val layoutParams = holder.cardView.layoutParams as ConstraintLayout.LayoutParams
                // These margins are raw pixels, not converted from dp like itemMargin.
                layoutParams.leftMargin = 1
                layoutParams.rightMargin = 1
                holder.cardView.layoutParams = layoutParams
            }
            2 -> {
                holder.titleView.text = "企业版/年"
                holder.priceView.text = priceFormat.format(levelList[2].pay_price.toDouble() / 100)
                holder.originalPriceView.text = "联系我们专属定制"
                holder.originalPriceView.setTextColor(highlightColor)
                holder.averagePriceView.text = "最低8折"
                val layoutParams = holder.cardView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.leftMargin = 0
                layoutParams.rightMargin = 0
                holder.cardView.layoutParams = layoutParams
            }
        }

        // Selected cards get the tag, the inset background and the scale animation; the tag reads
        // 多人使用 only for the third tier.
        if (position == selectedPosition) {
            holder.tagView.text = if (position == 2) "多人使用" else "单人使用"
            holder.tagView.visibility = View.VISIBLE
            val layoutParams = holder.animBg.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftMargin = itemMargin
            layoutParams.topMargin = itemMargin
            layoutParams.rightMargin = itemMargin
            layoutParams.bottomMargin = itemMargin
            holder.animBg.layoutParams = layoutParams
            // The same animation instance is shared by whichever card is selected.
            holder.cardView.startAnimation(scaleInAnimation)
        } else {
            // Resets the inset and hides the tag so a recycled card loses the selected look.
            val layoutParams = holder.animBg.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftMargin = 0
            layoutParams.topMargin = 0
            layoutParams.rightMargin = 0
            layoutParams.bottomMargin = 0
            holder.animBg.layoutParams = layoutParams
            holder.tagView.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            // position is fixed at bind time, while layoutPosition is read at click time; the
            // guard uses the former, and the reported and stored values use the latter.
            if (position != selectedPosition)
                // priceStr is the formatted text on screen, e.g. "19.90", not the raw cent string.
                itemClickListener?.onItemClick(holder.layoutPosition, selectedPosition, holder.priceView.text.toString())
            else {
                Logger.d("重复点击！！！")
                return@setOnClickListener
            }
            // Set after the listener runs, so the listener receives the old selection as
            // lastPosition; notifyDataSetChanged then rebinds all three cards.
            selectedPosition = holder.layoutPosition
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ItemVipLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        itemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        // Fixed at three no matter how many entries levelList holds.
        return 3
    }

    /**
     * Called only when the clicked card differs from the current selection.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, lastPosition: Int, priceStr: String)
    }

}

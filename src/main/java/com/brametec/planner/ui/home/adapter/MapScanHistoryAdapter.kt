/*
 * Binds a list of Condition records into swipeable rows, each showing a joined location string, a
 * highlighted count and a highlighted radius. Row taps and delete taps go to callbacks set by the
 * host, which receive the row's position read at tap time. Swipe state lives in the inherited item
 * manager: each bind registers the row with it, and a delete tap closes the open row before the
 * delete callback runs.
 */
package com.brametec.planner.ui.home.adapter

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.brametec.planner.R
import com.brametec.planner.databinding.ItemScanHistoryBinding
import com.brametec.planner.ui.home.bean.Condition

// 地图浏览记录
class MapScanHistoryAdapter(private val conditions: MutableList<Condition>) : RecyclerSwipeAdapter<MapScanHistoryAdapter.MyViewHolder>() {

    /**
     * Null until setItemClickListener is called; until then row taps do nothing.
     */
    private var itemClickListener: ((Int) -> Unit)? = null

    fun setItemClickListener(onItemClickListener: (Int) -> Unit) {
        this.itemClickListener = onItemClickListener
    }

    private var deleteClickListener: ((Int) -> Unit)? = null

    fun setDeleteClickListener(onDeleteClickListener: (Int) -> Unit) {
        this.deleteClickListener = onDeleteClickListener
    }

    class MyViewHolder(itemView: ItemScanHistoryBinding) : RecyclerView.ViewHolder(itemView.root) {
        val addressView = itemView.tvFirst
        val numTotalView = itemView.tvSecond
        val radiusView = itemView.tvThird
        val itemLayout = itemView.contentLayout
        val deleteButton = itemView.btnAction
    }

    /**
     * Tells the inherited swipe manager which view inside each row is the swipe container; the
     * same id is returned for every position.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipeLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ItemScanHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val condition = conditions[position]
        // The three location parts are joined with no separator, so an empty part simply drops
        // out.
        holder.addressView.text = condition.province + condition.city + condition.address
        if (condition.number_count.isNotEmpty()) {
            var numTotal = "共" + condition.number_count + "个"
            val numColor = ForegroundColorSpan(ResUtils.getColor(R.color.colorPrimary))
            val spannable = SpannableString(numTotal)
            // Colors only the number between the one-character prefix and the one-character
            // suffix: count "12" gives a 4-character string, and the span covers indices 1 to 3.
            spannable.setSpan(numColor, 1, numTotal.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            holder.numTotalView.text = spannable
        } else {
            holder.numTotalView.text = ""
        }
        if (condition.radius.isNotEmpty()) {
            // radius must parse as an Int or toInt throws; integer division truncates, so "1500"
            // shows 1 and "999" shows 0.
            var radiusText = (condition.radius.toInt() / 1000).toString() + "公里"
            val colorSpan = ForegroundColorSpan(ResUtils.getColor(R.color.colorPrimary))
            val spannable = SpannableString(radiusText)
            // The span stops two characters before the end, so only the number is colored: "5000"
            // yields a 3-character string, and the span covers indices 0 to 1.
            spannable.setSpan(colorSpan, 0, radiusText.length - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            holder.radiusView.text = spannable
        } else {
            holder.radiusView.text = ""
        }

        holder.deleteButton.setOnClickListener {
            // layoutPosition is read when the button is tapped, not captured at bind, so the
            // callback gets the row's current place even after the list has shifted.
            mItemManger.closeItem(holder.layoutPosition)
            deleteClickListener?.invoke(holder.layoutPosition)
        }

        holder.itemLayout.setOnClickListener {
            itemClickListener?.invoke(holder.layoutPosition)
        }

        mItemManger.bindView(holder.itemView, position)
    }

    override fun getItemCount(): Int {
        return conditions.size
    }
}

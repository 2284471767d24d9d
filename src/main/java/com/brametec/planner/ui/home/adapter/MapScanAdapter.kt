/*
 * Lists Number records, each with a masked number, an age group and an appearance count, and lets
 * the user tick up to 10 of them. Tick state lives on each Number's is_check and is mirrored in
 * the check view's selected state, while selectedCount tracks how many ticks were made through
 * clicks. showCheck, given at construction, decides whether each holder shows the info layout
 * holding the check view; clicks toggle selection either way.
 */
package com.brametec.planner.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ToastUtils
import com.brametec.planner.databinding.ItemMapScanBinding
import com.brametec.planner.ui.home.bean.Number

class MapScanAdapter(private val numbers: List<Number>, private var showCheck: Boolean = false) :
    RecyclerView.Adapter<MapScanAdapter.MyViewHolder>() {

    /**
     * Starts at 0 and changes only through clicks in onBindViewHolder.
     */
    private var selectedCount = 0

    private var itemClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemMapScanBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), showCheck
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val number = numbers[position]
        // Four asterisks are appended to the stored number value.
        holder.getMobileText().text = number.number + "****"
        holder.getAgeText().text = number.age_group
        holder.getTimesText().text = "出现" + number.appear_count + "次"
        holder.getCheckText().isSelected = number.is_check
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // An unticked item is ticked only while fewer than 10 are selected. At 10, a toast
                // is shown and the click returns before the listener runs. Ticking and unticking
                // update the view, the Number and the count directly, without a rebind.
                if (number.is_check.not()) {
                    if (selectedCount >= 10) {
                        ToastUtils.showShortToast("最多选择10个")
                        return
                    }
                    holder.getCheckText().isSelected = true
                    number.is_check = true
                    selectedCount++
                } else {
                    holder.getCheckText().isSelected = false
                    number.is_check = false
                    selectedCount--
                }
                // The listener gets holder.layoutPosition at click time rather than the position
                // captured at bind.
                itemClickListener?.invoke(holder.layoutPosition)
            }
        })
    }

    fun setOnItemClickListener(onItemClickListener: (position: Int) -> Unit) {
        this.itemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        return numbers.size
    }

    class MyViewHolder(itemView: ItemMapScanBinding, showCheck: Boolean) :
        RecyclerView.ViewHolder(itemView.root) {
        private val mobileText: TextView
        private val ageText: TextView
        private val timesText: TextView
        private val checkText: TextView

        fun getAgeText(): TextView {
            return ageText
        }

        fun getCheckText(): TextView {
            return checkText
        }

        fun getMobileText(): TextView {
            return mobileText
        }

        fun getTimesText(): TextView {
            return timesText
        }

        /**
         * The binding's view names do not match their roles: the number goes into nameText, the
         * age group into addressText, the count into statusText and the check into distanceText.
         */
        init {
            mobileText = itemView.nameText
            ageText = itemView.addressText
            timesText = itemView.statusText
            checkText = itemView.distanceText
            val layout: ViewGroup = itemView.infoLayout
            if (showCheck) {
                layout.visibility = View.VISIBLE
            } else {
                layout.visibility = View.GONE
            }
        }
    }
}

/*
 * Shows a list of CallBill messages as chat rows, one RecyclerView item per bill, where each item
 * layout holds both a robot bubble and a client bubble. onBindViewHolder picks which bubble to
 * show from the bill's role and writes the message into it, while MyViewHolder only caches the
 * four views from the binding. The first row gets a larger top margin than the rest.
 */
package com.brametec.planner.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtil2
import com.brametec.planner.databinding.ItemCrmDetailBinding
import com.brametec.planner.ui.home.bean.CallBill

class CrmDetailAdapter(
    var callBills: List<CallBill>
) : RecyclerView.Adapter<CrmDetailAdapter.MyViewHolder>() {

    /**
     * Both margins are converted once, when the adapter is built, so every bind reuses the same
     * pixel values.
     */
    private val firstTopMargin = DensityUtil2.dpToPx(73F)
    private val topMargin = DensityUtil2.dpToPx(10F)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemCrmDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The margin is set on every bind, not only for row 0, because a recycled holder that once
        // showed row 0 would otherwise keep the 73 dp margin at another position.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (position == 0) {
            layoutParams.topMargin = firstTopMargin
        } else {
            layoutParams.topMargin = topMargin
        }
        val callBill = callBills[position]
        // Role 0 fills the robot bubble and hides the client one, and role 1 does the reverse;
        // only the bubble being shown gets its text.
        when (callBill.role) {
            0 -> {
                holder.getRobotContent().text = callBill.message
                holder.getRobotLayout().visibility = View.VISIBLE
                holder.getClientLayout().visibility = View.GONE
            }

            1 -> {
                holder.getClientContent().text = callBill.message
                holder.getRobotLayout().visibility = View.GONE
                holder.getClientLayout().visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return callBills.size
    }

    /**
     * Robot views come from linearLayoutTwo and textViewTwo, client views from linearLayoutOne and
     * textViewOne.
     */
    class MyViewHolder(itemView: ItemCrmDetailBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        private val robotLayout: LinearLayout = itemView.linearLayoutTwo
        private val robotContent: TextView = itemView.textViewTwo
        private val clientLayout: LinearLayout = itemView.linearLayoutOne
        private val clientContent: TextView = itemView.textViewOne

        fun getClientLayout(): LinearLayout {
            return clientLayout
        }

        fun getRobotLayout(): LinearLayout {
            return robotLayout
        }

        fun getClientContent(): TextView {
            return clientContent
        }

        fun getRobotContent(): TextView {
            return robotContent
        }
    }
}

/*
 * Shows call records, one row each, filling fixed text views with the record's level, mobile
 * number, last dial time with an optional duration, call count, keyword hit count and connection
 * status. The holder keeps direct references to the views, so binding only sets text and color.
 * The status text is green for status 2 and red for every other value.
 */
package com.brametec.planner.ui.home.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.util.ResUtils

import com.brametec.planner.R
import com.brametec.planner.databinding.ItemRecordBinding
import com.brametec.planner.ui.home.bean.Record

/**
 * 页面类描述：通话记录适配器
 */
class RecordAdapter(list: MutableList<Record>): RecyclerView.Adapter<RecordAdapter.MyViewHolder>() {
    /**
     * Holds the caller's list itself rather than a copy, so changes to that list show once the
     * caller notifies the adapter.
     */
    private var records= list //数据

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = records[position]
        holder.getLevelView().setText(item.level_text)
        holder.getMobileView().setText(item.mobile)
        // Without a duration only the dial time is shown. Otherwise the two are joined with a
        // middle dot, so a time t and a duration d appear as 't·d'.
        if(item.duration.isEmpty()){
            holder.getDateTimeView().setText(item.last_dial_time)
        }else{
            holder.getDateTimeView().setText(item.last_dial_time + "·" + item.duration)
        }
        holder.getCallNumView().setText(item.call_rotation)
        holder.getKeywordNumView().setText(item.hit_num)
        // 状态为2时绿色，否则红色
        if (2 == item.status.toInt()) {
            holder.getStatusView().setTextColor(Color.parseColor("#00C92E"))
        } else{
            holder.getStatusView().setTextColor(ResUtils.getColor(R.color.color_F11510))
        }
        holder.getStatusView().setText(item.status_text)
    }

    //加载布局
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val viewBinding = ItemRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecordAdapter.MyViewHolder(viewBinding)
    }

    override fun getItemCount() = records.size

    /**
     * Looks up each view once when the holder is created; the getters below return the same
     * instances on every bind.
     */
    class MyViewHolder(itemView: ItemRecordBinding): RecyclerView.ViewHolder(itemView.root) {
        private val levelView = itemView.tvRecordTime //等级
        private val mobileView = itemView.tvState //电话
        private val dateTimeView = itemView.moneyYesTitle //日期 + 时长
        private val callNumView = itemView.moneyYes //通话次数
        private val keywordNumView = itemView.moneyYesTitleNumber //关键词次数
        private val statusView = itemView.tvStateTitle //接通状态

        fun getCallNumView(): TextView {
            return callNumView
        }

        fun getDateTimeView(): TextView {
            return dateTimeView
        }

        fun getKeywordNumView(): TextView {
            return keywordNumView
        }

        fun getLevelView(): TextView {
            return levelView
        }

        fun getMobileView(): TextView {
            return mobileView
        }

        fun getStatusView(): TextView {
            return statusView
        }
    }

}

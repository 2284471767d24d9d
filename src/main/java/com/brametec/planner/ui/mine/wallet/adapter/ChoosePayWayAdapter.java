/*
 * Lists payment channels, picking each row's icon and label from the channel's title. Disabled
 * channels are grayed out, and the selected enabled one shows a check. Selection lives in each
 * channel bean's selected flag, which selectChannel rewrites so only one is set. A row click first
 * reports the position to the listener, then moves the selection and redraws every row.
 * setChannels must be called before the list is shown, since the channel list starts as null and
 * getItemCount reads its size directly.
 */
package com.brametec.planner.ui.mine.wallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.databinding.ItemPayWayBinding;
import com.brametec.planner.ui.mine.wallet.bean.PayChannelBean;

import app.util.ResUtils;

import java.util.List;

/**
 * 选择支付方式：支付宝/微信/余额
 */
public class ChoosePayWayAdapter extends RecyclerView.Adapter<ChoosePayWayAdapter.PayWayViewHolder> {
    public List<PayChannelBean.ChannelListBean> channels;
    public ChannelClickListener listener;

    @NonNull
    @Override
    public PayWayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPayWayBinding binding = ItemPayWayBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new PayWayViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PayWayViewHolder holder, int position) {
        PayChannelBean.ChannelListBean channel = channels.get(position);
        // Titles are matched exactly; any other title leaves the icon and label as they were.
        switch (channel.getTitle()) {
            case "支付宝支付":
                holder.icon.setImageResource(2131231131);
                holder.label.setText(2131821412);
                break;
            case "微信支付":
                holder.icon.setImageResource(2131231466);
                holder.label.setText(2131821584);
                break;
            case "余额支付":
                holder.icon.setImageResource(2131231156);
                holder.label.setText(2131821416);
                break;
            default:
                break;
        }

        // The click listener is only attached when a listener was set before this bind.
        if (null != listener) {
            holder.itemView.setOnClickListener(view -> onChannelClick(holder, view));
        }

        // This check comes after setOnClickListener because attaching a click listener makes the
        // view clickable, so a disabled row must be set unclickable afterward.
        if (channel.isEnable()) { // 可以点击支付
            holder.itemView.setClickable(true);
            holder.label.setTextColor(ResUtils.getColor(2131099989));
            if (channel.isSelected()) { // 被选中
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.GONE);
            }
        } else { // 不可以点击
            holder.itemView.setClickable(false);
            holder.label.setTextColor(ResUtils.getColor(2131099994));
            // A disabled channel never shows the check, even if its bean is marked selected.
            holder.check.setVisibility(View.GONE);
        }
    }

    /**
     * 支付渠道被点击
     */
    private void onChannelClick(PayWayViewHolder holder, View view) {
        // The position is read at click time rather than captured at bind time, so it stays right
        // if rows have moved.
        int position = holder.getLayoutPosition();
        // The listener runs before the flags change, so it still sees the earlier selection on the
        // beans.
        listener.onItemClick(position);
        selectChannel(position);
    }

    /**
     * 选中的支付方式
     */
    public final void selectChannel(int position) {
        // Example: with three channels and position 1 the flags become false, true, false; a
        // position outside the list, such as -1, clears them all.
        for (int i = 0; i < channels.size(); i++) {
            channels.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }

    public void setChannels(List<PayChannelBean.ChannelListBean> channels) {
        // The caller's list is kept as is, so selection changes are written into the caller's
        // beans.
        this.channels = channels;
        notifyDataSetChanged();
    }

    public void setListener(ChannelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public static class PayWayViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;
        public ImageView check;

        public PayWayViewHolder(@NonNull ItemPayWayBinding binding) {
            super(binding.getRoot());
            icon = binding.ivFirst;
            label = binding.tvText;
            check = binding.ivSecond;
        }
    }

    public interface ChannelClickListener {
        void onItemClick(int position);
    }
}

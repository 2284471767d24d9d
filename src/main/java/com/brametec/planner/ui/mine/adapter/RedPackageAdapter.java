/*
 * Lists red packets with their title, creation time and grabbed/remaining counts, and forwards
 * taps to a RedPackageListener. The share button reports the packet's id, title, type and share
 * type, while a row tap reports only the id. setItems replaces the items and addItems appends to
 * them, and each is followed by a full refresh.
 */
package com.brametec.planner.ui.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.databinding.ItemRedPackageRecyclerBinding;
import com.brametec.planner.ui.mine.bean.RedPackageBean;

import java.util.ArrayList;
import java.util.List;

public class RedPackageAdapter extends RecyclerView.Adapter<RedPackageAdapter.MyViewHolder> {
    /**
     * Starts empty. setItems stores the caller's list itself, so a later addItems appends into
     * that same list.
     */
    public List<RedPackageBean.RedPacketListBean> items = new ArrayList<>();
    public RedPackageListener listener;

    public void addItems(List<RedPackageBean.RedPacketListBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItems(List<RedPackageBean.RedPacketListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(RedPackageListener listener) {
        this.listener = listener;
    }

    /**
     * Both click handlers call listener directly; they are attached only when listener was
     * non-null at bind time.
     */
    private void onShareClick(RedPackageBean.RedPacketListBean data, View view) {
        listener.onRedPacketShare(data.getRed_packet_id(), data.getTitle(), data.getType(), data.getShare_type());
    }

    private void onItemClick(RedPackageBean.RedPacketListBean data, View view) {
        listener.onRedPacketSelected(data.getRed_packet_id());
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RedPackageBean.RedPacketListBean data = items.get(position);
        holder.titleView.setText(data.getTitle());
        holder.createdAtView.setText(data.getCreated_at());
        // For example, 3 grabbed and 2 left shows 已抢3个，剩余2个.
        holder.statusView.setText("已抢" + data.getRobbed_num() + "个，剩余" + data.getUnrobbed_num() + "个");
        // The share button is hidden only when the remaining count is exactly the string "0"; any
        // other value, null included, keeps it visible.
        if (TextUtils.equals("0", data.getUnrobbed_num())) {
            holder.shareButton.setVisibility(View.GONE);
        } else {
            holder.shareButton.setVisibility(View.VISIBLE);
        }
        // Call setListener before the rows bind, because rows bound while it is null get no click
        // handlers.
        if (listener != null) {
            holder.shareButton.setOnClickListener(v -> onShareClick(data, v));
            holder.itemView.setOnClickListener(v -> onItemClick(data, v));
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRedPackageRecyclerBinding binding = ItemRedPackageRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView createdAtView;
        public TextView shareButton;
        public TextView statusView;

        public MyViewHolder(@NonNull ItemRedPackageRecyclerBinding binding) {
            super(binding.getRoot());
            titleView = binding.tvPayAmount;
            createdAtView = binding.tvRedTime;
            shareButton = binding.tvPayName;
            statusView = binding.tvLeftAmount;
        }
    }

    public interface RedPackageListener {
        void onRedPacketShare(String id, String title, String type, String shareType);

        void onRedPacketSelected(String id);
    }
}

package com.brametec.planner.ui.message.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.brametec.planner.R;
import com.brametec.planner.databinding.ItemSystemNewsBinding;
import com.brametec.planner.ui.message.bean.BusinessListBean;

import java.util.ArrayList;
import java.util.List;

public class SystemNewsAdapter extends RecyclerSwipeAdapter<SystemNewsAdapter.MyViewHolder> {

    public List<BusinessListBean.MessageListBean> messages = new ArrayList<>();
    public OnItemActionListener listener;

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final BusinessListBean.MessageListBean message = messages.get(position);
        holder.titleView.setText(message.getTitle());
        holder.contentView.setText(message.getContent());
        holder.timeView.setText(message.getTime());

        if (TextUtils.equals("0", message.getIs_read())) {
            holder.unreadDot.setVisibility(View.VISIBLE);
        } else {
            holder.unreadDot.setVisibility(View.GONE);
        }
        // icon depends on the message type
        switch (message.getType_id()) {
            case "101":
                holder.typeIcon.setImageResource(2131231316);
                break;
            case "102":
                holder.typeIcon.setImageResource(2131231313);
                break;
            case "103":
                holder.typeIcon.setImageResource(2131231312);
                break;
            default:
                holder.typeIcon.setImageResource(2131231317);
        }
        if (listener != null) {
            holder.actionButton.setOnClickListener(
                    v -> onItemClicked(position, message, holder, v));
            holder.rowLayout.setOnClickListener(v -> onActionClicked(position, message, v));
        }

        mItemManger.bindView(holder.itemView, position);
    }

    private void onItemClicked(int position, BusinessListBean.MessageListBean message,
                               MyViewHolder holder, View view) {
        listener.onItemSelected(position, message.getId());
        mItemManger.closeItem(holder.getLayoutPosition());
    }

    private void onActionClicked(int position, BusinessListBean.MessageListBean message,
                                 View view) {
        listener.onActionSelected(position, message);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSystemNewsBinding binding = ItemSystemNewsBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void setMessages(List<BusinessListBean.MessageListBean> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    public void addMessages(List<BusinessListBean.MessageListBean> messages) {
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rowLayout;
        public TextView contentView;
        public TextView timeView;
        public TextView titleView;
        public TextView unreadDot;
        public ImageView typeIcon;
        public Button actionButton;

        public MyViewHolder(@NonNull ItemSystemNewsBinding binding) {
            super(binding.getRoot());
            actionButton = binding.btnAction;
            typeIcon = binding.imageView;
            titleView = binding.tvFourth;
            contentView = binding.tvFirst;
            timeView = binding.tvThird;
            unreadDot = binding.tvSecond;
            SwipeLayout swipeLayout = binding.swipeLayout;
            rowLayout = binding.contentLayout;
        }
    }

    public interface OnItemActionListener {
        void onItemSelected(int position, String id);

        void onActionSelected(int position, BusinessListBean.MessageListBean message);
    }

    public void removeMessage(int position) {
        mItemManger.closeItem(position);
        messages.remove(position);
        notifyItemRemoved(position);
    }

    public void markAsRead(int position) {
        messages.get(position).setIs_read("1");
        notifyItemChanged(position);
    }
}

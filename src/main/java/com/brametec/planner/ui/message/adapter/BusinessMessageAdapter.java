package com.brametec.planner.ui.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemBusinessMessageBinding;
import com.brametec.planner.ui.message.bean.BusinessListBean;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BusinessMessageAdapter extends
        RecyclerView.Adapter<BusinessMessageAdapter.MyViewHolder> {

    public List<BusinessListBean.MessageListBean> messages = new ArrayList<>();
    public OnItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final BusinessListBean.MessageListBean message = messages.get(position);
        holder.titleView.setText(message.getTitle());
        holder.contentView.setText(message.getContent());
        holder.timeView.setText(message.getTime());

        ImageLoader.load(App.getAppContext(), message.getExtendsX().getThumb(),
                holder.thumbView);

        if (listener != null) {
            holder.containerView.setOnClickListener(v -> onItemClicked(message, v));
        }
    }

    private void onItemClicked(BusinessListBean.MessageListBean message, View v) {
        listener.onItemClicked(message);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBusinessMessageBinding binding = ItemBusinessMessageBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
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

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView;
        public ImageView thumbView;
        public TextView timeView;
        public TextView titleView;
        public LinearLayout containerView;

        public MyViewHolder(@NonNull ItemBusinessMessageBinding binding) {
            super(binding.getRoot());
            titleView = binding.textSubtitle;
            contentView = binding.textTitle;
            timeView = binding.textTime;
            thumbView = binding.icon;
            containerView = binding.rootView;
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(BusinessListBean.MessageListBean message);
    }
}

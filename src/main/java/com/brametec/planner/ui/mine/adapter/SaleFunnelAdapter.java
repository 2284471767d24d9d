/*
 * Ranks team members in a list with avatar, name and a one-line tally, and marks the first three
 * positions with badge images. The type given to the constructor picks the tally. Type 1 shows
 * customer and visitor totals and makes rows clickable through SaleFunnelListener. Any other type
 * shows dialled and connected call counts with no click handling. setMembers replaces the members
 * and addMembers appends to them.
 */
package com.brametec.planner.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemSaleFunnelBinding;
import com.brametec.planner.ui.mine.bean.SaleBusinessListBean;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SaleFunnelAdapter extends RecyclerView.Adapter<SaleFunnelAdapter.MyViewHolder> {
    public List<SaleBusinessListBean.MemberListBean> members;
    public SaleFunnelListener listener;
    /**
     * Fixed for the adapter's lifetime; only the value 1 is treated specially.
     */
    public final int type;

    public SaleFunnelAdapter(int type) {
        this.type = type;
        members = new ArrayList<>();
    }

    public void addMembers(List<SaleBusinessListBean.MemberListBean> items) {
        members.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list itself, so a later addMembers appends into it.
     */
    public void setMembers(List<SaleBusinessListBean.MemberListBean> items) {
        this.members = items;
        notifyDataSetChanged();
    }

    public void setListener(SaleFunnelListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the member's planner id and name; this handler is attached only when listener was set
     * at bind time.
     */
    private void onMemberClick(SaleBusinessListBean.MemberListBean bean, View view) {
        listener.onMemberSelected(bean.getPlanner_id(), bean.getName());
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SaleBusinessListBean.MemberListBean bean = members.get(position);
        ImageLoader.load(App.getAppContext(), bean.getHead(), holder.avatarView);
        // Reset to visible first, because a recycled holder may have hidden the badge while it
        // showed a fourth-or-later row.
        holder.badgeView.setVisibility(View.VISIBLE);
        // Badges follow list order alone: whichever member sits at position 0, 1 or 2 gets the
        // first, second or third image, and from position 3 on the badge is hidden.
        switch (position) {
            case 0:
                holder.badgeView.setImageResource(2131231230);
                break;
            case 1:
                holder.badgeView.setImageResource(2131231389);
                break;
            case 2:
                holder.badgeView.setImageResource(2131231421);
                break;
            default:
                holder.badgeView.setVisibility(View.GONE);
                break;
        }
        holder.nameView.setText(bean.getName());
        if (type == 1) {
            // With 12 customers and 30 visitors the line reads 12 全部客户 30 全部访客.
            holder.detailView.setText(bean.getCustomers_total() + " 全部客户 " + bean.getVisitors_total() + " 全部访客");
            if (listener != null) {
                holder.itemView.setOnClickListener(v -> onMemberClick(bean, v));
            }
        } else {
            // With total 10 and connects 6 the line reads 拨出10个号码 接通6个号码; no click listener is
            // attached for this type.
            holder.detailView.setText("拨出" + bean.getTotal() + "个号码 接通" + bean.getConnects() + "个号码");
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSaleFunnelBinding binding = ItemSaleFunnelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public ImageView badgeView;
        public TextView nameView;
        public TextView detailView;

        public MyViewHolder(@NonNull ItemSaleFunnelBinding binding) {
            super(binding.getRoot());
            avatarView = binding.imgLeft;
            badgeView = binding.imgRight;
            nameView = binding.tvSecond;
            detailView = binding.tvFirst;

        }
    }

    public interface SaleFunnelListener {
        void onMemberSelected(String planner_id, String name);
    }
}

/*
 * Shows a fixed list of drawable resource ids, one icon per row, for the VIP privileges page.
 */
package com.brametec.planner.ui.mine.wallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;

import java.util.List;

/**
 * 我的vip页面权益展示
 */
public class VipPrivilegeAdapter extends RecyclerView.Adapter<VipPrivilegeAdapter.MyViewHolder> {
    /**
     * Each entry is a drawable resource id passed to setImageResource.
     */
    public final List<Integer> icons;

    public VipPrivilegeAdapter(List<Integer> icons) {
        this.icons = icons;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(
                2131493283, parent, false);
        // The row layout must contain a view with id icon for the holder to find.
        return new MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.icon.setImageResource(icons.get(position));
    }

    @Override
    public int getItemCount() {
        // The list must not be null, as its size is read directly.
        return icons.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}

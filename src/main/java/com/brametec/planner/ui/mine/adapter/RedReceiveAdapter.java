/*
 * Shows who received red-packet money: avatar, name, amount and time for each entry in items.
 * setItems replaces the whole list and then refreshes it.
 */
package com.brametec.planner.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemRedReceiveRecyclerBinding;
import com.brametec.planner.ui.mine.bean.RedPackageReceiveBean;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RedReceiveAdapter extends RecyclerView.Adapter<RedReceiveAdapter.MyViewHolder> {
    /**
     * Starts empty, so getItemCount works before data arrives; setItems stores the given list
     * itself.
     */
    public List<RedPackageReceiveBean.RobbedListBean> items = new ArrayList<>();

    public void setItems(List<RedPackageReceiveBean.RobbedListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RedPackageReceiveBean.RobbedListBean bean = items.get(position);
        ImageLoader.load(App.getAppContext(), bean.getThumb(), holder.avatarView);
        holder.nameView.setText(bean.getName());
        // money arrives as a string in hundredths and is divided by 100 as a double. So "1250"
        // shows as 12.5元 and "100" as 1.0元. A null or non-numeric value makes Double.parseDouble
        // throw.
        double money = Double.parseDouble(bean.getMoney()) / 100d;
        holder.moneyView.setText(money + "元");
        // Time is shown as the raw string from the bean, with no formatting.
        holder.timeView.setText(bean.getTime());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRedReceiveRecyclerBinding binding = ItemRedReceiveRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView timeView;
        public TextView moneyView;

        public MyViewHolder(@NonNull ItemRedReceiveRecyclerBinding binding) {
            super(binding.getRoot());
            avatarView = binding.imgReward;
            nameView = binding.tvPayAmount;
            timeView = binding.tvRedTime;
            moneyView = binding.tvPayName;

        }
    }

}

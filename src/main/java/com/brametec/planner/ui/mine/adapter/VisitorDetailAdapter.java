/*
 * Lists the visit records of one visitor and chooses the text of each row by the record's type
 * code. setBrowseList sets the first list and appendBrowseList adds later pages to it.
 * setBrowseList also decides whether rows react to taps, and a tap passes the record's house id
 * and house name to the listener. Each bind rewrites the title, type and time texts for the row's
 * type and clears the remark text.
 */
package com.brametec.planner.ui.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.databinding.ItemVisitorDetailInfoBinding;
import com.brametec.planner.ui.mine.bean.VisitorDetailBean;

import java.util.ArrayList;
import java.util.List;

public class VisitorDetailAdapter extends RecyclerView.Adapter<VisitorDetailAdapter.MyViewHolder> {
    public List<VisitorDetailBean.BrowseListBean> browseList = new ArrayList<>();
    /**
     * Rows get a click handler in onBindViewHolder only when this is false.
     */
    public boolean clickable;
    public OnVisitorClickListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView typeView;
        public TextView timeView;
        public TextView hiddenView;
        public TextView remarkView;

        public MyViewHolder(@NonNull ItemVisitorDetailInfoBinding binding) {
            super(binding.getRoot());

            titleView = binding.tvTitle;
            typeView = binding.tvType;
            timeView = binding.tvTime;
            hiddenView = binding.tvHidden;
            remarkView = binding.tvRemark;
            // The hidden view is set gone once, when the holder is created, and this adapter never
            // shows it again.
            hiddenView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when no listener is set, so taps that come before setOnVisitorClickListener is
     * called are ignored.
     */
    private void handleItemClick(VisitorDetailBean.BrowseListBean item, View v) {
        if (listener != null) {
            listener.onVisitorClick(item.getHouses_id(), item.getHouses());
        }
    }

    /**
     * An empty page is ignored without a refresh. Otherwise the rows are added to the end of the
     * current list, which after setBrowseList is the caller's own list object, and all rows are
     * redrawn.
     */
    public void appendBrowseList(List<VisitorDetailBean.BrowseListBean> list) {
        if (!list.isEmpty()) {
            browseList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        VisitorDetailBean.BrowseListBean item = browseList.get(position);

        // Type "2" labels the source as a business card and puts the visit time in the title line.
        // Types "3" and "4" put the time in the type line instead. All three hide the time view.
        if (TextUtils.equals(item.getType(), "2")) {
            holder.typeView.setText("访客来源:名片");
            holder.titleView.setText("访问时间:" + item.getTime());
            holder.timeView.setVisibility(View.GONE);
        } else if (TextUtils.equals(item.getType(), "3")) {
            holder.typeView.setText("访问时间:" + item.getTime());
            holder.timeView.setVisibility(View.GONE);
            // Type "3" shows a fixed poster title when houses is empty; otherwise it shows a fixed
            // prefix followed by the house name.
            if (TextUtils.isEmpty(item.getHouses())) {
                holder.titleView.setText("红包海报");
            } else {
                String title = "红包楼盘 · " + item.getHouses();
                holder.titleView.setText(title);
            }
        } else if (TextUtils.equals(item.getType(), "4")) {
            holder.titleView.setText(item.getHouses());
            holder.typeView.setText("访问时间:" + item.getTime());
            holder.timeView.setVisibility(View.GONE);
        } else {
            holder.titleView.setText(item.getHouses());
            holder.timeView.setText(item.getTime());
            // Only this branch makes the time view visible again, after types "2", "3" and "4" hid
            // it on a recycled holder.
            holder.timeView.setVisibility(View.VISIBLE);
            // A null source is mapped to an empty string because a switch on a null String throws.
            // A source other than "1", "2" or "3" sets no type text.
            switch (item.getSource() == null ? "" : item.getSource()) {
                case "1":
                    holder.typeView.setText("访客来源:微信小程序");
                    break;

                case "2":
                    holder.typeView.setText("访客来源:H5微信");
                    break;

                case "3":
                    holder.typeView.setText("访客来源:H5");
                    break;
            }
        }
        if (!clickable) {
            holder.itemView.setOnClickListener(v -> handleItemClick(item, v));
        }
        holder.remarkView.setText("");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVisitorDetailInfoBinding binding = ItemVisitorDetailInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    /**
     * Keeps the given list by reference, so later appendBrowseList calls add to the caller's list.
     */
    public void setBrowseList(boolean clickable, List<VisitorDetailBean.BrowseListBean> browseList) {
        this.clickable = clickable;
        this.browseList = browseList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return browseList.size();
    }

    public void setOnVisitorClickListener(OnVisitorClickListener listener) {
        this.listener = listener;
    }

    public interface OnVisitorClickListener {
        void onVisitorClick(String houseId, String houseName);
    }
}

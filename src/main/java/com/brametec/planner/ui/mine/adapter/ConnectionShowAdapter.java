/*
 * Shows a read-only list of phone entries, one row per PhoneBean with its number and type label.
 * Rows are bound straight from the phones list. setPhones swaps that list and redraws every row,
 * and no taps are handled.
 */
package com.brametec.planner.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.ui.mine.bean.PhoneListBean;

import java.util.ArrayList;
import java.util.List;

public class ConnectionShowAdapter extends RecyclerView.Adapter<ConnectionShowAdapter.PhoneViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before setPhones runs. setPhones keeps the caller's list
     * itself rather than a copy, so a null list would fail in getItemCount.
     */
    public List<PhoneListBean.PhoneBean> phones = new ArrayList<>();

    @NonNull
    @Override
    public PhoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_connection, parent, false);
        return new PhoneViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneViewHolder holder, int position) {
        PhoneListBean.PhoneBean bean = phones.get(position);
        holder.phoneText.setText(bean.getPhone());
        holder.typeText.setText(bean.getType_text());
    }

    public void setPhones(List<PhoneListBean.PhoneBean> phones) {
        this.phones = phones;
        // A full refresh is used because the new list may differ from the old one in size and
        // order.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return phones.size();
    }

    public static class PhoneViewHolder extends RecyclerView.ViewHolder {
        public TextView phoneText;
        public TextView typeText;

        public PhoneViewHolder(@NonNull View itemView) {
            super(itemView);
            phoneText = itemView.findViewById(R.id.phone_text);
            typeText = itemView.findViewById(R.id.type_text);
        }
    }
}

/*
 * Shows a list of houses, each with a title and a radio button, and keeps a single selected house
 * id. setHouses replaces the list and the selected id together. A tap on a row stores that row's
 * house id, redraws every row so that only rows with a matching id are checked, and then reports
 * the tapped position to the listener.
 */
package com.brametec.planner.ui.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.ui.home.bean.HouseBean;

import java.util.ArrayList;
import java.util.List;

public class SelectCompanyHouseAdapter extends RecyclerView.Adapter<SelectCompanyHouseAdapter.MyViewHolder> {
    public List<HouseBean> houses = new ArrayList<>();
    /**
     * Compared with each row's house id through TextUtils.equals, so a null value checks only rows
     * whose house id is also null.
     */
    public String selectedHouseId;
    public OnItemClickListener listener;

    private void handleItemClick(@NonNull MyViewHolder holder, View v) {
        // Reads the holder's layout position at tap time instead of the position captured at bind
        // time, so the index matches the row as it is currently shown.
        int pos = holder.getLayoutPosition();
        selectedHouseId = houses.get(pos).getHouses_id();
        // A full refresh is needed because the row that was checked before must be unchecked too,
        // wherever it is in the list.
        notifyDataSetChanged();
        listener.onItemClick(pos);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HouseBean item = houses.get(position);

        holder.titleView.setText(item.getTitle());
        holder.radioButton.setChecked(TextUtils.equals(selectedHouseId, item.getHouses_id()));
        holder.itemView.setOnClickListener(v -> handleItemClick(holder, v));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(2131493269, parent, false);
        return new MyViewHolder(v);
    }

    public void setHouses(List<HouseBean> houses, String selectedHouseId) {
        this.houses = houses;
        this.selectedHouseId = selectedHouseId;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RadioButton radioButton;

        public MyViewHolder(@NonNull View v) {
            super(v);

            this.titleView = v.findViewById(R.id.stv_title);
            this.radioButton = v.findViewById(R.id.rb_cb);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}

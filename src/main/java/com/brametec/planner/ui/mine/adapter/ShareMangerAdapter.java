/*
 * Lists houses with a title, an area line and a toggle view whose selected state mirrors each
 * HouseBean's is_check flag. A row tap flips the flag and the view together and reports the
 * position and new state to the listener. selectAll and setItemChecked change the flags from
 * outside and refresh the affected rows. Because the state lives in the beans, it survives
 * rebinding and is shared with any holder of the list object passed to setHouses.
 */
package com.brametec.planner.ui.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.ui.home.bean.HouseBean;

import java.util.ArrayList;
import java.util.List;

public class ShareMangerAdapter extends RecyclerView.Adapter<ShareMangerAdapter.MyViewHolder> {
    public List<HouseBean> houses = new ArrayList<>();
    public CheckChangeListener listener;

    /**
     * Sets the bean flag and the view state directly instead of notifying the adapter, so the row
     * changes without being rebound.
     */
    private void handleItemClick(HouseBean item, @NonNull MyViewHolder holder, int pos, View v) {
        if (!item.isIs_check()) {
            holder.checkView.setSelected(true);
            item.setIs_check(true);
        } else {
            holder.checkView.setSelected(false);
            item.setIs_check(false);
        }

        listener.onCheckChanged(pos, item.isIs_check());
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HouseBean item = houses.get(position);

        holder.titleView.setText(item.getTitle());
        // With a business value, area A and business B read as "A-B"; with an empty business only
        // the area is shown.
        if (!TextUtils.isEmpty(item.getBusiness()))
            holder.areaView.setText(item.getArea() + "-" + item.getBusiness());
        else
            holder.areaView.setText(item.getArea());
        // No click handler is attached while listener is null, since handleItemClick calls it
        // without a check.
        if (listener != null)
            holder.itemView.setOnClickListener(v -> handleItemClick(item, holder, position, v));
        holder.checkView.setSelected(item.isIs_check());
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(2131493223, parent, false);
        return new MyViewHolder(v);
    }

    public void selectAll() {
        for (int index = 0; index < houses.size(); index ++) {
            houses.get(index).setIs_check(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Only the row at index is redrawn; index must lie within houses, or get throws.
     */
    public void setItemChecked(int index, boolean isCheck) {
        houses.get(index).setIs_check(isCheck);
        notifyItemChanged(index);
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    public void setHouses(List<HouseBean> houses) {
        this.houses = houses;
        notifyDataSetChanged();
    }

    public void setOnCheckChangeListener(CheckChangeListener listener) {
        this.listener = listener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, areaView, checkView;

        public MyViewHolder(@NonNull View v) {
            super(v);

            this.titleView = v.findViewById(R.id.stv_title);
            this.areaView = v.findViewById(R.id.stv_area);
            this.checkView = v.findViewById(R.id.stv_checked);
        }
    }

    public interface CheckChangeListener {
        void onCheckChanged(int pos, boolean isCheck);
    }
}

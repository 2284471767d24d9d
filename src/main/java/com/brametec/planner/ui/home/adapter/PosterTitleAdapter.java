/*
 * Lists poster category titles and highlights the row at selectedPosition. That row gets
 * selectedColor and a visible indicator, while every other row gets normalColor and a hidden
 * indicator. The adapter has no click handling of its own: the host reports the chosen row through
 * setSelectedPosition, and the adapter then rebinds all rows.
 */
package com.brametec.planner.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.ui.home.bean.PosterTypeBean;

import app.util.ResUtils;

import java.util.List;

public class PosterTitleAdapter extends RecyclerView.Adapter<PosterTitleAdapter.MyViewHolder> {

    public List<PosterTypeBean.TypesBean> types;
    public int selectedColor, normalColor;
    /**
     * Starts at 0, so the first category is highlighted before the host picks one.
     */
    public int selectedPosition;

    public PosterTitleAdapter(List<PosterTypeBean.TypesBean> datas) {
        types = datas;
        normalColor = ResUtils.getColor(R.color.color_f7f7f7);
        selectedColor = ResUtils.getColor(R.color.color_white);
    }

    /**
     * Skips the full rebind when the same row is chosen again.
     */
    public void setSelectedPosition(int position) {
        if (position != selectedPosition) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public PosterTitleAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster_title, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PosterTitleAdapter.MyViewHolder holder, int position) {
        if (selectedPosition == position) {
            holder.itemView.setBackgroundColor(selectedColor);
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setBackgroundColor(normalColor);
            // INVISIBLE rather than GONE keeps the indicator's space, so titles stay aligned
            // whether or not a row is selected.
            holder.indicator.setVisibility(View.INVISIBLE);
        }
        holder.title.setText(types.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return types != null ? types.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public View indicator;
        public TextView title;

        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);
            indicator = itemView.findViewById(R.id.item_indicator);
            title = itemView.findViewById(R.id.item_title);
        }
    }

}

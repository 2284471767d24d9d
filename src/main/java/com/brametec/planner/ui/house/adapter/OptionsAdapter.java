/*
 * Shows OptionsBean choices as labels with counts and highlights one selected option. A tap stores
 * the tapped layout position in selectedPosition, tells the listener, then redraws every row so
 * the old highlight is removed and the new one is drawn. The first option starts out selected.
 */
package com.brametec.planner.ui.house.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.ui.house.bean.OptionsBean;

import java.util.List;

public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder> {

    public OptionClickListener listener;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    public int selectedPosition = 0;
    public final List<OptionsBean> options;

    public OptionsAdapter(List<OptionsBean> options){
        this.options = options;
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {

        public TextView optionText;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            optionText = itemView.findViewById(R.id.tv_text);
        }
    }

    /**
     * The listener runs before the redraw and sees selectedPosition already updated.
     */
    private void onOptionTapped(OptionViewHolder viewHolder, View view){
        selectedPosition = viewHolder.getLayoutPosition();
        listener.onItemClick(viewHolder.itemView, selectedPosition);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        OptionsBean optionsBean = options.get(position);
        StringBuilder builder = new StringBuilder();
        // e.g. type "Loft" with count 5 renders "Loft(5)".
        builder.append(optionsBean.getType()).append("(").append(optionsBean.getCount()).append(")");
        holder.optionText.setText(builder.toString());

        // Both branches set a background because holders are recycled; otherwise a reused row
        // could keep the selected look.
        if (selectedPosition == position){
            holder.optionText.setBackgroundResource(2131231852);
        } else {
            holder.optionText.setBackgroundResource(2131231649);
        }

        if (listener != null){
            holder.itemView.setOnClickListener(v->onOptionTapped(holder, v));
        }
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(2131493225, parent, false);
        return new OptionViewHolder(item);
    }

    public void setItemClickListener(OptionClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // options must be non-null, since size() is called on it directly.
        return options.size();
    }


    public interface OptionClickListener{
        void onItemClick(View view, int position);
    }
}

/*
 * Lists plain strings in a RecyclerView, with one item_award row per string and each string
 * written into that row's tv_content text.
 */
package com.brametec.planner.ui.house.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;

import java.util.List;

public class AwardAdapter extends RecyclerView.Adapter<AwardAdapter.AwardViewHolder> {

    /**
     * The caller's list is kept as is, not copied, so any change to it shows only after the owner
     * calls a notify method.
     */
    public final List<String> items;

    public AwardAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull AwardViewHolder holder, int position) {
        holder.textView.setText(items.get(position));
    }

    @NonNull
    @Override
    public AwardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_award, parent, false);
        return new AwardViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return items != null ? items.size() : 0;
    }


    public class AwardViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public AwardViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_content);

        }
    }
}

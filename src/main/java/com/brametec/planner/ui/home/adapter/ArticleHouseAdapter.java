/*
 * Shows a list of strings in a RecyclerView, one item_article_house row per string, with each
 * string written into the row's text view. The whole list can be swapped through setData, which
 * redraws every row.
 */
package com.brametec.planner.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;

import java.util.List;

public class ArticleHouseAdapter extends RecyclerView.Adapter<ArticleHouseAdapter.MyViewHolder>{

    public List<String> data;

    public ArticleHouseAdapter(List<String> data) {
        this.data = data;
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleHouseAdapter.MyViewHolder holder, int position) {
        // The local shadows the field, but the field is what gets read, so rows come from
        // whichever list setData stored last.
        String data = this.data.get(position);
        holder.text.setText(data);
    }

    @NonNull
    @Override
    public ArticleHouseAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_house, parent, false));
    }

    /**
     * Stores the caller's list reference and calls notifyDataSetChanged, so every visible row is
     * rebound. A null list is accepted and shows no rows.
     */
    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView text;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }
}

/*
 * Shows feedback options as a checklist and remembers which positions are checked, so
 * getSelectedItems can return the chosen option texts in list order. A row tap flips its checkbox,
 * and the checkbox's change listener writes the new state into checkedStates. Rebinding restores
 * each checkbox from that map.
 */
package com.brametec.planner.ui.mine.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder> {
    public final List<String> items;
    /**
     * Keyed by adapter position. A position that was never toggled reads as false, and unchecking
     * stores false rather than deleting the key.
     */
    public final SparseBooleanArray checkedStates;
    public final List<String> selectedItems = new ArrayList<>();

    public FeedbackAdapter(List<String> items) {
        this.items = items;
        checkedStates = new SparseBooleanArray();
    }

    @NonNull
    @Override
    public FeedbackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false);
        return new FeedbackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackViewHolder holder, int position) {
        String text = items.get(position);
        holder.labelText.setText(text);
        holder.checkBox.setChecked(checkedStates.get(position));

        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateChecked(holder, buttonView, isChecked);
        });

        // The row tap toggles the checkbox itself, so it goes through the same change listener and
        // updates checkedStates the same way a direct checkbox tap does.
        holder.itemView.setOnClickListener(v -> holder.checkBox.setChecked(!holder.checkBox.isChecked()));
    }

    private void updateChecked(@NonNull FeedbackViewHolder holder, CompoundButton buttonView, boolean isChecked) {
        int position = holder.getLayoutPosition();
        checkedStates.put(position, isChecked);
    }

    /**
     * Rebuilds and returns the same reused list on each call, so a caller holding an earlier
     * result sees it change. Example: items A, B, C with positions 0 and 2 checked gives A, C; an
     * empty map skips the scan and yields an empty list.
     */
    public List<String> getSelectedItems() {
        selectedItems.clear();
        if (checkedStates.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (checkedStates.get(i)) {
                    selectedItems.add(items.get(i));
                }
            }
        }
        return selectedItems;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class FeedbackViewHolder extends RecyclerView.ViewHolder {
        public TextView labelText;
        public CheckBox checkBox;

        public FeedbackViewHolder(@NonNull View itemView) {
            super(itemView);
            labelText = itemView.findViewById(R.id.label_text);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}

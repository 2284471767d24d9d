/*
 * Renders a fixed list of key labels and passes the tapped key's text to an OnKeyClickListener.
 * The key list is given once at construction and never replaced here. The listener is attached
 * during binding, so it must be set before the rows bind.
 */
package com.brametec.planner.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;

import java.util.List;

public class DialKeyboardAdapter extends RecyclerView.Adapter<DialKeyboardAdapter.KeyViewHolder> {
    public final List<String> keys;
    public OnKeyClickListener listener;

    public DialKeyboardAdapter(List<String> keys) {
        this.keys = keys;
    }

    @NonNull
    @Override
    public KeyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dial_key, parent, false);
        return new KeyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KeyViewHolder holder, int position) {
        holder.keyText.setText(keys.get(position));

        // The lambda captures the position at bind time; this adapter never moves or removes keys,
        // so that position still names the same key.
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> {
                listener.onKeyClick(keys.get(position));
            });
        }
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    public void setListener(OnKeyClickListener listener) {
        this.listener = listener;
    }

    public interface OnKeyClickListener {
        void onKeyClick(String key);
    }

    public static class KeyViewHolder extends RecyclerView.ViewHolder {
        public TextView keyText;

        public KeyViewHolder(@NonNull View itemView) {
            super(itemView);
            keyText = itemView.findViewById(R.id.key_text);
        }
    }
}

/*
 * Shows posters as image cards and lets the user either open one or, in edit mode, tick several
 * for a batch action. When mine is set, a card shows only a creation-time caption; otherwise it
 * shows the title and a share count. The host fills the list through setPosters or addPosters,
 * toggles edit mode, and reads the ticked posters back from getSelectedIds. Ticks are kept in
 * selectedItems by adapter position, which is why setPosters clears them. allSelected mirrors a
 * select-all control, and unticking a row while it is set drops the flag and notifies
 * OnSelectionClearedListener.
 */
package com.brametec.planner.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.home.bean.PosterListBean;
import com.brametec.planner.ui.house.activity.PosterActivity;

import app.image.ImageLoader;

import java.util.List;

public class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.MyViewHolder> {

    /**
     * Used by openPoster to start PosterActivity, so it has to be a context that can start an
     * activity.
     */
    public Context context;
    /**
     * Null until setPosters runs; getItemCount copes with that, but addPosters and getSelectedIds
     * use the list directly, so setPosters must be called first.
     */
    public List<PosterListBean.PosterBean> posters;
    //是否为我参与的
    public boolean mine;
    public OnSelectionClearedListener listener;
    //是否编辑状态
    public boolean editMode;
    /**
     * Maps an adapter position to its ticked state; positions never put read back as false.
     */
    public SparseBooleanArray selectedItems;

    public boolean allSelected;
    public String acode;

    public PosterAdapter(Context context) {
        this.context = context;
        selectedItems = new SparseBooleanArray();
    }

    public void setMine(boolean type) {
        mine = type;
    }

    /**
     * Old ticks would now point at different posters, so selection and the select-all flag are
     * reset together with the list.
     */
    public void setPosters(List<PosterListBean.PosterBean> posters) {
        this.posters = posters;
        selectedItems.clear();
        allSelected = false;
        notifyDataSetChanged();
    }

    /**
     * Appending leaves existing positions unchanged, so current ticks stay valid and are kept.
     */
    public void addPosters(List<PosterListBean.PosterBean> posters) {
        this.posters.addAll(posters);
        notifyDataSetChanged();
    }

    public void setListener(OnSelectionClearedListener listener) {
        this.listener = listener;
    }

    public void setAcode(String acode) {
        this.acode = acode;
    }

    /**
     * Rebinds only on a real change; leaving edit mode drops the select-all flag but keeps the
     * entries in selectedItems.
     */
    public void setEditMode(boolean type) {
        if (type != this.editMode) {
            this.editMode = type;
            if (!type) allSelected = false;
            notifyDataSetChanged();
        }
    }

    /**
     * With 5 posters, selected=true puts positions 0 to 4 as ticked. A false call clears ticks
     * only when allSelected was set, so ticks made one at a time survive it.
     */
    public void setAllSelected(boolean selected) {
        if (selected && posters != null) {
            for (int i = 0; i < posters.size(); i++) {
                selectedItems.put(i, true);
            }
        } else if (!selected && allSelected) {
            selectedItems.clear();
        }
        allSelected = selected;
        notifyDataSetChanged();
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public StringBuilder selectedIdsBuilder;

    /**
     * Walks every position and joins the ids of ticked posters with commas, reusing one builder;
     * ticks at 0 and 2 with ids 7 and 9 give "7,9", and no ticks give an empty string.
     */
    public String getSelectedIds() {
        if (selectedIdsBuilder == null) {
            selectedIdsBuilder = new StringBuilder();
        } else {
            selectedIdsBuilder.delete(0, selectedIdsBuilder.length());
        }
        int i = 0;
        while (i < posters.size()) {
            if (selectedItems.get(i)) {
                if (selectedIdsBuilder.length() > 0) {
                    selectedIdsBuilder.append(",");
                }
                selectedIdsBuilder.append(posters.get(i).getPoster_id());
            }
            i++;
        }
        return selectedIdsBuilder.toString();
    }

    @Override
    public int getItemCount() {
        return posters != null ? posters.size() : 0;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final PosterListBean.PosterBean bean = posters.get(position);
        ImageLoader.loadImageWithPlaceholder(App.getAppContext(), bean.getImage(), holder.poster, R.mipmap.bg_holder_poster);
        if (mine) {
            holder.title.setVisibility(View.GONE);
            holder.subtitle.setText(bean.getCreated_at() + "制作");
        } else {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(bean.getTitle());
            holder.subtitle.setText(bean.getShares_num() + "人转发使用");
        }
        // On every bind the checkbox shows the row's entry in selectedItems. Single toggles are
        // recorded in selectedItems.
        if (editMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setSelected(selectedItems.get(position));
            // The lambda captures the position at bind time, and toggleSelection records the tick
            // under that key.
            holder.itemView.setOnClickListener((View v) -> {
                toggleSelection(holder, position, v);
            });
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.itemView.setOnClickListener((View v) -> {
                openPoster(bean, v);
            });
        }
    }

    /**
     * Updates only this row's checkbox and its selectedItems entry without notifying, since no
     * other row changes.
     */
    private void toggleSelection(MyViewHolder holder, int position, View view) {
        if (holder.checkBox.isSelected()) {
            holder.checkBox.setSelected(false);
            selectedItems.put(position, false);
            // Unticking any row breaks "all selected", so the flag is dropped and the listener is
            // told once, letting the host reset its select-all control.
            if (allSelected) {
                allSelected = false;
                if (listener != null) {
                    listener.onSelectionCleared();
                }
            }
        } else {
            holder.checkBox.setSelected(true);
            selectedItems.put(position, true);
        }
    }

    public interface OnSelectionClearedListener {
        void onSelectionCleared();
    }

    private void openPoster(final PosterListBean.PosterBean bean, View view) {
        // Passes enter_type 1 together with the mine flag, image url, poster id and acode as
        // extras for the opened screen.
        Intent intent = new Intent(context, PosterActivity.class);
        intent.putExtra("enter_type", 1);
        intent.putExtra("is_mine", mine);
        intent.putExtra("poster_url", bean.getImage());
        intent.putExtra("poster_id", bean.getPoster_id());
        intent.putExtra("acode", acode);
        context.startActivity(intent);
    }

    /**
     * Looks up the card's image, checkbox and text views once, so binding does not search the
     * layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView poster;
        public ImageView checkBox;
        public TextView title, subtitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.item_poster_image);
            checkBox = itemView.findViewById(R.id.item_poster_checkbox);
            title = itemView.findViewById(R.id.item_poster_title);
            subtitle = itemView.findViewById(R.id.item_poster_subtitle);
        }
    }

}

/*
 * Shows poster images and keeps a single chosen poster through the checked flag on each
 * PosterListBean. Tapping a poster marks it, sends its URL to the listener and clears every other
 * poster's flag. Tapping the check mark clears that poster and calls onCleared. Neither tap does
 * anything until setOnPosterSelectListener has been called.
 */
package com.brametec.planner.ui.house.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.house.bean.PosterListBean;

import app.image.ImageLoader;

import java.util.List;

public class ChoosePosterAdapter extends RecyclerView.Adapter<ChoosePosterAdapter.MyViewHolder> {
    public final List<PosterListBean> posters;
    public OnPosterSelectListener listener;

    public ChoosePosterAdapter(List<PosterListBean> posters) {
        this.posters = posters;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PosterListBean itemBean = posters.get(position);
        // image_default is shown while the poster image loads.
        ImageLoader.loadWithPlaceholder(App.getAppContext(), itemBean.getPosterUrl(), holder.posterImage, R.drawable.image_default);
        // Visibility is set on every bind because holders are recycled; otherwise a reused row
        // would keep the previous poster's mark.
        if (itemBean.isChecked()) {
            holder.checkMark.setVisibility(View.VISIBLE);
        } else {
            holder.checkMark.setVisibility(View.GONE);
        }
        // The poster image selects, and the check mark, visible only on the chosen poster, clears
        // the choice.
        holder.posterImage.setOnClickListener(view -> onPosterChecked(itemBean, holder, position, view));
        holder.checkMark.setOnClickListener(view -> onPosterUnchecked(itemBean, holder, position, view));
    }

    private void onPosterChecked(PosterListBean itemBean, MyViewHolder holder, int position, View view) {
        if (listener != null) {
            itemBean.setChecked(true);
            holder.checkMark.setVisibility(View.VISIBLE);
            listener.onPosterSelected(itemBean.getPosterUrl());
            // Runs after the listener call and rebinds all rows. With posters 0 to 3 and poster 1
            // checked, tapping poster 2 leaves only poster 2 checked.
            clearOtherSelections(position);
        }
    }

    private void onPosterUnchecked(PosterListBean itemBean, MyViewHolder holder, int position, View view) {
        if (listener != null) {
            itemBean.setChecked(false);
            holder.checkMark.setVisibility(View.GONE);
            listener.onCleared();
            // Only this row is rebound, since no other bean's flag changes here.
            notifyItemChanged(position);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_choose_poster, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because there is no null guard here.
        return posters.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView posterImage;
        public ImageView checkMark;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.image_poster);
            checkMark = itemView.findViewById(R.id.image_checked);
        }
    }


    /**
     * Callback for the host screen: onPosterSelected receives the chosen poster's URL, and
     * onCleared fires when that choice is removed.
     */
    public interface OnPosterSelectListener {

        void onCleared();

        void onPosterSelected(String url);
    }

    public void setOnPosterSelectListener(OnPosterSelectListener listener) {
        this.listener = listener;
    }

    /**
     * A position outside 0 to size-1, for example -1, unchecks every poster, so callers can use it
     * to clear the whole choice.
     */
    public final void clearOtherSelections(int exceptPosition) {
        for (int i = 0; i < posters.size(); i++) {
            if (i != exceptPosition) {
                posters.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged(); // 刷新UI
    }


}

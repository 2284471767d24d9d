/*
 * Shows group cards with a name, a "city-area" location and a countdown to expiry. Each cover is
 * loaded by Glide as a bitmap into a plain target rather than straight into the ImageView. The
 * loaded bitmap is stored on the bean and is shown only if the ImageView still carries that bean
 * as its tag. This keeps a recycled row from showing a cover that finished loading for an earlier
 * item. Taps report the row's position to OnGroupClickListener.
 */
package com.brametec.planner.ui.home.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.home.bean.GroupBean;

import java.util.List;

public class ResourcesSwapAdapter extends RecyclerView.Adapter<ResourcesSwapAdapter.MyViewHolder> {

    public List<GroupBean.GroupListBean> groups;
    public OnGroupClickListener l;

    /**
     * Replaces the list and rebinds everything; a null list shows an empty view, because
     * getItemCount returns 0.
     */
    public void setGroups(List<GroupBean.GroupListBean> datas) {
        groups = datas;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnGroupClickListener listener) {
        l = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_swap, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull MyViewHolder holder, int position) {
        final GroupBean.GroupListBean bean = groups.get(position);

        // Clears the recycled view's old cover so the previous group's image is not shown while
        // the new one loads.
        holder.cover.setImageDrawable(null);
        // The tag records which bean this view currently shows; the load callback checks it before
        // drawing.
        holder.cover.setTag(bean);
        RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(App.getAppContext()).asBitmap();
        bitmapRequestBuilder.load(bean.getGroup_url());
        bitmapRequestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap is kept on the bean even if the row has since been recycled, so other
                // code can use it later.
                bean.setBitmap(resource);
                // Identity check: if the holder was rebound to another group before this load
                // finished, the result is not drawn over that group's cover.
                if (holder.cover.getTag() == bean) {
                    holder.cover.setImageBitmap(resource);
                }
            }
        });

        holder.name.setText(bean.getGroup_name());
        holder.location.setText(bean.getGroup_city_text() + "-" + bean.getGroup_area_text());
        // Appends the "days until expiry" suffix to the day count, for example 3 becomes "3天后失效".
        holder.deadline.setText(bean.getDeadline() + "天后失效");
        if (l != null) {
            holder.itemView.setOnClickListener((View v) -> {
                onGroupClicked(holder, v);
            });
        }
    }

    @Override
    public int getItemCount() {
        return groups != null ? groups.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;
        public TextView name, location, deadline;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_title);
            cover = itemView.findViewById(R.id.item_circle_group_cover);
            location = itemView.findViewById(R.id.item_group_location);
            deadline = itemView.findViewById(R.id.item_group_deadline);
        }
    }

    private void onGroupClicked(MyViewHolder holder, View view) {
        // Uses the position at tap time, so it stays correct after the list around the row
        // changes.
        l.onItemClick(holder.getLayoutPosition());
    }

    public interface OnGroupClickListener {
        void onItemClick(int position);
    }
}

/*
 * Lists house videos as cards showing a thumbnail, subject, price, house-type title and click
 * count. Every card carries the same category label and color, chosen by the type passed to the
 * constructor. The list starts empty; setVideos replaces it and addVideos appends a further page
 * to it. A tap hands the row's bean to OnVideoClickListener. Views come from a generated view
 * binding instead of findViewById lookups.
 */
package com.brametec.planner.ui.home.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemVideoManageBinding;
import com.brametec.planner.ui.home.bean.RoomListBean;

import app.image.ImageLoader;
import app.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {

    /**
     * Fixed at construction: 1 and 2 select their own label and color, and any other value uses
     * the last label with colorRed.
     */
    public int type;
    /**
     * Starts as an empty list so getItemCount works before setVideos; a null list passed to
     * setVideos would break that.
     */
    public List<RoomListBean.VideoDetailBean> videos = new ArrayList<>();

    public VideoListAdapter(int i) {
        type = i;
    }

    public OnVideoClickListener listener;

    public void setVideos(List<RoomListBean.VideoDetailBean> datas) {
        videos = datas;
        notifyDataSetChanged();
    }

    public void addVideos(List<RoomListBean.VideoDetailBean> datas) {
        // Appends to whatever list setVideos supplied, so that list has to accept additions.
        videos.addAll(datas);
        notifyDataSetChanged();
    }

    public void setListener(OnVideoClickListener l) {
        listener = l;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVideoManageBinding itemBinding = ItemVideoManageBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VideoViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        final RoomListBean.VideoDetailBean bean = videos.get(position);
        if (1 == type) {
            holder.typeLabel.setText("二手房");
            holder.typeLabel.setBackgroundColor(Color.parseColor("#C60E02"));
        } else if (2 == type) {
            holder.typeLabel.setText("租赁房");
            holder.typeLabel.setBackgroundColor(Color.parseColor("#3E7DFF"));
        } else {
            holder.typeLabel.setText("样板间");
            holder.typeLabel.setBackgroundColor(ResUtils.getColor(R.color.colorRed));
        }
        ImageLoader.loadImage(App.getAppContext(), bean.getThumb(), holder.cover);
        holder.subject.setText(bean.getSubject());
        holder.price.setText(bean.getPrice());
        // Reads the title from the nested house type, so every bean is expected to carry one.
        holder.houseType.setText(bean.getHouse_type().getTitle());
        holder.clicks.setText(bean.getClicks());

        // Click handling is installed only if a listener was set before binding; rows bound
        // earlier stay without a handler.
        if (listener != null) {
            holder.itemView.setOnClickListener((View v) -> {
                onVideoClicked(bean, v);
            });
        }
    }

    private void onVideoClicked(RoomListBean.VideoDetailBean bean, View v) {
        listener.onVideoClick(bean);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;
        public TextView typeLabel, subject, price, houseType, clicks;

        /**
         * Maps the binding's generically named views to their roles: the image is the cover and
         * textView to textView5 are label, subject, price, house type and clicks, in that order.
         */
        public VideoViewHolder(@NonNull ItemVideoManageBinding itemBinding) {
            super(itemBinding.getRoot());
            cover = itemBinding.imageView;
            typeLabel = itemBinding.textView;
            subject = itemBinding.textView2;
            price = itemBinding.textView3;
            houseType = itemBinding.textView4;
            clicks = itemBinding.textView5;
        }
    }

    public interface OnVideoClickListener {
        void onVideoClick(RoomListBean.VideoDetailBean bean);
    }

}

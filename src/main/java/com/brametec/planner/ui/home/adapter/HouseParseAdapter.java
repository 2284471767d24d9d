/*
 * Shows parsed house listings, each row with an image grid, a video cover, or neither, then name,
 * price, area, content, view, comment and like counts and the like state. The constructor loads
 * the liked and unliked icons and colours once, so binding only swaps these shared references.
 * Taps are resolved to the holder's layout position at click time and reported to
 * OnHouseActionListener, tagged with a ViewName, or through onVideo for the play icon. Each holder
 * sets up its three-column image grid once when created, not on every bind.
 */
package com.brametec.planner.ui.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemHouseParseBinding;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.home.bean.HouseParseBean;
import com.brametec.planner.ui.mine.adapter.GridImageShowAdapter;
import com.brametec.planner.widget.MyGridItemDecoration2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.util.ResUtils;

import java.util.Arrays;
import java.util.List;

public class HouseParseAdapter extends RecyclerView.Adapter<HouseParseAdapter.ParseHouseViewHolder> {

    /**
     * Caller-owned list held by reference; getItemCount treats null as zero rows.
     */
    public List<HouseParseBean.ParseListBean> houses;
    public Context context;

    /**
     * One drawable instance of each kind is shared by every row that shows it.
     */
    public Drawable likedIcon;
    public Drawable unlikedIcon;
    public int likedColor;
    public int unlikedColor;

    public OnHouseActionListener listener;

    public HouseParseAdapter(Context context, List<HouseParseBean.ParseListBean> houses) {
        this.context = context;
        this.houses = houses;

        likedIcon = ResUtils.getDrawable(2131231326);
        unlikedIcon = ResUtils.getDrawable(2131231325);
        likedColor = ResUtils.getColor(2131099953);
        unlikedColor = ResUtils.getColor(2131099989);
    }

    @NonNull
    @Override
    public ParseHouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHouseParseBinding binding = ItemHouseParseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ParseHouseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ParseHouseViewHolder holder, int position) {
        HouseParseBean.ParseListBean item = houses.get(position);

        // getImages has to return a non-null array. Images win over video: a non-empty array shows
        // the grid and hides the video block, otherwise a non-empty video address shows its cover,
        // and with neither both blocks are hidden.
        String[] originImages = item.getImages();
        if (originImages.length > 0) {
            List<String> images = Arrays.asList(originImages);
            // A fresh grid adapter is built on every bind from a fixed-size list view of the
            // array.
            GridImageShowAdapter adapter = new GridImageShowAdapter(context, images, 80);
            holder.imageList.setAdapter(adapter);
            holder.imageList.setVisibility(View.VISIBLE);
            holder.videoContainer.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(item.getVideo())) {
            // 无图片时显示视频封面
            RequestBuilder<Bitmap> requestBuilder = Glide
                    .with(App.getAppContext())
                    .asBitmap();
            requestBuilder.load(Uri.parse(item.getVideo()));
            requestBuilder.into(holder.videoThumb);
            holder.imageList.setVisibility(View.GONE);
            holder.videoContainer.setVisibility(View.VISIBLE);
        } else {
            holder.imageList.setVisibility(View.GONE);
            holder.videoContainer.setVisibility(View.GONE);
        }

        holder.name.setText(item.getHouses_name());


        // getHouses_info has to be non-null, since its fields are read directly.
        HouseBean houseInfo = item.getHouses_info();

        if (!TextUtils.isEmpty(houseInfo.getAverage_price())) {
            // A non-empty average price gets a trailing 起, so "18000" shows "18000起"; an empty one
            // clears the text.
            holder.price.setText(houseInfo.getAverage_price() + "起");
        } else {
            holder.price.setText("");
        }
        // Area A with business B shows "A-B", area alone shows A, and business without an area
        // shows nothing.
        if (!TextUtils.isEmpty(houseInfo.getArea()) && !TextUtils.isEmpty(houseInfo.getBusiness())) {
            holder.area.setText(houseInfo.getArea() + "-" + houseInfo.getBusiness());
        } else if (!TextUtils.isEmpty(houseInfo.getArea())) {
            holder.area.setText(houseInfo.getArea());
        } else {
            holder.area.setText("");
        }
        holder.content.setText(item.getContent());
        // Empty or null counts show "0" rather than a blank.
        holder.viewCount.setText(!TextUtils.isEmpty(item.getView_count()) ? item.getView_count() : "0");
        holder.commentCount.setText(!TextUtils.isEmpty(item.getComment_count()) ? item.getComment_count() : "0");
        holder.likeCount.setText(!TextUtils.isEmpty(item.getLike_count()) ? item.getLike_count() : "0");

        // is_like "1" means already liked: liked icon and colour, and the button stops taking
        // taps; any other value shows the unliked look.
        if (TextUtils.equals("1", item.getIs_like())) {
            holder.likeIcon.setImageDrawable(likedIcon);
            holder.likeCount.setTextColor(likedColor);
            holder.likeButton.setClickable(false);
        } else {
            holder.likeIcon.setImageDrawable(unlikedIcon);
            holder.likeCount.setTextColor(unlikedColor);
            holder.likeButton.setClickable(true);
        }

        if (listener != null) {
            holder.name.setOnClickListener(v -> onHouseClick(holder, v));
            holder.likeButton.setOnClickListener(v -> onLikeClick(holder, v));
            // Set again here because setOnClickListener makes a view clickable, which would
            // otherwise undo the liked state chosen above.
            holder.likeButton.setClickable(!TextUtils.equals("1", item.getIs_like()));
            holder.itemView.setOnClickListener(v -> onDetailClick(holder, v));
            holder.modifyButton.setOnClickListener(v -> onModifyClick(holder, v));

            // Only rows with a video get a play handler; a recycled holder keeps any play handler
            // set by an earlier bind.
            if (!TextUtils.isEmpty(item.getVideo())) {
                holder.videoPlayIcon.setOnClickListener(v -> onVideoClick(holder, v));
            }
        }
    }

    @Override
    public int getItemCount() {
        return houses != null ? houses.size() : 0;
    }

    /**
     * 优化查找执行
     */
    public class ParseHouseViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public RecyclerView imageList;
        public TextView price;
        public TextView area;
        public TextView content;
        public TextView viewCount;
        public TextView commentCount;
        public TextView likeCount;
        public ImageView likeIcon;
        public LinearLayout likeButton;
        public RelativeLayout videoContainer;
        public ImageView videoThumb;
        public ImageView videoPlayIcon;
        public TextView modifyButton;

        public ParseHouseViewHolder(@NonNull ItemHouseParseBinding binding) {
            super(binding.getRoot());

            name = binding.areaText;
            imageList = binding.recyclerView;
            price = binding.roomsText;
            area = binding.titleText;
            content = binding.subtitleText;
            viewCount = binding.floorText;
            commentCount = binding.dateText;
            likeIcon = binding.firstImage;
            likeCount = binding.tagText;
            likeButton = binding.tagLayout;
            videoContainer = binding.headerLayout;
            videoThumb = binding.secondImage;
            videoPlayIcon = binding.thirdImage;
            modifyButton = binding.priceText;

            // Done once in the holder so rebinding never stacks extra item decorations on the
            // grid.
            imageList.setLayoutManager(new GridLayoutManager(App.getAppContext(), 3, RecyclerView.VERTICAL, false));
            imageList.addItemDecoration(new MyGridItemDecoration2(3, 10));
        }
    }

    public void setListener(OnHouseActionListener listener) {
        this.listener = listener;
    }

    /**
     * Tags which part of a row was tapped when reporting through onAction.
     */
    public enum ViewName {
        HOUSE,
        LIKE,
        MODIFY,
        DETAIL
    }

    public interface OnHouseActionListener {
        void onAction(ViewName name, int position);

        void onVideo(View view, int position);
    }

    /**
     * Reads the holder's layout position at tap time rather than capturing the bind-time index, so
     * the reported index reflects the layout as currently shown.
     */
    private void onHouseClick(ParseHouseViewHolder holder, View v) {
        final int position = holder.getLayoutPosition();
        listener.onAction(ViewName.HOUSE, position);
    }

    private void onLikeClick(ParseHouseViewHolder holder, View v) {
        final int position = holder.getLayoutPosition();
        listener.onAction(ViewName.LIKE, position);
    }

    private void onDetailClick(ParseHouseViewHolder holder, View v) {
        final int position = holder.getLayoutPosition();
        listener.onAction(ViewName.DETAIL, position);
    }

    private void onModifyClick(ParseHouseViewHolder holder, View v) {
        final int position = holder.getLayoutPosition();
        listener.onAction(ViewName.MODIFY, position);
    }

    /**
     * Unlike onAction, onVideo also receives the tapped play icon view.
     */
    private void onVideoClick(ParseHouseViewHolder holder, View v) {
        final int position = holder.getLayoutPosition();
        listener.onVideo(v, position);
    }
}

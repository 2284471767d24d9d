/*
 * Binds purchase-story entries into RecyclerView rows, each with title, linked house, contact,
 * content, an optional image grid, an optional video thumbnail and view, comment and like counts.
 * The like state picks one of two drawable-and-color pairs that the constructor resolves once. A
 * click on the house name opens the house detail screen directly. Comment, video, row and like
 * clicks go to the BuyStoryItemListener as positions, so setItemListener must be called before
 * rows are bound for those handlers to be attached.
 */
package com.brametec.planner.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.brametec.planner.databinding.ItemBuyStoryBinding;
import com.brametec.planner.ui.home.bean.BuyStoryBean;
import com.brametec.planner.ui.house.activity.HouseDetailActivity;
import com.brametec.planner.widget.MyGridItemDecoration2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.util.ResUtils;

import java.util.List;

/**
 * 买房故事列表适配器
 *
 */
public class BuyStoryAdapter extends RecyclerView.Adapter<BuyStoryAdapter.BuyStoryViewHolder> {

    /**
     * The list passed in is stored as it is, without a copy here; a null list gives zero rows in
     * getItemCount.
     */
    public final List<BuyStoryBean.TaleListBean> beans;
    public final Drawable likedDrawable;
    public final Drawable unlikedDrawable;
    public final int unlikedColor;
    public final int likedColor;
    public final Context context;
    /**
     * Read at bind time: rows bound while it is null get no comment, video, row or like handlers
     * until they are bound again.
     */
    public BuyStoryItemListener listener;


    /**
     * Resolves the liked and unliked icon and text color once, so each bind only swaps references
     * instead of looking up resources for every row.
     */
    public BuyStoryAdapter(final Context context, final List<BuyStoryBean.TaleListBean> beans) {
        this.context = context;
        this.beans = beans;

        likedDrawable = ResUtils.getDrawable(2131231326);
        unlikedDrawable = ResUtils.getDrawable(2131231325);

        likedColor = ResUtils.getColor(2131099953);
        unlikedColor = ResUtils.getColor(2131099989);

    }

    @NonNull
    @Override
    public BuyStoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBuyStoryBinding binding = ItemBuyStoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BuyStoryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return null != beans ? beans.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull BuyStoryViewHolder vh, int position) {
        final BuyStoryBean.TaleListBean bean = this.beans.get(position);
        // A new GridImageShowAdapter is built on every bind, so a recycled holder never keeps the
        // previous story's images; a null or empty image list hides the grid.
        if (null != bean.getImages() && !bean.getImages().isEmpty()) {

            vh.imageList.setAdapter(new GridImageShowAdapter(context, bean.getImages(), 80));

            vh.imageList.setVisibility(View.VISIBLE);
        } else {
            vh.imageList.setVisibility(View.GONE);
        }

        // Glide loads the video URI as a bitmap into the thumbnail using the application context;
        // a null or empty video string hides the whole video container.
        if (!TextUtils.isEmpty(bean.getVideo())) {
            RequestBuilder<Bitmap> builder = Glide.with(App.getAppContext()).asBitmap();
            builder.load(Uri.parse(bean.getVideo()));
            builder.into(vh.videoThumb);
            vh.videoContainer.setVisibility(View.VISIBLE);
        } else {
            vh.videoContainer.setVisibility(View.GONE);
        }

        vh.titleView.setText(bean.getTitle());
        vh.housesView.setText(bean.getHouses());
        vh.contactView.setText("客户:" + bean.getContact());
        vh.contentView.setText(bean.getContent());
        // Counts that are null or empty show as "0" rather than a blank field.
        vh.viewCountView.setText(!TextUtils.isEmpty(bean.getView_count()) ? bean.getView_count() : "0");
        vh.commentCountView.setText(!TextUtils.isEmpty(bean.getComment_count()) ? bean.getComment_count() : "0");
        vh.likeCountView.setText(!TextUtils.isEmpty(bean.getLike_count()) ? bean.getLike_count() : "0");


        // Only the exact string "1" counts as liked; null, "0" or any other value shows the
        // unliked icon and color.
        if (TextUtils.equals("1", bean.getIs_like())) {
            vh.likeIcon.setImageDrawable(likedDrawable);
            vh.likeCountView.setTextColor(likedColor);
        } else {
            vh.likeIcon.setImageDrawable(unlikedDrawable);
            vh.likeCountView.setTextColor(unlikedColor);
            if (null != listener) {
                vh.likeContainer.setOnClickListener(v -> onLikeClicked(vh, v));

            }
        }

        // House clicks are wired whether or not a listener exists, because they start
        // HouseDetailActivity directly.
        vh.housesView.setOnClickListener(v -> onHouseClicked(vh, v));
        if (null != listener) {
            // The position is captured once here, at bind time, and the comment, video, row and
            // like callbacks receive this snapshot; the house handler and onLikeClicked read the
            // holder's position at click time instead.
            final int p = vh.getLayoutPosition();
            vh.commentButton.setOnClickListener(v -> onCommentClicked(p, v));

            // The play button is only wired when the story has a video, which matches when its
            // container is visible.
            if (!TextUtils.isEmpty(bean.getVideo())) {
                vh.playButton.setOnClickListener(v -> onVideoClicked(p, v));
            }
            vh.itemView.setOnClickListener(v -> onItemClicked(p, v));

            vh.likeContainer.setOnClickListener(v -> onLikeIconClicked(p, v));
        }
    }

    /**
     * Reads the position at click time, so it reports the row's current layout position even if
     * items moved after binding.
     */
    private void onLikeClicked(final BuyStoryViewHolder vh, final View v) {
        int p = vh.getLayoutPosition();
        listener.onLikeClick(p);
    }

    /**
     * Opens house detail with the row's houses_id as the "house_id" extra, started from the
     * adapter's context; a null or empty id makes the click do nothing.
     */
    private void onHouseClicked(final BuyStoryViewHolder vh, final View v) {
        int p = vh.getLayoutPosition();
        if (!TextUtils.isEmpty(beans.get(p).getHouses_id())) {
            Intent intent = new Intent(context, HouseDetailActivity.class);
            intent.putExtra("house_id", beans.get(p).getHouses_id());
            context.startActivity(intent);
        }
    }

    private void onCommentClicked(int p, View v) {
        listener.onCommentClick(p);
    }

    private void onVideoClicked(int p, View v) {
        listener.onVideoClick(v, p);
    }

    private void onItemClicked(int p, View v) {
        listener.onItemClick(p);
    }

    private void onLikeIconClicked(int p, View v) {
        listener.onLikeClick(p);
    }

    public void setItemListener(final BuyStoryItemListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the row's views under role names. The binding field names differ from these roles, so
     * this mapping is where to look when the layout changes.
     */
    public static class BuyStoryViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView imageList;
        public ImageView videoThumb;
        public ImageView playButton;
        public ImageView likeIcon;
        public RelativeLayout videoContainer;
        public LinearLayout likeContainer;
        public TextView titleView;
        public TextView contentView;
        public TextView housesView;
        public TextView contactView;
        public TextView commentButton;
        public TextView viewCountView;
        public TextView commentCountView;
        public TextView likeCountView;

        public BuyStoryViewHolder(@NonNull ItemBuyStoryBinding binding) {
            super(binding.getRoot());

            titleView = binding.textName;
            housesView = binding.textTag;
            contactView = binding.textShare;
            imageList = binding.list;
            contentView = binding.textContent;
            commentButton = binding.textDate;
            videoContainer = binding.panel;
            videoThumb = binding.cover;
            playButton = binding.image;
            viewCountView = binding.textStatus;
            commentCountView = binding.textComments;
            likeCountView = binding.textLikes;
            likeIcon = binding.avatar;
            likeContainer = binding.container;

            // The image grid gets a three-column vertical layout and its spacing decoration once,
            // when the holder is created, so rebinding never stacks extra decorations.
            imageList.setLayoutManager(new GridLayoutManager(App.getAppContext(), 3, RecyclerView.VERTICAL, false));
            imageList.addItemDecoration(new MyGridItemDecoration2(3, 10));

        }
    }

    /**
     * Callbacks receive adapter positions; onVideoClick also receives the play button view that
     * was clicked.
     */
    public interface BuyStoryItemListener {
        void onLikeClick(final int p);

        void onVideoClick(final View v, final int p);

        void onCommentClick(final int p);

        void onItemClick(final int p);
    }
}

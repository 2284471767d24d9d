/*
 * Lists houses as cards showing a thumbnail, optional VR and prepay markers, a price, title,
 * coupon text and area. Houses marked as the user's own also show a commission. Taps on the card
 * and on its delete icon both go to one listener as a ViewName plus the holder's layout position
 * at click time. The houses list is assigned directly and counts as empty while null. editable is
 * read only when a holder is created, to decide whether the delete icon is shown.
 */
package com.brametec.planner.ui.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemRecommendBinding;
import com.brametec.planner.ui.home.bean.HouseBean;

import app.image.ImageLoader;

import java.util.List;

public class RecommendHouseAdapter extends RecyclerView.Adapter<RecommendHouseAdapter.HouseViewHolder> {

    public List<HouseBean> houses;
    /**
     * Only the holder constructor reads this, so a change affects holders created afterwards, not
     * ones that already exist.
     */
    public boolean editable;

    public OnHouseViewClickListener listener;

    public RecommendHouseAdapter() {
    }

    public static boolean isEditable(RecommendHouseAdapter adapter) {
        return adapter.editable;
    }

    @NonNull
    @Override
    public HouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecommendBinding binding = ItemRecommendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HouseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HouseViewHolder holder, int position) {
        HouseBean house = houses.get(position);
        // The image URL is the thumb value plus a fixed suffix; for example, thumb "a.jpg" becomes
        // "a.jpg-m.houses.list.small".
        String url = house.getThumb() + "-m.houses.list.small";
        ImageLoader.loadThumbnail(App.getAppContext(), url, holder.thumbnailView);
        // Flags are compared as strings, so only "1" shows the VR icon, and null or any other
        // value hides it. The same rule applies to the prepay marker.
        if ("1".equals(house.getHas_vr())) {
            ImageLoader.loadResource(App.getAppContext(), R.mipmap.icon_vr, holder.vrIcon);
            holder.vrIcon.setVisibility(View.VISIBLE);
        } else {
            holder.vrIcon.setVisibility(View.GONE);
        }
        if ("1".equals(house.getIs_prepay())) {
            holder.prepayView.setVisibility(View.VISIBLE);
        } else {
            holder.prepayView.setVisibility(View.GONE);
        }


        // Average price takes priority over total price. If both are null or empty, the
        // price_unknown string resource is shown.
        if (!TextUtils.isEmpty(house.getAverage_price())) {
            holder.priceView.setText(house.getAverage_price());
        } else if (!TextUtils.isEmpty(house.getTotal_price())) {
            holder.priceView.setText(house.getTotal_price());
        } else {
            holder.priceView.setText(R.string.price_unknown);
        }
        holder.titleView.setText(house.getTitle());
        holder.couponView.setText(house.getCoupon_description());
        // With a non-empty business value the area reads area-business; for example, area "East"
        // and business "Park" give "East-Park".
        if (!TextUtils.isEmpty(house.getBusiness())) {
            holder.areaView.setText(house.getArea() + "-" + house.getBusiness());
        } else {
            holder.areaView.setText(house.getArea());
        }

        if ("1".equals(house.getIs_mine())) {
            // Null, empty and "0" all show no_commission. Otherwise the value is parsed as an int
            // and divided by 100 with integer division, so "12345" shows "123元". A value that
            // isn't a decimal integer makes Integer.parseInt throw NumberFormatException.
            if (!TextUtils.isEmpty(house.getCommission()) && !"0".equals(house.getCommission())) {
                holder.commissionView.setText(Integer.parseInt(house.getCommission()) / 100 + "元");
            } else {
                holder.commissionView.setText(R.string.no_commission);
            }
            // The commission block is shown for the user's own houses whether or not a commission
            // exists, and hidden for all others.
            holder.commissionLayout.setVisibility(View.VISIBLE);
        } else {
            holder.commissionLayout.setVisibility(View.GONE);
        }

        // Both handlers are attached only if a listener is set at bind time.
        if (listener != null) {
            holder.deleteIcon.setOnClickListener(v -> {
                onDeleteClicked(holder, v);
            });
            holder.itemView.setOnClickListener(v -> {
                onItemClicked(holder, v);
            });
        }
    }


    private void onItemClicked(HouseViewHolder holder, View v) {
        // Read at click time, so the reported position matches where the row sits in the layout
        // now.
        int layoutPosition = holder.getLayoutPosition();
        listener.onViewAction(ViewName.ITEM, layoutPosition);
    }

    private void onDeleteClicked(HouseViewHolder holder, View v) {
        int layoutPosition = holder.getLayoutPosition();
        listener.onViewAction(ViewName.DELETE, layoutPosition);
    }

    @Override
    public int getItemCount() {
        return houses != null ? houses.size() : 0;
    }

    /**
     * Non-static so its constructor can read the enclosing adapter's editable flag.
     */
    public class HouseViewHolder extends RecyclerView.ViewHolder {
        public ImageView vrIcon;
        public ImageView thumbnailView;
        public TextView couponView;
        public ImageView deleteIcon;
        public TextView priceView;
        public TextView titleView;
        public TextView areaView;
        public ConstraintLayout commissionLayout;
        public TextView commissionView;
        public TextView prepayView;

        /**
         * Binding field names do not match the roles; for example vrIcon is b.recommendBadge and
         * commissionLayout is b.clContainer.
         */
        public HouseViewHolder(@NonNull ItemRecommendBinding b) {
            super(b.getRoot());
            vrIcon = b.recommendBadge;
            thumbnailView = b.recommendImage;
            couponView = b.tvFeaturedNote;
            deleteIcon = b.recommendFilling;
            priceView = b.tvLocation;
            titleView = b.tvStyle;
            areaView = b.tvBudget;
            commissionLayout = b.clContainer;
            commissionView = b.tvCuisine;
            prepayView = b.recommendName;

            // This only makes the icon visible and never hides it, so when editable is false the
            // icon keeps the visibility set in the layout.
            if (editable == true) {
                deleteIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface OnHouseViewClickListener {
        /**
         * name tells which view was tapped: ITEM for the card, DELETE for the delete icon.
         */
        void onViewAction(ViewName name, int position);
    }

    public enum ViewName {
        ITEM, DELETE
    }

}

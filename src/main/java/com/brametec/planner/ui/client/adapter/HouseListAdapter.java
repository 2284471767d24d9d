/*
 * Shows housing projects as selectable rows, with an optional footer row after the last item. Each
 * house's checked flag lives on its bean, and checkedHouses mirrors the checked beans;
 * toggleSelection keeps the two in step and caps the selection at five. Row and select-button
 * clicks reach their listeners only when those listeners were set before binding. View type 2
 * marks the footer and type 1 a house row.
 */
package com.brametec.planner.ui.client.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.app.App;
import com.brametec.planner.databinding.FooterHouseListBinding;
import com.brametec.planner.databinding.ItemHouseListBinding;
import com.brametec.planner.ui.home.bean.HouseBean;

import com.orhanobut.logger.Logger;
import app.image.ImageLoader;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘列表 adapter
 */
public class HouseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /* 显示Footer */
    public Boolean hasFooter = false;

    /* 数据源 */
    public final List<HouseBean> houses;

    /* 选中的Houses */
    public final List<HouseBean> checkedHouses = new ArrayList<>();

    /* item点击监听器 */
    public OnItemClickListener itemClickListener;

    /* 选中改变监听器 */
    public OnSelectionChangeListener selectionListener;

    /**
     * The list is held as given, and selection marks its beans through setChecked.
     */
    public HouseListAdapter(List<HouseBean> houses) {
        this.houses = houses;
    }

    @Override
    public int getItemCount() {
        // No houses means no rows at all, so the footer never shows alone.
        if (houses == null || houses.isEmpty()) return 0;
        return hasFooter ? houses.size() + 1 : houses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 houses and a footer the count is 4, so position 3 is the footer (type 2) and 0 to
        // 2 are houses.
        if (position == getItemCount() - 1 && hasFooter) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HouseViewHolder) {
            // Safe to index: the footer is the only position past the last house, and it gets a
            // FooterViewHolder.
            HouseBean house = houses.get(position);
            HouseViewHolder viewHolder = (HouseViewHolder) holder;
            ImageLoader.loadThumbnail(App.getAppContext(), house.getThumb_small(), viewHolder.thumbnail);
            if ("1".equals(house.getHas_vr())) {
                ImageLoader.loadResource(App.getAppContext(), 2131231453, viewHolder.vrIcon);
                viewHolder.vrIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.vrIcon.setVisibility(View.GONE);
            }
            // The coupon shows only when flagged "1" and a coupon price is present.
            if ("1".equals(house.getIs_coupon()) && !TextUtils.isEmpty(house.getCoupon_price())) {
                viewHolder.couponView.setText(house.getCoupon_price());
                viewHolder.couponView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.couponView.setVisibility(View.GONE);
            }
            viewHolder.titleView.setText(house.getTitle());
            if (house.getSale_status() != null && !TextUtils.isEmpty(house.getSale_status().getTitle())) {
                viewHolder.saleStatusView.setText(house.getSale_status().getTitle());
            } else {
                viewHolder.saleStatusView.setText("");
            }
            // Price falls back from minimum to average to total, then to a string resource when
            // all are empty.
            if (!TextUtils.isEmpty(house.getMin_price())) {
                viewHolder.priceView.setText(house.getMin_price());
            } else if (!TextUtils.isEmpty(house.getAverage_price())) {
                viewHolder.priceView.setText(house.getAverage_price());
            } else if (!TextUtils.isEmpty(house.getTotal_price())) {
                viewHolder.priceView.setText(house.getTotal_price());
            } else {
                viewHolder.priceView.setText(2131821017);
            }
            viewHolder.areaView.setText(house.getAcreage_scope());
            if (!TextUtils.isEmpty(house.getAddress())) {
                viewHolder.addressView.setText(house.getAddress());
            } else {
                viewHolder.addressView.setText("");
            }
            viewHolder.typeView.setText(house.getType());
            bindFeatures(house.getFeature(), viewHolder);
            // Restores the button from the bean's checked flag, so recycled rows show this house's
            // selection.
            viewHolder.selectButton.setSelected(house.isChecked());
            if (selectionListener != null) {
                // The lambda captures this bind's bean, so the toggle changes the house this row
                // now shows.
                viewHolder.selectButton.setOnClickListener(v -> toggleSelection(house, v));
            }
            if (itemClickListener != null) {
                viewHolder.itemView.setOnClickListener(v -> handleItemClick(viewHolder, v));
            }
        } else if (holder instanceof FooterViewHolder) {
            Logger.d("footer is show");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 2 is the footer from getItemViewType; any other type inflates a house row.
        if (2 == viewType) {
            FooterHouseListBinding viewBinding = FooterHouseListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FooterViewHolder(viewBinding);
        }
        ItemHouseListBinding viewBinding = ItemHouseListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HouseViewHolder(viewBinding);
    }

    /**
     * 设置是否有 Footer
     */
    public void setHasFooter(Boolean hasFooter) {
        // No refresh is triggered; the row count changes when the caller next refreshes the list.
        this.hasFooter = hasFooter;
    }

    public class HouseViewHolder extends RecyclerView.ViewHolder {

        public TextView selectButton;
        public ImageView vrIcon;
        public ImageView thumbnail;
        public TextView couponView;
        public TextView titleView;
        public TextView priceView;
        public TextView addressView;
        public TextView areaView;
        public TextView typeView;
        public TextView saleStatusView;
        public TextView featureView1;
        public TextView featureView2;

        public HouseViewHolder(@NonNull ItemHouseListBinding binding) {
            super(binding.getRoot());
            selectButton = binding.floorText;
            vrIcon = binding.image;
            thumbnail = binding.coverImage;
            couponView = binding.orientationText;
            titleView = binding.titleText;
            priceView = binding.priceText;
            addressView = binding.addressText;
            areaView = binding.areaText;
            typeView = binding.roomsText;
            saleStatusView = binding.tagText;
            featureView1 = binding.yearText;
            featureView2 = binding.distanceText;
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(@NonNull FooterHouseListBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * 切换选中状态
     */
    private void toggleSelection(HouseBean house, View v) {
        // Unchecking clears the button, the bean flag and the list entry together.
        if (house.isChecked()) {
            v.setSelected(false);
            house.setChecked(false);
            checkedHouses.remove(house);
        } else {
            // With five already checked, a sixth tap shows a toast and returns before the listener
            // is called.
            if (checkedHouses.size() >= 5) {
                ToastUtils.showToast("最多选择5个");
                return;
            }
            v.setSelected(true);
            house.setChecked(true);
            checkedHouses.add(house);
        }
        // Not null here, because the click handler is attached only while selectionListener is
        // set.
        selectionListener.onSelectionChanged();
    }

    private void handleItemClick(HouseViewHolder viewHolder, View v) {
        // The position is read at click time, so it follows rows that moved since binding.
        int position = viewHolder.getLayoutPosition();
        itemClickListener.onItemClick(viewHolder.selectButton, position);
    }

    public void clearSelection() {
        // Unchecks each checked bean, then empties the list, so flags and list stay in step.
        for (HouseBean house : checkedHouses) {
            house.setChecked(false);
        }
        checkedHouses.clear();
    }

    public void setSelectionListener(OnSelectionChangeListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public interface OnSelectionChangeListener {
        void onSelectionChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(TextView selectButton, int position);
    }

    /**
     * Shows up to two features: two or more fill both views, one fills the first and hides the
     * second, and null or empty hides both.
     */
    public final void bindFeatures(List<String> features, HouseViewHolder holder) {
        if (features != null && !features.isEmpty()) {
            if (features.size() >= 2) {
                holder.featureView1.setText(features.get(0));
                holder.featureView2.setText(features.get(1));
                holder.featureView1.setVisibility(View.VISIBLE);
                holder.featureView2.setVisibility(View.VISIBLE);
            } else {
                holder.featureView1.setText(features.get(0));
                holder.featureView1.setVisibility(View.VISIBLE);
                holder.featureView2.setVisibility(View.GONE);
            }
        } else {
            holder.featureView1.setVisibility(View.GONE);
            holder.featureView2.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the live list, so the caller sees later toggles and clearSelection.
     */
    public List<HouseBean> getCheckedHouses() {
        return checkedHouses;
    }

}

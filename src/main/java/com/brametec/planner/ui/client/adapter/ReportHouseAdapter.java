/*
 * Lists houses for selection with a checkbox, mixed with advert rows in two layouts.
 * getItemViewType picks the layout from each bean's is_ad and type fields, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder dispatches on the holder class. Checkbox
 * state comes from checkedPositions, filled once at construction from the index of selectedHouseId
 * within houseIds; that index is read as a row position in houses. House-row clicks reach an
 * optional OnReportActionListener as ITEM or SELECT with a layout position, while advert clicks
 * open the house through HouseJumpUtils.
 */
package com.brametec.planner.ui.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemAdvertHouseBinding;
import com.brametec.planner.databinding.ItemAdvertImageThreeBinding;
import com.brametec.planner.databinding.ItemRecommendSelectBinding;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.house.adapter.AdvertThreeViewHolder;
import com.brametec.planner.ui.house.adapter.AdvertViewHolder;

import app.image.ImageLoader;
import app.util.HouseJumpUtils;

import java.util.List;

public class ReportHouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<HouseBean> houses;
    public final List<String> houseIds;
    public final String selectedHouseId;
    /**
     * Maps row position to checked flag, and positions never put read as false. Only
     * initCheckedPositions writes it; checkbox clicks in this class do not update it.
     */
    public SparseBooleanArray checkedPositions;

    public ReportHouseAdapter(Context context, List<HouseBean> houses, List<String> houseIds, String selectedHouseId) {
        this.context = context;
        this.houses = houses;
        this.houseIds = houseIds;
        this.selectedHouseId = selectedHouseId;
        initCheckedPositions();
    }

    // Marks the position of the preselected house id as checked.
    public final void initCheckedPositions() {
        // A new map replaces the old one, so earlier checks are dropped. When selectedHouseId is
        // in houseIds its first index is put; e.g. houseIds ["7","9"] with "9" checks position 1.
        // An empty or absent id leaves nothing checked.
        checkedPositions = new SparseBooleanArray();
        if (!TextUtils.isEmpty(selectedHouseId)) {
            for (int i = 0; i < houseIds.size(); i++) {
                if (houseIds.contains(selectedHouseId)) {
                    checkedPositions.put(houseIds.indexOf(selectedHouseId), true);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null houses list reports zero rows, so no view-type lookup or bind is made.
        return houses != null ? houses.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Non-advert rows are type 0; an advert with type "2" is type 2, and any other advert
        // type, including "1", empty or null, is type 1.
        if (TextUtils.equals(houses.get(position).getIs_ad(), "1")) {
            if (TextUtils.equals(houses.get(position).getType(), "1")) {
                return 1;
            } else if (TextUtils.equals(houses.get(position).getType(), "2")) {
                return 2;
            } else {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HouseBean data = houses.get(position);
        if (holder instanceof RecommendSelectHolder) {
            RecommendSelectHolder selectHolder = (RecommendSelectHolder) holder;
            // A fixed suffix is appended to the thumb URL before loading.
            ImageLoader.loadThumbnail(App.getAppContext(), data.getThumb() + "-m.houses.list.small", selectHolder.photo);

            if ("1".equals(data.getHas_vr())) {
                ImageLoader.loadResource(App.getAppContext(), 2131231453, selectHolder.vrIcon);
                selectHolder.vrIcon.setVisibility(View.VISIBLE);
            } else {
                selectHolder.vrIcon.setVisibility(View.GONE);
            }

            if ("1".equals(data.getIs_prepay())) {
                selectHolder.prepayText.setVisibility(View.VISIBLE);
            } else {
                selectHolder.prepayText.setVisibility(View.GONE);
            }

            // Average price wins over total price; with both empty a string resource is shown.
            if (!TextUtils.isEmpty(data.getAverage_price())) {
                selectHolder.priceText.setText(data.getAverage_price());
            } else if (!TextUtils.isEmpty(data.getTotal_price())) {
                selectHolder.priceText.setText(data.getTotal_price());
            } else {
                selectHolder.priceText.setText(2131821017);
            }
            selectHolder.titleText.setText(data.getTitle());

            if (!TextUtils.isEmpty(data.getBusiness())) {
                selectHolder.areaText.setText(data.getArea() + "-" + data.getBusiness());
            } else {
                selectHolder.areaText.setText(data.getArea());
            }

            // The commission block is shown only for rows whose is_mine is "1"; an empty or "0"
            // commission shows a string resource instead.
            if ("1".equals(data.getIs_mine())) {
                if (!TextUtils.isEmpty(data.getCommission()) && !"0".equals(data.getCommission())) {
                    // The string is parsed as an int and divided by 100 with integer division, so
                    // "25000" shows "250元" and "150" shows "1元"; a non-numeric value throws
                    // NumberFormatException.
                    selectHolder.commissionText.setText(Integer.parseInt(data.getCommission()) / 100 + "元");
                } else {
                    selectHolder.commissionText.setText(2131820826);
                }

                selectHolder.container.setVisibility(View.VISIBLE);
            } else {
                selectHolder.container.setVisibility(View.GONE);
            }

            // Rows not in checkedPositions show unchecked, which also resets a recycled checkbox.
            selectHolder.checkBox.setChecked(checkedPositions.get(position));

            // These three click listeners are attached only when a listener is set at bind time.
            if (reportListener != null) {
                selectHolder.checkBox.setOnClickListener(v -> onCheckClicked(selectHolder, v));
                selectHolder.photo.setOnClickListener(view -> onSelectClicked(selectHolder, holder, view));
                holder.itemView.setOnClickListener(view -> onItemClicked(holder, view));
            }

        } else if (holder instanceof AdvertViewHolder) {
            AdvertViewHolder noticeHolder = (AdvertViewHolder) holder;
            // With an empty image URL nothing is loaded, so the view keeps whatever drawable it
            // already held.
            if (!TextUtils.isEmpty(data.getImage())) {
                ImageLoader.loadAdvert(App.getAppContext(), data.getImage(), noticeHolder.image);
            }
            noticeHolder.titleView.setText(data.getDescription() + " 广告");
            // The advert click uses the position captured at bind time, not the current layout
            // position.
            noticeHolder.itemView.setOnClickListener(view -> onAdvertClicked(position, view));
        } else if (holder instanceof AdvertThreeViewHolder) {
            AdvertThreeViewHolder noticeHolder = (AdvertThreeViewHolder) holder;
            noticeHolder.titleView.setText(data.getTitle());
            // All three slots are cleared first, so a recycled holder does not show images from an
            // earlier row.
            noticeHolder.imageOne.setImageDrawable(null);
            noticeHolder.imageTwo.setImageDrawable(null);
            noticeHolder.imageThree.setImageDrawable(null);
            if (data.getImages() != null && !data.getImages().isEmpty()) {
                ImageLoader.loadAdvert(App.getAppContext(), data.getImages().get(0), noticeHolder.imageOne);
                // Up to three images are loaded, and extra ones are ignored. With fewer than
                // three, the unused slots stay cleared.
                if (data.getImages().size() >= 2) {
                    ImageLoader.loadAdvert(App.getAppContext(), data.getImages().get(1), noticeHolder.imageTwo);
                }
                if (data.getImages().size() >= 3) {
                    ImageLoader.loadAdvert(App.getAppContext(), data.getImages().get(2), noticeHolder.imageThree);
                }
            }
            noticeHolder.itemView.setOnClickListener(view -> onAdvertThreeClicked(position, view));
            noticeHolder.descriptionView.setText(data.getDescription() + " 广告");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 and 2 map to the two advert holders; any other value, including 0, gets the
        // selectable house holder.
        if (viewType == 1) {
            ItemAdvertHouseBinding binding = ItemAdvertHouseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AdvertViewHolder(binding);
        } else if (viewType == 2) {
            ItemAdvertImageThreeBinding binding = ItemAdvertImageThreeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AdvertThreeViewHolder(binding);
        } else {
            ItemRecommendSelectBinding binding = ItemRecommendSelectBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecommendSelectHolder(binding);
        }
    }

    public OnReportActionListener reportListener;

    public void setOnReportActionListener(OnReportActionListener listener) {
        this.reportListener = listener;
    }

    private void onCheckClicked(RecommendSelectHolder holder, View view) {
        // isChecked is read after the click has toggled the box, so only a click that checks it
        // reports SELECT; unchecking reports nothing.
        if (holder.checkBox.isChecked()) {
            int position = holder.getLayoutPosition();
            reportListener.onAction(ViewName.SELECT, position);
        }
    }

    private void onSelectClicked(RecommendSelectHolder holder, RecyclerView.ViewHolder viewHolder, View view) {
        // Tapping the photo checks the box and reports SELECT even when it was already checked.
        holder.checkBox.setChecked(true);
        int position = viewHolder.getLayoutPosition();
        reportListener.onAction(ViewName.SELECT, position);
    }

    private void onItemClicked(RecyclerView.ViewHolder viewHolder, View view) {
        int position = viewHolder.getLayoutPosition();
        reportListener.onAction(ViewName.ITEM, position);
    }

    private void onAdvertClicked(int position, View view) {
        // Both advert handlers look up the house by the position captured at bind.
        HouseJumpUtils.jumpToHouse(context, houses.get(position));
    }

    private void onAdvertThreeClicked(int position, View view) {
        HouseJumpUtils.jumpToHouse(context, houses.get(position));
    }

    public interface OnReportActionListener {

        void onAction(ViewName viewName, int position);
    }


    public enum ViewName {
        ITEM, SELECT
    }

    public class RecommendSelectHolder extends RecyclerView.ViewHolder {

        public ImageView vrIcon;
        public ImageView photo;
        public CheckBox checkBox;
        public TextView titleText;
        public TextView priceText;
        public TextView areaText;
        public TextView commissionText;
        public ConstraintLayout container;
        public TextView prepayText;

        public RecommendSelectHolder(@NonNull ItemRecommendSelectBinding binding) {
            super(binding.getRoot());
            // Holder fields are mapped by these assignments, not by matching names; e.g. priceText
            // is binding.tvRecommendStyle and commissionText is binding.tvRecommendCuisine.
            vrIcon = binding.ivFilling;
            photo = binding.ivRecommendation;
            TextView typeText = binding.tvRecommendLocation;
            checkBox = binding.cbSelect;
            titleText = binding.tvRecommended;
            priceText = binding.tvRecommendStyle;
            areaText = binding.tvRecommendBudget;
            container = binding.clStyle;
            commissionText = binding.tvRecommendCuisine;
            prepayText = binding.tvOppoName;
        }
    }
}

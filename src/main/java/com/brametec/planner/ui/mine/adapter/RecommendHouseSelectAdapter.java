/*
 * Shows a list of houses the user can tick for recommendation, with at most five picks, and opens
 * a house's detail screen when a row is tapped. Selection lives in shared state that is kept in
 * step: checkedStates keyed by adapter position, the parallel selectedHouses and selectedHouseIds
 * lists, and selectedCount as the running total. onBindViewHolder fills each row and wires three
 * click paths. The CheckBox and the thumbnail both toggle selection, and the row itself opens the
 * detail activity. After each selection change the whole list is refreshed, so every CheckBox is
 * re-read from checkedStates.
 */
package com.brametec.planner.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.brametec.planner.databinding.ItemRecommendSelectBinding;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.house.activity.HouseDetailActivity;

import app.image.ImageLoader;
import app.util.ToastUtils;

import java.util.List;

public class RecommendHouseSelectAdapter extends RecyclerView.Adapter<RecommendHouseSelectAdapter.HouseSelectViewHolder> {
    /**
     * Nothing in this class assigns context, houses, isBinding, selectedHouses, selectedHouseIds
     * or checkedStates, so the owner must set them before the list is bound or clicked.
     */
    public Context context;
    public List<HouseBean> houses;
    /**
     * Number of ticked houses. The two toggle handlers raise and lower it together with the
     * selection lists, and it gates the limit of five.
     */
    public int selectedCount;
    /**
     * True only while onBindViewHolder runs; the toggle handlers skip notifyDataSetChanged while
     * it is set.
     */
    public Boolean isBinding;

    /**
     * selectedHouses and selectedHouseIds are appended and trimmed in the same steps, so both hold
     * the same houses in the same order.
     */
    public List<HouseBean> selectedHouses;
    public List<String> selectedHouseIds;

    /**
     * 存储 CheckBox 选中状态
     */
    public SparseBooleanArray checkedStates;

    /**
     * A CheckBox toggles itself before its click listener runs, so isChecked() here is the new
     * state. A sixth tick is rolled back and a toast is shown, leaving all selection state
     * untouched. Otherwise the count, the position flag and both lists change together.
     */
    private void onCheckChanged(HouseSelectViewHolder holder, View view) {
        int pos = holder.getLayoutPosition();
        if (holder.checkBox.isChecked()) {
            // With five already picked (selectedCount 5), the box is unticked again and the method
            // returns before anything is recorded.
            if (selectedCount >= 5) {
                holder.checkBox.setChecked(false);
                ToastUtils.showShortToast("最多添加5个楼盘");
                return;
            } else {
                selectedCount++;
            }
            checkedStates.put(pos, true);
            selectedHouses.add(houses.get(pos));
            selectedHouseIds.add(houses.get(pos).getHouses_id());
        } else {
            selectedCount--;
            checkedStates.put(pos, false);
            // Removed by id through removeSelectedHouse, using the house looked up again from
            // houses at this position.
            removeSelectedHouse(houses.get(pos).getHouses_id());
            selectedHouseIds.remove(houses.get(pos).getHouses_id());
        }
        if (!isBinding) {
            notifyDataSetChanged();
        }
    }

    /**
     * A thumbnail tap does not toggle the CheckBox, so isChecked() still gives the old state and
     * the branches are the reverse of onCheckChanged. The box is redrawn from checkedStates by the
     * refresh at the end.
     */
    private void onThumbnailClick(HouseSelectViewHolder holder, View view) {
        int pos = holder.getLayoutPosition();
        if (holder.checkBox.isChecked()) {
            selectedCount--;
            checkedStates.put(pos, false);
            removeSelectedHouse(houses.get(pos).getHouses_id());
            selectedHouseIds.remove(houses.get(pos).getHouses_id());
        } else {
            if (selectedCount >= 5) {
                holder.checkBox.setChecked(false);
                ToastUtils.showShortToast("最多添加5个楼盘");
                return;
            } else {
                selectedCount++;
            }
            checkedStates.put(pos, true);
            selectedHouses.add(houses.get(pos));
            selectedHouseIds.add(houses.get(pos).getHouses_id());
        }
        if (!isBinding) {
            notifyDataSetChanged();
        }
    }

    /**
     * Starts HouseDetailActivity with the id under the extra key house_id; a null or empty id does
     * nothing.
     */
    private void onItemClick(HouseSelectViewHolder holder, View view) {
        int pos = holder.getLayoutPosition();
        String houseId = houses.get(pos).getHouses_id();
        if (!TextUtils.isEmpty(houseId)) {
            Intent intent = new Intent(context, HouseDetailActivity.class);
            intent.putExtra("house_id", houseId);
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return houses != null ? houses.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull HouseSelectViewHolder holder, int position) {
        isBinding = true;
        HouseBean house = houses.get(position);
        // A fixed suffix is appended to the thumb URL before loading.
        ImageLoader.loadThumbnail(App.getAppContext(), house.getThumb() + "-m.houses.list.small", holder.thumbnail);
        if ("1".equals(house.getHas_vr())) {
            ImageLoader.loadResource(App.getAppContext(), 2131231453, holder.vrIcon);
            holder.vrIcon.setVisibility(View.VISIBLE);
        } else {
            holder.vrIcon.setVisibility(View.GONE);
        }
        if ("1".equals(house.getIs_prepay())) {
            holder.prepayView.setVisibility(View.VISIBLE);
        } else {
            holder.prepayView.setVisibility(View.GONE);
        }
        // Average price is preferred over total price; if both are empty, a fixed string resource
        // is shown.
        if (!TextUtils.isEmpty(house.getAverage_price())) {
            holder.priceView.setText(house.getAverage_price());
        } else if (!TextUtils.isEmpty(house.getTotal_price())) {
            holder.priceView.setText(house.getTotal_price());
        } else {
            holder.priceView.setText(2131821017);
        }
        holder.titleView.setText(house.getTitle());
        // With area A and business B the text reads A-B; without a business it is just the area.
        if (!TextUtils.isEmpty(house.getBusiness())) {
            holder.areaView.setText(house.getArea() + "-" + house.getBusiness());
        } else {
            holder.areaView.setText(house.getArea());
        }
        // Commission appears only when is_mine is "1". A non-empty value other than "0" is parsed
        // as an int and divided by 100 using integer division, so "12345" shows 123元. A
        // non-numeric value makes parseInt throw.
        if ("1".equals(house.getIs_mine())) {
            if (!TextUtils.isEmpty(house.getCommission())
                    && !"0".equals(house.getCommission())) {
                holder.commissionView.setText((Integer.parseInt(house.getCommission())/100) + "元");
            } else {
                holder.commissionView.setText(2131820826);
            }
            holder.commissionLayout.setVisibility(View.VISIBLE);
        } else {
            holder.commissionLayout.setVisibility(View.GONE);
        }
        // 设置 CheckBox 的选中状态
        holder.checkBox.setChecked(checkedStates.get(position));
        // Listeners are reset on every bind, and the handlers read the position from
        // getLayoutPosition, so a recycled holder acts on the row it currently shows.
        holder.checkBox.setOnClickListener(view -> onCheckChanged(holder, view));
        holder.thumbnail.setOnClickListener(view -> onThumbnailClick(holder, view));
        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
        isBinding = false;
    }

    @NonNull
    @Override
    public HouseSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecommendSelectBinding binding = ItemRecommendSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HouseSelectViewHolder(binding);
    }


    public static class HouseSelectViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout commissionLayout;
        public ImageView vrIcon;
        public ImageView thumbnail;
        public TextView commissionView;
        public CheckBox checkBox;
        public TextView titleView;
        public TextView priceView;
        public TextView areaView;
        public TextView prepayView;

        public HouseSelectViewHolder(@NonNull ItemRecommendSelectBinding binding) {
            super(binding.getRoot());
            commissionLayout = binding.clStyle;
            vrIcon = binding.ivFilling;
            thumbnail = binding.ivRecommendation;
            commissionView = binding.tvRecommendLocation;
            checkBox = binding.cbSelect;
            titleView = binding.tvRecommended;
            priceView = binding.tvRecommendStyle;
            areaView = binding.tvRecommendBudget;
            commissionLayout = binding.clLocation;
            commissionView = binding.tvRecommendCuisine;
            prepayView = binding.tvOppoName;
        }
    }

    /**
     * 从已选中的 houses 集合中移除指定 houseId 的对象
     */
    public final void removeSelectedHouse(String houseId) {
        // Only the first house whose id matches is removed. TextUtils.equals treats two nulls as
        // equal, and an id not present leaves the list unchanged.
        for (int i = 0; i < selectedHouses.size(); i++) {
            if (TextUtils.equals(selectedHouses.get(i).getHouses_id(), houseId)) {
                selectedHouses.remove(i);
                break;
            }
        }
    }
}

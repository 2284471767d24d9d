/*
 * Shows one RecyclerView row per house type, read from either a list of HouseTypeBean or a list of
 * BrothersBean. houseTypes is checked first and wins whenever it is non-null. getItemCount and
 * onBindViewHolder make the same choice, so counts and lookups agree. onCreateViewHolder inflates
 * the item binding, and the holder keeps direct view references that binding fills with photo,
 * room layout, area, facing, price and VR badge. Clicks go to an optional listener with the row's
 * layout position at click time.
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
import com.brametec.planner.databinding.ItemHouseDetailTypeBinding;
import com.brametec.planner.ui.client.bean.HouseTypeDetailBean;
import com.brametec.planner.ui.house.bean.HouseTypeBean;

import app.image.ImageLoader;
import app.util.DensityUtil2;

import java.util.List;

public class HouseTypeAdapter extends RecyclerView.Adapter<HouseTypeAdapter.HouseTypeHolder> {

    /**
     * When non-null this list is the data source and brothers is ignored; when it is null,
     * brothers must be non-null for size() and get() to work.
     */
    public final List<HouseTypeBean> houseTypes;
    public final List<HouseTypeDetailBean.BrothersBean> brothers;

    public HouseTypeAdapter(List<HouseTypeBean> houseTypes, List<HouseTypeDetailBean.BrothersBean> brothers) {
        this.houseTypes = houseTypes;
        this.brothers = brothers;
    }

    @Override
    public void onBindViewHolder(@NonNull HouseTypeHolder holder, int position) {
        // Both branches below assign all eight strings, so the shared code after the branch can
        // read them without defaults.
        String photoUrl, layoutString, acreageString, directionString, minPriceString, priceString, totalPriceString, vrString;

        // The first row gets 10dp of left padding and the last row gets 20dp of right padding. Any
        // other row has its padding reset to 0.
        if (position == 0) {
            holder.itemView.setPadding(DensityUtil2.dp2px(10.0F), 0, 0, 0);
        }

        // With a single row, position 0 is also the last, but only the left padding applies
        // because this branch requires position > 0.
        if (position > 0 && getItemCount() - 1 == position) {
            holder.itemView.setPadding(0, 0, DensityUtil2.dp2px(20.0F), 0);
        } else if (position > 0) {
            holder.itemView.setPadding(0, 0, 0, 0);
        }

        if (houseTypes != null) {
            HouseTypeBean data = houseTypes.get(position);
            photoUrl = data.getThumb();
            // The three counts are joined with fixed unit characters, so s=3, t=2, w=1 gives
            // "3室2厅1卫".
            layoutString = data.getS() + "室" + data.getT() + "厅" + data.getW() + "卫";
            acreageString = data.getAcreage();
            directionString = data.getFaces();
            minPriceString = data.getMin_price();
            priceString = data.getPrice();
            totalPriceString = data.getTotal_price();
            vrString = data.getHas_vr();
        } else {
            HouseTypeDetailBean.BrothersBean data = brothers.get(position);
            photoUrl = data.getThumb();
            layoutString = data.getS() + "室" + data.getT() + "厅" + data.getW() + "卫";
            directionString = data.getFaces();
            acreageString = data.getAcreage();
            minPriceString = data.getMin_price();
            priceString = data.getPrice();
            totalPriceString = data.getTotal_price();
            vrString = data.getHas_vr();
        }

        // Only the exact string "1" shows the VR badge; null, "0" or any other value hides it with
        // GONE so it takes no space.
        if ("1".equals(vrString)) {
            ImageLoader.loadResource(App.getAppContext(), 2131231453, holder.vrIcon);
            holder.vrIcon.setVisibility(View.VISIBLE);
        } else {
            holder.vrIcon.setVisibility(View.GONE);
        }

        ImageLoader.loadImage(App.getAppContext(), photoUrl, holder.photo);
        holder.layoutText.setText(layoutString);
        // An empty area or direction clears the text the view already holds. A value of "89"
        // shows as "89㎡".
        if (!TextUtils.isEmpty(acreageString)) {
            holder.acreageText.setText(acreageString + "㎡");
        } else {
            holder.acreageText.setText("");
        }
        if (!TextUtils.isEmpty(directionString)) {
            holder.facesText.setText(directionString);
        } else {
            holder.facesText.setText("");
        }

        // The first non-empty of min_price, total_price and price is shown, in that order; e.g.
        // min "", total "300", price "20000" shows "300". With all three empty a string resource
        // is shown instead.
        if (!TextUtils.isEmpty(minPriceString)) {
            holder.priceText.setText(minPriceString);
        } else if (!TextUtils.isEmpty(totalPriceString)) {
            holder.priceText.setText(totalPriceString);
        }  else if (!TextUtils.isEmpty(priceString)) {
            holder.priceText.setText(priceString);
        } else {
            holder.priceText.setText(2131821017);
        }

        // The listener field is read at bind time, so a listener set after rows are bound only
        // reaches rows bound later.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(view -> onItemClicked(holder, view));
        }
    }

    @NonNull
    @Override
    public HouseTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHouseDetailTypeBinding binding = ItemHouseDetailTypeBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HouseTypeHolder(binding);
    }

    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return (houseTypes != null ? houseTypes : brothers).size();
    }

    private void onItemClicked(HouseTypeHolder holder, View view) {
        // The position is read when the click happens, not captured at bind, so the reported index
        // follows the row's current place in the layout.
        int position = holder.getLayoutPosition();
        itemClickListener.onItemClick(view, position);
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public class HouseTypeHolder extends RecyclerView.ViewHolder {

        public ImageView vrIcon;
        public ImageView photo;
        public TextView layoutText;
        public TextView priceText;
        public TextView facesText;
        public TextView acreageText;

        /**
         * Holder fields are mapped by these assignments, not by matching names: acreageText is
         * binding.priceText, facesText is binding.areaText and priceText is binding.typeText.
         */
        public HouseTypeHolder(@NonNull ItemHouseDetailTypeBinding binding) {
            super(binding.getRoot());
            vrIcon = binding.iconImage;
            photo = binding.arrowImage;
            layoutText = binding.nameText;
            acreageText = binding.priceText;
            facesText = binding.areaText;
            priceText = binding.typeText;
        }
    }
}

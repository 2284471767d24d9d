/*
 * Shows a list of HouseTypeBean layouts, one row each, with room counts, type, area, faces and
 * prices. Row taps go to an optional OnItemClickListener. Thumbnail taps always open
 * PhotoBrowseActivity with the tapped row's thumbnail, placed in the shared selectedUrls list. The
 * list and activity are given at construction and the list is kept by reference.
 */
package com.brametec.planner.ui.house.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemHouseTypeAllBinding;
import com.brametec.planner.ui.house.activity.PhotoBrowseActivity;
import com.brametec.planner.ui.house.bean.HouseTypeBean;

import app.image.ImageLoader;
import app.util.BooleanUtils;
import app.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseTypeAllAdapter extends RecyclerView.Adapter<HouseTypeAllAdapter.TypeViewHolder> {

    /**
     * Kept by reference, not copied; null gives zero rows.
     */
    public final List<HouseTypeBean> houseTypes;
    public OnItemClickListener listener;
    public final Activity activity;
    /**
     * Reused on every thumbnail tap: it is cleared and refilled with one url, so after a tap it
     * holds exactly one entry.
     */
    public final List<String> selectedUrls = new ArrayList<>();

    public HouseTypeAllAdapter(List<HouseTypeBean> houseTypes, Activity activity){
        this.houseTypes = houseTypes;
        this.activity = activity;
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbImage;
        public TextView layoutText;
        public TextView typeText;
        public TextView acreageText;
        public TextView facesText;
        public TextView priceLabel;
        public TextView priceText;
        public TextView totalPriceText;

        /**
         * Field names differ from the binding ids: layoutText is titleText, facesText is
         * floorText, priceLabel is countText and totalPriceText is dateText.
         */
        public TypeViewHolder(@NonNull ItemHouseTypeAllBinding binding) {
            super(binding.getRoot());
            thumbImage = binding.iconImage;
            layoutText = binding.titleText;
            typeText = binding.statusText;
            acreageText = binding.areaText;
            facesText = binding.floorText;
            LinearLayout topRight2Layout = binding.leftLayout;
            priceLabel = binding.countText;
            priceText = binding.priceText;
            LinearLayout topRight3Layout = binding.rightLayout;
            totalPriceText = binding.dateText;
        }
    }

    /**
     * Uses the holder's layout position at tap time. It is attached only when a listener was set
     * at bind.
     */
    private void onItemTapped(TypeViewHolder viewHolder, View view){
        int pos = viewHolder.getLayoutPosition();
        listener.onItemClick(view, pos);
    }

    /**
     * The url comes from the layout position at tap time, while the index passed to the browser is
     * the position captured at bind.
     */
    private void onThumbClick(TypeViewHolder viewHolder, int position, View view){
        int pos = viewHolder.getLayoutPosition();
        selectedUrls.clear();
        selectedUrls.add(houseTypes.get(pos).getThumb());

        PhotoBrowseActivity.startPhotoBrowse(activity, selectedUrls, position, view);
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
        HouseTypeBean typeBean = houseTypes.get(position);
        ImageLoader.loadThumbImage(App.getAppContext(), typeBean.getThumb(), holder.thumbImage);
        // The three counts are joined with 室, 厅 and 卫, e.g. s=3, t=2, w=1 gives "3室2厅1卫".
        String layoutStr = typeBean.getS() + "室" + typeBean.getT() + "厅" + typeBean.getW() + "卫";
        holder.layoutText.setText(layoutStr);

        if (!TextUtils.isEmpty(typeBean.getType())){
            holder.typeText.setText(typeBean.getType());
            holder.typeText.setVisibility(View.VISIBLE);
        } else {
            holder.typeText.setVisibility(View.GONE);
        }

        // Values that BooleanUtils rejects set the text to "", so a recycled row never keeps an
        // old value; e.g. "89" shows as "89㎡".
        if (BooleanUtils.isNotEmptyAndNotZero(typeBean.getAcreage())){
            holder.acreageText.setText(typeBean.getAcreage() + "㎡");
        } else {
            holder.acreageText.setText("");
        }

        if (BooleanUtils.isNotEmptyAndNotZero(typeBean.getFaces())){
            holder.facesText.setText(typeBean.getFaces());
        } else {
            holder.facesText.setText("");
        }

        // The min price is preferred over the price, and the label changes to match. If both are
        // empty, the layout's own label and the price hint show.
        if (!TextUtils.isEmpty(typeBean.getMin_price())){
            // Two label resources are used: the first only with a min price, the second both for a
            // plain price and when there is no price.
            holder.priceLabel.setText(ResUtils.getString(2131821530));
            holder.priceText.setText(typeBean.getMin_price());
        } else if (!TextUtils.isEmpty(typeBean.getPrice())){
            holder.priceLabel.setText(ResUtils.getString(2131821531));
            holder.priceText.setText(typeBean.getPrice());
        } else {
            holder.priceLabel.setText(ResUtils.getString(2131821531));
            holder.priceText.setText("");
        }

        if (!TextUtils.isEmpty(typeBean.getTotal_price())){
            holder.totalPriceText.setText(typeBean.getTotal_price());
        } else {
            holder.totalPriceText.setText("");
        }
        //点击事件
        if (listener != null){
            holder.itemView.setOnClickListener(v->onItemTapped(holder, v));
        }
        // Attached on every bind, unlike the row click, because it goes to the activity and needs
        // no listener.
        holder.thumbImage.setOnClickListener(v->onThumbClick(holder, position, v));
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHouseTypeAllBinding binding = ItemHouseTypeAllBinding.inflate
                (LayoutInflater.from(parent.getContext()), parent, false);
        return new TypeViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return houseTypes != null ? houseTypes.size() : 0;
    }

    /**
     * position is the tapped row's layout position at the time of the tap.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
    public void setItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }


}

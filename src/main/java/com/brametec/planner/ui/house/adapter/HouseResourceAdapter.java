/*
 * Binds a list of HouseBean rows into a RecyclerView that mixes three row layouts: ordinary house
 * listings and two advert styles. getItemViewType reads is_ad and type from each bean,
 * onCreateViewHolder inflates the binding that matches that number, and onBindViewHolder picks its
 * branch by holder class to fill it in. House rows pass collect and row taps to an
 * OnItemActionListener as a ViewName plus position, while advert taps open the bean directly
 * through HouseJumpUtils. Whether commission may be shown is decided once in the constructor from
 * stored preferences, so a later change to those preferences needs a new adapter.
 */
package com.brametec.planner.ui.house.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemAdvertHouseBinding;
import com.brametec.planner.databinding.ItemAdvertImageThreeBinding;
import com.brametec.planner.databinding.ItemHouseResourceBinding;
import com.brametec.planner.ui.home.bean.HouseBean;

import app.image.ImageLoader;
import app.util.HouseJumpUtils;
import app.util.MiscUtils;
import app.util.SharedPrefsUtils;

import java.util.List;

public class HouseResourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only for the advert jumps; image loading goes through the application context instead.
     */
    public final Context context;
    /**
     * Null until setHouses is called, in which case getItemCount reports zero rows.
     */
    public List<HouseBean> houses;
    /**
     * Null until setActionListener is called; while it is null, bind leaves house rows without
     * click handlers.
     */
    public OnItemActionListener listener;
    /**
     * Fixed at construction; gates the commission block together with each bean's is_mine flag.
     */
    public final boolean canSeeCommission;


    /**
     * A user whose is_leader is "1" always sees commission; any other user sees it only when
     * company_status is "2". Missing preferences default to "", so they give false.
     */
    public HouseResourceAdapter(Context context){
        this.context = context;
        boolean isLeader = TextUtils.equals("1", SharedPrefsUtils.getString2("is_leader",""));
        if (isLeader){
            canSeeCommission = true;
        } else {
            boolean isVip = TextUtils.equals(SharedPrefsUtils.getString2("company_status", ""), "2");
            canSeeCommission = isVip;
        }
    }



    /**
     * Caches one house row's views from its binding. Field names follow their use in bind rather
     * than the binding ids, e.g. vrIcon is roundImage, collectIcon is arrowImage, commissionText
     * is nameText and prepayTag is subtitleText.
     */
    public class HouseViewHolder extends RecyclerView.ViewHolder {

        public ImageView vrIcon;
        public ImageView thumbImage;
        public ImageView collectIcon;
        public TextView titleText;
        public TextView areaText;
        public TextView priceText;
        public ConstraintLayout commissionLayout;
        public TextView commissionText;
        public TextView prepayTag;


        public HouseViewHolder(@NonNull ItemHouseResourceBinding binding) {
            super(binding.getRoot());
            this.vrIcon = binding.roundImage;
            this.thumbImage = binding.thumbImage;
            this.collectIcon = binding.arrowImage;
            TextView statusText = binding.statusText;
            this.titleText = binding.titleText;
            this.areaText = binding.areaText;
            this.priceText = binding.priceText;
            this.commissionLayout = binding.itemLayout;
            this.commissionText = binding.nameText;
            this.prepayTag = binding.subtitleText;
        }
    }

    /**
     * Reads the holder's layout position at tap time, not the position it was bound at, so a row
     * that has moved since bind reports where it is now.
     */
    private void onCollectClick(HouseViewHolder viewHolder, View view){
        int pos = viewHolder.getLayoutPosition();
        listener.onAction(ViewName.COLLECT, pos);
    }

    private void onHouseClick(HouseViewHolder viewHolder, View view){
        int pos = viewHolder.getLayoutPosition();
        listener.onAction(ViewName.ITEM, pos);
    }

    /**
     * Adverts bypass the listener and open the bean at once, using the position captured when the
     * row was bound.
     */
    private void onAdvertClick(int pos, View view){
        HouseBean bean = houses.get(pos);
        HouseJumpUtils.jumpToHouse(context, bean);
    }

    /**
     * Same jump as onAdvertClick, attached from the three-image advert rows.
     */
    private void onAdvertThreeClick(int pos, View view){
        HouseBean bean = houses.get(pos);
        HouseJumpUtils.jumpToHouse(context, bean);
    }

    @Override
    public int getItemCount() {
        return houses != null ? houses.size() : 0;
    }

    /**
     * The numbers returned here must match the checks in onCreateViewHolder: 1 inflates the
     * single-image advert, 2 the three-image advert, and anything else, including 0 for
     * non-adverts, a house row.
     */
    @Override
    public int getItemViewType(int position) {
        //广告：type为2时为三图样式，其余为单图样式
        if (TextUtils.equals(houses.get(position).getIs_ad(), "1")){
            if (TextUtils.equals(houses.get(position).getType(), "1")) {
                return 1;
            } else if (TextUtils.equals(houses.get(position).getType(), "2")) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    /**
     * Keeps the caller's list reference without copying it and redraws every row; later edits to
     * that list are not redrawn until another notify.
     */
    public void setHouses(List<HouseBean> houses){
        this.houses = houses;
        notifyDataSetChanged();
    }

    public void setActionListener(OnItemActionListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HouseBean bean = houses.get(position);

        if (holder instanceof HouseViewHolder){
            HouseViewHolder viewHolder = (HouseViewHolder) holder;
            ImageLoader.loadImage(App.getAppContext(), bean.getThumb() + "-m.houses.list.small", viewHolder.thumbImage);
            viewHolder.titleText.setText(bean.getTitle());
            // Each flag branch sets visibility both ways because holders are recycled; without the
            // else a previous row's icon would stay visible.
            if ("1".equals(bean.getHas_vr())) {
                ImageLoader.loadResImage(App.getAppContext(), 2131231453, viewHolder.vrIcon);
                viewHolder.vrIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.vrIcon.setVisibility(View.GONE);
            }

            if ("1".equals(bean.getIs_prepay())){
                viewHolder.prepayTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.prepayTag.setVisibility(View.GONE);
            }

            // Both branches set a drawable so a recycled row never keeps the previous row's
            // collected state.
            if ("1".equals(bean.getHas_collection())){
                viewHolder.collectIcon.setImageResource(2131231190);
            } else {
                viewHolder.collectIcon.setImageResource(2131231191);
            }

            // Area alone, or area and business joined by a dash, e.g. area "North" and business
            // "Park" give "North-Park".
            if (!TextUtils.isEmpty(bean.getBusiness())){
                viewHolder.areaText.setText(bean.getArea() + "-" + bean.getBusiness());
            } else {
                viewHolder.areaText.setText(bean.getArea());
            }



            // Shown only when the user may see commission and the bean is their own. Integer
            // division drops the remainder, e.g. "12345" shows "123元"; empty, "0" or non-digit
            // text shows a fixed string resource instead.
            if (canSeeCommission && "1".equals(bean.getIs_mine())){
                //佣金数值除以100后以元显示
                if (!TextUtils.isEmpty(bean.getCommission()) && !"0".equals(bean.getCommission()) && MiscUtils.isDigits(bean.getCommission())){
                    viewHolder.commissionText.setText((Integer.parseInt(bean.getCommission()) / 100) + "元");
                } else {
                    viewHolder.commissionText.setText(2131820826);
                }
                viewHolder.commissionLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.commissionLayout.setVisibility(View.GONE);
            }

            // Price falls back in order: min, then average, then total; when all three are empty a
            // fixed string resource is shown.
            if (!TextUtils.isEmpty(bean.getMin_price())){
                viewHolder.priceText.setText(bean.getMin_price());
            } else if (!TextUtils.isEmpty(bean.getAverage_price())) {
                viewHolder.priceText.setText(bean.getAverage_price());
            } else if (!TextUtils.isEmpty(bean.getTotal_price())) {
                viewHolder.priceText.setText(bean.getTotal_price());
            } else {
                viewHolder.priceText.setText(2131821017);
            }

            // Handlers are attached only if a listener exists at bind time; a listener set later
            // takes effect once the rows are bound again.
            if (listener != null) {
                viewHolder.collectIcon.setOnClickListener(v -> onCollectClick(viewHolder,v));
                viewHolder.itemView.setOnClickListener(v -> onHouseClick(viewHolder, v));
            }


        } else if (holder instanceof AdvertViewHolder){
            AdvertViewHolder viewHolder = (AdvertViewHolder) holder;
            // Clearing the image when none is given stops a recycled holder from keeping the
            // previous advert's picture.
            if (!TextUtils.isEmpty(bean.getImage())){
                ImageLoader.loadFullImage(App.getAppContext(), bean.getImage(), viewHolder.image);
            } else {
                viewHolder.image.setImageDrawable(null);
            }
            viewHolder.titleView.setText(bean.getDescription() + " 广告");

            viewHolder.itemView.setOnClickListener(v->onAdvertClick(position, v));

        } else if (holder instanceof AdvertThreeViewHolder){
            AdvertThreeViewHolder viewHolder = (AdvertThreeViewHolder) holder;
            viewHolder.titleView.setText(bean.getTitle());

            // Up to three images are loaded. With fewer images,
            // the remaining views are cleared.
            viewHolder.imageOne.setImageDrawable(null);
            viewHolder.imageTwo.setImageDrawable(null);
            viewHolder.imageThree.setImageDrawable(null);
            // The views are already cleared, then filled in order; e.g. two urls load imageOne and
            // imageTwo and leave imageThree empty, and any urls past the third are ignored.
            if (bean.getImages() != null && !bean.getImages().isEmpty()){
                ImageLoader.loadFullImage(App.getAppContext(), bean.getImages().get(0), viewHolder.imageOne);
                if (bean.getImages().size() >= 2){
                    ImageLoader.loadFullImage(App.getAppContext(), bean.getImages().get(1), viewHolder.imageTwo);
                }
                if (bean.getImages().size() >= 3){
                    ImageLoader.loadFullImage(App.getAppContext(), bean.getImages().get(2), viewHolder.imageThree);
                }
            }

            viewHolder.itemView.setOnClickListener(v->onAdvertThreeClick(position, v));
            viewHolder.descriptionView.setText(bean.getDescription() + " 广告");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1){
            ItemAdvertHouseBinding advertBinding = ItemAdvertHouseBinding.inflate
                    (LayoutInflater.from(parent.getContext()), parent, false);
            return new AdvertViewHolder(advertBinding);
        } else if (viewType == 2){
            ItemAdvertImageThreeBinding advertImageBinding = ItemAdvertImageThreeBinding.inflate
                    (LayoutInflater.from(parent.getContext()), parent, false);
            return new AdvertThreeViewHolder(advertImageBinding);
        } else {
            ItemHouseResourceBinding binding = ItemHouseResourceBinding.inflate
                    (LayoutInflater.from(parent.getContext()),parent, false);
            return new HouseViewHolder(binding);
        }
    }

    /**
     * Tells the listener which part of a house row was tapped: ITEM for the row, COLLECT for the
     * collection icon.
     */
    public enum ViewName{
        ITEM,COLLECT,LOGIN
    }

    /**
     * pos is the layout position at tap time and indexes the list given to setHouses.
     */
    public interface OnItemActionListener{
        void onAction(ViewName viewName, int pos);
    }

}

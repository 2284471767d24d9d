/*
 * Feeds a RecyclerView with company house rows mixed with single-image and three-image advert
 * rows, and picks each row's kind from the HouseBean's is_ad and type fields. Non-advert rows all
 * use one layout for the whole adapter, either the leader layout or the common layout, fixed by
 * isLeader at construction. Leader rows can open one action panel at a time, tracked by expands
 * and preExpandPos, and they forward stop, sale, primary, secondary and detail actions to
 * OnHouseActionListener. Common rows only forward detail taps, and advert taps go straight to
 * HouseJumpUtils. House-row click handlers are attached during binding only if a listener is
 * already set, so setListener has to come before the rows bind.
 */
package com.brametec.planner.ui.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemAdvertHouseBinding;
import com.brametec.planner.databinding.ItemAdvertImageThreeBinding;
import com.brametec.planner.databinding.ItemCompanyHouseCommenBinding;
import com.brametec.planner.databinding.ItemCompanyHouseLeaderBinding;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.house.adapter.AdvertThreeViewHolder;
import com.brametec.planner.ui.house.adapter.AdvertViewHolder;

import app.image.ImageLoader;
import app.util.SharedPrefsUtils;
import app.util.MiscUtils;
import app.util.HouseJumpUtils;
import app.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyHouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final boolean isLeader;
    /**
     * Read once when the adapter is built. LeaderViewHolder, created later, uses it to show or
     * hide its auth panel, so a change to the stored value only shows up in a new adapter.
     */
    public final boolean isCompanyAuth = "1".equals(SharedPrefsUtils.getString2("company_auth_type", ""));

    /**
     * setHouses replaces this list without copying it. Positions held in expands and preExpandPos
     * index into it.
     */
    public List<HouseBean> houses = new ArrayList<>();

    /**
     * Maps a row position to true while that row's panel is open. onExpandClick clears it before
     * each toggle, so at most one position is ever true.
     */
    public final SparseBooleanArray expands = new SparseBooleanArray();
    public final Drawable expandIcon;
    public final Drawable hideIcon;
    /**
     * Position of the last row that was opened, or -1 before any. onExpandClick refreshes it so
     * that row redraws collapsed when another row opens.
     */
    public int preExpandPos = -1;

    public OnHouseActionListener listener;

    public CompanyHouseAdapter(final Context context, final boolean isLeader) {
        this.context = context;
        this.isLeader = isLeader;

        // Both drawables need bounds because setCompoundDrawables draws them at their bounds.
        // hideIcon also takes expandIcon's minimum size, so swapping the two keeps the price
        // text's icon box the same.
        expandIcon = ResUtils.getDrawable(2131231430);
        hideIcon = ResUtils.getDrawable(2131231218);
        expandIcon.setBounds(0, 0, expandIcon.getMinimumWidth(), expandIcon.getMinimumHeight());
        hideIcon.setBounds(0, 0, expandIcon.getMinimumWidth(), expandIcon.getMinimumHeight());
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Non-advert rows are type 0. An advert whose type is "2" is type 2, and every other
        // advert type falls back to 1, the single-image layout.
        HouseBean item = houses.get(position);
        if (TextUtils.equals(item.getIs_ad(), "1")) {
            if (TextUtils.equals("1", item.getType())) {     // 大图广告
                return 1;
            } else if (TextUtils.equals("2", item.getType())) {// 三图广告
                return 2;
            } else {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final HouseBean item = houses.get(position);
        if (holder instanceof CommonViewHolder) {
            final CommonViewHolder commonHolder = (CommonViewHolder) holder;
            ImageLoader.loadImage(App.getAppContext(), item.getThumb() + "-m.houses.list.small", commonHolder.thumbImage);
            commonHolder.titleText.setText(item.getTitle());

            // 处理vr标签
            String hasVr = item.getHas_vr();
            if ("1".equals(hasVr)) {
                ImageLoader.loadResource(App.getAppContext(), 2131231453, commonHolder.vrIcon);
                commonHolder.vrIcon.setVisibility(View.VISIBLE);
            } else {
                commonHolder.vrIcon.setVisibility(View.GONE);
            }

            // 处理允许垫佣金标签
            String isAdvance = item.getIs_prepay();
            if ("1".equals(isAdvance)) {
                commonHolder.prepayLabel.setVisibility(View.VISIBLE);
            } else {
                commonHolder.prepayLabel.setVisibility(View.GONE);
            }

            // Shows the area alone, or "area-business" when business is set: area "A" and business
            // "B" give "A-B".
            if (!TextUtils.isEmpty(item.getBusiness())) {
                commonHolder.areaText.setText(item.getArea() + "-" + item.getBusiness());
            } else {
                commonHolder.areaText.setText(item.getArea());
            }
            // 价格：最低价格 > 单价 > 总价
            if (!TextUtils.isEmpty(item.getMin_price())) {
                commonHolder.priceText.setText(item.getMin_price());
            } else if (!TextUtils.isEmpty(item.getAverage_price())) {
                commonHolder.priceText.setText(item.getAverage_price());
            } else if (!TextUtils.isEmpty(item.getTotal_price())) {
                commonHolder.priceText.setText(item.getTotal_price());
            } else {
                // When all three prices are empty, a string resource is shown instead.
                commonHolder.priceText.setText(2131821017);
            }

            // The commission block shows only on rows whose is_mine is "1". The commission is
            // parsed as an integer and divided by 100 with integer division, so "12345" shows as
            // "123元". An empty or "0" commission shows a fixed string resource instead.
            if ("1".equals(item.getIs_mine())) {
                if (TextUtils.isEmpty(item.getCommission()) || "0".equals(item.getCommission())) {
                    commonHolder.commissionText.setText(2131820826);
                } else {
                    commonHolder.commissionText.setText(Integer.parseInt(item.getCommission()) / 100 + "元");
                }
                commonHolder.mineLayout.setVisibility(View.VISIBLE);
            } else {
                commonHolder.mineLayout.setVisibility(View.GONE);
            }

            if (listener != null) {
                // Tapping a common row reports its houses_id through onDetail.
                commonHolder.itemView.setOnClickListener(v -> onHouseClick(item, v));
            }
        } else if (holder instanceof LeaderViewHolder) {
            final LeaderViewHolder leaderHolder = (LeaderViewHolder) holder;
            ImageLoader.loadThumb(App.getAppContext(), item.getThumb_small(), leaderHolder.thumb);
            leaderHolder.title.setText(item.getTitle());
            if (!TextUtils.isEmpty(item.getBusiness())) {
                leaderHolder.areaText.setText(item.getArea() + "-" + item.getBusiness());
            } else {
                leaderHolder.areaText.setText(item.getArea());
            }
            // Report, visit and deal counts are each wrapped in a red font tag, and &nbsp; keeps
            // the separators from collapsing or wrapping.
            leaderHolder.statsText.setText(MiscUtils.fromHtml("<font color='#FF2540'>" + item.getReport_num() + "</font>报备&nbsp;·&nbsp;<font color='#FF2540'>" + item.getVisit_num() + "</font>到访&nbsp;·&nbsp;<font color='#FF2540'>" + item.getSign_num() + "</font>成交"));

            // The open state comes from expands, not from the view, so a recycled holder takes the
            // state of the row it now shows. The price text's trailing icon flips along with it.
            if (expands.get(position)) {
                leaderHolder.expandPanel.setVisibility(View.VISIBLE);
                leaderHolder.priceText.setCompoundDrawables(null, null, expandIcon, null);
            } else {
                leaderHolder.expandPanel.setVisibility(View.GONE);
                leaderHolder.priceText.setCompoundDrawables(null, null, hideIcon, null);
            }
            // The price text acts as the expand toggle; see onExpandClick.
            leaderHolder.priceText.setOnClickListener(v -> onExpandClick(leaderHolder, v));

            HouseBean.CompanyProjectInfo info = item.getCompany_project_info();
            // The old listener is removed before setChecked. Otherwise, on a recycled holder, this
            // programmatic change would fire the previous row's listener and report a stop or sale
            // toggle that no one made.
            leaderHolder.stopSwitch.setOnCheckedChangeListener(null);
            leaderHolder.stopSwitch.setChecked("1".equals(info.getIs_stop()));

            leaderHolder.saleSwitch.setOnCheckedChangeListener(null);
            leaderHolder.saleSwitch.setChecked("1".equals(info.getIs_sale()));

            if (listener != null) {
                // Panel buttons and switches get handlers only while the panel is open, which
                // matches the state just set from expands. Stop, primary and secondary read the
                // holder's layout position at tap time, while sale uses the position captured at
                // bind.
                if (leaderHolder.expandPanel.getVisibility() == View.VISIBLE) {
                    leaderHolder.secondaryButton.setOnClickListener(v -> onSecondaryClick(leaderHolder, v));
                    leaderHolder.primaryButton.setOnClickListener(v -> onPrimaryClick(leaderHolder, v));
                    leaderHolder.stopSwitch.setOnCheckedChangeListener((v, c) -> onStopChecked(leaderHolder, v, c));
                    leaderHolder.saleSwitch.setOnCheckedChangeListener((v, c) -> onSaleChecked(position, v, c));
                }
                // Tapping anywhere else on a leader row opens the house detail through onDetail.
                leaderHolder.itemView.setOnClickListener(v -> onDetailClick(item, v));
            }
        } else if (holder instanceof AdvertViewHolder) {
            AdvertViewHolder advertHolder = (AdvertViewHolder) holder;
            if (!TextUtils.isEmpty(item.getImage())) {
                ImageLoader.loadAdImage(App.getAppContext(), item.getImage(), advertHolder.image);
            }
            advertHolder.titleView.setText(item.getDescription() + " 广告");
            advertHolder.itemView.setOnClickListener(v -> {
                onAdvertClick(item, v);
            });
        } else if (holder instanceof AdvertThreeViewHolder) {
            final AdvertThreeViewHolder threeImageHolder = (AdvertThreeViewHolder) holder;
            threeImageHolder.titleView.setText(item.getTitle());
            // At most three images are loaded and extra entries are ignored. Slots with no image
            // are cleared.
            threeImageHolder.imageOne.setImageDrawable(null);
            threeImageHolder.imageTwo.setImageDrawable(null);
            threeImageHolder.imageThree.setImageDrawable(null);
            // A null or empty list leaves all three slots blank. Two images, for example, fill
            // slots one and two and leave slot three blank.
            if (item.getImages() != null && !item.getImages().isEmpty()) {
                final List<String> images = item.getImages();
                ImageLoader.loadAdImage(App.getAppContext(), images.get(0), threeImageHolder.imageOne);
                if (images.size() >= 2) {
                    ImageLoader.loadAdImage(App.getAppContext(), images.get(1), threeImageHolder.imageTwo);
                }
                if (images.size() >= 3) {
                    ImageLoader.loadAdImage(App.getAppContext(), images.get(2), threeImageHolder.imageThree);
                }
            }
            threeImageHolder.descriptionView.setText(item.getDescription() + " 广告");
            threeImageHolder.itemView.setOnClickListener(v -> {
                onAdvertThreeClick(item, v);
            });
        }

    }

    /**
     * Gives the same result as onDetailClick: it reports the row's houses_id.
     */
    private void onHouseClick(final HouseBean bean, final View view) {
        listener.onDetail(bean.getHouses_id());
    }

    /**
     * Turns the switch state into "1" or "0" and reports it with the row's current layout
     * position.
     */
    private void onStopChecked(final LeaderViewHolder holder, final CompoundButton view, boolean checked) {
        String isStop = checked ? "1" : "0";
        listener.onStop(holder.getLayoutPosition(), isStop);
    }

    /**
     * The position comes from bind time, not from the holder, so it names the row as it was when
     * last bound.
     */
    private void onSaleChecked(final int position, final CompoundButton view, boolean checked) {
        String isSale = checked ? "1" : "0";
        listener.onSale(position, isSale);
    }

    // 主按钮
    private void onPrimaryClick(final LeaderViewHolder holder, final View view) {
        listener.onPrimary(holder.getLayoutPosition());
    }

    // 副按钮
    private void onSecondaryClick(final LeaderViewHolder holder, final View view) {
        listener.onSecondary(holder.getLayoutPosition());
    }

    /**
     * Clearing expands first keeps just one row open. Opening row 5 after row 2: row 5 is marked,
     * rows 2 and 5 are rebound so 2 closes and 5 opens, and preExpandPos becomes 5. Closing a row:
     * expands is already empty, so rebinding that row alone collapses it, and preExpandPos stays
     * as it was.
     */
    private void onExpandClick(final LeaderViewHolder holder, final View view) {
        expands.clear();
        if (View.GONE == holder.expandPanel.getVisibility()) {
            expands.put(holder.getLayoutPosition(), true);
            notifyItemChanged(preExpandPos);
            notifyItemChanged(holder.getLayoutPosition());
            preExpandPos = holder.getLayoutPosition();
        } else {
            notifyItemChanged(holder.getLayoutPosition());
        }
    }

    private void onDetailClick(final HouseBean bean, final View view) {
        listener.onDetail(bean.getHouses_id());
    }

    /**
     * Both advert kinds navigate the same way with the adapter's context, whether or not a
     * listener is set.
     */
    private void onAdvertClick(final HouseBean bean, final View view) {
        HouseJumpUtils.jumpToHouse(context, bean);
    }

    private void onAdvertThreeClick(final HouseBean bean, final View view) {
        HouseJumpUtils.jumpToHouse(context, bean);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // View types 1 and 2 come from getItemViewType for adverts. Type 0 is split by isLeader,
        // so one adapter never mixes leader rows and common house rows.
        if (viewType == 1) {
            return new AdvertViewHolder(ItemAdvertHouseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == 2) {
            return new AdvertThreeViewHolder(ItemAdvertImageThreeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        if (isLeader) {
            return new LeaderViewHolder(ItemCompanyHouseLeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new CommonViewHolder(ItemCompanyHouseCommenBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Keeps the given list itself, so the caller's later changes appear on the next bind. A full
     * refresh follows, with every row collapsed, because the whole list may differ.
     */
    public void setHouses(final List<HouseBean> list) {
        houses = list;
        expands.clear();
        this.notifyDataSetChanged();
    }

    public void setListener(final OnHouseActionListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the common row's views. hiddenImage is hidden once at creation, and the adapter never
     * shows it.
     */
    public static class CommonViewHolder extends RecyclerView.ViewHolder {
        public ImageView vrIcon;
        public ImageView thumbImage;
        public TextView titleText;
        public TextView areaText;
        public ImageView hiddenImage;
        public ConstraintLayout mineLayout;
        public TextView commissionText;
        public TextView priceText;
        public TextView prepayLabel;

        public CommonViewHolder(@NonNull final ItemCompanyHouseCommenBinding binding) {
            super(binding.getRoot());
            vrIcon = binding.zffaPic;
            thumbImage = binding.zffaPic1;
            titleText = binding.zffaTvCompName;
            areaText = binding.zffaTvCompNumber;
            hiddenImage = binding.zffaBg;
            mineLayout = binding.root;
            commissionText = binding.zffaTvPriceNhs;
            priceText = binding.zffaTvPrice;
            prepayLabel = binding.zffaTvCompStatus;
            hiddenImage.setVisibility(View.GONE);
        }
    }

    /**
     * An inner class, so it can read the adapter's isCompanyAuth when it is created.
     */
    public class LeaderViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView title;
        public TextView areaText;
        public TextView priceText;
        public TextView statsText;
        public ConstraintLayout expandPanel;
        public SwitchCompat stopSwitch;
        public ConstraintLayout secondaryButton;
        public ConstraintLayout primaryButton;
        public SwitchCompat saleSwitch;
        public ConstraintLayout authPanel;

        public LeaderViewHolder(@NonNull final ItemCompanyHouseLeaderBinding binding) {
            super(binding.getRoot());
            thumb = binding.leaderHead;
            title = binding.leaderTvName;
            statsText = binding.tvStatus;
            areaText = binding.leaderTvPost;
            priceText = binding.tvBirthDate;
            expandPanel = binding.layoutBirth;
            secondaryButton = binding.layoutFour;
            primaryButton = binding.layoutTime;
            saleSwitch = binding.leaderSw;
            stopSwitch = binding.leaderSw4;
            authPanel = binding.layoutAppointed;

            // INVISIBLE rather than GONE keeps the panel's space in the layout when auth is off.
            if (isCompanyAuth) {
                authPanel.setVisibility(View.VISIBLE);
            } else {
                authPanel.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Positions are adapter positions of leader rows. isStop and isSale carry "1" for checked and
     * "0" for unchecked.
     */
    public interface OnHouseActionListener {

        void onPrimary(int pos);

        void onSecondary(int pos);

        void onDetail(String houseId);

        void onStop(int pos, String isStop);

        void onSale(int pos, String isSale);

    }

}

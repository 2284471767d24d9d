/*
 * Binds client records to list rows: avatar or name initial, store line, badges, status, memo,
 * tags and either a remarks line or phone, level, follow and house lines. The constructor resolves
 * level colors and backgrounds once, and onBindViewHolder picks among them per row.
 * enableRemarkMode and enableNextTimeMode change what later binds show. followBuilder and
 * houseBuilder are shared scratch buffers that each non-remark bind fills, copies into views and
 * empties. Click handlers are attached only while a listener is set, and they forward the client
 * id, mobile or row position to it.
 */
package com.brametec.planner.ui.client.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemClientListBinding;
import com.brametec.planner.ui.client.bean.ClientBean;
import com.brametec.planner.ui.client.bean.TagListBean;
import com.brametec.planner.widget.FlowLayout;

import app.image.ImageLoader;
import app.util.DensityUtil2;
import app.util.PhoneUtils;
import app.util.ResUtils;

import java.util.List;

/**
 * 客户列表 adapter
 */
public class ClientListAdapter extends RecyclerView.Adapter<ClientListAdapter.ClientViewHolder> {

    /**
     * Used only by addTagView to construct tag TextViews.
     */
    public final Context context;

    /**
     * Read through get and size only; the adapter never adds or removes entries, and a null list
     * gives a count of zero.
     */
    public final List<ClientBean.ClientListBean> clients;

    /* 是否是记录模式 */
    public boolean remarkMode = false;

    /* 是否是下次洽谈时间模式 */
    public boolean nextTimeMode = false;

    /* A级别字的颜色 */
    public final int levelAColor;

    /* B级别字的颜色 */
    public final int levelBColor;

    /* C级别字的颜色 */
    public final int levelCColor;

    /* 默认级别字颜色 */
    public final int defaultLevelColor;

    /* A 级别背景 */
    public final Drawable levelABackground;

    /* B 级别背景 */
    public final Drawable levelBBackground;

    /* C 级别背景 */
    public final Drawable levelCBackground;

    /* 默认级别背景 */
    public final Drawable defaultLevelBackground;

    /**
     * One buffer shared by every bind; each non-remark bind empties it after use, so one row's
     * follow text never carries into the next.
     */
    public final StringBuilder followBuilder;

    /**
     * Shared like followBuilder and emptied after each non-remark bind; the house line is filled
     * only when the row has no last follow time.
     */
    public final StringBuilder houseBuilder;

    /**
     * When null at bind time, the row gets no click handlers from that bind.
     */
    public OnClientActionListener listener;

    /**
     * Receives row actions: the call button gives the mobile, the follow button gives the client
     * id, the row gives its layout position.
     */
    public interface OnClientActionListener {
        void onCallClick(String mobile);
        void onDetailClick(String clientId);
        void onItemClick(int position);
    }

    /**
     * Level colors and backgrounds are looked up once here, so each bind reuses the same objects
     * instead of resolving resources per row.
     */
    public ClientListAdapter(Context context, List<ClientBean.ClientListBean> clients) {
        this.context = context;
        this.clients = clients;
        levelAColor = ResUtils.getColor(2131099953);
        levelBColor = ResUtils.getColor(2131099903);
        levelCColor = ResUtils.getColor(2131099905);
        defaultLevelColor = ResUtils.getColor(2131099685);
        levelABackground = ResUtils.getDrawable(2131230892);
        levelBBackground = ResUtils.getDrawable(2131230893);
        levelCBackground = ResUtils.getDrawable(2131230895);
        defaultLevelBackground = ResUtils.getDrawable(2131230890);
        followBuilder = new StringBuilder();
        houseBuilder = new StringBuilder();
    }

    /**
     * 启用记录模式
     */
    public void enableRemarkMode() {
        // Call before rows are created: ClientViewHolder reads remarkMode in its constructor to
        // hide the level and phone views. No refresh is triggered here.
        remarkMode = true;
    }

    /**
     * 启用下次洽谈时间模式
     */
    public void enableNextTimeMode() {
        // Later binds put next_time in the status view instead of calling bindStatus; no refresh
        // is triggered here.
        nextTimeMode = true;
    }

    @Override
    public int getItemCount() {
        // A null list reads as empty rather than throwing.
        return clients != null ? clients.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ClientViewHolder holder, int position) {
        ClientBean.ClientListBean client = clients.get(position);
        // 设置头像/姓名首字
        if (TextUtils.isEmpty(client.getThumb())) {
            if (!TextUtils.isEmpty(client.getName())) {
                holder.initialView.setText(client.getName().substring(0, 1));
            } else {
                holder.initialView.setText("");
            }
            holder.initialView.setVisibility(View.VISIBLE);
            holder.avatarView.setVisibility(View.GONE);
        } else {
            ImageLoader.loadAvatar(App.getAppContext(), client.getThumb(), holder.avatarView);
            holder.initialView.setVisibility(View.GONE);
            holder.avatarView.setVisibility(View.VISIBLE);
        }
        // 名字
        holder.nameView.setText(client.getName());
        // 归属门店
        if (TextUtils.isEmpty(client.getStore_name()) && TextUtils.isEmpty(client.getRecommend_user_name()) && TextUtils.isEmpty(client.getCreated_at())) {
            // Reached only when store name, recommender and creation time are all empty.
            holder.storeInfoLayout.setVisibility(View.GONE);
        } else {
            // Non-empty store and recommender names get a trailing space, so the three parts read
            // as one line; an empty part adds neither text nor space.
            holder.storeView.setText(TextUtils.isEmpty(client.getStore_name()) ? "" : client.getStore_name() + " ");
            holder.recommendUserView.setText(TextUtils.isEmpty(client.getRecommend_user_name()) ? "" : client.getRecommend_user_name() + " ");
            holder.createdAtView.setText(TextUtils.isEmpty(client.getCreated_at()) ? "" : client.getCreated_at());
            holder.storeInfoLayout.setVisibility(View.VISIBLE);
        }
        // 转移
        if ("1".equals(client.getIs_transfer())) {
            // Only the exact string "1" shows the badge; null or any other value hides it.
            holder.transferBadge.setVisibility(View.VISIBLE);
        } else {
            holder.transferBadge.setVisibility(View.GONE);
        }
        // 待确认
        if ("1".equals(client.getNeed_confirm())) {
            holder.confirmBadge.setVisibility(View.VISIBLE);
        } else {
            holder.confirmBadge.setVisibility(View.GONE);
        }
        // 设置状态
        if (nextTimeMode) {
            // Background, color and size are set here on each next-time bind, replacing the status
            // look.
            holder.statusView.setBackground(null);
            holder.statusView.setText(client.getNext_time());
            holder.statusView.setTextColor(ResUtils.getColor(2131099953));
            holder.statusView.setTextSize(11f);
        } else {
            // Hidden for disabled rows or status "-1", otherwise shows the status text.
            bindStatus(client.getStatus(), client.getStatus_text(), client.getDisabled(), holder.statusView);
        }
        // 备注
        if (!TextUtils.isEmpty(client.getMemo())) {
            holder.memoView.setText(client.getMemo());
            holder.memoLayout.setVisibility(View.VISIBLE);
        } else {
            holder.memoLayout.setVisibility(View.GONE);
        }
        // 标签
        holder.tagFlow.removeAllViews();
        if (client.getTag_list() != null && !client.getTag_list().isEmpty()) {
            // The flow layout was emptied above, so a recycled row holds only this client's tags,
            // one new TextView each.
            for (TagListBean.TagBean tag : client.getTag_list()) {
                addTagView(tag, holder.tagFlow);
            }
            holder.tagsLayout.setVisibility(View.VISIBLE);
        } else {
            holder.tagsLayout.setVisibility(View.GONE);
        }
        // 跟进信息
        if (remarkMode) {
            // Remark mode sets only this text; the phone, level and house views are left as they
            // are.
            holder.followInfoView.setText(client.getRemarks());
        } else {
            holder.phoneView.setText(PhoneUtils.formatMobile(client.getMobile()));
            if (!TextUtils.isEmpty(client.getLevel())) {
                // Only the first character is shown, but the switch below tests the full string,
                // so a level "A+" shows "A" with the default colors.
                if (client.getLevel().length() > 1) {
                    holder.levelView.setText(client.getLevel().substring(0, 1));
                } else {
                    holder.levelView.setText(client.getLevel());
                }
                holder.levelView.setVisibility(View.VISIBLE);
                switch (client.getLevel()) {
                    case "A":
                        holder.levelView.setTextColor(levelAColor);
                        holder.levelView.setBackground(levelABackground);
                        break;
                    case "B":
                        holder.levelView.setTextColor(levelBColor);
                        holder.levelView.setBackground(levelBBackground);
                        break;
                    case "C":
                        holder.levelView.setTextColor(levelCColor);
                        holder.levelView.setBackground(levelCBackground);
                        break;
                    // This level shows no letter and a background resource in place of the colored
                    // badge.
                    case "无意向":
                        holder.levelView.setText("");
                        holder.levelView.setBackgroundResource(2131231182);
                        break;
                    // Any other non-empty level, including the longer strings cut above, takes the
                    // default color and background.
                    default:
                        holder.levelView.setTextColor(defaultLevelColor);
                        holder.levelView.setBackground(defaultLevelBackground);
                        break;
                }
            } else {
                holder.levelView.setVisibility(View.GONE);
            }
            // A last follow time yields "最新跟进：" plus that time, and the house line stays empty
            // because the house branch below runs only in the else.
            if (!TextUtils.isEmpty(client.getLast_follow_time())) {
                followBuilder.append("最新跟进：").append(client.getLast_follow_time());
            } else {
                // 跟进信息数据
                if (!TextUtils.isEmpty(client.getUpdated_at())) {
                    // Without a last follow time, the line begins with updated_at, or "未知时间" when
                    // that is empty.
                    followBuilder.append(client.getUpdated_at());
                } else {
                    followBuilder.append("未知时间");
                }
                if ("1".equals(client.getDisabled())) {
                    // Appended straight after the time with no separator.
                    followBuilder.append("取消");
                } else {
                    // Drops the first character of the status text. For example, "x已签约" becomes
                    // "已签约". A missing or empty status text adds nothing.
                    if (!TextUtils.isEmpty(client.getStatus_text())) {
                        followBuilder.append(client.getStatus_text().substring(1));
                    }
                }
                // 带看楼盘
                if (client.getSign() != null && !TextUtils.isEmpty(client.getSign().getHouses())) {
                    // House text priority: the sign's houses string, then the recommended titles,
                    // then "未知楼盘".
                    houseBuilder.append(client.getSign().getHouses());
                } else if (client.getRecommend_houses_list() != null && !client.getRecommend_houses_list().isEmpty()) {
                    for (ClientBean.ClientListBean.RecommendHouses house : client.getRecommend_houses_list()) {
                        // A newline goes only between titles because the buffer starts empty, so
                        // titles "P" and "Q" give "P\nQ".
                        if (houseBuilder.length() > 0) {
                            houseBuilder.append("\n");
                        }
                        houseBuilder.append(house.getTitle());
                    }
                } else {
                    houseBuilder.append("未知楼盘");
                }
            }
            holder.followInfoView.setText(followBuilder.toString());
            holder.houseInfoView.setText(houseBuilder.toString());
            // Emptying both buffers here keeps the next bind from appending to this row's text.
            followBuilder.delete(0, followBuilder.length());
            houseBuilder.delete(0, houseBuilder.length());
        }
        // 操作按钮点击
        if (listener != null) {
            // The lambdas capture this bind's client and holder, so a rebind of the holder
            // replaces them with the new row's data.
            holder.followButton.setOnClickListener(view -> handleFollowClick(client, view));
            holder.callButton.setOnClickListener(view -> handleCallClick(client, view));
            holder.itemView.setOnClickListener(view -> handleItemClick(holder, view));
        }
    }

    private void handleFollowClick(ClientBean.ClientListBean client, View view) {
        // Reached only from handlers attached while listener was non-null.
        listener.onDetailClick(client.getClient_id());
    }

    private void handleCallClick(ClientBean.ClientListBean client, View view) {
        listener.onCallClick(client.getMobile());
    }

    private void handleItemClick(ClientViewHolder holder, View view) {
        // Reads the position when clicked rather than when bound, so it follows rows that moved
        // since binding.
        listener.onItemClick(holder.getLayoutPosition());
    }

    /**
     * Inner, not static, so its constructor can read the adapter's remarkMode.
     */
    public class ClientViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public TextView initialView;
        public TextView levelView;
        public TextView storeView;
        public TextView recommendUserView;
        public TextView createdAtView;
        public ConstraintLayout storeInfoLayout;
        public View confirmBadge;
        public TextView transferBadge;
        public TextView nameView;
        public TextView phoneView;
        public TextView statusView;
        public TextView followInfoView;
        public TextView houseInfoView;
        public LinearLayout tagsLayout;
        public FlowLayout tagFlow;
        public LinearLayout memoLayout;
        public TextView memoView;
        public TextView followButton;
        public TextView callButton;

        public ClientViewHolder(@NonNull ItemClientListBinding binding) {
            super(binding.getRoot());
            avatarView = binding.imageView;
            initialView = binding.textOne;
            levelView = binding.textTwo;
            storeView = binding.textThree;
            recommendUserView = binding.textFour;
            createdAtView = binding.textFive;
            storeInfoLayout = binding.constraintLayout;
            confirmBadge = binding.viewOne;
            transferBadge = binding.textSix;
            nameView = binding.textSeven;
            phoneView = binding.textEight;
            statusView = binding.textNine;
            followInfoView = binding.textTen;
            houseInfoView = binding.textEleven;
            tagsLayout = binding.layoutOne;
            tagFlow = binding.layoutFlow;
            memoLayout = binding.layoutTwo;
            memoView = binding.textTwelve;
            followButton = binding.textThirteen;
            callButton = binding.textFourteen;

            // Checked once when the holder is created, so enableRemarkMode affects only holders
            // built after it is called.
            if (remarkMode) {
                levelView.setVisibility(View.GONE);
                phoneView.setVisibility(View.GONE);
            }
        }

    }

    @NonNull
    @Override
    public ClientViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ItemClientListBinding viewBinding = ItemClientListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ClientViewHolder(viewBinding);
    }

    /**
     * 添加标签视图
     *
     * @param tag       标签对象
     * @param flowLayout 要添加到的流布局
     */
    public final void addTagView(TagListBean.TagBean tag, FlowLayout flowLayout) {
        // Each call builds a new view; padding 5dp by 11dp and a 10dp right margin are converted
        // to pixels for the current density.
        TextView tagView = new TextView(context);
        int paddingVertical = DensityUtil2.dp2px(5f);
        int paddingHorizontal = DensityUtil2.dp2px(11f);
        tagView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(0, 0, DensityUtil2.dp2px(10f), 0);
        tagView.setLayoutParams(layoutParams);
        tagView.setText(tag.getTag());
        tagView.setTextSize(12f);
        tagView.setTextColor(ResUtils.getColor(2131099994));
        tagView.setBackgroundResource(2131231872);
        flowLayout.addView(tagView);
    }

    /**
     * 绑定客户状态
     *
     * @param status 客户状态
     */
    public final void bindStatus(String status,String statusText, String disabled, TextView stateView) {
        // Disabled is tested first, so a disabled row stays hidden whatever its status;
        // TextUtils.equals treats null as unequal to "1" and "-1".
        if (TextUtils.equals("1", disabled)) {
            stateView.setVisibility(View.GONE);
        } else if (TextUtils.equals("-1", status)) {
            stateView.setVisibility(View.GONE);
        } else {
            stateView.setText(statusText);
            stateView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set it before rows bind: the click handlers are attached during onBindViewHolder only while
     * a listener is present.
     */
    public void setOnClientActionListener(OnClientActionListener listener) {
        this.listener = listener;
    }

}

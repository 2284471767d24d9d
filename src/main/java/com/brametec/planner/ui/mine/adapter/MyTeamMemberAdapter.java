/*
 * Lists team members in swipeable rows that switch between two modes. Managing mode shows a rank
 * badge on the first three rows, visitor counts, a call icon and swipe actions with edit, confirm
 * and close buttons. The other mode shows school and service count. The managing flag is shared
 * with every holder: applyMode sets visibility from it at creation and on each bind, while
 * onBindViewHolder fills content for the same mode. The inherited swipe item manager tracks open
 * rows; each bind registers its row with it, and close, confirm and removeMember close rows
 * through it.
 */
package com.brametec.planner.ui.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemMyTeamMemberBinding;
import com.brametec.planner.ui.mine.bean.MyTeamMemberBean;

import app.image.ImageLoader;
import app.util.MiscUtils;
import app.util.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTeamMemberAdapter extends RecyclerSwipeAdapter<MyTeamMemberAdapter.MyViewHolder> {
    /**
     * appendMembers adds into whatever list this holds, including one passed to updateMembers, so
     * that list must accept additions.
     */
    public List<MyTeamMemberBean.MemberListBean> members = new ArrayList<>();

    /**
     * The holder reads this flag to set view visibility on creation and on every bind, as binds
     * also read it for content.
     */
    public boolean managing = false;

    public MyTeamMemberAdapter() {
    }

    public OnMemberActionListener listener;

    /**
     * Static accessor that lets the inner holder's applyMode read the enclosing adapter's flag.
     */
    public static boolean isManaging(MyTeamMemberAdapter adapter) {
        return adapter.managing;
    }

    public void updateMembers(boolean managing, List<MyTeamMemberBean.MemberListBean> members) {
        // Mode and list change together before one full refresh, so every visible row rebinds and
        // reapplies visibility for the new mode.
        this.managing = managing;
        this.members = members;
        notifyDataSetChanged();
    }

    public void appendMembers(List<MyTeamMemberBean.MemberListBean> members) {
        // New members go after the current rows, and then all rows refresh, not just the appended
        // range.
        this.members.addAll(members);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMyTeamMemberBinding binding = ItemMyTeamMemberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The swipe library finds the SwipeLayout in each row by this id, which is the same for
        // every position.
        return R.id.swipe_root;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final MyTeamMemberBean.MemberListBean member = members.get(position);
        if (!TextUtils.isEmpty(member.getHead())) {
            ImageLoader.loadAvatar(App.getAppContext(), member.getHead(), holder.avatar);
        } else {
            holder.avatar.setImageResource(R.mipmap.default_avatar);
        }
        holder.nameView.setText(member.getName());
        // Resets visibility to the mode's defaults on every bind. This also hides a confirm button
        // left showing from an edit tap on a recycled row.
        holder.applyMode();

        if (managing) {
            // Badges follow adapter position, so the first three rows in list order get them. For
            // example, position 1 shows icon_rank_no2 and position 3 hides the icon. GONE must be
            // set explicitly because a recycled holder may still carry an earlier badge.
            if (position == 0) {
                holder.rankIcon.setImageResource(R.mipmap.icon_rank_no1);
                holder.rankIcon.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                holder.rankIcon.setImageResource(R.mipmap.icon_rank_no2);
                holder.rankIcon.setVisibility(View.VISIBLE);
            } else if (position == 2) {
                holder.rankIcon.setImageResource(R.mipmap.icon_rank_no3);
                holder.rankIcon.setVisibility(View.VISIBLE);
            } else {
                holder.rankIcon.setVisibility(View.GONE);
            }
            // Built with HTML entities and passed through MiscUtils.fromHtml. For counts 3 and 20
            // the raw text is 3&nbsp;今日访客&nbsp;·&nbsp;20&nbsp;全部访客.
            String text = member.getToday_poster_visitor_num() + "&nbsp;今日访客&nbsp;·&nbsp;" + member.getPoster_visitor_num() + "&nbsp;全部访客";
            holder.visitorStatsView.setText(MiscUtils.fromHtml(text));
        } else {
            // A null or empty school clears the text, so a recycled row does not show the previous
            // member's school.
            if (!TextUtils.isEmpty(member.getSchool())) {
                holder.schoolView.setText(member.getSchool());
            } else {
                holder.schoolView.setText("");
            }
            holder.serveNumView.setText(member.getServe_num());
        }

        holder.callIcon.setOnClickListener(v -> {
            // The member is captured at bind, so the call goes to the mobile number of the member
            // this row showed when it was bound.
            PhoneUtils.callPhone(App.getAppContext(), member.getMobile());
        });

        holder.closeButton.setOnClickListener(v -> {
            // Closes the item at the position captured at bind. No listener is called, so this
            // button only closes the swiped row.
            onCloseClicked(position, v);
        });
        holder.editButton.setOnClickListener(v -> {
            // The edit tap only swaps buttons locally: confirm appears and edit and close hide.
            // Nothing reaches the listener until confirm is tapped.
            holder.confirmButton.setVisibility(View.VISIBLE);
            holder.editButton.setVisibility(View.GONE);
            holder.closeButton.setVisibility(View.GONE);
        });

        // Confirm gets a handler only if a listener is set at bind time.
        if (listener != null) {
            holder.confirmButton.setOnClickListener(v -> {
                onEditClicked(position, member, holder, v);
            });
        }

        // Of these callbacks only onClose() has a body. It undoes the edit button's swap by bringing
        // back edit and close and hiding confirm, but only while confirm is showing.
        holder.swipeLayout.removeSwipeListener(holder.swipeListener);
        holder.swipeListener = new SwipeLayout.SwipeListener() {
            @Override
            public void onClose(SwipeLayout layout) {
                if (holder.confirmButton.getVisibility() == View.VISIBLE) {
                    holder.editButton.setVisibility(View.VISIBLE);
                    holder.closeButton.setVisibility(View.VISIBLE);
                    holder.confirmButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float leftOffset, float topOffset) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {

            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int x, int y) {

            }
        };
        holder.swipeLayout.addSwipeListener(holder.swipeListener);

        // mapping element to its position
        this.mItemManger.bindView(holder.itemView, position);
    }

    /**
     * The listener receives the position captured at bind and the planner id, while
     * mItemManger.closeItem receives the holder's layout position read at click time.
     */
    private void onEditClicked(int position, MyTeamMemberBean.MemberListBean member, MyViewHolder holder, View v) {
        listener.onAction(position, member.getPlanner_id());
        // The listener gets the bind-time position, but the row is closed at its current layout
        // position.
        this.mItemManger.closeItem(holder.getLayoutPosition());
    }

    private void onCloseClicked(int position, View btn) {
        // Passes the bind-time position straight to the item manager; the button view is not used.
        this.mItemManger.closeItem(position);
    }

    public void setListener(OnMemberActionListener listener) {
        this.listener = listener;
    }

    /**
     * Non-static so applyMode can read the enclosing adapter's managing flag through isManaging.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nameView;
        public ImageView rankIcon;
        public TextView schoolView;
        public TextView infoLabel;
        public TextView serveNumView;
        public TextView serveLabel;
        public TextView visitorStatsView;
        public ImageView callIcon;
        public SwipeLayout swipeLayout;
        public Button closeButton, editButton, confirmButton;
        /**
         * Kept on the holder so the next bind can remove the listener the previous bind added.
         */
        public SwipeLayout.SwipeListener swipeListener;

        /**
         * The binding field names do not match how the views are used; go by these assignments.
         * For example, rankIcon is b.tvRemoveActionBtn and callIcon is b.tvPrimaryCoachPhone1.
         */
        public MyViewHolder(@NonNull ItemMyTeamMemberBinding b) {
            super(b.getRoot());
            avatar = b.icMemberAvatar;
            nameView = b.tvNickName;
            rankIcon = b.tvRemoveActionBtn;
            schoolView = b.tvPositionName;
            infoLabel = b.tvPrimaryCoachWechat;
            serveNumView = b.tvServiceDay;
            serveLabel = b.tvServiceTime;
            visitorStatsView = b.tvPrimaryCoachPhone;
            callIcon = b.tvPrimaryCoachPhone1;
            swipeLayout = b.vSwipeRoot;
            closeButton = b.tvTransferActionBtn;
            editButton = b.btnTag;
            confirmButton = b.btnDelete;
            // Sets visibility for the mode current at creation. Binds call applyMode again, which
            // covers later mode changes.
            applyMode();
        }

        /**
         * Every listed view gets a visibility in both branches, so switching mode never leaves a
         * view from the other mode showing. Confirm is hidden in both branches and appears only
         * after an edit tap.
         */
        private void applyMode() {
            // 管理模式显示拨号、操作按钮和访客数据，否则显示学校和服务数据
            if (isManaging(MyTeamMemberAdapter.this)) {
                callIcon.setVisibility(View.VISIBLE);
                schoolView.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
                editButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.GONE);
                visitorStatsView.setVisibility(View.VISIBLE);
                infoLabel.setVisibility(View.GONE);
                serveNumView.setVisibility(View.GONE);
                serveLabel.setVisibility(View.GONE);
            } else {
                callIcon.setVisibility(View.GONE);
                schoolView.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);
                editButton.setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);
                visitorStatsView.setVisibility(View.GONE);
                infoLabel.setVisibility(View.VISIBLE);
                serveNumView.setVisibility(View.VISIBLE);
                serveLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface OnMemberActionListener {
        /**
         * onEditClicked passes the bind-time position and the member's planner id as memberId.
         */
        void onAction(int position, String memberId);
    }

    /**
     * mItemManger.closeItem runs before the list shrinks, while the position still refers to the removed row.
     * Rebinding from position onward refreshes the positions captured in later rows' click
     * handlers.
     */
    public void removeMember(int position) {
        this.mItemManger.closeItem(position);
        members.remove(position);
        notifyItemRemoved(position);
        // The second argument is an item count, here the new list size. Removing position 1 from 5
        // members leaves 4, so the range starts at 1 with a count of 4.
        notifyItemRangeChanged(position, members.size());
    }
}

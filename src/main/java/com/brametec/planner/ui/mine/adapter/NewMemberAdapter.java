/*
 * Lists pending join requests. Each row shows an avatar, a name, a status line naming either the
 * requested department or the enterprise, and a memo shown only when present, plus accept and
 * reject controls. Taps on those controls go to one listener with the position captured at bind
 * and the member's planner id. removeMember drops a row by index and redraws the whole list.
 * setMembers replaces the list, and appendMembers adds to it.
 */
package com.brametec.planner.ui.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemNewMemberRecyclerBinding;
import com.brametec.planner.ui.mine.bean.NewMemberBean;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewMemberAdapter extends RecyclerView.Adapter<NewMemberAdapter.MyViewHolder> {
    public List<NewMemberBean.MemberListBean> members = new ArrayList<>();

    public NewMemberActionListener listener;

    public NewMemberAdapter() {
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemNewMemberRecyclerBinding binding = ItemNewMemberRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final NewMemberBean.MemberListBean member = members.get(position);
        ImageLoader.loadAvatar(App.getAppContext(), member.getHead(), holder.avatar);
        holder.nameView.setText(member.getName());

        // 是否选择部门
        if ("1".equals(member.getChoose_department())) {
            String department_name = member.getDepartment_name();
            holder.statusView.setText("申请加入" + department_name);
        } else {
            holder.statusView.setText("申请加入您的企业");
        }

        // A null or empty memo hides the view. A later bind with a memo sets it VISIBLE again, so
        // recycled rows don't keep the hidden state.
        if (!TextUtils.isEmpty(member.getMemo())) {
            holder.memoView.setText(member.getMemo());
            holder.memoView.setVisibility(View.VISIBLE);
        } else {
            holder.memoView.setVisibility(View.GONE);
        }

        // Handlers capture position at bind. Because removeMember and appendMembers call
        // notifyDataSetChanged, rows rebind and their captured positions line up with the list
        // again.
        if (listener != null) {
            // Accept and reject get handlers only when a listener is set at bind time.
            holder.acceptButton.setOnClickListener(v -> onAcceptClicked(position, member, v));
            holder.rejectButton.setOnClickListener(v -> {
                onRejectClicked(position, member, v);
            });
        }
    }

    private void onRejectClicked(int position, NewMemberBean.MemberListBean member, View v) {
        listener.onReject(position, member.getPlanner_id());
    }

    private void onAcceptClicked(int position, NewMemberBean.MemberListBean member, View v) {
        listener.onAccept(position, member.getPlanner_id());
    }

    public void appendMembers(List<NewMemberBean.MemberListBean> members) {
        // Adds into the current list, so a list passed to setMembers must accept additions.
        this.members.addAll(members);
        notifyDataSetChanged();
    }

    public void removeMember(int position) {
        // Removes by index and refreshes every row instead of animating the single removal.
        members.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public void setMembers(List<NewMemberBean.MemberListBean> members) {
        // Keeps the caller's list by reference rather than copying it.
        this.members = members;
        notifyDataSetChanged();
    }

    public void setListener(NewMemberActionListener listener) {
        this.listener = listener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nameView;
        public TextView statusView;
        public TextView acceptButton;
        public TextView rejectButton;
        public TextView memoView;

        /**
         * Binding field names do not match the roles here; for example nameView is b.itemMergeNewMemberPrimaryCoachPhone and
         * acceptButton is b.itemMergeNewMemberName.
         */
        public MyViewHolder(@NonNull ItemNewMemberRecyclerBinding b) {
            super(b.getRoot());

            avatar = b.itemMergeNewMemberThumbnail;
            nameView = b.itemMergeNewMemberPrimaryCoachPhone;
            statusView = b.itemMergeNewMemberPrimaryCoachTeam;
            TextView dateView = b.tvSourceImport;
            acceptButton = b.itemMergeNewMemberName;
            TextView roleView = b.tvSourceImportPocNum;
            rejectButton = b.tvNewMemberStatus;
            memoView = b.tvEmail;
        }

    }

    public interface NewMemberActionListener {
        /**
         * Both callbacks receive the bind-time position and the member's planner id.
         */
        void onReject(int position, String memberId);

        void onAccept(int position, String memberId);
    }
}

/*
 * Lists visitors with an avatar, a name, an intent level, visit info and a status badge, and lets
 * the caller open a visitor or change their level. Two flags choose how the visit info is laid
 * out: visitHouseMode, set by setVisitHouseMode without a refresh, and recordMode, set together
 * with the list by setGuests. Visitors whose uid is "0" show no add icon, and both kinds of tap
 * are ignored for them. updateLevel writes a level back into the bean at a given position and
 * redraws that row.
 */
package com.brametec.planner.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ocr.ui.R;
import com.brametec.planner.databinding.ItemVisitorRecordRecyclerBinding;
import com.brametec.planner.ui.mine.bean.VisitorBean;

import app.image.ImageLoader;
import app.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class VisitorRecordAdapter extends RecyclerView.Adapter<VisitorRecordAdapter.ViewHolder> {
    public @NonNull final Context context;
    public List<VisitorBean.GuestListBean> guests;
    public OnVisitorActionListener listener;
    /**
     * Checked before recordMode in onBindViewHolder, so when both flags are true the visit-house
     * layout is used. A change affects only rows bound afterwards, because the setter does not
     * notify the adapter.
     */
    public boolean visitHouseMode = false;
    public boolean recordMode = false;

    public VisitorRecordAdapter(@NonNull Context context) {
        this.context = context;
        this.guests = new ArrayList<>();
    }

    /**
     * A uid of "0" marks a visitor that cannot be opened, and the tap is dropped.
     */
    private void handleItemClick(VisitorBean.GuestListBean item, View v) {
        if (!TextUtils.equals(item.getUid(), "0")) {
            listener.onItemClick(item.getUid());
        }
    }


    private void handleLevelClick(VisitorBean.GuestListBean item, int position, View v) {
        if (!TextUtils.equals(item.getUid(), "0")) {
            listener.onLevelClick(item.getUid(), position, item.getLevel());
        }
    }

    /**
     * An empty page is ignored. Otherwise the rows are added to the list last passed to setGuests,
     * and all rows are redrawn.
     */
    public void appendGuests(List<VisitorBean.GuestListBean> list) {
        if (!list.isEmpty()) {
            guests.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VisitorBean.GuestListBean item = guests.get(position);

        // An empty thumb falls back to a packaged launcher icon resource.
        if (!TextUtils.isEmpty(item.getThumb())) {
            ImageLoader.loadImage(context, item.getThumb(),holder.avatarView);
        } else {
            ImageLoader.loadResource(context, R.mipmap.ic_launcher, holder.avatarView);
        }
        // wx_nickname is preferred, and name is shown only when wx_nickname is empty.
        if (!TextUtils.isEmpty(item.getWx_nickname())) {
            holder.nameView.setText(item.getWx_nickname());
        } else {
            holder.nameView.setText(item.getName());
        }
        // visitHouseMode puts the time, a fixed label and the house name on one line and hides the
        // separate time view. recordMode puts only the time on that line. Otherwise the time and
        // the house get their own views.
        if (visitHouseMode) {
            holder.timeView.setVisibility(View.GONE);
            holder.houseView.setText(item.getTime() + " 访问楼盘:" + item.getHouses());
        } else if (recordMode){
            holder.timeView.setVisibility(View.GONE);
            holder.houseView.setText(item.getTime());
        } else {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(item.getTime());
            holder.houseView.setText("访问楼盘:" + item.getHouses());
        }
        // The status is chosen in priority order: is_invalid "1", then has_add "1", then phone_tag
        // "1". The first two show a coloured text label, the same icon and the mark view. The
        // third shows only an icon, whose image depends on call_tag.
        if (TextUtils.equals(item.getIs_invalid(), "1")) {
            holder.statusText.setTextColor(ResUtils.getColor(2131099994));
            holder.statusText.setText("无效");
            holder.statusIcon.setImageResource(2131231957);
            holder.invalidMarkView.setVisibility(View.VISIBLE);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusIcon.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(item.getHas_add(), "1")) {
            holder.statusText.setTextColor(ResUtils.getColor(2131099903));
            holder.statusText.setText("已添加");
            holder.statusIcon.setImageResource(2131231957);
            holder.invalidMarkView.setVisibility(View.VISIBLE);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusIcon.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(item.getPhone_tag(), "1")) {
            if (TextUtils.equals(item.getCall_tag(), "1")) {
                holder.statusIcon.setImageResource(2131231958);
            } else {
                holder.statusIcon.setImageResource(2131231957);
            }
            holder.invalidMarkView.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
            holder.statusIcon.setVisibility(View.VISIBLE);
        } else {
            // This is reached only when none of is_invalid, has_add or phone_tag is "1". All three
            // status views are hidden.
            holder.invalidMarkView.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
            holder.statusIcon.setVisibility(View.GONE);
        }
        // The add icon appears only for a uid other than "0", and never in recordMode.
        if (!TextUtils.equals(item.getUid(), "0") && !recordMode) {
            holder.addIconView.setVisibility(View.VISIBLE);
        } else {
            holder.addIconView.setVisibility(View.GONE);
        }
        // A one-character level such as "A" gets a suffix appended ("A类客户"). Longer levels are
        // shown as they are, and an empty level shows a placeholder prompt.
        if (!TextUtils.isEmpty(item.getLevel())) {
            if (item.getLevel().length() > 1) {
                holder.levelView.setText(item.getLevel());
            } else {
                holder.levelView.setText(item.getLevel() + "类客户");
            }
        } else {
            holder.levelView.setText("意向级别");
        }
        // No handlers are attached without a listener, since both click helpers call it without a
        // check.
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> {
                handleItemClick(item, v);
            });
            holder.levelView.setOnClickListener(v -> {
                // The position captured at bind time is handed back through onLevelClick for use
                // with updateLevel.
                handleLevelClick(item, position, v);
            });
        }
    }

    @Override
    public int getItemCount() {
        return guests.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVisitorRecordRecyclerBinding binding = ItemVisitorRecordRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView, addIconView, statusIcon;
        public TextView nameView, levelView, timeView, houseView, statusText;
        public View invalidMarkView;

        public ViewHolder(@NonNull ItemVisitorRecordRecyclerBinding binding) {
            super(binding.getRoot());

            this.avatarView = binding.ivAvatar;
            this.nameView = binding.tvName;
            this.levelView = binding.tvLevel;
            this.timeView = binding.tvTime;
            this.invalidMarkView = binding.viewInvalidMark;
            this.houseView = binding.tvHouse;
            this.addIconView = binding.ivAddIcon;
            statusIcon = binding.ivStatus;
            statusText = binding.tvStatus;
        }
    }

    public void setOnVisitorActionListener(OnVisitorActionListener listener) {
        this.listener = listener;
    }

    public interface OnVisitorActionListener {
        void onItemClick(String uid);

        void onLevelClick(String uid, int pos, String level);
    }

    /**
     * pos must be an index into guests; only that row is redrawn.
     */
    public void updateLevel(int pos, String level) {
        guests.get(pos).setLevel(level);
        notifyItemChanged(pos);
    }

    /**
     * Sets recordMode and the list together and redraws every row. The list is kept by reference,
     * so appendGuests later adds to the caller's list.
     */
    public void setGuests(boolean recordMode, List<VisitorBean.GuestListBean> guests) {
        this.recordMode = recordMode;
        this.guests = guests;
        notifyDataSetChanged();
    }

    public void setVisitHouseMode(boolean isVisitHouseMode) {
        this.visitHouseMode = isVisitHouseMode;
    }
}

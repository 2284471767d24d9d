/*
 * Shows connection order records as swipeable rows, each with a summary of its location and number
 * filters, a count, a date and a situation. Swiping reveals edit and delete buttons. Edit swaps
 * them for a detail button, and closing the swipe swaps them back. In mode 3 the row body becomes
 * a selection toggle capped at ten through selectedCount; in other modes a tap sends the record's
 * filters as a ParamsBean. RecyclerSwipeAdapter's mItemManger, bound to each row at the end of
 * binding, tracks which rows are open.
 */
package com.brametec.planner.ui.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.brametec.planner.R;
import com.brametec.planner.databinding.ItemConnectionRecordRecyclerBinding;
import com.brametec.planner.ui.mine.bean.ConnectOrderBean;
import com.brametec.planner.ui.mine.bean.ParamsBean;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ConnectRecordAdapter extends RecyclerSwipeAdapter<ConnectRecordAdapter.MyViewHolder> {

    public final int mode;
    /**
     * Shared across binds to build the summary. onBindViewHolder empties it after each use, so one
     * row's parts never leak into the next.
     */
    public final StringBuffer summaryBuffer = new StringBuffer();

    public List<ConnectOrderBean.OrderListBean> records = new ArrayList<>();

    /**
     * Counts the records marked checked in mode 3. It changes only through onCheckToggle and
     * resetSelection and is never recounted from records, so replacing records without
     * resetSelection leaves the old count.
     */
    public int selectedCount;

    public OnRecordActionListener listener;

    public ConnectRecordAdapter(final int mode) {
        this.mode = mode;
    }

    /**
     * Keeps the given list itself, so addRecords and removeRecord later change that same list.
     */
    public ConnectRecordAdapter(final int type, final List<ConnectOrderBean.OrderListBean> list) {
        records = list;
        this.mode = type;
    }

    @Override
    public int getSwipeLayoutResourceId(final int position) {
        return R.id.swipe_content;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final ConnectOrderBean.OrderListBean bean = records.get(position);

        // Parts are joined with "/" and empty ones are skipped: province "P", an empty city and
        // prefix "138" give "P/138".
        if (!TextUtils.isEmpty(bean.getProvince())) {
            summaryBuffer.append(bean.getProvince());
        }
        if (!TextUtils.isEmpty(bean.getCity())) {
            summaryBuffer.append("/").append(bean.getCity());
        }
        if (!TextUtils.isEmpty(bean.getPrefix())) {
            summaryBuffer.append("/").append(bean.getPrefix());
        }
        if (!TextUtils.isEmpty(bean.getPrecise())) {
            summaryBuffer.append("/").append(bean.getPrecise());
        }
        if (!TextUtils.isEmpty(bean.getAge())) {
            summaryBuffer.append("/").append(bean.getAge());
        }

        holder.summaryText.setText(summaryBuffer.toString());
        summaryBuffer.delete(0, summaryBuffer.length());

        holder.countText.setText(bean.getCount() + "个号码");
        holder.dateText.setText(bean.getDate());
        holder.situationText.setText(bean.getSituation());

        // Delete only closes the swiped row; it calls no listener and removes nothing.
        holder.deleteButton.setOnClickListener(v -> onDeleteClick(position, v));
        // Edit hides both swipe buttons and shows the detail button in their place; onClose below
        // restores them.
        holder.editButton.setOnClickListener(v -> {
            holder.editButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.detailButton.setVisibility(View.VISIBLE);
        });

        // The previous bind's listener is removed first, because otherwise a recycled holder would
        // gain another listener on every bind.
        holder.swipeLayout.removeSwipeListener(holder.swipeListener);
        holder.swipeLayout.addSwipeListener(holder.swipeListener = new SwipeLayout.SwipeListener() {
            @Override
            public void onClose(final SwipeLayout layout) {
                // Restores the edit and delete buttons only if edit had swapped them out.
                if (holder.detailButton.getVisibility() == View.VISIBLE) {
                    holder.editButton.setVisibility(View.VISIBLE);
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    holder.detailButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onHandRelease(final SwipeLayout layout, final float topOffset, final float bottomOffset) {

            }

            @Override
            public void onOpen(final SwipeLayout layout) {

            }

            @Override
            public void onStartClose(final SwipeLayout layout) {

            }

            @Override
            public void onStartOpen(final SwipeLayout layout) {

            }

            @Override
            public void onUpdate(final SwipeLayout layout, final int iDownY, final int iUpY) {

            }
        });

        // Every tap handler here needs a listener at bind time. In mode 3 the mark's selected
        // state is restored from the bean, so a recycled row shows its own selection.
        if (listener != null) {
            holder.detailButton.setOnClickListener(v -> onOrderClick(position, bean, holder, v));
            if (3 == mode) {
                holder.selectMark.setSelected(bean.isIs_check());
                holder.connectArea.setOnClickListener(v -> onCheckToggle(bean, holder, position, v));
            } else {
                holder.connectArea.setOnClickListener(v -> onConnectClick(position, bean, v));
            }
        }
        // Lets the swipe item manager restore this position's open or closed state on the recycled
        // row.
        mItemManger.bind(holder.itemView, position);
    }

    private void onDeleteClick(int pos, final View view) {
        mItemManger.closeItem(pos);
    }

    /**
     * Reports the detail request with the bind-time position, then closes the swipe at the
     * holder's current position.
     */
    private void onOrderClick(int pos, final ConnectOrderBean.OrderListBean bean, final MyViewHolder holder, final View view) {
        listener.onOrderDetail(pos, bean.getOrder_id());
        mItemManger.closeItem(holder.getLayoutPosition());
    }

    /**
     * Selecting is refused with a toast once ten records are already selected, while unselecting
     * always works. The bean and the mark change together, and then the listener gets a null id
     * and null params, which signal a selection change rather than a connect.
     */
    private void onCheckToggle(final ConnectOrderBean.OrderListBean bean, final MyViewHolder holder, final int pos, final View view) {
        if (!bean.isIs_check()) {
            if (selectedCount >= 10) {
                ToastUtils.showShortToast("最多选择10个");
                return;
            }
            holder.selectMark.setSelected(true);
            bean.setIs_check(true);
            ++selectedCount;
        } else {
            holder.selectMark.setSelected(false);
            bean.setIs_check(false);
            --selectedCount;
        }

        listener.onConnectAction(pos, null, null);
    }

    private void onConnectClick(int pos, final ConnectOrderBean.OrderListBean bean, final View view) {
        // Repacks the record's location and number filters into a ParamsBean, with empty strings
        // in three of its slots.
        ParamsBean params = new ParamsBean(bean.getProvince(), bean.getCity(), "", bean.getPrefix(), bean.getPrecise(), bean.getCount(), "", bean.getIs_test(), "");
        listener.onConnectAction(pos, bean.getOrder_id(), params);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new MyViewHolder(ItemConnectionRecordRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Only zeroes the counter; the beans keep their is_check flags.
     */
    public void resetSelection() {
        selectedCount = 0;
    }

    /**
     * The swipe is closed before the row goes. The whole list is then rebound because click
     * handlers captured positions that shift after the removal.
     */
    public void removeRecord(final int pos) {
        mItemManger.closeItem(pos);
        records.remove(pos);
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the current list, which may be the caller's own list from the constructor or from
     * setRecords.
     */
    public void addRecords(final List<ConnectOrderBean.OrderListBean> list) {
        records.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Keeps the given list itself and leaves selectedCount unchanged.
     */
    public void setRecords(final List<ConnectOrderBean.OrderListBean> list) {
        records = list;
        this.notifyDataSetChanged();
    }

    public void setListener(final OnRecordActionListener listener) {
        this.listener = listener;
    }

    /**
     * An inner class, so the constructor can read mode. In mode 3 the situation text is hidden and
     * the selection panel is shown, once, at creation.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public Button deleteButton;
        public Button editButton;
        public Button detailButton;

        public SwipeLayout swipeLayout;
        private SwipeLayout.SwipeListener swipeListener;
        public TextView summaryText;
        public TextView countText;

        public TextView dateText;
        public TextView situationText;

        public ConstraintLayout modePanel;
        public TextView selectMark;
        public RelativeLayout connectArea;

        public MyViewHolder(@NonNull final ItemConnectionRecordRecyclerBinding binding) {
            super(binding.getRoot());
            swipeLayout = binding.zffaSlItem;
            deleteButton = binding.delete;
            editButton = binding.edit;
            detailButton = binding.email;

            connectArea = binding.viewDisplay;
            summaryText = binding.tvConnectName;
            dateText = binding.tvConnectPhone;
            countText = binding.tvConnectTime;
            situationText = binding.zffaTvContents;

            modePanel = binding.layoutRoot;
            selectMark = binding.tvConnectStatus;
            if (3 == mode) {
                situationText.setVisibility(View.GONE);
                modePanel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * For onConnectAction, a null orderId and null params mean a mode 3 selection change;
     * otherwise they carry the tapped record.
     */
    public interface OnRecordActionListener {
        void onOrderDetail(int pos, String orderId);

        void onConnectAction(int pos, String orderId, ParamsBean params);
    }
}

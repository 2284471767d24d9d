/*
 * Shows departments as single-choice radio buttons and reports the chosen department id to a
 * DepartmentSelectListener. selectedStates holds one true entry keyed by position; it starts at
 * position 0 and clearSelection resets it there. A tap clears the states, marks the tapped
 * position, schedules a refresh and then notifies the listener. Each bind also sets margins and
 * padding so the first item gets extra left spacing.
 */
package com.brametec.planner.ui.mine.adapter;

import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.ui.mine.bean.DepartmentBean;

import app.util.DensityUtil;

import java.util.List;

public class SalesDepartmentAdapter extends RecyclerView.Adapter<SalesDepartmentAdapter.DepartmentViewHolder> {
    /**
     * Pixel sizes computed once from dp: edge margin and edge padding are 20dp, vertical padding
     * 7dp and inner padding 12dp.
     */
    public final int edgeMargin;
    public final int verticalPadding;
    public final int innerPadding;
    public final int edgePadding;
    /**
     * Final and stored as given, so the caller's list is what getItemCount and binding read.
     */
    public final List<DepartmentBean.DepartmentListBean> departments;
    public final SparseBooleanArray selectedStates;
    public DepartmentSelectListener listener;

    public SalesDepartmentAdapter(List<DepartmentBean.DepartmentListBean> departments) {
        edgeMargin = DensityUtil.dpToPx(20.0F);
        verticalPadding = DensityUtil.dpToPx(7.0F);
        innerPadding = DensityUtil.dpToPx(12.0F);
        edgePadding = DensityUtil.dpToPx(20.0F);
        this.departments = departments;
        selectedStates = new SparseBooleanArray();
        // Position 0 is selected by default.
        selectedStates.put(0, true);
    }

    /**
     * Goes back to position 0 selected without calling the listener.
     */
    public void clearSelection() {
        selectedStates.clear();
        selectedStates.put(0, true);
        notifyDataSetChanged();
    }

    public void setListener(DepartmentSelectListener listener) {
        this.listener = listener;
    }

    private void onDepartmentClick(DepartmentViewHolder holder, View view) {
        int position = holder.getLayoutPosition();
        selectPosition(position);
        if (listener != null) {
            listener.onDepartmentSelected(departments.get(position).getId());
        }
    }

    /**
     * Callable by the owner to select a position in code; unlike a tap, it does not call the
     * listener.
     */
    public final void selectPosition(int position) {
        selectedStates.clear();
        selectedStates.put(position, true);
        // The refresh is posted to the calling thread's looper instead of running inline, so the
        // list redraws after the current click handling returns.
        new Handler().post(this::notifyDataSetChanged);
    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentViewHolder holder, int position) {
        // Margins and padding are rewritten on every bind because a recycled holder may once have
        // been the first item. Item 0 gets a 20dp left margin and 20dp side padding, the others a
        // 0 left margin and 12dp side padding, and every item gets a 20dp right margin.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position == 0) {
            params.leftMargin = edgeMargin;
            holder.itemView.setPadding(edgePadding, verticalPadding, edgePadding, verticalPadding);
        } else {
            params.leftMargin = 0;
            holder.itemView.setPadding(innerPadding, verticalPadding, innerPadding, verticalPadding);
        }
        params.rightMargin = edgeMargin;
        holder.itemView.setLayoutParams(params);
        final DepartmentBean.DepartmentListBean bean = departments.get(position);
        holder.radioButton.setText(bean.getName());
        // SparseBooleanArray returns false for positions never stored, so only the one marked
        // position shows checked.
        holder.radioButton.setChecked(selectedStates.get(position));
        holder.itemView.setOnClickListener(v -> onDepartmentClick(holder, v));
    }

    @NonNull
    @Override
    public DepartmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131493259, parent, false);
        return new DepartmentViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return departments.size();
    }

    public static class DepartmentViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radioButton;

        public DepartmentViewHolder(@NonNull View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radio_button);
        }
    }

    public interface DepartmentSelectListener {
        void onDepartmentSelected(String id);
    }
}

/*
 * Shows a client's report entries as a vertical timeline of dot, connecting lines, status, time
 * and an optional memo. When collapsed only the first report shows as a single row; when expanded
 * every report gets a row, with lines joining neighbours. setReports and setExpanded replace state
 * and redraw the whole list. Each holder keeps the layout's own text colors and dot background so
 * unchecked rows can go back to them.
 */
package com.brametec.planner.ui.client.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.databinding.ItemClientSwipeRecyclerStateBinding;
import com.brametec.planner.ui.client.bean.ClientDetailBean;

import app.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户状态适配器
 */
public class ClientStateAdapter extends RecyclerView.Adapter<ClientStateAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns zero before setReports is first called.
     */
    public List<ClientDetailBean.SignListBean.ReportListBean> reports = new ArrayList<>();

    public Boolean expanded;

    /* 选中字颜色 */
    public final int checkedColor;

    /* 选中背景 */
    public final Drawable checkedBackground;

    public ClientStateAdapter(Boolean expanded) {
        this.expanded = expanded;
        checkedColor = ResUtils.getColor(2131099953);
        checkedBackground = ResUtils.getDrawable(2131230886);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClientDetailBean.SignListBean.ReportListBean report;
        // Lines and divider are reset on every bind because recycled holders keep the last row's
        // visibility.
        holder.topLine.setVisibility(View.GONE);
        holder.bottomLine.setVisibility(View.GONE);
        holder.divider.setVisibility(View.VISIBLE);
        // Collapsed, the count is one and this row always shows the first report.
        if (!expanded) {
            report = reports.get(0);
            holder.divider.setVisibility(View.GONE);
        } else {
            report = reports.get(position);
            // With three reports: row 0 shows the line below, row 1 both lines, row 2 the line
            // above and no divider. With one report, row 0 takes this first branch.
            if (position == 0) {
                holder.bottomLine.setVisibility(View.VISIBLE);
            } else if (position == reports.size() - 1) {
                holder.topLine.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.topLine.setVisibility(View.VISIBLE);
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
        }
        // Checked rows use the checked color and dot; unchecked rows restore the layout defaults.
        if (TextUtils.equals(report.getChecked(), "1")) {
            holder.statusText.setTextColor(checkedColor);
            holder.dot.setBackground(checkedBackground);
        } else {
            holder.statusText.setTextColor(holder.defaultTextColors);
            holder.dot.setBackground(holder.defaultDotBackground);
        }
        holder.statusText.setText(report.getReport_status_text());
        holder.timeText.setText(report.getReport_time());
        // The memo shows only for report status "4" with a non-empty memo.
        if ("4".equals(report.getReport_status()) && !TextUtils.isEmpty(report.getMemo())) {
            holder.memoText.setText(report.getMemo());
            holder.memoText.setVisibility(View.VISIBLE);
        } else {
            holder.memoText.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemClientSwipeRecyclerStateBinding viewBinding = ItemClientSwipeRecyclerStateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(viewBinding);
    }

    public void setReports(List<ClientDetailBean.SignListBean.ReportListBean> reports) {
        this.reports = reports;
        notifyDataSetChanged();
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows whether or not the view is expanded.
        if (reports.size() <= 0) return 0;
        return expanded ? reports.size() : 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View topLine;
        public View dot;
        public View bottomLine;
        public TextView statusText;
        public TextView timeText;
        public TextView memoText;
        public View divider;
        private final ColorStateList defaultTextColors;
        private final Drawable defaultDotBackground;

        public ViewHolder(@NonNull ItemClientSwipeRecyclerStateBinding binding) {
            super(binding.getRoot());
            topLine = binding.viewOne;
            dot = binding.viewTwo;
            bottomLine = binding.viewThree;
            statusText = binding.textOne;
            timeText = binding.textTwo;
            memoText = binding.textThree;
            divider = binding.viewFour;
            // Captured before any bind changes them, so these are the inflated layout's defaults.
            defaultTextColors = statusText.getTextColors();
            defaultDotBackground = dot.getBackground();
        }

    }

}

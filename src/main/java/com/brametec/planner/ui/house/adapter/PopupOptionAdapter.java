/*
 * Single-select list for one of five option kinds, numbered 1 to 5 in dataType: business areas,
 * subway lines, average prices, total prices and loops. Each constructor fills only some of the
 * lists, and initDataType picks dataType from whichever are non-null, so one adapter shows a
 * single list. The row at selectedPosition gets one colour and the others another. When a listener
 * was set before binding, a tap reports the row's position, stores it as the selection and
 * redraws. resetSelection returns the selection to row 0.
 */
package com.brametec.planner.ui.house.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.ui.home.bean.BusinessBean;
import com.brametec.planner.ui.home.bean.PriceBean;

import app.util.ResUtils;

import java.util.List;

/**
 * 商圈/地铁线/环数/价格 Adapter
 */
public class PopupOptionAdapter extends RecyclerView.Adapter<PopupOptionAdapter.OptionViewHolder> {

    public List<BusinessBean.BusinessListBean> businessList;
    public List<BusinessBean.SubwayListBean> subwayList;
    public List<BusinessBean.LoopListBean> loopList;
    public List<PriceBean.AveragePriceListBean> averagePrices;
    public List<PriceBean.TotalPriceListBean> totalPrices;
    /**
     * Set only by the business-list constructor. initDataType copies it into selectedPosition, but
     * only when businessList is non-null.
     */
    public int initialPosition;
    public int selectedPosition = 0;

    /**
     * Kind of list shown: 1 business, 2 subway, 3 average price, 4 total price, 5 loop.
     */
    public int dataType = 1;

    public PopupOptionAdapter(List<BusinessBean.BusinessListBean> businessList, int position) {
        this.businessList = businessList;
        this.initialPosition = position;
        initDataType();
    }

    /**
     * Here dataType ends as 5 if loopList is non-null, else 2 if subwayList is non-null, else 1.
     * initialPosition is never set, so the selection starts at 0.
     */
    public PopupOptionAdapter(List<BusinessBean.BusinessListBean> businessList, List<BusinessBean.SubwayListBean> subwayList, List<BusinessBean.LoopListBean> loopList) {
        this.businessList = businessList;
        this.subwayList = subwayList;
        this.loopList = loopList;
        initDataType();
    }

    /**
     * If both price lists are given, total prices win and dataType becomes 4.
     */
    public PopupOptionAdapter(List<PriceBean.AveragePriceListBean> averagePrices, List<PriceBean.TotalPriceListBean> totalPrices) {
        this.averagePrices = averagePrices;
        this.totalPrices = totalPrices;
        initDataType();
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131493261, parent, false);

        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        String title = "";
        // A dataType outside 1 to 5 leaves the title empty, but getItemCount returns 0 then, so no
        // row is bound.
        switch (dataType) {
            case 1:
                // 商圈
                BusinessBean.BusinessListBean businessItem = businessList.get(position);
                title = businessItem.getTitle();
                break;
            case 2:
                // 地铁线
                BusinessBean.SubwayListBean subwayItem = subwayList.get(position);
                title = subwayItem.getTitle();
                break;
            case 3:
                // 均价
                PriceBean.AveragePriceListBean averagePriceItem = averagePrices.get(position);
                title = averagePriceItem.getTitle();
                break;
            case 4:
                // 总价
                PriceBean.TotalPriceListBean totalPriceItem = totalPrices.get(position);
                title = totalPriceItem.getTitle();
                break;
            case 5:
                // 楼盘环数
                BusinessBean.LoopListBean loopItem = loopList.get(position);
                title = loopItem.getTitle();
                break;
        }
        holder.optionText.setText(title);
        if (selectedPosition == position) {
            holder.optionText.setTextColor(ResUtils.getColor(2131099953));
        } else {
            holder.optionText.setTextColor(ResUtils.getColor(2131099993));
        }
        // 点击事件
        if (listener != null) {
            // The handler exists only if a listener was set when the row was bound.
            holder.itemView.setOnClickListener(v -> onItemClicked(holder, v));
        }
    }

    private void onItemClicked(OptionViewHolder holder, View v) {
        int position = holder.getLayoutPosition();
        listener.onItemClick(v, position);
        // selectedPosition changes only after the listener returns, so the listener still sees the
        // previous selection.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 重置选中的项
     */
    public void resetSelection() {
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int size;
        switch (dataType) {
            case 1:
                // 商圈
                size = businessList != null ? businessList.size() : 0;
                break;
            case 2:
                // 地铁线
                size = subwayList != null ? subwayList.size() : 0;
                break;
            case 3:
                // 均价
                size = averagePrices != null ? averagePrices.size() : 0;
                break;
            case 4:
                // 总价
                size = totalPrices != null ? totalPrices.size() : 0;
                break;
            case 5:
                // 楼盘环数
                size = loopList != null ? loopList.size() : 0;
                break;
            default:
                size = 0;
                break;
        }
        return size;
    }

    /**
     * 初始化列表项类型
     */
    public final void initDataType() {
        // Later checks override earlier ones, so the precedence is total 4, then average 3, then
        // loop 5, then subway 2, then business 1; business plus subway plus loop gives 5. The
        // selection is copied from initialPosition whenever businessList is non-null, even if a
        // later list overrides dataType.
        if (businessList != null) {
            dataType = 1;
            selectedPosition = initialPosition;
        }
        if (subwayList != null) {
            dataType = 2;
        }
        if (loopList != null) {
            dataType = 5;
        }
        if (averagePrices != null) {
            dataType = 3;
        }
        if (totalPrices != null) {
            dataType = 4;
        }
    }

    /**
     * RecyclerView ViewHolder
     */
    public class OptionViewHolder extends RecyclerView.ViewHolder {

        public TextView optionText;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            // The option's text view is looked up once per holder.
            optionText = itemView.findViewById(2131298822);
        }
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Optional receiver of row taps; it is null until setOnItemClickListener is called.
     */
    public PopupOptionAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(PopupOptionAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}

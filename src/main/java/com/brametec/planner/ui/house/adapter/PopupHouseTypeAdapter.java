/*
 * Multi-select list of house types in which row 0 is an "any" entry that excludes every other
 * choice. Selection is kept in a SparseBooleanArray keyed by adapter position. It is seeded from
 * the constructor's position list or, if that list is null or empty, with row 0 alone. Tapping row
 * 0 clears all other picks, while tapping another row clears row 0 and toggles that row's
 * checkbox, whose change listener then records the new state. getSelectedItems walks positions
 * from 1 upward and returns the matching beans in one reused list.
 */
package com.brametec.planner.ui.house.adapter;

import android.content.res.ColorStateList;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.ui.house.bean.HouseTypeSearchBean;

import app.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 户型 Adapter
 */
public class PopupHouseTypeAdapter extends RecyclerView.Adapter<PopupHouseTypeAdapter.HouseTypeViewHolder> {

    public final List<HouseTypeSearchBean.HouseTypesBean> houseTypes;
    /**
     * Positions to select at start; only initSelectedPositions reads them.
     */
    public final List<Integer> initialSelection;
    /**
     * Reused result list: getSelectedItems clears and refills it on every call, so a list returned
     * earlier changes along with it.
     */
    public final List<HouseTypeSearchBean.HouseTypesBean> selectedItems = new ArrayList<>();

    public int selectedTextColor;
    public int allItemTextColor;
    public SparseBooleanArray selectedPositions;
    /**
     * True while onBindViewHolder runs; the row click handler checks it before calling
     * notifyDataSetChanged.
     */
    public Boolean isBinding = false;

    /**
     * The constructor builds the selection at once, and initSelectedPositions also reads two
     * colours through ResUtils, so resources must be reachable when the adapter is created.
     */
    public PopupHouseTypeAdapter(List<HouseTypeSearchBean.HouseTypesBean> houseTypes, List<Integer> selectedPositions) {
        this.houseTypes = houseTypes;
        this.initialSelection = selectedPositions;
        initSelectedPositions();
    }

    @NonNull
    @Override
    public HouseTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131493266, parent, false);
        return new HouseTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopupHouseTypeAdapter.HouseTypeViewHolder holder, int position) {
        isBinding = true;
        // 文本
        HouseTypeSearchBean.HouseTypesBean item = houseTypes.get(position);
        holder.titleText.setText(item.getTitle());
        // Row 0 has no checkbox, so its selected state shows only through its text colour.
        if (position == 0) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
        }

        // SparseBooleanArray.get returns false for keys never stored, so any position without an
        // entry is drawn as unselected.
        if (this.selectedPositions.get(position)) {
            if (position == 0) {
                holder.titleText.setTextColor(allItemTextColor);
            } else {
                holder.titleText.setTextColor(selectedTextColor);
                holder.checkBox.setChecked(true);
            }
        } else {
            // The colours captured when the holder was created are restored, so a recycled row
            // that was once selected loses its highlight colour.
            holder.titleText.setTextColor(holder.defaultTextColors);
            holder.checkBox.setChecked(false);
        }
        // 选项变化监听
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onItemCheckedChanged(holder, buttonView, isChecked);
        });
        /* 点击事件 */
        holder.itemView.setOnClickListener(v -> onItemClicked(holder, v));
        isBinding = false;
    }

    private void onItemCheckedChanged(PopupHouseTypeAdapter.HouseTypeViewHolder holder,
                                      CompoundButton buttonView, boolean isChecked) {
        // An unchecked row stores an explicit false rather than removing its key, so the entry
        // still counts in selectedPositions.size().
        int position = holder.getLayoutPosition();
        if (isChecked) {
            this.selectedPositions.put(position, true);
        } else {
            this.selectedPositions.put(position, false);
        }
    }

    private void onItemClicked(HouseTypeViewHolder holder, View v) {
        int position = holder.getLayoutPosition();
        // Row 0 path: the listener is called only for taps on this row, never for the other rows.
        if (position == 0) {
            // 不选不限项
            if (!selectedPositions.get(0)) {
                // If row 0 was not already selected, all flags are dropped and only row 0 is set;
                // for example {2:true, 3:true} becomes {0:true}.
                selectedPositions.clear();
                selectedPositions.put(0, true);
                if (!isBinding) {
                    notifyDataSetChanged();
                }
            }
            if (listener != null) {
                listener.onItemClick(v, position);
            }
        } else {
            // For any other row, row 0 is unset first. Flipping the checkbox then fires
            // onItemCheckedChanged, which stores the row's new state.
            if (selectedPositions.get(0)) {
                selectedPositions.put(0, false);
                if (!isBinding) {
                    notifyDataSetChanged();
                }
            }
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
        }
    }

    /**
     * 反选指定项
     */
    public void deselectPosition(int position) {
        // Only this position is cleared and row 0 is left alone, so removing the last pick leaves
        // nothing selected and getSelectedItems returns an empty list.
        this.selectedPositions.put(position, false);
        notifyDataSetChanged();
    }

    /**
     * 重置选中的项
     */
    public void resetSelection() {
        // Clears every flag, row 0 included, so after a reset no row is drawn selected until the
        // user taps one.
        selectedItems.clear();
        this.selectedPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取选中的项
     */
    public List<HouseTypeSearchBean.HouseTypesBean> getSelectedItems() {
        selectedItems.clear();
        // The walk starts at 1, so row 0 is never returned. With flags {0:false, 2:true, 4:true}
        // and five house types, the beans at 2 and 4 come back.
        if (selectedPositions.size() > 0) {
            // 用户选择项
            for (int i = 1; i < houseTypes.size(); i++) {
                if (selectedPositions.get(i)) {
                    selectedItems.add(houseTypes.get(i));
                }
            }
        }
        return selectedItems;
    }

    @Override
    public int getItemCount() {
        return houseTypes.size();
    }

    /**
     * 初始化选中项
     */
    public final void initSelectedPositions() {
        // A fresh array replaces any earlier selection each time this runs.
        this.selectedPositions = new SparseBooleanArray();
        if (initialSelection != null && !initialSelection.isEmpty()) {
            for (final Integer itemSelected : initialSelection) {
                this.selectedPositions.put(itemSelected, true);
            }
        } else {
            this.selectedPositions.put(0, true);
        }
        // 选中项标题颜色
        this.selectedTextColor = ResUtils.getColor(2131099989);
        // 不限项标题颜色
        this.allItemTextColor = ResUtils.getColor(2131099953);
    }

    /**
     * RecyclerView ViewHolder
     */
    public class HouseTypeViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public CheckBox checkBox;
        public ColorStateList defaultTextColors;

        public HouseTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tvTitle);
            checkBox = itemView.findViewById(R.id.cbSelected);
            // Captured once per holder so unselected rows can return to the layout's own text
            // colours after being recoloured.
            defaultTextColors = titleText.getTextColors();
        }
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Optional receiver of taps on row 0; it is null until setOnItemClickListener is called.
     */
    public PopupHouseTypeAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(PopupHouseTypeAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}

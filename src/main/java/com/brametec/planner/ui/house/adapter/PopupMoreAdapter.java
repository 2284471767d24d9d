/*
 * Checkbox list that shows one of four filter groups at a time, chosen by currentType 1 to 4: sale
 * status, type, acreage and feature. Each group has its own source list, SparseBooleanArray of
 * checked positions and reusable result list. initCheckedArrays creates these only for groups
 * whose source list is non-null and starts each one with row 0 checked. updateCheckState keeps row
 * 0 exclusive within a group: checking it clears the group, and checking another row unchecks it.
 * The getSelected methods turn one group's flags into beans, skipping row 0, and resetChecks
 * returns each existing group to row 0 alone.
 */
package com.brametec.planner.ui.house.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.ui.house.bean.AcreageBean;
import com.brametec.planner.ui.house.bean.FeatureBean;
import com.brametec.planner.ui.house.bean.SaleStatusAllBean;
import com.brametec.planner.ui.house.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多 Adapter
 */
public class PopupMoreAdapter extends RecyclerView.Adapter<PopupMoreAdapter.MoreViewHolder> {

    /**
     * Source lists for the four groups; a null list means that group gets no checked array or
     * result list.
     */
    public final List<SaleStatusAllBean.SaleStatusListBean> saleStatuses;
    public final List<TypeBean.TypeListBean> types;
    public final List<AcreageBean.AcreagesBean> acreages;
    public final List<FeatureBean.FeatureListBean> features;

    // 已选择项
    public List<SaleStatusAllBean.SaleStatusListBean> saleStatusResult;
    public List<TypeBean.TypeListBean> typeResult;
    public List<AcreageBean.AcreagesBean> acreageResult;
    public List<FeatureBean.FeatureListBean> featureResult;
    /**
     * Per-group checked flags keyed by adapter position. Each stays null when its source list was
     * null.
     */
    public SparseBooleanArray saleStatusChecked;
    public SparseBooleanArray typeChecked;
    public SparseBooleanArray acreageChecked;
    public SparseBooleanArray featureChecked;
    /**
     * True during onBindViewHolder, so checkbox changes set by the bind itself do not call
     * notifyDataSetChanged from inside a bind.
     */
    public Boolean isBinding = false;
    /**
     * Group shown now (1 to 4). getItemCount, binding and the checkbox listener all read it on
     * each call, and since it is public it can be switched from outside.
     */
    public int currentType;

    public PopupMoreAdapter(List<SaleStatusAllBean.SaleStatusListBean> saleStatuses,
                            List<TypeBean.TypeListBean> types,
                            List<AcreageBean.AcreagesBean> acreages,
                            List<FeatureBean.FeatureListBean> features) {
        this.saleStatuses = saleStatuses;
        this.types = types;
        this.acreages = acreages;
        this.features = features;
        initCheckedArrays();
    }

    @NonNull
    @Override
    public MoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131493231, parent, false);
        return new MoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreViewHolder holder, int position) {
        isBinding = true;
        String title = "";
        // There is no default branch: for a currentType outside 1 to 4 the title stays "".
        // getItemCount returns 0 for such values, though, so no rows are bound.
        switch (currentType) {
            case 1:
                // 销售状态
                title = saleStatuses.get(position).getTitle();
                // Positions with no entry read as false, so only stored true flags show as
                // checked.
                holder.checkBox.setChecked(saleStatusChecked.get(position));
                break;
            case 2:
                // 房屋类型
                title = types.get(position).getTitle();
                holder.checkBox.setChecked(typeChecked.get(position));
                break;
            case 3:
                // 建筑面积
                title = acreages.get(position).getTitle();
                holder.checkBox.setChecked(acreageChecked.get(position));
                break;
            case 4:
                // 其它筛选
                title = features.get(position).getTitle();
                holder.checkBox.setChecked(featureChecked.get(position));
                break;
        }
        holder.checkBox.setText(title);
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position and group are read when the change happens, so the flag goes into
                // the group that is on screen at that moment.
                int position = holder.getLayoutPosition();
                switch (currentType) {
                    case 1:
                        // 销售状态
                        updateCheckState(position, isChecked, saleStatusChecked);
                        break;
                    case 2:
                        // 房屋类型
                        updateCheckState(position, isChecked, typeChecked);
                        break;
                    case 3:
                        // 建筑面积
                        updateCheckState(position, isChecked, acreageChecked);
                        break;
                    case 4:
                        // 其它筛选
                        updateCheckState(position, isChecked, featureChecked);
                        break;
                }
                // updateCheckState may change other rows, for example unchecking row 0, so the
                // whole list is redrawn to bring their checkboxes in line.
                if (!isBinding) {
                    notifyDataSetChanged();
                }
            }
        });
        isBinding = false;
    }

    /**
     * 反选指定项
     */
    public void uncheckItem(int arrayIndex, int position) {
        // arrayIndex uses the same 1 to 4 numbering as currentType. A group whose array was never
        // created is skipped, and the list is redrawn in every case.
        switch (arrayIndex) {
            case 1:
                // 销售状态
                if (saleStatusChecked != null) {
                    saleStatusChecked.put(position, false);
                }
                break;
            case 2:
                // 房屋类型
                if (typeChecked != null) {
                    typeChecked.put(position, false);
                }
                break;
            case 3:
                // 建筑面积
                if (acreageChecked != null) {
                    acreageChecked.put(position, false);
                }
                break;
            case 4:
                // 其它筛选
                if (featureChecked != null) {
                    featureChecked.put(position, false);
                }
                break;
        }
        notifyDataSetChanged();
    }

    /**
     * 更新选中状态
     */
    public final void updateCheckState(int position, Boolean isChecked, SparseBooleanArray sparseArray) {
        // Checking row 0 wipes the group: {0:false, 3:true} becomes {0:true}. Checking row 3 in
        // {0:true} gives {0:false, 3:true}. Unchecking only stores false, so clearing the last
        // non-zero row leaves every flag false.
        if (isChecked) {
            if (position == 0) {
                sparseArray.clear();
                sparseArray.put(0, true);
            } else {
                sparseArray.put(0, false);
                sparseArray.put(position, true);
            }
        } else {
            sparseArray.put(position, false);
        }
    }

    /**
     * 获取选中状态
     */
    public List<SaleStatusAllBean.SaleStatusListBean> getSelectedSaleStatuses() {
        // Clears and refills the group's shared result list, starting at 1 so row 0 never appears.
        // With flags {0:false, 1:true, 3:true}, the beans at 1 and 3 are returned.
        saleStatusResult.clear();
        if (saleStatusChecked.size() > 0) {
            // 用户选择项
            for (int i = 1; i < saleStatuses.size(); i++) {
                if (saleStatusChecked.get(i)) {
                    saleStatusResult.add(saleStatuses.get(i));
                }
            }
        }
        return saleStatusResult;
    }

    /**
     * 获取选中状态
     */
    public List<TypeBean.TypeListBean> getSelectedTypes() {
        // Same walk as getSelectedSaleStatuses, over the type group and its shared result list.
        typeResult.clear();
        if (typeChecked.size() > 0) {
            // 用户选择项
            for (int i = 1; i < types.size(); i++) {
                if (typeChecked.get(i)) {
                    typeResult.add(types.get(i));
                }
            }
        }
        return typeResult;
    }

    /**
     * 获取选中状态
     */
    public List<AcreageBean.AcreagesBean> getSelectedAcreages() {
        // Same walk as getSelectedSaleStatuses, over the acreage group and its shared result list.
        acreageResult.clear();
        if (acreageChecked.size() > 0) {
            // 用户选择项
            for (int i = 1; i < acreages.size(); i++) {
                if (acreageChecked.get(i)) {
                    acreageResult.add(acreages.get(i));
                }
            }
        }
        return acreageResult;
    }

    /**
     * 获取选中状态
     */
    public List<FeatureBean.FeatureListBean> getSelectedFeatures() {
        // Same walk as getSelectedSaleStatuses, over the feature group and its shared result list.
        featureResult.clear();
        if (featureChecked.size() > 0) {
            // 用户选择项
            for (int i = 1; i < features.size(); i++) {
                if (featureChecked.get(i)) {
                    featureResult.add(features.get(i));
                }
            }
        }
        return featureResult;
    }

    /**
     * 重置选中项
     */
    public void resetChecks() {
        // A group is rebuilt only if it exists and row 0 is not already checked; for example
        // {0:false, 2:true} becomes {0:true}. Groups already on row 0 are left as they are.
        if (saleStatusChecked != null && !saleStatusChecked.get(0)) {
            saleStatusChecked.clear();
            saleStatusChecked.put(0, true);
        }
        if (typeChecked != null && !typeChecked.get(0)) {
            typeChecked.clear();
            typeChecked.put(0, true);
        }
        if (acreageChecked != null && !acreageChecked.get(0)) {
            acreageChecked.clear();
            acreageChecked.put(0, true);
        }
        if (featureChecked != null && !featureChecked.get(0)) {
            featureChecked.clear();
            featureChecked.put(0, true);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int size;
        // A value outside 1 to 4, including the 0 left when all four lists are null, yields an
        // empty list.
        switch (currentType) {
            case 1:
                // 销售状态
                size = saleStatuses.size();
                break;
            case 2:
                // 房屋类型
                size = types.size();
                break;
            case 3:
                // 建筑面积
                size = acreages.size();
                break;
            case 4:
                // 其它筛选
                size = features.size();
                break;
            default:
                size = 0;
                break;
        }
        return size;
    }

    /**
     * The checks run in group order, so currentType ends at the highest-numbered non-null group.
     * With only types and features present it becomes 4; with no lists at all it stays 0.
     */
    public void initCheckedArrays() {
        if (saleStatuses != null) {
            currentType = 1;
            saleStatusChecked = new SparseBooleanArray();
            saleStatusChecked.put(0, true);
            saleStatusResult = new ArrayList<>();
        }
        if (types != null) {
            currentType = 2;
            typeChecked = new SparseBooleanArray();
            typeChecked.put(0, true);
            typeResult = new ArrayList<>();
        }
        if (acreages != null) {
            currentType = 3;
            acreageChecked = new SparseBooleanArray();
            acreageChecked.put(0, true);
            acreageResult = new ArrayList<>();
        }
        if (features != null) {
            currentType = 4;
            featureChecked = new SparseBooleanArray();
            featureChecked.put(0, true);
            featureResult = new ArrayList<>();
        }
    }

    /**
     * RecyclerView ViewHolder
     */
    public class MoreViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;

        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);
            // The checkbox is looked up once per holder; it carries both the title and the checked
            // state.
            checkBox = itemView.findViewById(2131296496);
        }
    }
}

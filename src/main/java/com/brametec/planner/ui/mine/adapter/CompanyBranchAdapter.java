/*
 * Lists departments as a mix of group rows and plain item rows, chosen for each entry by its own
 * view type. Selection lives in two SparseBooleanArrays keyed by position, where absent keys read
 * as false. Item clicks report a position to the listener, selectItem marks an item together with
 * the row after it, and group clicks toggle their own radio state. Every selection clears the
 * earlier one and redraws the whole list; group choices reach the listener as a department id, or
 * an empty string when a group is deselected.
 */
package com.brametec.planner.ui.mine.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.ui.mine.bean.DepartmentBean;

import java.util.List;

public class CompanyBranchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<DepartmentBean.DepartmentListBean> departments;
    public final SparseBooleanArray selectedItems; //已点击选择的item集合
    public final SparseBooleanArray selectedGroups; //已点击选择的分组集合
    public DepartmentSelectListener listener;


    public CompanyBranchAdapter(final List<DepartmentBean.DepartmentListBean> departments) {
        this.departments = departments;
        selectedItems = new SparseBooleanArray();
        selectedGroups = new SparseBooleanArray();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 means a group row with a radio button; any other value falls back to the
        // plain item layout.
        if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493192, parent, false);
            return new GroupViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493191, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return null != departments ? departments.size() : 0;
    }

    @Override
    public int getItemViewType(final int position) {
        // Only an entry whose own view type is 1 becomes a group; any other value, including 0, is
        // an item row.
        if (1 == departments.get(position).getViewType()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MyViewHolder) {
            final MyViewHolder vh = (MyViewHolder) viewHolder;
            final DepartmentBean.DepartmentListBean bean = departments.get(position);
            vh.titleView.setText(bean.getName());
            // Item rows are only clickable when a listener was set before they were bound.
            if (null != listener) {
                vh.itemView.setOnClickListener(v -> onChildClicked(vh, v));

            }
        } else if (viewHolder instanceof GroupViewHolder) {
            final GroupViewHolder vh = (GroupViewHolder) viewHolder;
            final DepartmentBean.DepartmentListBean bean = departments.get(position);
            vh.titleView.setText(bean.getName());
            // Unknown positions read as false, so only the position stored by the latest
            // selectGroup or selectItem shows as checked.
            vh.radioButton.setChecked(selectedGroups.get(position));
            // Group rows are always clickable; onGroupClicked checks for a listener itself.
            vh.itemView.setOnClickListener(v -> onGroupClicked(vh, v));

        }
    }

    /**
     * Clicking an item that is already selected does nothing; otherwise only the position is
     * reported, and nothing is marked until selectItem is called.
     */
    private void onChildClicked(final MyViewHolder vh, final View v) {
        final int pos = vh.getLayoutPosition();
        if (!selectedItems.get(pos)) {
            listener.onItemClick(pos);
        }
    }

    /**
     * The listener sees the state before the toggle: a selected group reports "" and an unselected
     * one reports its id. selectGroup then flips it. For example, clicking unselected group 2
     * reports its id and leaves {2: true}, and clicking it again reports "" and leaves {2: false}.
     * selectedItems is not changed here.
     */
    private void onGroupClicked(final GroupViewHolder vh, final View v) {
        final int pos = vh.getLayoutPosition();
        if (null != listener) {
            if (selectedGroups.get(pos)) {
                listener.onDepartmentSelected("");
            } else {
                listener.onDepartmentSelected(departments.get(pos).getId());
            }
        }
        selectGroup(pos, selectedGroups.get(pos));
    }

    /**
     * 选择部门
     *
     * @param position 部门所在的位置
     */
    public void selectItem(int position) {
        // Marks the item and the row right after it as the selected group; for example,
        // selectItem(4) leaves items {4} and groups {5}. Both arrays are cleared first, so only
        // one choice remains.
        selectedItems.clear();
        selectedItems.put(position, true);
        selectedGroups.clear();
        selectedGroups.put(position + 1, true);
        notifyDataSetChanged();

    }

    /**
     * 分组选择部门
     */
    public final void selectGroup(int position, boolean selected) {
        // Stores the negated flag, so passing the current state toggles it; every other group is
        // cleared.
        selectedGroups.clear();
        selectedGroups.put(position, !selected);
        notifyDataSetChanged();
    }

    public void setSelectListener(final DepartmentSelectListener listener) {
        this.listener = listener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(2131298539);
        }
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RadioButton radioButton;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(2131298571);
            radioButton = itemView.findViewById(2131297762);
        }
    }

    public interface DepartmentSelectListener {
        void onItemClick(final int pos);

        void onDepartmentSelected(final String department);
    }
}

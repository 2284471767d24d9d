/*
 * Shows departments as one text row each and reports a tapped row to a single listener as that
 * department's id and name. setDepartments replaces the whole list before a full refresh. A
 * listener must already be set when rows bind, because a row bound while it is null gets no click
 * handler.
 */
package com.brametec.planner.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.ui.mine.bean.DepartmentBean;

import java.util.ArrayList;
import java.util.List;

public class MyTeamGroupAdapter extends RecyclerView.Adapter<MyTeamGroupAdapter.MyViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setDepartments runs. That method keeps the caller's
     * list by reference, so later changes to that list appear only after another notify.
     */
    public List<DepartmentBean.DepartmentListBean> departments = new ArrayList<>();
    public OnGroupSelectedListener listener;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_team_group, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DepartmentBean.DepartmentListBean department = departments.get(position);
        holder.titleView.setText(department.getName());
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind, so a tap after
                // rows shift still picks the department the row shows now.
                int adapterPosition = holder.getLayoutPosition();
                DepartmentBean.DepartmentListBean clickedDepartment = departments.get(adapterPosition);
                listener.onSelected(clickedDepartment.getId(), clickedDepartment.getName());
            });
        }
    }

    @Override
    public int getItemCount() {
        return departments.size();
    }

    public void setDepartments(List<DepartmentBean.DepartmentListBean> departments) {
        this.departments = departments;
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_view);
        }
    }

    public void setListener(OnGroupSelectedListener listener) {
        // Rows bound earlier keep the handler they had, and a handler calls whichever listener
        // this field holds when it fires.
        this.listener = listener;
    }

    public interface OnGroupSelectedListener {
        void onSelected(String id, String name);
    }
}

/*
 * Lists a house's licences, one row per LicensesBean, filling three text views with its licence,
 * build and date. Empty or null values are replaced by a placeholder string that is read once in
 * the constructor.
 */
package com.brametec.planner.ui.house.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.ui.house.bean.HousesInfoBean;

import app.util.ResUtils;

import java.util.List;

public class LicenseAdapter extends RecyclerView.Adapter<LicenseAdapter.LicenseViewHolder> {

    public final List<HousesInfoBean.LicensesBean> licenses;
    /**
     * Read once at construction, so every row shares the same placeholder text.
     */
    public final String emptyStr;

    public LicenseAdapter(List<HousesInfoBean.LicensesBean> licenses){
        this.licenses = licenses;
        this.emptyStr = ResUtils.getString(2131820826);
    }

    public class LicenseViewHolder extends RecyclerView.ViewHolder {

        public TextView licenseText;
        public TextView buildText;
        public TextView dateText;

        public LicenseViewHolder(@NonNull View itemView) {
            super(itemView);
            licenseText = itemView.findViewById(R.id.tv_license);
            buildText = itemView.findViewById(R.id.tv_build);
            dateText = itemView.findViewById(R.id.tv_date);
        }
    }

    /**
     * Returns the placeholder for null or "" and the input unchanged otherwise, e.g. "" gives
     * emptyStr and "A-12" stays "A-12".
     */
    public final String converEmpty(String string){
        return TextUtils.isEmpty(string) ? emptyStr : string;
    }

    @Override
    public void onBindViewHolder(@NonNull LicenseViewHolder holder, int position) {
        HousesInfoBean.LicensesBean licensesBean = licenses.get(position);
        holder.licenseText.setText(converEmpty(licensesBean.getLicense()));
        holder.buildText.setText(converEmpty(licensesBean.getBuild()));
        holder.dateText.setText(converEmpty(licensesBean.getDate()));
    }

    @NonNull
    @Override
    public LicenseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but attachToRoot false, so the layout params apply while
        // RecyclerView adds the view itself.
        View item =  LayoutInflater.from(parent.getContext()).inflate(2131493227, parent, false);
        return new LicenseViewHolder(item);
    }

    @Override
    public int getItemCount() {
        return licenses != null ? licenses.size() : 0;
    }
}

/*
 * Lists a company's phone numbers, each with a 1-based index, the number followed by its city in
 * smaller text, and a status line chosen from the bean's status code. Rows with status "1" show a
 * checkbox that mirrors enabled, rows with status "2" show a risk label with a colored prefix, and
 * every other status shows a plain banned text. A checkbox tap does not change the box itself; it
 * reports the old enabled value to OnPhoneToggleListener, so the new state appears only after the
 * data changes and the row rebinds. The three span objects are made once and reused on every bind.
 */
package com.brametec.planner.ui.mine.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.databinding.ItemCompanyNumberPoolBinding;
import com.brametec.planner.ui.mine.bean.CompanyPhoneListBean;

import app.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyNumberPoolAdapter extends RecyclerView.Adapter<CompanyNumberPoolAdapter.MyViewHolder> {

    /**
     * The colors come from resource ids that are resolved once, when the adapter is built.
     */
    public final ForegroundColorSpan errorColorSpan = new ForegroundColorSpan(ResUtils.getColor(2131099970));

    public final ForegroundColorSpan activeColorSpan = new ForegroundColorSpan(ResUtils.getColor(2131099989));

    public final RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.86f);

    /**
     * Binding reads this list directly, and nothing here notifies the RecyclerView when it is
     * replaced, so whoever replaces it must also notify the adapter.
     */
    public List<CompanyPhoneListBean.XphoneListBean> phones = new ArrayList<>();

    /**
     * While this is null, checkboxes get no click handler at bind.
     */
    public OnPhoneToggleListener listener;

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final CompanyPhoneListBean.XphoneListBean bean = phones.get(position);
        final String status = bean.getStatus();

        // Position 0 shows "1".
        holder.indexText.setText(position + 1 + "");

        SpannableString phoneWithCity = new SpannableString(bean.getPhone() + " · " + bean.getCity_name());
        // The size span covers only the city name at the end. Phone "13800000000" with city "AB"
        // gives a 16-character string, and the span runs from 14 to 16.
        phoneWithCity.setSpan(sizeSpan, phoneWithCity.length() - bean.getCity_name().length(), phoneWithCity.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.phoneText.setText(phoneWithCity);

        if (TextUtils.equals("1", status)) { // 正常
            final String enabled = bean.getEnabled();
            if (TextUtils.equals("1", enabled)) {
                // 使用中
                SpannableString usingSpanText = new SpannableString("使用中 · " + bean.getEnd_time());
                // Only the first three characters, the in-use word, take the active color; the end
                // time keeps the default color.
                usingSpanText.setSpan(activeColorSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.statusText.setText(usingSpanText);
                holder.enableBox.setChecked(true);
            } else {
                holder.enableBox.setChecked(false);
                holder.statusText.setText("未使用 · " + bean.getEnd_time());
            }

            if (listener != null) {
                holder.enableBox.setOnClickListener(v -> onEnabledToggle(enabled, holder, position, bean, v));
            }
            holder.enableBox.setVisibility(View.VISIBLE);
            holder.riskLabel.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", status)) { // 风险号使用
            SpannableString spanError = new SpannableString("有封号风险 · " + bean.getEnd_time());
            // Here the first five characters, the risk word, take the error color.
            spanError.setSpan(errorColorSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.statusText.setText(spanError);
            holder.riskLabel.setVisibility(View.VISIBLE);
            holder.enableBox.setVisibility(View.GONE);
        } else { // 已封号
            holder.statusText.setText("已封号");
            holder.riskLabel.setVisibility(View.GONE);
            holder.enableBox.setVisibility(View.GONE);
        }

    }

    /**
     * A CheckBox flips itself before its click handler runs, so this puts the box back to its
     * state from bind: checked if enabled was "1", unchecked otherwise. The listener then gets the
     * bind-time position, the id and the old enabled value, and decides the new state.
     */
    private void onEnabledToggle(final String enabled, final MyViewHolder holder, final int position, final CompanyPhoneListBean.XphoneListBean bean, final View view) {
        if (TextUtils.equals("1", enabled)) {
            // toggle off
            holder.enableBox.setChecked(true);
        } else {
            // toggle on
            holder.enableBox.setChecked(false);
        }
        listener.onToggle(position, bean.getId(), enabled);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new MyViewHolder(ItemCompanyNumberPoolBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return phones.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView indexText;
        public TextView phoneText;
        public TextView statusText;
        public TextView riskLabel;
        public CheckBox enableBox;

        public MyViewHolder(@NonNull final ItemCompanyNumberPoolBinding binding) {
            super(binding.getRoot());
            indexText = binding.tvMineNumber;
            phoneText = binding.tvNumber;
            statusText = binding.tvTime;
            riskLabel = binding.tvPrice;
            enableBox = binding.cbSelfNumber;
        }
    }

    /**
     * enabled is the value from before the tap, not the value being requested.
     */
    public interface OnPhoneToggleListener {
        void onToggle(final int position, final String id, final String enabled);
    }
}

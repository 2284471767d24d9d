/*
 * Shows recharge plans as selectable cards, each with the amount in yuan drawn large and bold and
 * a selling price below. The checked plan is stored in each bean's checked flag; checkScheme
 * rewrites all flags so only one is set and redraws the list. A click on a card's container checks
 * that plan first and then tells the listener its position. The list starts empty, so the adapter
 * can be attached before setSchemes supplies plans.
 */
package com.brametec.planner.ui.mine.wallet.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.databinding.ItemWalletRechargeBinding;
import com.brametec.planner.ui.mine.wallet.bean.RechargeSchemeBean;

import app.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包充值
 */
public class WalletRechargeAdapter extends RecyclerView.Adapter<WalletRechargeAdapter.MyViewHolder> {
    public SchemeClickListener listener;
    public List<RechargeSchemeBean.SchemeListBean> schemes;

    /**
     * The same span objects are set on the new price string of every bind.
     */
    public final RelativeSizeSpan priceSpan = new RelativeSizeSpan(1.37f); // 价格
    public final RelativeSizeSpan unitSpan = new RelativeSizeSpan(1.0f); // 单位
    public final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

    public WalletRechargeAdapter() {
        schemes = new ArrayList<>();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemWalletRechargeBinding binding = ItemWalletRechargeBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RechargeSchemeBean.SchemeListBean schemeListBean = schemes.get(position);
        if (!TextUtils.isEmpty(schemeListBean.getPrice())) {
            // Price is in cents and uses integer division, dropping any fraction: "1999" becomes
            // "19元".
            SpannableString priceStr = new SpannableString(Integer.parseInt(schemeListBean.getPrice()) / 100 + "元");
            // The range ends one short of the length, so the size and bold spans cover the digits
            // but not 元; for "19元" they span 0 to 2.
            priceStr.setSpan(priceSpan, 0, priceStr.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            priceStr.setSpan(boldSpan, 0, priceStr.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            priceStr.setSpan(unitSpan, priceStr.length(), priceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.priceText.setText(priceStr);
        }
        if (!TextUtils.isEmpty(schemeListBean.getPay_price())) {
            // Pay price keeps its fraction as a double: "1990" shows "售价 19.9元" and "1000" shows
            // "售价 10.0元".
            holder.payText.setText("售价 " + Double.parseDouble(schemeListBean.getPay_price()) / 100 + "元");
        }
        // The checked flag picks both the text color and the container background.
        if (schemes.get(position).isChecked()) { // 方案被选中
            holder.payText.setTextColor(ResUtils.getColor(2131099903));
            holder.container.setBackgroundResource(2131231870);
        } else {
            holder.payText.setTextColor(ResUtils.getColor(2131099994));
            holder.container.setBackgroundResource(2131231868);
        }
        // The click goes on the container, not on the whole item view.
        holder.container.setOnClickListener(view -> onSchemeClick(holder, view));
    }

    /**
     * 充值方案点击事件
     */
    private void onSchemeClick(MyViewHolder holder, View view) {
        // Checked state updates before the listener runs, so the listener sees the new selection.
        int position = holder.getLayoutPosition();
        checkScheme(position);
        if (null != listener) {
            listener.onItemClick(position);
        }
    }

    /**
     * 选中的充值方案
     */
    public final void checkScheme(int position) {
        // Example: with three plans and position 2 the flags become false, false, true.
        for (int i = 0; i < schemes.size(); i++) {
            schemes.get(i).setChecked(i == position);
        }
        notifyDataSetChanged();
    }

    public void setSchemes(List<RechargeSchemeBean.SchemeListBean> schemes) {
        // A null list here would make getItemCount fail; a list is required.
        this.schemes = schemes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return schemes.size();
    }

    public void setListener(SchemeClickListener listener) {
        this.listener = listener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView priceText;
        public TextView payText;
        public LinearLayout container;

        public MyViewHolder(@NonNull ItemWalletRechargeBinding binding) {
            super(binding.getRoot());
            priceText = binding.priceText;
            payText = binding.payText;
            container = binding.container;
        }
    }

    public interface SchemeClickListener {
        void onItemClick(int position);
    }
}

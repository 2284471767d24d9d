/*
 * Binds wallet transaction records into rows with the title, date, an optional summary, an icon
 * picked by the record's type code, a signed amount and the payment method. The amount text is
 * built in one StringBuffer shared by all rows and emptied at the end of each bind. Money arrives
 * as a string of cents and is divided by 100 before formatting. The icon is only set when a type
 * is given, and the amount only when a mode is given.
 */
package com.brametec.planner.ui.mine.wallet.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemTradingRecordBinding;
import com.brametec.planner.ui.mine.bean.TradingRecordBean;

import app.image.ImageLoader;
import app.util.MiscUtils;
import app.util.ResUtils;

import java.util.List;

public class TradingRecordAdapter extends RecyclerView.Adapter<TradingRecordAdapter.RecordViewHolder> {
    public final List<TradingRecordBean.TransBean> records;
    /**
     * One buffer serves every bind; this works because binds run one at a time on the main thread
     * and the buffer is emptied after each.
     */
    public final StringBuffer amountBuffer;

    public TradingRecordAdapter(List<TradingRecordBean.TransBean> records) {
        this.records = records;
        amountBuffer = new StringBuffer();
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTradingRecordBinding binding = ItemTradingRecordBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new RecordViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        TradingRecordBean.TransBean transBean = records.get(position);
        holder.title.setText(transBean.getTitle());
        holder.date.setText(transBean.getCreatedate());
        if (!TextUtils.isEmpty(transBean.getAbstractX())) {
            // The summary is shown after a leading "-".
            holder.summary.setText("-" + transBean.getAbstractX());
            holder.summary.setVisibility(View.VISIBLE);
        } else {
            // Hiding it keeps a recycled row from showing an earlier record's summary.
            holder.summary.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(transBean.getType())) {
            // Types 2 and 3 share an icon, as do 6 and any unknown type.
            switch (transBean.getType()) {
                case "1":
                    ImageLoader.loadResource(App.getAppContext(), 2131231428, holder.icon);
                    break;
                case "2":
                    ImageLoader.loadResource(App.getAppContext(), 2131231427, holder.icon);
                    break;
                case "3":
                    ImageLoader.loadResource(App.getAppContext(), 2131231427, holder.icon);
                    break;
                case "4":
                    ImageLoader.loadResource(App.getAppContext(), 2131231323, holder.icon);
                    break;
                case "5":
                    ImageLoader.loadResource(App.getAppContext(), 2131231463, holder.icon);
                    break;
                case "6":
                    ImageLoader.loadResource(App.getAppContext(), 2131231157, holder.icon);
                    break;
                case "7":
                    ImageLoader.loadResource(App.getAppContext(), 2131231462, holder.icon);
                    break;
                default:
                    ImageLoader.loadResource(App.getAppContext(), 2131231157, holder.icon);
                    break;
            }
        }
        if (!TextUtils.isEmpty(transBean.getMode())) { // 金额
            // Example: money "1250" gives 12.5; money must parse as a number whenever mode is set.
            double amount = Double.parseDouble(transBean.getMoney()) / 100;
            // Mode "1" is shown as an expense with "- "; any other non-empty mode is income with
            // "+ ".
            if ("1".equals(transBean.getMode())) { // 支出
                amountBuffer.append("- ").append(MiscUtils.formatTwoDecimals(amount));
                holder.amount.setTextColor(ResUtils.getColor(2131099989));
            } else { // 收入
                amountBuffer.append("+ ").append(MiscUtils.formatTwoDecimals(amount));
                holder.amount.setTextColor(ResUtils.getColor(2131099953));
            }
            holder.amount.setText(amountBuffer.toString());
        }
        // Emptied outside the mode check, so the next bind always starts from an empty buffer.
        amountBuffer.delete(0, amountBuffer.length());
        if (!TextUtils.isEmpty(transBean.getPay_type_text())) {
            holder.payType.setText("支付方式：" + transBean.getPay_type_text());
        } else {
            // Clears text left by an earlier record in a recycled row.
            holder.payType.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return null != records ? records.size() : 0;
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView  title;
        public TextView  summary;
        public TextView  amount;
        public TextView  date;
        public TextView  payType;

        /**
         * The binding's numbered views map to fields in a different order; for example, the amount
         * goes into textView and the date into textView2.
         */
        public RecordViewHolder(@NonNull ItemTradingRecordBinding binding) {
            super(binding.getRoot());
            icon = binding.imageView;
            title = binding.textView5;
            summary = binding.textView4;
            date = binding.textView2;
            amount = binding.textView;
            payType = binding.textView3;
        }
    }
}

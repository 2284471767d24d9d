/*
 * Binds a list of bank cards into rows, each with the card type icon loaded by ImageLoader, the
 * type title, the opening bank and a masked card number. The last row gets a bottom margin of 132
 * dp, and every other row has its margin reset to zero on each bind.
 */
package com.brametec.planner.ui.mine.wallet.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemBankCardBinding;
import com.brametec.planner.ui.mine.bean.BankCardListBean;

import app.image.ImageLoader;
import app.util.DensityUtil2;

import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.CardViewHolder> {
    public final List<BankCardListBean.BankCardBean> cardList;

    public BankCardAdapter(List<BankCardListBean.BankCardBean> cardList) {
        this.cardList = cardList;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBankCardBinding binding = ItemBankCardBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new CardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        // The cast holds because a RecyclerView gives its item views RecyclerView.LayoutParams.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position == getItemCount() - 1) {
            params.bottomMargin = DensityUtil2.dp2px(132.0F);
        } else { // 解决携带底部间距的view造成的显示问题(item复用)
            params.bottomMargin = 0;
        }
        // Setting the params back applies the changed margin to the row.
        holder.itemView.setLayoutParams(params);
        BankCardListBean.BankCardBean cardBean = cardList.get(position);

        ImageLoader.loadUrl(App.getAppContext(), cardBean.getCard_type_icon(), holder.icon);
        holder.typeTitle.setText(cardBean.getCard_type_title());
        holder.bankName.setText(cardBean.getOpen_bank());
        // Only the last four characters are kept, so the number needs at least four; for example
        // 6222000011112222 shows as "**** **** **** 2222".
        String cardNumber = cardBean.getCard_number();
        holder.cardNumber.setText("**** **** **** " +
                cardNumber.substring(cardNumber.length() - 4));
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows instead of failing.
        return null != cardList ? cardList.size() : 0;
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView typeTitle;
        public TextView bankName;
        public TextView cardNumber;

        /**
         * The binding's views are used under other names: the bank name goes into countText and
         * the masked number into titleText.
         */
        public CardViewHolder(@NonNull ItemBankCardBinding binding) {
            super(binding.getRoot());
            icon = binding.image;
            typeTitle = binding.subtitleText;
            bankName = binding.countText;
            cardNumber = binding.titleText;
        }
    }
}

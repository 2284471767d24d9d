/*
 * Lists the user's bank cards for choosing one to withdraw to, followed by one final row for
 * adding a card. getItemViewType returns 2 for the last position and 1 for the rest, and
 * onCreateViewHolder builds a card row or the add row from that. The chosen card is held as an
 * adapter position in selectedPositions, which each card click clears so at most one is set. Card
 * clicks report their position to the listener, and the add row reports -1.
 */
package com.brametec.planner.ui.mine.wallet.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemSelectBankCardBinding;
import com.brametec.planner.ui.mine.bean.BankCardListBean;

import app.image.ImageLoader;

import java.util.List;

/**
 * 选择提现银行卡
 */
public class SelectBankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<BankCardListBean.BankCardBean> cardList;
    public CardClickListener listener;
    /**
     * Keyed by adapter position, not by card, so replacing the list keeps the mark on the same
     * index.
     */
    public final SparseBooleanArray selectedPositions = new SparseBooleanArray();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1 gets the add-card row.
        if (1 == viewType) { // 普通bean
            ItemSelectBankCardBinding binding = ItemSelectBankCardBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new CardViewHolder(binding);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(2131493268, parent, false);
            return new AddCardViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardViewHolder) {
            CardViewHolder cardHolder = (CardViewHolder) holder;
            // Card positions equal list indexes because the add row always comes last.
            BankCardListBean.BankCardBean cardBean = cardList.get(position);
            ImageLoader.loadUrl(App.getAppContext(), cardBean.getCard_type_icon(), cardHolder.icon);
            String cardNumber = cardBean.getCard_number();
            // For a card titled X whose number ends in 2222, the title reads "X 借记卡 (2222)"; the
            // number needs at least four characters.
            cardHolder.title.setText(cardBean.getCard_type_title() + " 借记卡 (" +
                    cardNumber.substring(cardNumber.length() - 4) + ")");
            // An unset position reads as false, so cards start unchecked.
            if (selectedPositions.get(position)) {
                cardHolder.check.setVisibility(View.VISIBLE);
            } else {
                cardHolder.check.setVisibility(View.GONE);
            }
            // Card rows are clickable even without a listener, so selection still works.
            cardHolder.itemView.setOnClickListener(view -> onCardClick(holder, view));
        } else if (holder instanceof AddCardViewHolder) {
            // The add row only responds if a listener was set before it was bound.
            if (null != listener) {
                holder.itemView.setOnClickListener(view -> onEmptyClick(view));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no card list the count is 1, so position 0 is the add row.
        if (position == getItemCount() - 1) { // 最后一项为添加银行卡
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * 点击添加银行卡项
     */
    private void onEmptyClick(View view) {
        // -1 marks the add row, since no card has that index.
        listener.onItemClick(-1);
    }

    /**
     * 卡片item点击
     */
    private void onCardClick(RecyclerView.ViewHolder holder, View view) {
        int position = holder.getLayoutPosition();
        // Clearing first keeps a single selection; the full refresh redraws both the old and the
        // new check marks.
        selectedPositions.clear();
        selectedPositions.put(position, true);
        notifyDataSetChanged();
        // The listener runs after the selection is updated, so it sees the new choice.
        if (null != listener) {
            listener.onItemClick(position);
        }
    }

    public void setCardList(List<BankCardListBean.BankCardBean> cardList) {
        this.cardList = cardList;
        notifyDataSetChanged();
    }

    public void setListener(CardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The extra one is the add row, present even when there are no cards.
        return null != cardList ? 1 + cardList.size() : 1;
    }

    /**
     * 普通的银行卡item
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public ImageView check;

        public CardViewHolder(@NonNull ItemSelectBankCardBinding binding) {
            super(binding.getRoot());
            icon = binding.icon;
            title = binding.tvTitle;
            check = binding.rightDirection;
        }
    }

    /**
     * 添加银行卡项
     */
    public static class AddCardViewHolder extends RecyclerView.ViewHolder {
        public AddCardViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface CardClickListener {
        void onItemClick(int position);
    }
}

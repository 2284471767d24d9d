/*
 * Lists client questions. Each row shows the phone number, source title, date, question and asker
 * name, plus either the answer or a prompt to answer. An item counts as answered when is_answer is
 * "1"; other items get a clickable span link instead. Taps on the source, the answer prompt or the
 * answer button go to OnAskActionListener with the row's current layout position, and a tap on the
 * phone number places a call through PhoneUtils.
 */
package com.brametec.planner.ui.home.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.databinding.ItemClientAskBinding;
import com.brametec.planner.ui.mine.bean.ClientRecordBean;

import api.callback.TextLinkSpan;
import app.util.PhoneUtils;

import java.util.List;

public class ClientAskAdapter extends RecyclerView.Adapter<ClientAskAdapter.AskViewHolder> {

    public final List<ClientRecordBean.ItemBean> items;
    public final Context context;
    public OnAskActionListener listener;

    public ClientAskAdapter(Context context, List<ClientRecordBean.ItemBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows. Binding still assumes non-null entries, each with a non-null
        // source.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull AskViewHolder holder, int position) {
        ClientRecordBean.ItemBean askBean = items.get(position);
        holder.mobileText.setText(askBean.getMobile());
        holder.sourceText.setText(askBean.getSource().getTitle());
        holder.dateText.setText(askBean.getDate());
        holder.askText.setText(askBean.getAsk());
        holder.usernameText.setText(askBean.getUsername());
        // Answered rows show the answer text and button and hide the prompt layer. Only this
        // branch sets answerContainer visible.
        if ("1".equals(askBean.getIs_answer())) {
            holder.answerText.setText(askBean.getAnswer());
            holder.answerLayer.setVisibility(View.GONE);
            holder.answerButton.setVisibility(View.VISIBLE);
            holder.answerContainer.setVisibility(View.VISIBLE);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder("当前暂无解答，请[解答]");
            // The span is installed even when no listener is set, so its click goes through
            // onAnswerClick, which checks the listener itself.
            TextLinkSpan span = new TextLinkSpan(R.color.blue_link_color, view -> onAnswerClick(holder, view));
            // The trailing "[解答]" is the clickable part
            builder.setSpan(span, builder.length() - 4, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.answerText.setText(builder);
            // LinkMovementMethod is required for the TextLinkSpan to receive clicks inside the
            // TextView.
            holder.answerText.setMovementMethod(LinkMovementMethod.getInstance());
            holder.answerLayer.setVisibility(View.VISIBLE);
            holder.answerButton.setVisibility(View.GONE);
        }
        // Dialing works with or without a listener and uses the bean captured at bind time.
        holder.mobileText.setOnClickListener((v) -> {
            onMobileClick(askBean, v);
        });
        // These views get handlers only while a listener is set; rows bound earlier have no
        // handler until they are rebound.
        if (listener != null) {
            holder.sourceText.setOnClickListener((v) -> {
                onHouseClick(holder, v);
            });
            holder.answerLayer.setOnClickListener((v) -> {
                onAnswerTextClick(holder, v);
            });
            holder.answerButton.setOnClickListener((v) -> {
                onAnswerButtonClick(holder, v);
            });
        }
    }

    @NonNull
    @Override
    public AskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemClientAskBinding binding = ItemClientAskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AskViewHolder(binding);
    }

    public void setListener(OnAskActionListener listener) {
        this.listener = listener;
    }

    private void onAnswerClick(AskViewHolder holder, View view) {
        if (listener != null) {
            // The position is read at tap time, not captured at bind time, so it stays correct
            // after items shift.
            int position = holder.getLayoutPosition();
            listener.onAction(ViewName.ANSWER, position, null);
        }
    }

    private void onHouseClick(AskViewHolder holder, View v) {
        int position = holder.getLayoutPosition();
        // The house-id argument is always an empty string here, while the answer actions pass
        // null.
        listener.onAction(ViewName.HOUSE, position, "");
    }

    private void onAnswerTextClick(AskViewHolder holder, View v) {
        int position = holder.getLayoutPosition();
        listener.onAction(ViewName.ANSWER, position, null);
    }

    private void onAnswerButtonClick(AskViewHolder holder, View v) {
        int position = holder.getLayoutPosition();
        listener.onAction(ViewName.ANSWER, position, null);
    }

    private void onMobileClick(ClientRecordBean.ItemBean item, View view) {
        PhoneUtils.callPhone(context, item.getMobile());
    }

    /**
     * ITEM is declared, but none of the shown handlers sends it.
     */
    public enum ViewName {
        ITEM,
        ANSWER,
        HOUSE
    }

    public interface OnAskActionListener {
        void onAction(ViewName name, int position, String houseId);
    }

    public class AskViewHolder extends RecyclerView.ViewHolder {

        public TextView mobileText;
        public TextView sourceText;
        public TextView dateText;

        public TextView usernameText;
        public TextView askText;

        public TextView answerLayer;
        public ConstraintLayout answerContainer;
        public TextView answerText;
        public TextView answerButton;

        /**
         * Each role field is taken from the binding view assigned here, and bind writes only
         * through these role fields.
         */
        public AskViewHolder(@NonNull ItemClientAskBinding binding) {
            super(binding.getRoot());
            mobileText = binding.textAnswer;
            sourceText = binding.textStatus;
            dateText = binding.textTag;
            usernameText = binding.textCount;
            askText = binding.textTime;
            answerLayer = binding.textName;
            answerContainer = binding.content;
            answerText = binding.textTitle;
            answerButton = binding.textQuestion;
        }
    }
}

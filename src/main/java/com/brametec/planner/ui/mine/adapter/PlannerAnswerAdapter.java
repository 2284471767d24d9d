/*
 * Lists questions with the asker, date, answer text and like count, and reports row taps to one
 * listener as a position. The answers list starts null and is set by assigning the field directly.
 * getItemCount treats null as empty, and no method here notifies after the list changes, so the
 * caller must call a notify method on the adapter itself.
 */
package com.brametec.planner.ui.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.databinding.ItemAskBinding;
import com.brametec.planner.ui.mine.bean.PlannerAnswerBean;

import java.util.List;

public class PlannerAnswerAdapter extends RecyclerView.Adapter<PlannerAnswerAdapter.AnswerViewHolder> {

    public List<PlannerAnswerBean.AnswerListBean> answers;
    public OnItemClickListener listener;

    @NonNull
    @Override
    public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAskBinding b = ItemAskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AnswerViewHolder(b);
    }

    @Override
    public void onBindViewHolder(@NonNull AnswerViewHolder holder, int position) {
        PlannerAnswerBean.AnswerListBean answer = answers.get(position);
        holder.questionView.setText(answer.getQuestion());
        holder.userNameView.setText(answer.getUser_name());
        holder.dateView.setText(answer.getDate());
        // With no answer a placeholder is shown and hintView is hidden. Both branches set
        // hintView, so a recycled row doesn't keep the other state.
        if (!TextUtils.isEmpty(answer.getAnswer())) {
            holder.answerView.setText(answer.getAnswer());
            holder.hintView.setVisibility(View.VISIBLE);
        } else {
            holder.answerView.setText("暂无解答！");
            holder.hintView.setVisibility(View.GONE);
        }
        // The count is concatenated as text; a like count of 12 gives "12人赞同".
        holder.likeCountView.setText(answer.getLike_count() + "人赞同");

        if (listener != null) {
            // The row gets a click handler only if a listener is set at bind time.
            holder.itemView.setOnClickListener(v -> {
                onItemClicked(holder, v);
            });
        }
    }

    private void onItemClicked(AnswerViewHolder holder, View v) {
        // Read at click time, so the reported position follows the row's current place in the
        // layout, not its position at bind.
        int adapterPosition = holder.getLayoutPosition();
        listener.onItemClick(adapterPosition);
    }

    @Override
    public int getItemCount() {
        return answers != null ? answers.size() : 0;
    }

    public static class AnswerViewHolder extends RecyclerView.ViewHolder {

        public TextView questionView;
        public TextView userNameView;
        public TextView answerView;
        public TextView dateView;
        public TextView likeCountView;
        public TextView hintView;

        public AnswerViewHolder(@NonNull ItemAskBinding b) {
            super(b.getRoot());
            questionView = b.textView4; // question content
            userNameView = b.textView6; // asker's name
            answerView = b.textView1; // answer content
            dateView = b.textView2; // answer date
            likeCountView = b.textView3; // like count
            hintView = b.textView5; // hidden when there is no answer
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

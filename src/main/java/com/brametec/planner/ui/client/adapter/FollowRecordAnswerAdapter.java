/*
 * Renders each follow-up answer as one line: the name in blue, a full-width colon, then the
 * content. The line is built as an HTML string and converted with MiscUtils.fromHtml; setAnswers
 * replaces the list and redraws all rows.
 */
package com.brametec.planner.ui.client.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.databinding.ItemFollowAnswerBinding;
import com.brametec.planner.ui.client.bean.FollowRecordBean;

import app.util.MiscUtils;

import java.util.List;

/**
 * 跟进记录问答适配器
 */
public class FollowRecordAnswerAdapter extends RecyclerView.Adapter<FollowRecordAnswerAdapter.MyViewHolder> {

    public List<FollowRecordBean.FollowListBean.AnswerListBean> answers;

    public FollowRecordAnswerAdapter(List<FollowRecordBean.FollowListBean.AnswerListBean> answers) {
        this.answers = answers;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        FollowRecordBean.FollowListBean.AnswerListBean answer = answers.get(position);
        // htmlEncode escapes characters such as < and & in name and content, so they show as text
        // instead of adding markup; String.valueOf turns a null into the text "null".
        holder.contentView.setText(MiscUtils.fromHtml("<font color='#2D8CFF'>" + TextUtils.htmlEncode(String.valueOf(answer.getName())) + "：</font>" + TextUtils.htmlEncode(String.valueOf(answer.getContentX()))));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFollowAnswerBinding viewBinding = ItemFollowAnswerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(viewBinding);
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setAnswers(List<FollowRecordBean.FollowListBean.AnswerListBean> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row per answer.
        return answers.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView contentView;

        public MyViewHolder(@NonNull ItemFollowAnswerBinding viewBinding) {
            super(viewBinding.getRoot());
            contentView = viewBinding.textView1;
        }

    }

}

/*
 * Lists the second-level replies under a comment. When a reply targets someone, its name line
 * reads "name 回复 to_name", with bold names and a highlighted reply word built as a
 * SpannableStringBuilder; otherwise the line is just the name. The expanded flag sets whether
 * reply text is capped at three lines, but it is read only when a holder is created, so
 * setExpanded must come before the list is first laid out. Tapping a reply passes its id, uid and
 * name to OnReplyClickListener.
 */
package com.brametec.planner.ui.home.adapter;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.ui.home.bean.ParseDetailBean;

import app.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class SecondCommonAdapter extends RecyclerView.Adapter<SecondCommonAdapter.MyViewHolder> {

    //1. 判断是否有回复的人,如果有加上"回复",改字体颜色和格式

    public List<ParseDetailBean.CommentsBeanX.CommentsBean> comments = new ArrayList<>();
    /**
     * Rebuilt for every bound reply that has a target; it is only a working slot, and each row
     * gets its own instance.
     */
    public SpannableStringBuilder spannable;
    public final ForegroundColorSpan highlightSpan = new ForegroundColorSpan(ResUtils.getColor(R.color.commentNameColor));
    public final StyleSpan nameSpan = new StyleSpan(Typeface.BOLD);
    public final StyleSpan toSpan = new StyleSpan(Typeface.BOLD);
    /**
     * Only new holders read this flag, so existing rows keep their line limit after a change.
     */
    public boolean expanded = false;

    public OnReplyClickListener listener;

    public static boolean isExpanded(SecondCommonAdapter adapter) {
        return adapter.expanded;
    }

    public void setExpanded(boolean type) {
        expanded = type;
    }

    public void setComments(List<ParseDetailBean.CommentsBeanX.CommentsBean> datas) {
        comments = datas;
        notifyDataSetChanged();
    }

    public void setListener(OnReplyClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final int layoutPosition = holder.getLayoutPosition();
        final ParseDetailBean.CommentsBeanX.CommentsBean comment = comments.get(layoutPosition);
        holder.contentText.setText(comment.getContent());
        if (!TextUtils.isEmpty(comment.getTo_name())) {
            // For name "Ann" and target "Bob" the text is "Ann 回复 Bob" (10 chars): the highlight
            // covers 3 to 6 (the space and the two reply characters), name bold covers 0 to 3 and
            // target bold covers 7 to 10.
            spannable = new SpannableStringBuilder(comment.getName() + " 回复 " + comment.getTo_name());
            //changes the span color to the specified resource
            spannable.setSpan(highlightSpan, comment.getName().length(), comment.getName().length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            //adds bold style to the name
            spannable.setSpan(nameSpan, 0, comment.getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(toSpan, spannable.length() - comment.getTo_name().length(), spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.nameText.setText(spannable);
        } else {
            // With no reply target, the plain name is shown, which also replaces any spans left on
            // this recycled view.
            holder.nameText.setText(comment.getName());
        }
        if (listener != null) {
            holder.itemView.setOnClickListener((View v) -> {
                onCommentClicked(comment, v);
            });
        }
    }

    private void onCommentClicked(ParseDetailBean.CommentsBeanX.CommentsBean bean, View view) {
        // The comment's id is passed as the parent id and its uid and name as the reply target, so
        // a new reply is addressed to this commenter.
        listener.onReplyClick(view, bean.getId(), bean.getUid(), bean.getName());
    }

    @Override
    public int getItemCount() {
        // comments starts as an empty list, so the count is 0 before setComments; setComments must
        // not be given null.
        return comments.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, contentText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_home_comment_name);
            contentText = itemView.findViewById(R.id.item_home_comment_content);
            // Line limit is fixed here: unlimited when expanded, otherwise three lines.
            if (isExpanded(SecondCommonAdapter.this)) {
                contentText.setMaxLines(Integer.MAX_VALUE);
            } else {
                contentText.setMaxLines(3);
            }
        }
    }

    public interface OnReplyClickListener {
        void onReplyClick(View v, String parendId, String replyId, String replyName);
    }
}

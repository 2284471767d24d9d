/*
 * Renders a two-level comment thread. Each top-level comment shows an avatar, name, content and a
 * time line ending in a clickable reply or delete link, plus a nested RecyclerView of replies
 * driven by a new SecondCommonAdapter. The link says reply or delete depending on whether the
 * comment's uid matches the planner_id stored in SharedPrefsUtils. Replies beyond the first two
 * stay hidden until the expand button is tapped, which marks the bean open and rebinds the row.
 * Reply and sub-comment actions reach the owner through OnCommentActionListener.
 */
package com.brametec.planner.ui.home.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.databinding.ItemDetailCommonBinding;
import com.brametec.planner.ui.home.bean.ParseDetailBean;
import com.brametec.planner.widget.MyItemDecoration2;

import api.callback.TextLinkSpan;
import app.image.ImageLoader;
import app.util.SharedPrefsUtils;

import java.util.List;

public class DetailCommonAdapter extends RecyclerView.Adapter<DetailCommonAdapter.MyViewHolder> {

    public Context context;
    /**
     * Must be non-null for getItemCount; setComments swaps it and rebinds every row.
     */
    public List<ParseDetailBean.CommentsBeanX> comments;
    /**
     * A scratch field overwritten on every bind; only the current bind's value means anything.
     */
    public SpannableStringBuilder builder;
    public OnCommentActionListener listener;

    public DetailCommonAdapter(Context context, List<ParseDetailBean.CommentsBeanX> comments) {
        this.context = context;
        this.comments = comments;
    }

    /**
     * Static accessor the view holder constructor uses to reach the adapter's context.
     */
    public static Context getContext(DetailCommonAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The index is the layout position at bind time, and every click handler set in this bind
        // captures it.
        int index = holder.getLayoutPosition();
        ParseDetailBean.CommentsBeanX comment = comments.get(index);
        ImageLoader.loadThumb(context, comment.getThumb(), holder.avatar);

        holder.nameText.setText(comment.getName());
        holder.contentText.setText(comment.getContent());

        // Own comments can be deleted, others can be replied to
        if (!TextUtils.equals(comment.getUid(), SharedPrefsUtils.getString2("planner_id", ""))) {
            builder = new SpannableStringBuilder(comment.getCreate_time() + " 回复");
        } else {
            builder = new SpannableStringBuilder(comment.getCreate_time() + " 删除");
        }
        TextLinkSpan span = new TextLinkSpan(R.color.article_theme_color, (view) -> {
            onReplyClick(index, holder, view);
        });
        // The span covers the final two characters, the word 回复 or 删除, so both labels must stay
        // two characters long.
        builder.setSpan(span, builder.length() - 2, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.timeText.setText(builder);
        holder.timeText.setMovementMethod(LinkMovementMethod.getInstance());

        if (comment.getComments() != null && !comment.getComments().isEmpty()) {
            holder.subCommentContainer.setVisibility(View.VISIBLE);
            List subComments = comment.getComments();
            // A new child adapter is created on every bind, so expansion state lives in the bean's
            // open flag rather than in the adapter.
            SecondCommonAdapter adapter = new SecondCommonAdapter();
            holder.subCommentList.setAdapter(adapter);

            // For example, with five replies and open false, the first two are shown. The button
            // takes its count from comments_total, not the list size, so with comments_total 5 it
            // reads 全部5个回复.
            if (comment.getComments().size() > 2 && !comment.isOpen()) {
                holder.expandDivider.setVisibility(View.VISIBLE);
                holder.expandButton.setText("全部" + comment.getComments_total() + "个回复");
                holder.expandButton.setVisibility(View.VISIBLE);
                // subList is a view over the bean's list, not a copy.
                adapter.setComments(subComments.subList(0, 2));
                holder.expandButton.setOnClickListener((view) -> {
                    onExpandClick(comment, adapter, subComments, holder, index, view);
                });
            } else {
                adapter.setExpanded(true);
                adapter.setComments(subComments);
                holder.expandButton.setVisibility(View.GONE);
                holder.expandDivider.setVisibility(View.GONE);
            }
            // Sub-comment callbacks are tagged with this row's index before they reach the
            // listener.
            adapter.setListener((view, userId, key, type) -> {
                onSubCommentAction(index, view, userId, key, type);
            });
        } else {
            holder.subCommentContainer.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDetailCommonBinding binding = ItemDetailCommonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    public void setComments(List<ParseDetailBean.CommentsBeanX> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    public void setListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    private void onReplyClick(int position, MyViewHolder holder, View view) {
        if (listener != null) {
            // Passes timeText as the anchor view, not the tapped span view.
            listener.onReply(position, holder.timeText);
        }
    }

    private void onExpandClick(ParseDetailBean.CommentsBeanX comment, SecondCommonAdapter adapter, List commentT,
                               MyViewHolder holder, int position, View view) {
        // Acts only while the flag is unset. Once it is set, notifyItemChanged rebinds the row,
        // which then takes the full-list branch and builds a new child adapter.
        if (!comment.isOpen()) {
            adapter.setExpanded(true);
            adapter.setComments(commentT);
            comment.setOpen(true);
            holder.expandButton.setVisibility(View.GONE);
            holder.expandDivider.setVisibility(View.GONE);
            notifyItemChanged(position);
        }
    }

    private void onSubCommentAction(int position, View view, String userId, String key, String type) {
        if (listener != null) {
            listener.onSubAction(view, position, userId, key, type);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView nameText;
        public TextView contentText;
        public TextView timeText;

        public View expandDivider;
        public TextView expandButton;
        public RecyclerView subCommentList;
        public LinearLayout subCommentContainer;

        public MyViewHolder(@NonNull ItemDetailCommonBinding binding) {
            super(binding.getRoot());
            avatar = binding.ImageView;
            nameText = binding.textViewFour;
            contentText = binding.textViewTwo;
            subCommentList = binding.recyclerView;
            expandDivider = binding.view;
            expandButton = binding.textViewOne;
            subCommentContainer = binding.linearLayout;
            timeText = binding.textViewThree;
            // The layout manager and divider decoration are set once per holder; adding the
            // decoration in bind would stack another copy on each reuse.
            subCommentList.setLayoutManager(new LinearLayoutManager(DetailCommonAdapter.getContext(DetailCommonAdapter.this)));
            subCommentList.addItemDecoration(new MyItemDecoration2(10f, 0f, R.color.item_decoration_line_color));
        }
    }

    /**
     * Positions are the bind-time indexes of top-level comments; onSubAction passes the child
     * adapter's view, user id, key and type through unchanged.
     */
    public interface OnCommentActionListener {
        void onReply(int position, View root);

        void onSubAction(View view, int position, String userId, String key, String name);
    }
}

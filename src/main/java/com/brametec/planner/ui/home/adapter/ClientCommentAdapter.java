/*
 * Shows client comments with an avatar, name, content, a date suffixed with 点评, and a star score
 * rendered as two-colour HTML. It is display-only: it has no listeners, and each bind fills the
 * row straight from items.
 */
package com.brametec.planner.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemClientCommentNewBinding;
import com.brametec.planner.ui.mine.bean.ClientRecordBean;

import app.image.ImageLoader;
import app.util.MiscUtils;

import java.util.List;

public class ClientCommentAdapter extends RecyclerView.Adapter<ClientCommentAdapter.CommentViewHolder> {

    public final List<ClientRecordBean.ItemBean> items;

    public ClientCommentAdapter(List<ClientRecordBean.ItemBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        ClientRecordBean.ItemBean comment = items.get(position);
        // The avatar is loaded with ImageLoader.loadThumb using the application context rather
        // than a view context.
        ImageLoader.loadThumb(App.getAppContext(), comment.getThumb(), holder.avatar);

        holder.usernameText.setText(comment.getUsername());
        holder.contentText.setText(comment.getContent());
        // The date and label are concatenated, so a null date shows as "null 点评".
        holder.dateText.setText(comment.getDate() + " 点评");

        // Star must be a numeric string when present, since parseInt throws otherwise. Null or "0"
        // clears the score. For example, "4" renders as a dark "4" followed by a lighter
        // "分".
        if (comment.getStar() != null && Integer.parseInt(comment.getStar()) != 0) {
            holder.scoreText.setText(MiscUtils.fromHtml("<font color='#333333'>" + comment.getStar() + "</font><font color='#666666'>分</font>"));
        } else {
            holder.scoreText.setText("");
        }
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemClientCommentNewBinding binding = ItemClientCommentNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommentViewHolder(binding);
    }

    /**
     * Static, so holders carry no reference to the adapter. All views are taken from the binding
     * once per inflation.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView usernameText;
        public TextView scoreText;
        public TextView contentText;
        public TextView dateText;

        public CommentViewHolder(@NonNull ItemClientCommentNewBinding binding) {
            super(binding.getRoot());
            avatar = binding.avatar;
            usernameText = binding.textLikes;
            scoreText = binding.textTime;
            contentText = binding.textName;
            dateText = binding.textContent;
        }
    }
}

/*
 * Shows a ranked list of voting entries, each card carrying a rank badge for the top three rows, a
 * cover, a works image, texts, a like count and a vote button. onCreateViewHolder inflates the
 * item binding, MyViewHolder caches its views, and onBindViewHolder fills them from items, sizing
 * the card by orientation. When a VideoActionListener is set, vote and preview taps go to it.
 * After a vote succeeds, voteItem raises the count and voted flag in place and rebinds only that
 * row, while addItems appends and setItems replaces the list, both redrawing every row.
 */
package com.brametec.planner.ui.home.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemEditVideoListBinding;
import com.brametec.planner.ui.home.bean.EditVideoListBean;

import app.image.ImageLoader;
import app.util.DensityUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class EditVideoListAdapter extends RecyclerView.Adapter<EditVideoListAdapter.MyViewHolder> {

    /**
     * Backing list read by binding, counting and voteItem; setItems swaps in the caller's own list
     * object rather than copying it.
     */
    public List<EditVideoListBean.WorksListBean> items = new ArrayList<>();
    public VideoActionListener listener;
    /**
     * Scratch reference reused by every bind; it only ever holds the params of the container bound
     * last and carries no per-row state.
     */
    public ViewGroup.LayoutParams layoutParams;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEditVideoListBinding binding = ItemEditVideoListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rank badges follow adapter position alone, so row 0 always shows NO.01 whatever the item
        // holds; rows from index 3 on hide both views, which matters because a recycled holder may
        // still show a badge from an earlier bind.
        final EditVideoListBean.WorksListBean item = this.items.get(position);

        // 前三名显示名次标识
        switch (position) {
            case 0:
                holder.numberBadge.setImageResource(2131231230);
                holder.number.setText("NO.01");
                holder.numberBadge.setVisibility(View.VISIBLE);
                holder.number.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.numberBadge.setImageResource(2131231389);
                holder.number.setText("NO.02");
                holder.numberBadge.setVisibility(View.VISIBLE);
                holder.number.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.numberBadge.setImageResource(2131231421);
                holder.number.setText("NO.03");
                holder.numberBadge.setVisibility(View.VISIBLE);
                holder.number.setVisibility(View.VISIBLE);
                break;
            default:
                holder.numberBadge.setVisibility(View.GONE);
                holder.number.setVisibility(View.GONE);
                break;
        }

        ImageLoader.loadThumb(App.getAppContext(), item.getThumb(), holder.cover);
        ImageLoader.loadImage(App.getAppContext(), item.getImage(), holder.worksImage);
        holder.name.setText(item.getName());
        holder.companyName.setText(item.getCompany_name());
        holder.blessWord.setText(item.getBless_word());

        layoutParams = holder.container.getLayoutParams();

        // Orientation "1" gives a full-width card 190dp tall; any other value, null included,
        // since TextUtils.equals accepts null, gives a fixed 180×249dp card.
        if (TextUtils.equals("1", item.getWorks_direction())) {
            layoutParams.height = DensityUtil.dp2px(190);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = DensityUtil.dp2px(180);
            layoutParams.height = DensityUtil.dp2px(249);
        }
        holder.container.setLayoutParams(layoutParams);

        Glide.with(App.getAppContext())
                .load(Uri.parse(item.getWorks()))
                .into(holder.worksImage);

        holder.codeText.setText("编号：" + item.getPass_tag());
        // The count is shown as stored; voteItem later parses this same string as an integer.
        holder.votesText.setText(item.getVotes() + "人喜欢");

        // has_vote "1" marks an item already voted, choosing the voted icon; any other value shows
        // the unvoted one.
        if (TextUtils.equals("1", item.getHas_vote())) {
            holder.voteIcon.setImageResource(2131231176);
        } else {
            holder.voteIcon.setImageResource(2131231175);
        }

        // Click handlers are only wired when a listener exists, so setListener has to be called
        // before rows are bound for taps to reach it.
        if (listener != null) {

            // Voted rows get a null handler so a recycled holder cannot keep the vote action from
            // a previously bound unvoted row.
            if (!TextUtils.equals("1", item.getHas_vote())) {
                holder.voteButton.setOnClickListener(v -> onVoteClick(position, item, v));
            } else {
                holder.voteButton.setOnClickListener(null);
            }

            // The preview callback receives the worksImage view, not the tapped button, together
            // with the works address.
            holder.previewButton.setOnClickListener(v -> onPreviewClick(holder, item, v));
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<EditVideoListBean.WorksListBean> items) {
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    public void setItems(List<EditVideoListBean.WorksListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(VideoActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the host: onVote gets the row index and item id, onPreview the image view and
     * the works address.
     */
    public interface VideoActionListener {
        void onVote(int position, String id);

        void onPreview(View view, String url);
    }

    /**
     * 优化查找执行
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, blessWord, votesText, number, codeText, companyName;
        public ImageView numberBadge, cover, worksImage, voteIcon, previewButton;
        public LinearLayout voteButton;
        public RelativeLayout container;

        public MyViewHolder(@NonNull ItemEditVideoListBinding binding) {
            super(binding.getRoot());

            cover = binding.ImageView;
            name = binding.textView4;
            companyName = binding.textView;
            number = binding.textView6;
            numberBadge = binding.imageView4;
            blessWord = binding.textView2;
            container = binding.relativeLayout;
            worksImage = binding.imageView2;
            previewButton = binding.imageView5;
            codeText = binding.textView5;
            votesText = binding.textView3;
            voteIcon = binding.imageView3;
            voteButton = binding.linearLayout2;
        }
    }

    private void onVoteClick(int position, EditVideoListBean.WorksListBean item, View v) {
        listener.onVote(position, item.getId());
    }

    private void onPreviewClick(MyViewHolder holder, EditVideoListBean.WorksListBean item, View v) {
        listener.onPreview(holder.worksImage, item.getWorks());
    }

    /**
     * 本地更新投票数和投票状态
     */
    public void voteItem(int position) {
        // Only the entry at position is touched; an index outside the list changes nothing, yet
        // notifyItemChanged still runs. votes must be a decimal integer string or parseInt throws
        // NumberFormatException; for example "12" becomes "13" and has_vote becomes "1".
        for (int i = 0; i < items.size(); i++) {
            if (i == position) {
                int votes = Integer.parseInt(items.get(position).getVotes()) + 1;
                items.get(position).setVotes(votes + "");
                items.get(position).setHas_vote("1");
            }
        }
        // Rebinding this row swaps in the voted icon and clears its vote click handler.
        notifyItemChanged(position);
    }
}

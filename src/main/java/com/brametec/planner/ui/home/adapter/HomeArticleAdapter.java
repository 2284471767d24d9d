/*
 * Binds ArticleBean rows into cards showing a cover, title, abstract, refresh date, read and share
 * counts and an optional review status. Two flags shape each bind: topPadding adds vertical
 * padding and showStatus shows the status label. setArticles replaces the list and redraws every
 * row, but the flag setters do not notify, so a flag change only shows on rows bound afterwards.
 */
package com.brametec.planner.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.databinding.ItemHomeArticleBinding;
import com.brametec.planner.ui.home.bean.ArticleBean;

import app.image.ImageLoader;
import app.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeArticleAdapter extends RecyclerView.Adapter<HomeArticleAdapter.MyViewHolder> {

    /**
     * Starts as an empty list so getItemCount works before setArticles; setArticles then stores
     * the caller's list itself.
     */
    public List<ArticleBean> articles;
    public Context context;
    public boolean topPadding;
    public boolean showStatus;

    public HomeArticleAdapter(Context context) {
        this.context = context;
        this.articles = new ArrayList<>();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeArticleBinding binding = ItemHomeArticleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if (topPadding) {
            // With the flag on, rows get 15dp above and 20dp below and no horizontal padding.
            holder.itemView.setPadding(0, DensityUtil.dp2px(15), 0, DensityUtil.dp2px(20));
        }

        final ArticleBean item = this.articles.get(position);

        ImageLoader.loadImage(context, item.getThumb(), holder.cover);

        holder.title.setText(item.getTitle());
        holder.abstractText.setText(item.getAbstractX());
        holder.date.setText(item.getRefresh_date());
        // For example 120 clicks and 8 shares read "120 阅读 · 8 分享".
        holder.clicksText.setText(item.getClicks() + " 阅读" + " · " + item.getShares() + " 分享");

        if (showStatus) {
            // checked "2" shows the under-review label and "0" the taken-down label; any other
            // value, null included, leaves the label empty but still visible.
            if ("2".equals(item.getChecked())) {
                holder.statusText.setText(" · 审核中");
            } else if ("0".equals(item.getChecked())) {
                holder.statusText.setText(" · 已下架");
            } else {
                holder.statusText.setText("");
            }
            holder.statusText.setVisibility(View.VISIBLE);
        } else {
            // Hiding the label entirely when status is off drops its space from the row.
            holder.statusText.setVisibility(View.GONE);
        }
    }

    /**
     * Sets no notify, so call before setArticles or before the list first binds.
     */
    public void setTopPadding(boolean topPadding) {
        this.topPadding = topPadding;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    public void setArticles(List<ArticleBean> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

    /**
     * 优化查找执行
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, abstractText, date, clicksText, statusText;
        public ImageView cover;

        public MyViewHolder(@NonNull ItemHomeArticleBinding binding) {
            super(binding.getRoot());

            title = binding.dateText;
            date = binding.countText;
            cover = binding.image;
            abstractText = binding.titleText;
            TextView summaryText = binding.summaryText;
            clicksText = binding.sourceText;
            statusText = binding.tagText;
        }
    }

}

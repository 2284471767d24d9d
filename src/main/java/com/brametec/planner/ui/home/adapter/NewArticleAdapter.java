/*
 * Binds ArticleBean items into cards with a cover image, a title and a source-plus-date line. The
 * list passed to the constructor is held by reference, so the caller's changes show after its own
 * notify calls.
 */
package com.brametec.planner.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.databinding.ItemArticleDetailNewBinding;
import com.brametec.planner.ui.home.bean.ArticleBean;

import app.image.ImageLoader;

import java.util.List;

public class NewArticleAdapter extends RecyclerView.Adapter<NewArticleAdapter.MyViewHolder> {
    public List<ArticleBean> articles;
    public Context context;

    public NewArticleAdapter(Context context, List<ArticleBean> articles) {
        this.context = context;
        this.articles = articles;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemArticleDetailNewBinding from = ItemArticleDetailNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(from);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ArticleBean item = articles.get(position);

        ImageLoader.loadImage(context, item.getThumb(), holder.cover);
        holder.title.setText(item.getTitle());
        // Source "X" and date "Y" show as "X  Y", separated by two spaces.
        holder.sourceText.setText(item.getSource() + "  " + item.getRefresh_date());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the RecyclerView stays empty instead of failing on
        // size().
        return articles != null ? articles.size() : 0;
    }

    /**
     * 优化查找执行
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;
        public TextView title;
        public TextView sourceText;

        public MyViewHolder(@NonNull ItemArticleDetailNewBinding binding) {
            super(binding.getRoot());

            cover = binding.imageView1;
            title = binding.textView2;
            sourceText = binding.textView1;
        }
    }
}

/*
 * Shows a client's follow-up records, each with a level badge, text lines, up to three image views
 * and a nested list of replies. Records are either replaced with setRecords or appended with
 * addRecords, and both rebind everything. Each record's open flag decides whether its reply list
 * shows all replies or only the first. The toggle text flips that flag and swaps the nested
 * adapter's data directly, without a rebind. Image taps are forwarded with the tapped slot index
 * if a listener was set before binding.
 */
package com.brametec.planner.ui.client.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemClientFollowRecordBinding;
import com.brametec.planner.ui.client.bean.FollowRecordBean;
import com.brametec.planner.widget.MyItemDecoration2;

import app.image.ImageLoader;
import app.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class ClientFollowRecordAdapter extends RecyclerView.Adapter<ClientFollowRecordAdapter.MyViewHolder> {
    public List<FollowRecordBean.FollowListBean> records;
    public final Context context;
    public ImageClickListener listener;
    public final Drawable collapseIcon;
    public final Drawable expandIcon;

    public ClientFollowRecordAdapter(Context context) {
        this.context = context;
        this.records = new ArrayList<>();

        this.collapseIcon = ResUtils.getDrawable(2131231145);
        // Bounds are set here because setCompoundDrawables draws each drawable at its own bounds;
        // without them the icons would have zero size.
        collapseIcon.setBounds(0, 0, collapseIcon.getMinimumWidth(), collapseIcon.getMinimumHeight());
        this.expandIcon = ResUtils.getDrawable(2131231151);
        expandIcon.setBounds(0, 0, expandIcon.getMinimumWidth(), expandIcon.getMinimumHeight());
    }

    /**
     * Appends to the current list, so whatever list setRecords stored must support addAll.
     */
    public void addRecords(List<FollowRecordBean.FollowListBean> records) {
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    /**
     * Opening shows the full list. Closing shows answerList.subList(0, 1), which needs at least
     * one reply; the toggle is only visible when there is more than one. The bean's flag is
     * flipped last so that the next bind restores the same view state.
     */
    private void onToggleAnswers(FollowRecordBean.FollowListBean bean, MyViewHolder holder, FollowRecordAnswerAdapter adapter, List answerList, View view) {
        if (!bean.isOpen()) {
            holder.toggleText.setText("收起回复");
            holder.toggleText.setCompoundDrawables(null, null, collapseIcon, null);
            adapter.setAnswers(answerList);
            bean.setOpen(true);
        } else {
            // For example, a total of 5 gives "查看5条回复" (view 5 replies); the number comes from the
            // answers object's total, not from the list size.
            holder.toggleText.setText("查看" + bean.getAnswers().getTotal() + "条回复");
            holder.toggleText.setCompoundDrawables(null, null, expandIcon, null);
            adapter.setAnswers(answerList.subList(0, 1));
            bean.setOpen(false);
        }
    }

    /**
     * The three image handlers differ only in the fixed slot index they pass along with the whole
     * list.
     */
    private void onFirstImageClick(FollowRecordBean.FollowListBean bean,View view){
        listener.onImageClick(0,bean.getImages());
    }

    private void onSecondImageClick(FollowRecordBean.FollowListBean bean,View view){
        listener.onImageClick(1,bean.getImages());
    }

    private void onThirdImageClick(FollowRecordBean.FollowListBean bean,View view){
        listener.onImageClick(2,bean.getImages());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        FollowRecordBean.FollowListBean bean = records.get(position);
        holder.levelText.setText(bean.getLevel());
        holder.modeText.setText(bean.getMode());
        holder.contentText.setText("跟进内容："+bean.getContent());
        // A null or empty question hides its line, otherwise it is shown with its prefix; both
        // branches set visibility so that recycled rows stay correct.
        if(!TextUtils.isEmpty(bean.getQuestion())){
            holder.questionText.setText("跟进问题："+bean.getQuestion());
            holder.questionText.setVisibility(View.VISIBLE);
        }else{
            holder.questionText.setVisibility(View.GONE);
        }
        holder.createdText.setText(bean.getCreated_at());
        holder.nextTimeText.setText("下次跟进时间："+bean.getNext_time());
        // With images present, the second and third views are hidden first and shown again only
        // when those indexes exist. Every index of 2 or more loads into the third view, so with
        // four images the fourth one is left showing there.
        if (bean.getImages() == null || bean.getImages().isEmpty()) {
            holder.imageContainer.setVisibility(View.GONE);
        } else {
            List<String> images = bean.getImages();
            holder.image2.setVisibility(View.GONE);
            holder.image3.setVisibility(View.GONE);
            for (int i = 0; i < images.size(); i++) {
                if (i == 0) {
                    ImageLoader.loadImage(App.getAppContext(), images.get(i),holder.image1);
                } else if (i == 1) {
                    ImageLoader.loadImage(App.getAppContext(), images.get(i),holder.image2);
                    holder.image2.setVisibility(View.VISIBLE);
                } else {
                    ImageLoader.loadImage(App.getAppContext(), images.get(i),holder.image3);
                    holder.image3.setVisibility(View.VISIBLE);
                }
            }
            holder.imageContainer.setVisibility(View.VISIBLE);
        }

        // The badge background follows the level text. "无意向" (no intention) clears the text set
        // above and shows only its own background. Any other value, including an empty string,
        // takes the default background. The level must not be null, because a switch on a null
        // String throws.
        String levelData = bean.getLevel();
        switch (levelData){
            case "A" :
                holder.levelText.setBackgroundResource(2131231651);
                break;
            case "B" :
                holder.levelText.setBackgroundResource(2131231657);
                break;
            case "C" :
                holder.levelText.setBackgroundResource(2131231661);
                break;
            case "无意向" :
                holder.levelText.setText("");
                holder.levelText.setBackgroundResource(2131231232);
                break;
            default:
                holder.levelText.setBackgroundResource(2131231624);
        }
        //回复答复内容
        if (bean.getAnswers() == null || bean.getAnswers().getAnswer_list() == null
                || bean.getAnswers().getAnswer_list().isEmpty()) {
            // A missing answers object, a missing list or an empty list hides all three reply
            // views.
            holder.toggleText.setVisibility(View.GONE);
            holder.answerList.setVisibility(View.GONE);
            holder.answerDivider.setVisibility(View.GONE);
        } else {
            holder.answerList.setVisibility(View.VISIBLE);
            // The toggle and its divider appear only with more than one reply, since a single
            // reply is already shown in full when collapsed.
            if (bean.getAnswers().getAnswer_list().size() > 1) {
                holder.toggleText.setVisibility(View.VISIBLE);
                holder.answerDivider.setVisibility(View.VISIBLE);
            } else {
                holder.toggleText.setVisibility(View.GONE);
                holder.answerDivider.setVisibility(View.GONE);
            }
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            holder.answerList.setLayoutManager(layoutManager);
            // A collapsed record starts with only its first reply; e.g. three replies show one
            // until the toggle is tapped.
            final List answerList = bean.getAnswers().getAnswer_list();
            FollowRecordAnswerAdapter answerAdapter
                    = new FollowRecordAnswerAdapter(bean.isOpen() ? answerList : answerList.subList(0, 1));
            // Holders are recycled, so the decoration is added only on the first bind; otherwise
            // each rebind would stack more spacing.
            if (holder.answerList.getItemDecorationCount() == 0) {
                holder.answerList.addItemDecoration(
                        new MyItemDecoration2( 10F,10F,2131099792));
            }
            holder.answerList.setAdapter(answerAdapter);
            // Text and icon are taken from the saved flag so that a rebound row matches the state
            // last chosen with the toggle.
            if (bean.isOpen()) {
                holder.toggleText.setText("收起回复");
                holder.toggleText.setCompoundDrawables(null, null, collapseIcon, null);
            } else {
                holder.toggleText.setText("查看" + bean.getAnswers().getTotal() + "条回复");
                holder.toggleText.setCompoundDrawables(null, null, expandIcon, null);
            }
            holder.toggleText.setOnClickListener(
                    view -> onToggleAnswers(bean, holder, answerAdapter, answerList, view));
        }

        // 监听回调
        if(listener!=null){
            // Handlers are set only when a listener is present; the third view always reports
            // index 2, whichever image it shows.
            holder.image1.setOnClickListener(view -> onFirstImageClick(bean,view));
            holder.image2.setOnClickListener(view -> onSecondImageClick(bean,view));
            holder.image3.setOnClickListener(view -> onThirdImageClick(bean,view));
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater
                = LayoutInflater.from(context);
        ItemClientFollowRecordBinding binding
                = ItemClientFollowRecordBinding.inflate(inflater, parent, false);
        return new MyViewHolder(binding);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView levelText;
        public TextView modeText;
        public TextView contentText;
        public TextView questionText;
        public TextView createdText;
        public TextView nextTimeText;
        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
        public LinearLayout imageContainer;
        public RecyclerView answerList;
        public TextView toggleText;
        public View answerDivider;

        public MyViewHolder(@NonNull ItemClientFollowRecordBinding binding) {
            super(binding.getRoot());
            this.levelText = binding.textTwo;
            this.modeText = binding.textThree;
            this.createdText = binding.textSeven;
            this.contentText = binding.textOne;
            this.questionText = binding.textSix;
            this.image1 = binding.imageOne;
            this.image2 = binding.imageTwo;
            this.image3 = binding.imageThree;
            this.imageContainer = binding.layoutTwo;
            this.answerList = binding.listRecyclerView;
            this.toggleText = binding.textFour;
            this.nextTimeText = binding.textFive;
            this.answerDivider = binding.viewOne;
        }
    }

    public void setRecords(List<FollowRecordBean.FollowListBean> records) {
        // Stores the given list itself; later addRecords calls append into that same list.
        this.records = records;
        notifyDataSetChanged();
    }

    public void setListener(ImageClickListener listener) {
        this.listener = listener;
    }

    public interface ImageClickListener {
        /**
         * index is 0, 1 or 2, for the image view that was tapped; images is the record's full list.
         */
        public void onImageClick(int index, List<String> images);
    }
}

/*
 * Shows related clients in a RecyclerView, one row per ClientListBean, with an avatar or name
 * initial, a level badge, relation type, formatted mobile number and relation date. The level
 * colors and backgrounds are resolved once in the constructor and reused by every bind. A row
 * click passes the bound bean's client id and need-confirm value to an optional listener.
 */
package com.brametec.planner.ui.client.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemRelationClientBinding;
import com.brametec.planner.ui.client.bean.ClientBean;

import app.image.ImageLoader;
import app.util.PhoneUtils;
import app.util.ResUtils;

import java.util.List;

public class RelationClientAdapter extends RecyclerView.Adapter<RelationClientAdapter.MyViewHolder> {

    public final List<ClientBean.ClientListBean> clients;
    /**
     * Resolved once here, so every row with the same level shares one color value and one Drawable
     * instance.
     */
    public final int colorLevelA, colorLevelB, colorLevelC, colorDefault;
    public final Drawable backgroundLevelA, backgroundLevelB, backgroundLevelC, backgroundDefault;

    public RelationClientAdapter(List<ClientBean.ClientListBean> clients) {
        this.clients = clients;

        colorLevelA = ResUtils.getColor(2131099953);
        colorLevelB = ResUtils.getColor(2131099903);
        colorLevelC = ResUtils.getColor(2131099905);
        colorDefault = ResUtils.getColor(2131099685);

        backgroundLevelA = ResUtils.getDrawable(2131230892);
        backgroundLevelB = ResUtils.getDrawable(2131230893);
        backgroundLevelC = ResUtils.getDrawable(2131230895);
        backgroundDefault = ResUtils.getDrawable(2131230890);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ClientBean.ClientListBean data = clients.get(position);

        // With no thumb and a non-empty name, the first char of the name replaces the image, e.g.
        // "Ab" gives "A". When both thumb and name are empty, neither view's visibility is changed
        // here.
        if (TextUtils.isEmpty(data.getThumb())) {
            if (!TextUtils.isEmpty(data.getName())) {
                holder.initial.setText(data.getName().substring(0, 1));
                holder.initial.setVisibility(View.VISIBLE);
                holder.avatar.setVisibility(View.GONE);
            }
        } else {
            ImageLoader.loadAvatar(App.getAppContext(), data.getThumb(), holder.avatar);
            holder.initial.setVisibility(View.GONE);
            holder.avatar.setVisibility(View.VISIBLE);
        }

        holder.nameText.setText(data.getName());

        if (!TextUtils.isEmpty(data.getRelation_type_text())) {
            holder.relationTypeText.setText(data.getRelation_type_text());
            holder.relationTypeText.setVisibility(View.VISIBLE);
        } else {
            holder.relationTypeText.setVisibility(View.GONE);
        }

        // The badge text keeps only the first char, but the switch below matches the full level
        // string; e.g. "AB" shows "A" with the default color and background, while "A" gets the
        // level-A styling.
        if (!TextUtils.isEmpty(data.getLevel())) {
            if (data.getLevel().length() > 1) {
                holder.levelText.setText(data.getLevel().substring(0, 1));
            } else {
                holder.levelText.setText(data.getLevel());
            }

            holder.levelText.setVisibility(View.VISIBLE);

            switch (data.getLevel()) {
                case "A":
                    holder.levelText.setTextColor(colorLevelA);
                    holder.levelText.setBackground(backgroundLevelA);
                    break;
                case "B":
                    holder.levelText.setTextColor(colorLevelB);
                    holder.levelText.setBackground(backgroundLevelB);
                    break;
                case "C":
                    holder.levelText.setTextColor(colorLevelC);
                    holder.levelText.setBackground(backgroundLevelC);
                    break;
                // This level clears the badge text and sets a background resource; its text color
                // is not set here.
                case "无意向":
                    holder.levelText.setText("");
                    holder.levelText.setBackgroundResource(2131231182);
                    break;
                // Any level other than the four listed, e.g. "D", gets the default color and
                // background.
                default:
                    holder.levelText.setTextColor(colorDefault);
                    holder.levelText.setBackground(backgroundDefault);
            }
        } else {
            holder.levelText.setVisibility(View.GONE);
        }

        holder.mobileText.setText(PhoneUtils.formatMobile(data.getMobile()));
        // The date is appended straight after the fixed label, with no separator.
        holder.relationDateText.setText("添加关联时间" + data.getRelation_date());

        if (clientClickListener != null) {
            // The bean captured at bind time goes to the handler, so the click reports that bean's
            // id and need-confirm value. The listener is attached only if one is set when the row
            // is bound.
            holder.itemView.setOnClickListener(view -> onClientClicked(data, view));
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRelationClientBinding binding = ItemRelationClientBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    public OnClientClickListener clientClickListener;

    public void setOnClientClickListener(OnClientClickListener clientClickListener) {
        this.clientClickListener = clientClickListener;
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    private void onClientClicked(ClientBean.ClientListBean data, View view) {
        clientClickListener.onClientClick(data.getClient_id(), data.getNeed_confirm());
    }

    public interface OnClientClickListener {

        void onClientClick(String clientId, String needConfirm);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView initial;
        public TextView levelText;
        public TextView nameText;
        public TextView mobileText;
        public TextView relationTypeText;
        public TextView relationDateText;

        /**
         * Holder fields are mapped by these assignments, not by matching names; e.g. levelText is
         * binding.tvSixth and relationDateText is binding.tvFirst.
         */
        public MyViewHolder(@NonNull ItemRelationClientBinding binding) {
            super(binding.getRoot());
            avatar = binding.image;
            initial = binding.tvFourth;
            levelText = binding.tvSixth;
            nameText = binding.tvThird;
            mobileText = binding.tvSecond;
            relationTypeText = binding.tvFifth;
            relationDateText = binding.tvFirst;
        }
    }
}

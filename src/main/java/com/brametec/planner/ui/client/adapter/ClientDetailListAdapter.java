/*
 * Lists a client's signing records as swipeable rows, each with a collapsible detail area that
 * holds a nested list of status reports. Binding derives visibility, colours and swipe
 * availability from each record's flags. Tapping the expand box flips the record's open flag,
 * closes every other record when it opens, and rebinds the whole list, so at most one row is
 * expanded after any toggle. Swipe state is tracked by the swipe library's item manager: each bind
 * registers the row with it, and each action closes the row.
 */
package com.brametec.planner.ui.client.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.brametec.planner.R;
import com.brametec.planner.databinding.ItemClientSwipeRecyclerBinding;
import com.brametec.planner.ui.client.bean.ClientDetailBean;

import app.util.PhoneUtils;
import app.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class ClientDetailListAdapter
        extends RecyclerSwipeAdapter<ClientDetailListAdapter.SignViewHolder> {
    public List<ClientDetailBean.SignListBean> signList;
    public final Context context;
    public final int enabledTextColor;
    public final Drawable enabledBackground;
    public final int disabledTextColor;
    public final Drawable disabledBackground;
    //签约回调
    public SignSelectListener signListener;
    public ActionListener actionListener;

    public ClientDetailListAdapter(Context context) {
        this.context = context;
        this.signList = new ArrayList<>();
        // Colours and drawables are resolved once here, and the same two Drawable objects are set
        // as the background of every row's status text.
        this.enabledTextColor = ResUtils.getColor(2131099970);
        this.disabledTextColor = ResUtils.getColor(2131099994);
        this.enabledBackground = ResUtils.getDrawable(2131231855);
        this.disabledBackground = ResUtils.getDrawable(2131231853);
    }

    /**
     * Reads the holder's layout position at tap time rather than the bound position, so the id
     * sent belongs to the record the holder currently shows.
     */
    private void onSignClick(SignViewHolder holder, View view) {
        signListener.onSignSelected(signList.get(holder.getLayoutPosition()).getSign_id());
    }

    /**
     * Opening calls setOpenPosition so this record becomes the only open one; closing changes only
     * this record. The full rebind that follows refreshes the expand box, detail area and swipe
     * state of every row.
     */
    private void onOpenToggle(ClientDetailBean.SignListBean bean, ClientStateAdapter adapter, int position, View view) {
        bean.setOpen(!bean.isOpen());
        adapter.setExpanded(bean.isOpen());
        if (bean.isOpen()) {
            setOpenPosition(position);
        }
        notifyDataSetChanged();
    }

    /**
     * Reports the row, then closes its swiped-open menu through the inherited item manager.
     */
    private void onItemAction(int position,View view){
        actionListener.onActionSelected(position);
        mItemManger.closeItem(position);
    }

    private void onCallSecretary(ClientDetailBean.SignListBean bean,View view){ //打电话
        PhoneUtils.callPhone(context,bean.getSecretary_mobile());
    }
    /**
     * Example: with three records and position 1, records 0 and 2 are closed and record 1 is open;
     * a position outside the list closes all of them.
     */
    public final void setOpenPosition(int position) {
        for (int i = 0; i < signList.size(); i++) {
            signList.get(i).setOpen(position == i);
        }
    }

    @Override
    public int getItemCount() {
        return signList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SignViewHolder holder,
                                 int position) {
        ClientDetailBean.SignListBean bean = signList.get(position);
        // Only a need_confirm value of exactly "1" shows the marker and makes the whole row
        // tappable. Any other value, including null, hides the marker and clears the row click, so
        // a recycled holder keeps no earlier handler.
        if ("1".equals(bean.getNeed_confirm())) {
            holder.confirmView.setVisibility(View.VISIBLE);
            if(signListener!=null) holder.itemView.setOnClickListener(view -> onSignClick(holder, view));
        } else {
            holder.confirmView.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        }
        holder.expandBox.setChecked(bean.isOpen());
        holder.housesText.setText(bean.getHouses());
        holder.statusText.setText(bean.getStatus_text());
        
        if (bean.isOpen()) {
            holder.detailLayout.setVisibility(View.VISIBLE);
        } else {
            holder.detailLayout.setVisibility(View.GONE);
        }

        //disabled为0时，按钮滑动失效
        if(TextUtils.equals(bean.getDisabled(),"0")){
            holder.swipeLayout.setSwipeEnabled(false);
            holder.statusText.setTextColor(disabledTextColor);
            holder.statusText.setBackground(disabledBackground);
        } else {
            // Otherwise the status takes the enabled look, and swiping is allowed only while the
            // detail area is collapsed, so an expanded row cannot be swiped.
            holder.statusText.setTextColor(enabledTextColor);
            holder.statusText.setBackground(enabledBackground);
            holder.swipeLayout.setSwipeEnabled(!bean.isOpen());
        }

        // 状态明细
        RecyclerView.LayoutManager layoutManager
                = new LinearLayoutManager(context);
        // A new layout manager and nested adapter are built on every bind, since the holder may
        // now show a different record; a null report list leaves the nested adapter without
        // reports set.
        holder.reportList.setLayoutManager(layoutManager);
        ClientStateAdapter stateAdapter = new ClientStateAdapter(bean.isOpen());
        if (bean.getReport_list() != null) {
            stateAdapter.setReports(bean.getReport_list());
        }
        holder.reportList.setAdapter(stateAdapter);

        // The lambda captures this bind's position, which setOpenPosition uses to choose the one
        // record left open.
        holder.expandBox.setOnClickListener(view -> onOpenToggle(bean, stateAdapter, position, view));
        if(actionListener!=null) holder.actionButton.setOnClickListener(view -> onItemAction(position, view));
        // An empty secretary name shows a placeholder instead of a name, and the call handler is
        // cleared in this bind.
        if (!TextUtils.isEmpty(bean.getSecretary())){
             holder.secretaryText.setText(bean.getSecretary());
             holder.callButton.setOnClickListener(view -> onCallSecretary(bean, view));
        }else {
            holder.secretaryText.setText("暂时联系不到");
            holder.callButton.setOnClickListener(null);
        }

        // Registers this row with the swipe library's item manager so that the manager can track
        // and close its open state by position.
        mItemManger.bind(holder.itemView, position);
    }
    @NonNull
    @Override
    public SignViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                             int viewType) {
        LayoutInflater inflater
                = LayoutInflater.from(parent.getContext());
        ItemClientSwipeRecyclerBinding binding
                = ItemClientSwipeRecyclerBinding.inflate(inflater, parent, false);
        return new SignViewHolder(binding);
    }

    public void setSignList(List<ClientDetailBean.SignListBean> signList) {
        this.signList = signList;
        notifyDataSetChanged();
    }

    public class SignViewHolder extends RecyclerView.ViewHolder {
        public TextView secretaryText;
        public TextView statusText;
        public TextView housesText;
        public CheckBox expandBox;
        public RecyclerView reportList;
        public RelativeLayout detailLayout;
        public Button actionButton;
        public Button callButton;
        public View confirmView;
        public SwipeLayout swipeLayout;

        public SignViewHolder(@NonNull ItemClientSwipeRecyclerBinding binding) {
            super(binding.getRoot());
            this.actionButton = binding.buttonMenu;
            this.callButton = binding.buttonLeft;
            Button scheduleButton = binding.buttonMiddle;
            Button replaceButton = binding.buttonRight;
            this.housesText = binding.textThree;
            this.statusText = binding.textTwo;
            this.expandBox = binding.checkBox;
            this.reportList = binding.recyclerViewType;
            this.detailLayout = binding.layoutCenter;
            this.secretaryText = binding.textHide;
            this.swipeLayout = binding.innerSwipeLayout;
            this.confirmView = binding.viewOne;
        }
    }

    public void setSignListener(SignSelectListener signListener) {
        this.signListener = signListener;
    }
    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }
    /**
     * Receives the sign_id of a row that needs confirmation.
     */
    public interface SignSelectListener {
        void onSignSelected(String id);
    }
    public interface ActionListener {
        void onActionSelected(int position);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.inner_swipe_layout;
    }
}

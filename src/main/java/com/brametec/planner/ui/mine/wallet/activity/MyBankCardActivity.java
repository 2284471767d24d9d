/*
 * Lists the user's bank cards and runs the add and open flows through activity results. The
 * presenter answers loadBankCards with showBankCards or onBankCardsEmpty, which swap between the
 * list and the empty layout. Adding a card first opens PaymentCodeVerifyActivity with request 0. A
 * result of 1 then opens AddBankCardActivity with request 1, and its result of 1 reloads the list.
 * Tapping a card opens MyBankCardManageActivity with request 2, and a result of 1 removes that
 * row. MessageEvent 127 is posted when the list is empty at these points.
 */
package com.brametec.planner.ui.mine.wallet.activity;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.databinding.ActivityMyBankCardBinding;
import com.brametec.planner.listener.OnItemTouchListener;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.bean.BankCardListBean;
import com.brametec.planner.ui.mine.wallet.adapter.BankCardAdapter;

import app.mine.wallet.view.BankCardListView;
import app.ui.mine.presenter.MyBankCardPresenter;
import app.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class MyBankCardActivity extends BaseActivity<BankCardListView, MyBankCardPresenter> implements BankCardListView {

    public ActivityMyBankCardBinding binding;

    public ConstraintLayout contentLayout, emptyLayout;
    public RecyclerView recyclerView;
    public LinearLayout addCardLayout;

    public BankCardAdapter adapter;

    /**
     * Set on each item tap and read when request 2 returns, to know which row to remove.
     */
    public int selectedPosition;
    /**
     * The true_name of the first loaded card, or null when there are none; it is passed to
     * AddBankCardActivity.
     */
    public String realName;
    public final List<BankCardListBean.BankCardBean> cardList = new ArrayList<>();

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityMyBankCardBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public MyBankCardPresenter createPresenter() {
        return new MyBankCardPresenter();
    }

    @Override
    public void initView() {
        // 添加订阅
        EventBus.getDefault().register(this);

        binding.toolbar.subtitleView.setText(2131821418);
        binding.toolbar.firstIcon.setOnClickListener(this::onBackClick);
        contentLayout = binding.secondConstraintLayout;
        emptyLayout = binding.firstConstraintLayout;
        addCardLayout = binding.linearLayout;
        recyclerView = binding.recyclerView;

        // 添加银行卡
        addCardLayout.setOnClickListener(this::onAddCardClick);

        // 设置 RecyclerView 的布局管理器为 LinearLayoutManager, 默认排列方式为纵向排列
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    // 返回按钮
    private void onBackClick(View view) {
        finish();
    }

    // 添加银行卡
    private void onAddCardClick(View view) {
        // enter_type 1 marks the verification as part of adding a card; onActivityResult continues
        // the flow under request 0.
        Intent intent = new Intent(this, PaymentCodeVerifyActivity.class);
        intent.putExtra("enter_type", 1);
        startActivityForResult(intent, 0);
    }

    @Override
    public void initData() {
        adapter = new BankCardAdapter(cardList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemTouchListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                // The layout position indexes cardList directly, since the adapter is built on
                // that same list.
                selectedPosition = holder.getLayoutPosition();
                BankCardListBean.BankCardBean card = cardList.get(selectedPosition);
                Intent intent = new Intent(MyBankCardActivity.this, MyBankCardManageActivity.class);
                intent.putExtra("BankCardBean", card);
                startActivityForResult(intent, 2);
            }
        });

        showSuccessView();
        // The progress dialog opened here is closed by showBankCards or onBankCardsEmpty,
        // whichever the presenter calls.
        showProgress("");
        presenter.loadBankCards();
    }

    @Override
    public void showBankCards(List<BankCardListBean.BankCardBean> bankCards) {
        // A null or empty answer goes to the empty-state path instead of keeping old cards.
        if (bankCards != null && !bankCards.isEmpty()) {
            cardList.clear();
            // 有数据
            cardList.addAll(bankCards);
            adapter.notifyDataSetChanged();
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            contentLayout.setBackgroundColor(ResUtils.getColor(2131099796));
            addCardLayout.setBackground(ResUtils.getDrawable(2131231703));
            // 获取真实姓名
            realName = cardList.get(0).getTrue_name();

            dismissProgressDialog();
        } else {
            onBankCardsEmpty();
        }
    }

    @Override
    public void onBankCardsEmpty() {
        cardList.clear();
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        contentLayout.setBackgroundColor(ResUtils.getColor(2131100046));
        addCardLayout.setBackground(ResUtils.getDrawable(2131231699));
        realName = null;
        dismissProgressDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 is acted on; MyBankCardManageActivity sends 0x001 after a
        // successful unbind.
        if (resultCode == 1) {
            if (requestCode == 0) {
                Intent intent = new Intent(this, AddBankCardActivity.class);
                intent.putExtra("real_name", realName);
                // Request 1 is the add-card screen; its result of 1 reloads the list below.
                startActivityForResult(intent, 1);
            } else if (requestCode == 1) {
                showProgress("");
                presenter.loadBankCards();
                // Posts event 127 when the list is empty right after the reload is requested, the
                // same event sent when the last card is removed.
                if (cardList.isEmpty()) {
                    EventBus.getDefault().post(new MessageEvent(127));
                }
            } else if (requestCode == 2) {
                // Removes the card locally without reloading. For example, removing index 1 of 3
                // notifies that removal, then rebinds positions 1 onward for the 2 cards left, so
                // later taps map to the right entries.
                cardList.remove(selectedPosition);
                if (cardList.isEmpty()) {
                    onBankCardsEmpty();
                    EventBus.getDefault().post(new MessageEvent(127));
                } else {
                    adapter.notifyItemRemoved(selectedPosition);
                    adapter.notifyItemRangeChanged(selectedPosition, cardList.size());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {}

}

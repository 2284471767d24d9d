/*
 * Shows one bank card passed in as the "BankCardBean" parcelable and unbinds it after a
 * payment-code check. The unbind tap opens PaymentCodeVerifyActivity with enter_type 2 under
 * request 0. A result of 0x001 from that screen triggers unbindBankCard, which calls the API with
 * the app token and cardId. A successful call returns 0x001 to the caller and finishes. No
 * presenter is created, and the network call is made straight from the activity.
 */
package com.brametec.planner.ui.mine.wallet.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityMyBankCardManageBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.bean.BankCardListBean;

import api.callback.BaseObserver;
import app.util.ResUtils;
import app.image.ImageLoader;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;


import java.util.Locale;

public class MyBankCardManageActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivityMyBankCardManageBinding binding;

    /**
     * Copied from the passed card in initData; it stays null when no card extra was given.
     */
    public String cardId;

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityMyBankCardManageBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        binding.toolbar.subtitleView.setText("银行卡管理");
        binding.toolbar.firstIcon.setOnClickListener(this::onBackClick);

        binding.textView.setOnClickListener(this::onVerifyUnbindClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onVerifyUnbindClick(View view) {
        Intent intent = new Intent(this, PaymentCodeVerifyActivity.class);
        intent.putExtra("enter_type", 2);
        startActivityForResult(intent, 0);
    }

    /**
     * The request runs on the io scheduler and its result arrives on the main thread. It is bound
     * to this activity's lifecycle, so the observer is tied to the screen. A transport failure
     * shows a generic error toast, and a response is treated as success only when ResultCodeCheck
     * accepts its code and message.
     */
    public void unbindBankCard() {
        HttpUtil.getInstance().getApiService().unbindingBankCard(App.getInstance().getToken(), cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String e) {
                        showToast(ResUtils.getString(2131821027));
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
                            showToast("解绑成功");
                            // MyBankCardActivity treats this result code of 1 as "card removed"
                            // and drops the row at its selected position.
                            setResult(0x001);
                            finish();
                        }
                    }
                });
    }

    @Override
    public void initData() {
        BankCardListBean.BankCardBean card = getIntent().getParcelableExtra("BankCardBean");
        if (card != null) {
            cardId = card.getId();
            // 银行 Logo
            ImageLoader.loadImage(this, card.getCard_type_icon(), binding.bankCardItem.image);
            binding.bankCardItem.subtitleText.setText(card.getCard_type_title());
            binding.bankCardItem.countText.setText(card.getOpen_bank());
            // Masks all but the last four digits: "6222020000001234" is shown as "**** **** ****
            // 1234".
            String cardNumber = card.getCard_number();
            binding.bankCardItem.titleText.setText(String.format(Locale.CHINA, "**** **** **** %s", cardNumber.substring(cardNumber.length() - 4)));
        }
        showSuccessView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed verification, result 0x001 under request 0, starts the unbind; backing
        // out of the verification does nothing.
        if (requestCode == 0 && resultCode == 0x001) {
            unbindBankCard();
        }
    }

}

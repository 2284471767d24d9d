/*
 * Shows the user's card: portrait from the "portrait" preference, name from the "username" extra,
 * and a QR image requested from getAcode. The request scene is built from the "house_id" extra.
 * initView binds the views. initData fills the card, builds the two rotation animators and sends
 * the request. On success showQrCode decodes the base64 image and starts both animators. Any
 * failure shows the timeout view, and onRetry repeats the same request.
 */
package com.brametec.planner.ui.mine.activity;

import io.reactivex.schedulers.Schedulers;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.databinding.ActivityMyQrcodeBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.bean.AcodeBean;

import api.callback.BaseObserver;

import app.image.ImageLoader;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.MiscUtils;
import app.util.SharedPrefsUtils;

import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MyQrCodeActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivityMyQrcodeBinding binding;
    public RelativeLayout outerLayout;
    public ImageView qrCodeImage;
    public String houseId;
    /**
     * Both animators are built in initData and started only in showQrCode, after the image
     * arrives.
     */
    public ValueAnimator outerAnimator;
    public ValueAnimator innerAnimator;

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * The scene is the house id plus "_planner", e.g. "42_planner". A non-zero code or missing
     * data shows the timeout view, from which onRetry sends the request again.
     */
    public void loadQrCode(final String scene) {
        HttpUtil.getInstance().getApiService()
                .getAcode(scene, 2, "pages/planner/planner")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<AcodeBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<AcodeBean> result) {
                        // Only code 0 with non-null data counts as success. Any other result shows
                        // the timeout view.
                        if (result.getCode() == 0) {
                            if (result.getData() != null) {
                                showQrCode(result.getData().getAcode());
                            } else {
                                showTimeoutView();
                            }
                        } else {
                            Logger.e("getAcode：" + result.getMsg());
                            showTimeoutView();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        showTimeoutView();
                    }
                });
    }

    public void showQrCode(String base64code) {
        // An empty acode leaves the image unset, but the success view and animations still run.
        if (!TextUtils.isEmpty(base64code)) {
            Bitmap bitmap = MiscUtils.decodeBase64Bitmap(base64code);
            qrCodeImage.setImageBitmap(bitmap);
        }
        showSuccessView();
        outerAnimator.start();
        innerAnimator.start();
    }

    @Override
    public void initView() {
        binding.toolbar.subtitleView.setText("我的名片");
        qrCodeImage = binding.imageSecond;
        outerLayout = binding.container;
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("username");
        houseId = intent.getStringExtra("house_id");

        ImageLoader.load(this, SharedPrefsUtils.getString("portrait", ""),
                binding.imageFirst);
        binding.textFirst.setText(name);

        // With a single value, the animator runs from the view's current rotation to 180 degrees.
        outerAnimator = ObjectAnimator.ofFloat(outerLayout, "rotation", 180f);
        outerAnimator.setStartDelay(1000);
        outerAnimator.setDuration(800);
        outerAnimator.setInterpolator(new DecelerateInterpolator());

        // Same 1000 ms delay and 800 ms duration as outerAnimator, so the image turns -360 while
        // the container turns.
        innerAnimator = ObjectAnimator.ofFloat(qrCodeImage, "rotation", -360f);
        innerAnimator.setStartDelay(1000);
        innerAnimator.setDuration(800);
        innerAnimator.setInterpolator(new DecelerateInterpolator());

        // Without a house id the screen closes and no request is sent.
        if (!TextUtils.isEmpty(houseId)) {
            loadQrCode(houseId + "_planner");
        } else {
            finish();
        }
    }

    @Override
    public void onRetry(@NonNull View v) {
        super.onRetry(v);
        // Rebuilds the same "_planner" scene from the stored houseId.
        loadQrCode(houseId + "_planner");
    }

    @Override
    public View getLoadingView() {
        return binding.container;
    }

    @Override
    public ViewBinding getViewBinding() {
        this.binding = ActivityMyQrcodeBinding.inflate(getLayoutInflater());
        return this.binding;
    }
}

/*
 * Checks a client's mobile number and submits a client recommendation, reporting to an
 * SmsCodeView. Both calls run on the IO scheduler, deliver on the main thread and are bound to the
 * presenter's lifecycle. Each passes its response through ResultCodeCheck.checkCode with the
 * stored context.
 */
package com.brametec.planner.ui.home.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.home.bean.RecommendResult;

import api.callback.BaseObserver;
import app.home.SmsCodeView;
import app.util.ResUtils;
import app.util.ToastUtils;
import app.planner.core.ui.base.BasePresenter;

public class AddClientPresenter extends BasePresenter<SmsCodeView> {

    public Context context;
    public AddClientPresenter(Context context) {
        this.context =context;
    }

    /**
     * 查看客户接口
     *
     * @param token       当前用户token
     * @param mobile      手机号
     */
    public void checkClient(String token, String mobile) {
        // Every outcome ends in onSmsCodeError. It receives the customer id when checkCode returns
        // true, and null when the check returns false or the request fails.
        HttpUtil.getInstance().getApiService().checkClient(token, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<RecommendResult>>() {
                    @Override
                    public void onFailure(String msg) {
                        getView().onSmsCodeError(null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<RecommendResult> resultEntity) {
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            getView().onSmsCodeError(resultEntity.getData().getCustomer_id());
                        } else {
                            getView().onSmsCodeError(null);
                        }
                    }
                });
    }

    /**
     * 推荐客户
     * @param token            当前用户token
     * @param clicent_phone    客户手机
     * @param sms_code         短信验证码
     * @param testimonees      证言人
     * @param clicent_name     客户姓名
     * @param expect_price     期望价格
     * @param testimonial      推荐证言
     * @param shi              室
     * @param house_area       面积
     * @param clicent_remark   客户备注
     */
    public void submitRecommend(String token, String clicent_phone, String sms_code, String testimonees,
                                String clicent_name, String expect_price,
                                String testimonial, int shi, int[] house_area, String clicent_remark) {
        // Besides the caller's values, the request sends null in three places and the fixed value
        // 2, in the order toRecommend takes them; shi and house_area pass through unchanged.
        HttpUtil.getInstance().getApiService().toRecommend(
                token, clicent_phone, sms_code, testimonees, clicent_name, expect_price,
                null, 2, shi, null, null,
                testimonial, house_area, clicent_remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<RecommendResult>>() {
                    @Override
                    public void onFailure(String msg) {
                        // A failed request shows a toast and calls onFinish, the same callback
                        // used when checkCode returns false.
                        ToastUtils.showShortToast(ResUtils.getString(R.string.error_request));
                        getView().onFinish();
                    }

                    @Override
                    public void onSuccess(ResultEntity<RecommendResult> resultEntity) {
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            // When checkCode returns true, the returned customer id is passed to
                            // onSmsCodeSent.
                            getView().onSmsCodeSent(resultEntity.getData().getCustomer_id());
                        } else {
                            getView().onFinish();
                        }
                    }
                });
    }
}

/*
 * Drives a screen that creates, edits and loads an answer, and fills its pickers for ask tags,
 * cities, business types and prices. Each method makes one API call on the IO scheduler, delivers
 * the result on the main thread and binds the subscription with bindAutoDispose. It then routes
 * the outcome to a BusinessFilterView callback. No state is kept between calls apart from the
 * context, so the methods do not depend on each other's order. The submit and update calls report
 * an accepted result through showError and a rejected one through showEmpty.
 */
package com.brametec.planner.ui.home.presenter;

import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.entry.bean.CityBean;
import com.brametec.planner.ui.home.bean.AnswerResultBean;
import com.brametec.planner.ui.home.bean.BusinessBean;
import com.brametec.planner.ui.home.bean.PriceBean;
import com.brametec.planner.ui.mine.bean.AnswerBean;
import com.brametec.planner.ui.mine.bean.AskTagBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.home.BusinessFilterView;
import app.util.ResUtils;
import app.util.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AnswerPresenter extends BasePresenter<BusinessFilterView> {

    /**
     * Used only by the checkCode overload that takes a context, in postAnswer and updateAnswer. It
     * is set once in the constructor.
     */
    public Context context;

    public AnswerPresenter(Context context) {
        this.context = context;
    }

    /**
     * Submits a new answer for askId. A network failure shows only the generic HTTP error toast
     * and makes no view callback.
     */
    public void postAnswer(String token,
                              String askId, String name, String areaId,
                              String businessId, String catalogId, String answer,
                              String priceId, String housesId) {
        // All nine arguments are forwarded to submitAnswer unchanged, with no checks made here.
        HttpUtil.getInstance().getApiService().submitAnswer(token, askId, name, areaId,
                businessId, catalogId, answer, priceId, housesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<AnswerResultBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.http_error));
                    }

                    @Override
                    public void onSuccess(ResultEntity<AnswerResultBean> resultEntity) {
                        // Only an accepted code reaches the first branch. Rejected codes end in
                        // showEmpty. This uses the checkCode overload that takes a context, unlike
                        // requestAnswer.
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            // On this accepted branch the new answer_id reaches the view through
                            // showError. getData() is read without a null check, so an accepted
                            // response is expected to include data.
                            getView().showError(resultEntity.getData().getAnswer_id());
                        } else {
                            getView().showEmpty();
                        }
                    }
                });
    }

    /**
     * Same flow as postAnswer but keyed by answerId. The response carries no payload, so the
     * view receives an empty string instead of an id.
     */
    public void updateAnswer(String token,
                              String answerId, String name, String areaId,
                              String businessId, String catalogId, String answer,
                              String priceId, String housesId) {
        // Fields are forwarded as in postAnswer, with answerId in place of askId.
        HttpUtil.getInstance().getApiService().updateAnswer(token, answerId, name, areaId, businessId, catalogId, answer, priceId, housesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.http_error));
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            getView().showError("");
                        } else {
                            getView().showEmpty();
                        }
                    }
                });
    }

    /**
     * Loads one saved answer so it can be edited, using the checkCode overload without a context.
     * A rejected code makes no view call. An accepted code with null data shows a fixed toast
     * instead of calling showAnswer. A network failure shows only the http_error toast.
     */
    public void requestAnswer(String answerId) {
        HttpUtil.getInstance().getApiService().answerData(answerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<AnswerBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.http_error));
                    }

                    @Override
                    public void onSuccess(ResultEntity<AnswerBean> resultEntity) {
                        if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
                            if (resultEntity.getData() != null){
                                getView().showAnswer(resultEntity.getData());
                            } else {
                                // The text is a literal, not a string resource.
                                getView().showToast("data is null");
                            }
                        }
                    }
                });
    }

    /**
     * 提问类型数据
     */
    public void requestAskTags() {
        // Ask tags use a plain code == 0 test instead of ResultCodeCheck, so a rejected code shows
        // no message. Every outcome except a non-null payload on code 0, including a network
        // failure, ends in hideLoading.
        HttpUtil.getInstance().getApiService().askType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<AskTagBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(ResultEntity<AskTagBean> resultEntity) {
                        if (resultEntity.getCode() == 0) {
                            if (resultEntity.getData() != null) {
                                getView().showAskTags(resultEntity.getData());
                            } else {
                                getView().hideLoading();
                            }
                        } else {
                            getView().hideLoading();
                        }
                    }
                });
    }


    /**
     * 业务类型数据
     */
    public void requestBusinessList(String areaId) {
        // areaId selects the business list. Only code 0 with a non-empty business_list reaches the
        // view; any other result, including a network failure, makes no view call.
        HttpUtil.getInstance().getApiService().getBusiness(areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<BusinessBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<BusinessBean> resultEntity) {
                        if (resultEntity.getCode() == 0) {
                            if (resultEntity.getData() != null) {
                                List<BusinessBean.BusinessListBean> business_list = resultEntity.getData().getBusiness_list();
                                // For example, a response with code 0 and business_list [] returns
                                // here and produces no callback at all.
                                if (business_list == null || business_list.isEmpty()) {
                                    return;
                                }
                                getView().showBusinessList(business_list);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }


    /**
     * 选择城市数据
     */
    public void requestCityList() {
        // getCity is always called with 0, so the caller cannot choose which city list is
        // returned.
        HttpUtil.getInstance().getApiService().getCity(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<CityBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<CityBean> resultEntity) {
                        if (resultEntity.getCode() == 0) {
                            if (resultEntity.getData() != null) {
                                List<CityBean.AreasBean> areas = resultEntity.getData().getAreas();
                                // Same rule as requestBusinessList: showAreas is never called with a
                                // null or empty list. Failures are silent.
                                if (areas == null || areas.isEmpty()) {
                                    return;
                                }
                                getView().showAreas(resultEntity.getData().getAreas());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * 价格数据
     */
    public void requestPriceList(String areaId) {
        // Same shape as requestBusinessList, but for the price picker. areaId selects the list,
        // only code 0 with a non-empty total_price_list reaches showPriceList, and failures make
        // no view call.
        HttpUtil.getInstance().getApiService().getPrice(areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<PriceBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<PriceBean> resultEntity) {
                        if (resultEntity.getCode() == 0) {
                            if (resultEntity.getData() != null) {
                                List<PriceBean.TotalPriceListBean> total_price_list = resultEntity.getData().getTotal_price_list();
                                if (total_price_list == null || total_price_list.isEmpty()) {
                                    return;
                                }
                                getView().showPriceList(total_price_list);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

}

/*
 * Each method sends one independent request for a HomeView and shares no state except the context,
 * so the methods can be called in any order. Responses are handled in three styles. Features,
 * types and prices fall back to the view's cached values on a transport failure or a non-zero
 * code. House types, acreages, sale statuses and hot listings update the view only on code 0 with
 * data, and otherwise leave it untouched. Recommendations and the collect call go through
 * ResultCodeCheck and always report an outcome to the view.
 */
package com.brametec.planner.ui.house.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.home.bean.BusinessBean;
import com.brametec.planner.ui.home.bean.PriceBean;
import com.brametec.planner.ui.house.bean.AcreageBean;
import com.brametec.planner.ui.house.bean.FeatureBean;
import com.brametec.planner.ui.house.bean.HouseTypeSearchBean;
import com.brametec.planner.ui.house.bean.SaleStatusAllBean;
import com.brametec.planner.ui.house.bean.TypeBean;
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;

import app.planner.core.ui.base.BasePresenter;
import app.ui.view.home.HomeView;
import api.callback.BaseObserver;
import app.util.ResUtils;
import app.util.ToastUtils;

/**
 * Presenter for the listing screen. It loads the filter dictionaries (features, types, prices,
 * house types, acreages, sale statuses), hot listings and recommendations into a HomeView.
 */
public class HouseResourcePresenter extends BasePresenter<HomeView> {

    /**
     * Used only by collectHouse, which passes it to ResultCodeCheck.checkCode.
     */
    public Context context;

    public HouseResourcePresenter(Context context) {
        this.context = context;
    }

    /**
     * 加载楼盘属性 (房源信息)
     *
     */
    public void loadFeature(String token) {
        // The token is forwarded unchanged. The response decides between fresh features and the
        // cached ones.
        HttpUtil.getInstance().getApiService()
                .getFeature(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<FeatureBean>>() {
                    @Override
                    public void onFailure(String err) {
                        // A transport failure and a non-zero code both lead to the cached features.
                        getView().showCachedFeature();
                    }

                    @Override
                    public void onSuccess(ResultEntity<FeatureBean> entity) {
                        // Code 0 with null data calls neither showFeature nor showCachedFeature, so
                        // the view stays as it was.
                        if (entity.getCode() == 0) {
                            if (entity.getData() != null)
                                getView().showFeature(entity.getData());
                        } else {
                            getView().showCachedFeature();
                        }
                    }
                });
    }

    /**
     * 加载楼盘属性 (房源字典值类型)
     *
     */
    public void loadTypes() {
        // Takes no token, unlike loadFeature and loadPrice.
        HttpUtil.getInstance().getApiService()
                .getType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<TypeBean>>() {
                    @Override
                    public void onFailure(String err) {
                        getView().showCachedType();
                    }

                    @Override
                    public void onSuccess(ResultEntity<TypeBean> entity) {
                        // Same rule as loadFeature: a non-zero code goes to showCachedType, and
                        // code 0 with null data is ignored.
                        if (entity.getCode() == 0) {
                            if (entity.getData() != null)
                                getView().showType(entity.getData());
                        } else {
                            getView().showCachedType();
                        }
                    }
                });
    }

    /**
     * 加载户型
     */
    public void loadHouseTypes() {
        // Unlike loadTypes, there is no cached fallback here. A failed or rejected load leaves the
        // house-type filter as it already was.
        HttpUtil.getInstance().getApiService()
                .getHouseType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<HouseTypeSearchBean>>() {
                    // Left empty, so a failure produces no toast and no view call.
                    @Override
                    public void onFailure(String err) {
                    }

                    @Override
                    public void onSuccess(ResultEntity<HouseTypeSearchBean> entity) {
                        // Both conditions must hold. A non-zero code, or code 0 with null data,
                        // ends the call without touching the view.
                        if (entity.getCode() == 0 && entity.getData() != null) {
                            getView().showHouseTypes(entity.getData());
                        }
                    }
                });
    }

    /**
     * 加载面积
     */
    public void loadAcreages() {
        // Follows the same rules as loadHouseTypes: no token, no cache fallback, and a silent
        // failure.
        HttpUtil.getInstance().getApiService()
                .getAreas()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<AcreageBean>>() {
                    @Override
                    public void onFailure(String err) {
                    }

                    @Override
                    public void onSuccess(ResultEntity<AcreageBean> entity) {
                        // showAcreages is the only view call, reached just on code 0 with non-null
                        // data.
                        if (entity.getCode() == 0 && entity.getData() != null) {
                            getView().showAcreages(entity.getData());
                        }
                    }
                });
    }

    /**
     * 加载售卖状态
     */
    public void loadSaleStatuses() {
        // Follows the same rules as loadHouseTypes and loadAcreages for the sale-status filter.
        HttpUtil.getInstance().getApiService()
                .getSaleStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<SaleStatusAllBean>>() {
                    @Override
                    public void onFailure(String err) {
                    }

                    @Override
                    public void onSuccess(ResultEntity<SaleStatusAllBean> entity) {
                        // A non-zero code or null data leaves the sale-status options unchanged.
                        if (entity.getCode() == 0 && entity.getData() != null) {
                            getView().showSaleStatuses(entity.getData());
                        }
                    }
                });
    }

    /**
     * 加载价格区间
     *
     */
    public void loadPrice(String token) {
        // The token is forwarded unchanged. The cached-price fallback is shared by the failure
        // path and the non-zero code path.
        HttpUtil.getInstance().getApiService()
                .getPrice(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<PriceBean>>() {
                    @Override
                    public void onFailure(String err) {
                        // A failed price load only restores the cached prices. No error state is
                        // shown.
                        getView().showCachedPrice();
                    }

                    @Override
                    public void onSuccess(ResultEntity<PriceBean> entity) {
                        // Code 0 with null data calls neither showPrice nor showCachedPrice, the
                        // same rule as loadFeature.
                        if (entity.getCode() == 0) {
                            if (entity.getData() != null)
                                getView().showPrice(entity.getData());
                        } else {
                            getView().showCachedPrice();
                        }
                    }
                });
    }

    /**
     * 加载热卖房源
     */
    public void loadBusiness(String token) {
        // Both callbacks can leave the view untouched: a failure does nothing, and so does a
        // non-zero code or null data.
        HttpUtil.getInstance().getApiService()
                .getBusiness(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<BusinessBean>>() {
                    @Override
                    public void onFailure(String err) {

                    }

                    @Override
                    public void onSuccess(ResultEntity<BusinessBean> entity) {
                        // Only the raw code 0 counts as success here. ResultCodeCheck is not
                        // consulted.
                        if (entity.getCode() == 0) {
                            if (entity.getData() != null)
                                getView().showBusiness(entity.getData());
                        }
                    }
                });
    }

    /**
     * 加载推荐楼盘
     *
     */
    public void recommendHouses(String token, String areaId, String keyword, String sortColumn, int sort,
                                String[] houseTypeCodes, String businessId, String subwayId, String loopId, String averageId, String totalId,
                                String[] typeIds, String[] featureCodes, String[] saleStatusIds, String[] acreageIds,
                                int page, int pageSize, int map) {
        // All filters are forwarded in order, with a fixed 1 inserted between pageSize and map.
        // For example, page 2 with pageSize 10 sends ..., 2, 10, 1, map. The array filters are
        // passed through as given.
        HttpUtil.getInstance().getApiService()
                .recommendHouseList(token, areaId, keyword, sortColumn, sort, houseTypeCodes, businessId, subwayId, loopId, averageId,
                        totalId, typeIds, featureCodes, saleStatusIds, acreageIds, page, pageSize, 1, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<RecommendHouseListBean>>() {
                    @Override
                    public void onFailure(String err) {
                        // A transport failure, a rejected code and null data all end in
                        // showBusinessEmpty. The view therefore cannot tell an empty result from
                        // an error.
                        getView().showBusinessEmpty();
                    }

                    @Override
                    public void onSuccess(ResultEntity<RecommendHouseListBean> entity) {
                        // Uses the checkCode overload without a context, unlike collectHouse.
                        if (ResultCodeCheck.checkCode(entity.getCode(), entity.getMsg())) {
                            if (entity.getData() != null) {
                                getView().showRecommend(entity.getData());
                            } else {
                                getView().showBusinessEmpty();
                            }
                        } else {
                            getView().showBusinessEmpty();
                        }
                    }
                });
    }

    /**
     * 楼盘收藏/取消收藏
     *
     */
    public void collectHouse(String token, String projectId) {

        // The third argument is fixed at 1, the same as the collection calls in the other
        // presenters. Only the project id and token vary.
        HttpUtil.getInstance().getApiService()
                .collection(token, projectId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String err) {
                        // On failure the view shows a toast and also gets showResult(false), so it
                        // always receives an outcome.
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                        getView().showResult(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> entity) {
                        // Accepted by checkCode with the stored context gives true. Any other code
                        // gives false.
                        if (ResultCodeCheck.checkCode(context, entity.getCode(), entity.getMsg())){
                            getView().showResult(true);
                        }else {
                            getView().showResult(false);
                        }

                    }
                });

    }
}

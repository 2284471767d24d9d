/*
 * Supports a house search screen. One method runs the filtered, paged search, and the others load
 * the option lists the filters are built from: areas, house types, acreage, features, business
 * districts, sale status, search house types and prices. Each method builds one request on
 * HttpUtil's API service, subscribes on the io scheduler, observes on the main thread, is bound to
 * the presenter lifecycle, and forwards its payload to one HouseSearchView method. Nothing is
 * cached or shared between methods, so the filter loads can be issued in any order and separately
 * from searchHouses. Only the search and the city load react to failures.
 */
package app.house.follow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.client.bean.HouseListBean;
import com.brametec.planner.ui.entry.bean.CityBean;
import com.brametec.planner.ui.home.bean.BusinessBean;
import com.brametec.planner.ui.home.bean.PriceBean;
import com.brametec.planner.ui.house.bean.AcreageBean;
import com.brametec.planner.ui.house.bean.FeatureBean;
import com.brametec.planner.ui.house.bean.HouseTypeSearchBean;
import com.brametec.planner.ui.house.bean.SaleStatusAllBean;
import com.brametec.planner.ui.house.bean.TypeBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.client.view.HouseSearchView;
import app.util.ResUtils;

public class HouseSearchPresenter extends BasePresenter<HouseSearchView> {
    /**
     * 搜索列表
     */
    public void searchHouses(String keyword,
                             String sortColumn,
                             int sort,
                             String areaId,
                             String[] houseTypeCodes,
                             String businessId,
                             String subwayId,
                             String loopId,
                             String averageId,
                             String totalId,
                             String[] typeId,
                             String[] featureCode,
                             String[] saleStatusId,
                             String[] acreageId,
                             int isHot,
                             int page) {
        // The many String and String[] arguments are positional and must keep search's order. isHot
        // and page are forwarded unchanged, with no paging arithmetic here. A rejected code and
        // a transport failure both lead to showLoadError, so the view cannot tell them apart.
        HttpUtil.getInstance().getApiService().
                search(keyword, sortColumn, sort, areaId, houseTypeCodes,
                        businessId,
                        subwayId,
                        loopId,
                        averageId,
                        totalId,
                        typeId,
                        featureCode,
                        saleStatusId,
                        acreageId,
                        isHot, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<HouseListBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<HouseListBean> listBean) {
                        // An accepted code sends getData() straight to showHouseList with no null
                        // check here, so handling an empty or null result is left to the view.
                        if (ResultCodeCheck.checkCode(listBean.getCode(), listBean.getMsg())) {
                            getView().showHouseList(listBean.getData());
                        } else {
                            getView().showLoadError();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().showLoadError();
                    }
                });
    }

    /**
     * 请求城市区域
     */
    public void loadCity() {
        // The literal 1 is passed through unchanged. Of the returned city, only its areas go to
        // the view.
        HttpUtil.getInstance().getApiService().getCity(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<CityBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<CityBean> cityEntity) {
                        // A rejected code produces no view call at all. A transport failure
                        // instead shows the net_error string through the view's showMessage.
                        // getAreas() is read from the data directly.
                        if (ResultCodeCheck.checkCode(cityEntity.getCode(), cityEntity.getMsg())) {
                            getView().showAreaFilter(cityEntity.getData().getAreas());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // This is the only filter loader in this class that tells the user about a
                        // network failure.
                        getView().showMessage(ResUtils.getString(R.string.net_error));
                    }
                });
    }

    /**
     * 请求房源类型
     */
    public void loadHouseType() {
        HttpUtil.getInstance().getApiService().getType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<TypeBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<TypeBean> typeBeanResultEntity) {
                        // This loader and the other filter loaders below test code == 0 directly
                        // instead of calling ResultCodeCheck, so getMsg() is never read. A
                        // non-zero code ends silently.
                        if (typeBeanResultEntity.getCode() == 0) {
                            getView().showHouseTypeList(typeBeanResultEntity.getData());
                        }
                    }

                    // Failures are ignored, so the house type list simply stays unloaded.
                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * 请求面积
     */
    public void loadAcreage() {
        // Acreage, house types and sale status take no arguments. Features, business districts and
        // prices take a city, which is forwarded as given.
        HttpUtil.getInstance().getApiService().getAreas()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<AcreageBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<AcreageBean> acreageBeanResultEntity) {
                        // On code 0 the payload is passed on unchecked. Any other code, or a
                        // failure, leaves the acreage filter without data and shows nothing.
                        if (acreageBeanResultEntity.getCode() == 0) {
                            getView().showAcreageFilter(acreageBeanResultEntity.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * 房源筛选：特色
     */
    public void loadFeature(String city) {
        // The city string goes to the service unchanged; this method does not check it for null or
        // emptiness.
        HttpUtil.getInstance().getApiService().getFeature(city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<FeatureBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<FeatureBean> entity) {
                        // The payload is forwarded on code 0 only. The empty onFailure below means
                        // network errors leave the feature filter unloaded with no message.
                        if (entity.getCode() == 0) {
                            getView().showFeatureFilter(entity.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * 筛选商圈信息
     */
    public void loadBusiness(String city) {
        HttpUtil.getInstance().getApiService().getBusiness(city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<BusinessBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<BusinessBean> entity) {
                        // This is the only loader in this class that also requires non-null data
                        // before calling the view.
                        if (entity.getCode() == 0 && entity.getData() != null) {
                            getView().showBusinessFilter(entity.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * 筛选出售状态
     */
    public void loadSaleStatus() {
        // Sale status options are loaded once per call. Calling it again issues a new request
        // rather than reusing an earlier result.
        HttpUtil.getInstance().getApiService().getSaleStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<SaleStatusAllBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<SaleStatusAllBean> entity) {
                        if (entity.getCode() == 0) {
                            // The data goes to the view without a null check, as in the other
                            // code-0 loaders.
                            getView().showSaleStatusFilter(entity.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * 加载搜索里的房源类型
     */
    public void loadHouseTypeSearch() {
        // This uses a different endpoint, getHouseType, from loadHouseType's getType. Its result
        // feeds showHouseTypeFilter rather than showHouseTypeList, so the two lists are loaded and
        // shown separately.
        HttpUtil.getInstance().getApiService().getHouseType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<HouseTypeSearchBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<HouseTypeSearchBean> entity) {
                        if (entity.getCode() == 0) {
                            getView().showHouseTypeFilter(entity.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * 搜索页面：价格
     */
    public void loadPrice(String city) {
        // Prices are requested per city, like features and business districts. A failure is
        // ignored by the empty onFailure.
        HttpUtil.getInstance().getApiService().getPrice(city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<PriceBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<PriceBean> entity) {
                        if (entity.getCode() == 0) {
                            getView().showPriceFilter(entity.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }
}

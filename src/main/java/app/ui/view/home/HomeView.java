package app.ui.view.home;

import com.brametec.planner.ui.home.bean.BusinessBean;
import com.brametec.planner.ui.home.bean.PriceBean;
import com.brametec.planner.ui.house.bean.AcreageBean;
import com.brametec.planner.ui.house.bean.FeatureBean;
import com.brametec.planner.ui.house.bean.HouseTypeSearchBean;
import com.brametec.planner.ui.house.bean.SaleStatusAllBean;
import com.brametec.planner.ui.house.bean.TypeBean;
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;

import app.planner.core.ui.base.BaseView;

/**
 * View contract for the home screen, with separate callbacks for empty business lists and for
 * the cached features, types and prices shown after a failed load.
 */
public interface HomeView extends BaseView {


    void showPrice(PriceBean priceList);

    void showFeature(FeatureBean featureList);

    void showBusinessEmpty();

    void showBusiness(BusinessBean businessList);

    void showCachedPrice();

    void showCachedFeature();

    void showCachedType();

    void showResult(Boolean res);

    void showType(TypeBean res);

    void showRecommend(RecommendHouseListBean houses);

    void showHouseTypes(HouseTypeSearchBean houseTypes);

    void showAcreages(AcreageBean acreages);

    void showSaleStatuses(SaleStatusAllBean saleStatuses);
}

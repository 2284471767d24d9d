/*
 * Extends BaseView with methods that each receive one result for a house search screen: the house
 * list, a filter source for each search dimension, a house-type list, a load-error signal and a
 * text message.
 */
package app.client.view;

import com.brametec.planner.ui.client.bean.HouseListBean;
import com.brametec.planner.ui.entry.bean.CityBean;
import com.brametec.planner.ui.home.bean.BusinessBean;
import com.brametec.planner.ui.home.bean.PriceBean;
import com.brametec.planner.ui.house.bean.AcreageBean;
import com.brametec.planner.ui.house.bean.FeatureBean;
import com.brametec.planner.ui.house.bean.HouseTypeSearchBean;
import com.brametec.planner.ui.house.bean.SaleStatusAllBean;
import com.brametec.planner.ui.house.bean.TypeBean;

import java.util.List;

import app.planner.core.ui.base.BaseView;

public interface HouseSearchView extends BaseView {
    void showHouseList(HouseListBean bean);
    void showBusinessFilter(BusinessBean bean);
    /**
     * Unlike the other filters, the area filter arrives as a list of CityBean.AreasBean entries
     * rather than as a single bean.
     */
    void showAreaFilter(List<CityBean.AreasBean> beanList);
    void showHouseTypeFilter(HouseTypeSearchBean bean);
    void showHouseTypeList(TypeBean bean);
    void showPriceFilter(PriceBean bean);
    void showAcreageFilter(AcreageBean bean);
    void showSaleStatusFilter(SaleStatusAllBean bean);
    void showFeatureFilter(FeatureBean bean);

    void showLoadError();

    void showMessage(String message);
}

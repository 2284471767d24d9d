/*
 * Models a three-level location tree: each province has a list of CityBean, and each city has a
 * list of district names. The picker library gets a province's label by calling getPickerViewText,
 * which returns the province string. Both toString methods print their two fields for debugging,
 * and a null value prints as null.
 */
package com.brametec.planner.ui.client.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ProvinceBean implements IPickerViewData {

    private String province;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    /**
     * Label the picker shows for this entry, so a null province yields a null label.
     */
    @Override
    public String getPickerViewText() {
        return province;
    }

    public String getProvince() {
        return province;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Override
    public String toString() {
        return "CityJsonBean{" +
                "province='" + province + '\'' +
                ", cityList=" + cityList +
                '}';
    }

    public static class CityBean {

        private String city;
        private List<String> districtList;


        public String getCity() {
            return city;
        }

        public List<String> getDistrictList() {
            return districtList;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrictList(List<String> districtList) {
            this.districtList = districtList;
        }

        @Override
        public String toString() {
            return "CityJsonBean{" +
                    "city='" + city + '\'' +
                    ", districtList=" + districtList +
                    '}';
        }
    }
}

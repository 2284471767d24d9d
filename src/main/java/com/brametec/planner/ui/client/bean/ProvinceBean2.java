package com.brametec.planner.ui.client.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province read from the bundled area json: its name and its cities, each city with its
 * district names. The picker shows the province name.
 */
public class ProvinceBean2 implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}

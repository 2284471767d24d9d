/*
 * Builds a three-level province, city and district picker from the bundled city.json asset and
 * reports the chosen entries' ids and names through AddressSelectedListener. The constructor runs
 * loadData, which flattens the parsed tree into three parallel lists where index i of cities and
 * districts belongs to provinces.get(i), the shape OptionsPickerView.setPicker takes. show creates
 * the picker on first use, hands it those lists once and reuses it afterwards.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import app.util.AssetJsonUtils;
import app.util.ResUtils;
import com.brametec.planner.R;
import com.brametec.planner.ui.home.bean.CityJsonBean;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker {

  public Context context;
  public String title;
  public AddressSelectedListener callback;
  public OptionsPickerView pickerView;
  /**
   * Kept index-aligned: cities.get(i).get(j) is city j of province i, and
   * districts.get(i).get(j).get(k) is district k of that city.
   */
  public List<CityJsonBean> provinces = new ArrayList<>();
  public List<List<CityJsonBean.ChildrenBeanX>> cities = new ArrayList<>();
  public List<List<List<CityJsonBean.ChildrenBeanX.ChildrenBean>>> districts = new ArrayList<>();

  public AddressPicker(Context context, String title, AddressSelectedListener callback) {
    this.context = context;
    this.title = title;
    this.callback = callback;
    loadData(false);
  }

  public AddressPicker(Context context, String title, AddressSelectedListener callback, boolean keepFirst) {
    this.context = context;
    this.title = title;
    this.callback = callback;
    loadData(keepFirst);
  }

  /**
   * Applies the title and fixed styling (text size 15, doubled line spacing, app_dark submit, gray
   * cancel) to a picker that reports selections to listener.
   */
  public final OptionsPickerView<String> createPicker(OnOptionsSelectListener listener) {
    OptionsPickerBuilder builder = new OptionsPickerBuilder(context, listener);
    builder.setTitleText(title);
    builder.setContentTextSize(15);
    builder.setLineSpacingMultiplier(2.0f);
    builder.setSubmitColor(ResUtils.getColor(R.color.app_dark));
    builder.setCancelColor(Color.GRAY);
    return builder.build();
  }

  /**
   * Expects cities and districts to be empty on entry, as they are when a constructor calls it.
   * With keepFirst false the first entry is dropped at every level: from the province list, from
   * each province's city list and from each city's copied district list.
   */
  public final void loadData(boolean keepFirst) {
    provinces = AssetJsonUtils.parseCities(context, "city.json");
    if (!keepFirst) {
      provinces.remove(0);
    }
    for (int i = 0; i < provinces.size(); i++) {
      CityJsonBean province = provinces.get(i);
      // A province without cities gets one placeholder city and one placeholder district, both
      // with id "0" and an empty name, so every province still has an entry on each wheel.
      if (province.getChildren() == null || province.getChildren().isEmpty()) {
        List<CityJsonBean.ChildrenBeanX> provinceCities = new ArrayList<>();
        provinceCities.add(new CityJsonBean.ChildrenBeanX("0", ""));
        cities.add(provinceCities);

        List<List<CityJsonBean.ChildrenBeanX.ChildrenBean>> proDistricts = new ArrayList<>();
        List<CityJsonBean.ChildrenBeanX.ChildrenBean> cityDistricts = new ArrayList<>();
        cityDistricts.add(new CityJsonBean.ChildrenBeanX.ChildrenBean("0", ""));
        proDistricts.add(cityDistricts);
        districts.add(proDistricts);
      } else {
        List<CityJsonBean.ChildrenBeanX> provinceCities = new ArrayList<>();
        List<List<CityJsonBean.ChildrenBeanX.ChildrenBean>> proDistricts = new ArrayList<>();
        if (!keepFirst) {
          // Removes from the parsed bean itself, so province.getChildren() is shortened as well.
          province.getChildren().remove(0);
        }
        for (int j = 0; j < province.getChildren().size(); j++) {
          CityJsonBean.ChildrenBeanX city = province.getChildren().get(j);
          provinceCities.add(city);
          List<CityJsonBean.ChildrenBeanX.ChildrenBean> cityDistricts = new ArrayList<>();
          if (city.getChildren() == null || city.getChildren().isEmpty()) {
            cityDistricts.add(new CityJsonBean.ChildrenBeanX.ChildrenBean("0", ""));
          } else {
            // Districts are copied before the removal, so the city bean's own list stays intact.
            cityDistricts.addAll(city.getChildren());
            if (!keepFirst) {
              cityDistricts.remove(0);
            }
          }
          proDistricts.add(cityDistricts);
        }
        cities.add(provinceCities);
        districts.add(proDistricts);
      }
    }
  }

  public void show() {
    if (pickerView == null) {
      pickerView = createPicker(new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {

          // The callback fires only when all three indexes fall inside the lists; otherwise the
          // selection is dropped silently. For example, options (2, 0, 1) yields provinces[2],
          // cities[2][0] and districts[2][0][1].
          if (provinces.size() > options1) {
            CityJsonBean province = provinces.get(options1);
            if (cities.size() > options1 && cities.get(options1).size() > options2) {
              CityJsonBean.ChildrenBeanX city = cities.get(options1).get(options2);
              if (districts.size() > options1 && districts.get(options1).size() > options2 &&
                      districts.get(options1).get(options2).size() > options3) {
                CityJsonBean.ChildrenBeanX.ChildrenBean district = districts.get(options1).get(options2).get(options3);
                callback.onAddressSelected(
                        province.getArea_id(), province.getPickerViewText(),
                        city.getArea_id(), city.getPickerViewText(),
                        district.getArea_id(), district.getPickerViewText());
              }
            }
          }
        }
      });
      // The lists are handed over only when the picker is first created; later calls to show reuse
      // them as they were passed.
      pickerView.setPicker(provinces, cities, districts);
    }
    pickerView.show();
  }

  public interface AddressSelectedListener {
    void onAddressSelected(String provinceId, String provinceName, String cityId, String cityName, String districtId, String districtName);
  }

}

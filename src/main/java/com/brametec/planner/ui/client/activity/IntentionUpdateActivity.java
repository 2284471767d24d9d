/*
 * Edits one client's purchase intention through three single-choice fields (payment, area and
 * source, each picked from an option picker), eight multi-choice grids and a free-text field.
 * initView builds the grids and their adapters. initData reads the client id and an optional prior
 * IntentDateBean from the intent, builds province, city and district lists from the asset
 * province.json, and asks the presenter for the option lists. showFollowOptionResult fills the
 * titles and grids and, when prior data exists, pre-selects it. Grid clicks maintain one
 * selected-value list per grid; submit checks that a source is set, copies everything into fields
 * and passes it to the presenter, and setSaveResult closes with RESULT_OK on success.
 */
package com.brametec.planner.ui.client.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.databinding.ActivityIntentionUpdateBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.adapter.IntentionUpdateAdapter;
import com.brametec.planner.ui.client.bean.FollowOptionBean;
import com.brametec.planner.ui.client.bean.IntentDateBean;
import com.brametec.planner.ui.client.bean.ProvinceBean2;
import com.brametec.planner.ui.client.presenter.IntentionUpdatePresenter;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.client.view.FollowOptionView;
import app.util.ResUtils;
import app.util.AssetJsonUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class IntentionUpdateActivity extends BaseActivity<FollowOptionView, IntentionUpdatePresenter>
        implements FollowOptionView {
    public ActivityIntentionUpdateBinding binding;

    //标题
    public TextView toolbarTitle;
    /**
     * Aliases for binding views, assigned in initView.
     */
    public TextView paymentView, areaView, sourceView;
    //输入楼盘
    public EditText inputField;

    public RecyclerView totalPriceRecycler, resistanceRecycler, focusRecycler, floorRecycler, acreageRecycler, houseTypeRecycler, useRecycler, moldRecycler;

    /**
     * Payment options from the last showFollowOptionResult. paymentTitles holds their titles in
     * the same order, so a picker index maps straight back to an option.
     */
    public List<FollowOptionBean.LevelListBean> paymentList;
    public final List<String> paymentTitles = new ArrayList<>();
    /**
     * Code of the chosen payment option; stays null if nothing is chosen or prefilled.
     */
    public String paymentCode;

    public List<FollowOptionBean.LevelListBean> sourceList;
    public final List<String> sourceTitles = new ArrayList<>();
    /**
     * One-element array holding the chosen source code. Its slot starts null, which the submit
     * check treats as missing.
     */
    public String[] sourceCodes = new String[1];

    public String area;
    /**
     * Array snapshots that collectParams fills right before submitting.
     */
    public String[] totalPrices, floors, houseTypes, acreages, uses, molds, focuses, resistances;
    public String intentionHouses;

    public String clientId;
    public IntentDateBean intentDate;

    public IntentionUpdateAdapter totalPriceAdapter, floorAdapter, houseTypeAdapter, acreageAdapter,
            useAdapter, moldAdapter, focusAdapter, resistanceAdapter;

    /**
     * Running selections for the eight grids; the on...Click handlers update them and markSelected
     * seeds them.
     */
    public final List<String> selectedTotalPrices = new ArrayList<>();
    public final List<String> selectedFloors = new ArrayList<>();
    public final List<String> selectedHouseTypes = new ArrayList<>();
    public final List<String> selectedAcreages = new ArrayList<>();
    public final List<String> selectedUses = new ArrayList<>();
    public final List<String> selectedMolds = new ArrayList<>();
    public final List<String> selectedFocuses = new ArrayList<>();
    public final List<String> selectedResistances = new ArrayList<>();

    /**
     * Picker positions of the current source and payment choices, default 0, used to preselect a
     * row when a picker reopens.
     */
    public int sourceIndex, paymentIndex;
    /**
     * Three parallel levels for the area picker: cityNames.get(p) lists the cities of
     * provinces.get(p), and areaNames.get(p).get(c) lists the districts of that city.
     */
    public List<ProvinceBean2> provinces = new ArrayList<>();
    public List<List<String>> cityNames = new ArrayList<>();
    public List<List<List<String>>> areaNames = new ArrayList<>();

    public OptionsPickerView<String> sourcePicker, paymentPicker;
    /**
     * Raw type, because it is given three lists with different element types.
     */
    public OptionsPickerView areaPicker;

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityIntentionUpdateBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public IntentionUpdatePresenter createPresenter() {
        return new IntentionUpdatePresenter(this);
    }

    /**
     * Runs when the picker is confirmed. options1 indexes both sourceList and sourceTitles,
     * because the two were built together.
     */
    private OnOptionsSelectListener sourceOptionsSelect = (options1, options2, options3, v) -> {
        sourceView.setText(sourceList.get(options1).getTitle());
        sourceCodes[0] = sourceList.get(options1).getCode();
        sourceIndex = options1;
    };

    private OnOptionsSelectListener paymentOptionsSelect = (options1, options2, options3, v) -> {
        paymentView.setText(paymentList.get(options1).getTitle());
        paymentCode = paymentList.get(options1).getCode();
        paymentIndex = options1;
    };

    /**
     * Joins the three picked levels with single spaces and uses an empty part when a level list is
     * empty. For example, options 0, 1, 2 give the text of provinces[0], cityNames[0][1] and
     * areaNames[0][1][2]. A city without districts holds one empty placeholder, so its text ends
     * with a trailing space. No index is stored here.
     */
    private OnOptionsSelectListener areaOptionsSelect = (options1, options2, options3, v) -> {
        String areaText = (provinces.size() > 0 ? provinces.get(options1).getPickerViewText() : "")
                + " " + (cityNames.size() > 0 && cityNames.get(options1).size() > 0 ? cityNames.get(options1).get(options2) : "")
                + " " + (areaNames.size() > 0 && areaNames.get(options1).size() > 0 && areaNames.get(options1).get(options2).size() > 0 ? areaNames.get(options1).get(options2).get(options3) : "");
        areaView.setText(areaText);
    };

    /**
     * When isAdded is true the value is appended; when false, the first equal entry is removed and
     * the loop stops. position is not used, and adding does not check for an equal entry already
     * in the list.
     */
    private void onTotalPriceClick(int position, boolean isAdded, String itemStr) {
        if (!isAdded) {
            for (int i = 0; i < selectedTotalPrices.size(); i++) {
                if (TextUtils.equals(selectedTotalPrices.get(i), itemStr)) {
                    selectedTotalPrices.remove(i);
                    return;
                }
            }
        } else selectedTotalPrices.add(itemStr);
    }

    /**
     * Same add/remove rule as onTotalPriceClick, applied to selectedFloors.
     */
    private void onFloorClick(int position, boolean isAdded, String itemStr) {
        if (!isAdded) {
            for (int i = 0; i < selectedFloors.size(); i++) {
                if (TextUtils.equals(selectedFloors.get(i), itemStr)) {
                    selectedFloors.remove(i);
                    return;
                }
            }
        } else selectedFloors.add(itemStr);
    }

    /**
     * Same add/remove rule, applied to selectedHouseTypes.
     */
    private void onHouseTypeClick(int position, boolean isAdded, String itemStr) {
        if (!isAdded) {
            for (int i = 0; i < selectedHouseTypes.size(); i++) {
                if (TextUtils.equals(selectedHouseTypes.get(i), itemStr)) {
                    selectedHouseTypes.remove(i);
                    return;
                }
            }
        } else selectedHouseTypes.add(itemStr);
    }

    /**
     * Same add/remove rule, applied to selectedAcreages.
     */
    private void onAcreageClick(int position, boolean isAdded, String itemStr) {
        if (!isAdded) {
            for (int i = 0; i < selectedAcreages.size(); i++) {
                if (TextUtils.equals(selectedAcreages.get(i), itemStr)) {
                    selectedAcreages.remove(i);
                    return;
                }
            }
        } else selectedAcreages.add(itemStr);
    }

    /**
     * Same add/remove rule, applied to selectedUses.
     */
    private void onUseClick(int position, boolean isAdded, String itemStr) {
        if (!isAdded) {
            for (int i = 0; i < selectedUses.size(); i++) {
                if (TextUtils.equals(selectedUses.get(i), itemStr)) {
                    selectedUses.remove(i);
                    return;
                }
            }
        } else selectedUses.add(itemStr);
    }

    /**
     * Same add/remove rule, applied to selectedMolds.
     */
    private void onMoldClick(int position, boolean isAdded, String itemStr) {
        if (!isAdded) {
            for (int i = 0; i < selectedMolds.size(); i++) {
                if (TextUtils.equals(selectedMolds.get(i), itemStr)) {
                    selectedMolds.remove(i);
                    return;
                }
            }
        } else selectedMolds.add(itemStr);
    }

    /**
     * Same add/remove rule, applied to selectedFocuses.
     */
    private void onFocusClick(int position, boolean isAdded, String itemStr) {
        if (!isAdded) {
            for (int i = 0; i < selectedFocuses.size(); i++) {
                if (TextUtils.equals(selectedFocuses.get(i), itemStr)) {
                    selectedFocuses.remove(i);
                    return;
                }
            }
        } else selectedFocuses.add(itemStr);
    }

    /**
     * Same add/remove rule, applied to selectedResistances.
     */
    private void onResistanceClick(int position, boolean isAdded, String itemStr) {
        if (!isAdded) {
            for (int i = 0; i < selectedResistances.size(); i++) {
                if (TextUtils.equals(selectedResistances.get(i), itemStr)) {
                    selectedResistances.remove(i);
                    return;
                }
            }
        } else selectedResistances.add(itemStr);
    }

    /**
     * 选类型
     *
     * @param followOptionBean followOptionBean
     */
    @Override
    public void showFollowOptionResult(FollowOptionBean followOptionBean) {
        showSuccessView();

        // 支付
        paymentList = followOptionBean.getPayment_list();
        // Titles are rebuilt from scratch on each result. A prior payment is matched by title, not
        // by code, and if several options share that title the last one wins.
        paymentTitles.clear();
        for (int i = 0; i < paymentList.size(); i++) {
            paymentTitles.add(paymentList.get(i).getTitle());
            if (null != intentDate && TextUtils.equals(intentDate.getPayment(), paymentList.get(i).getTitle())) {
                paymentView.setText(paymentTitles.get(i));
                paymentCode = paymentList.get(i).getCode();
                paymentIndex = i;
            }
        }
        // 来源
        sourceList = followOptionBean.getSource_list();
        sourceTitles.clear();
        // 无数组
        String intentDateTitle = null;
        // Only the first entry of the prior source list is matched. When that list is null or
        // empty, intentDateTitle stays null.
        if (null != intentDate && null != intentDate.getSource() && !intentDate.getSource().isEmpty())
            // 有数组
            intentDateTitle = intentDate.getSource().get(0).getTitle();

        for (int i = 0; i < sourceList.size(); i++) {
            sourceTitles.add(sourceList.get(i).getTitle());
            // Matched by title; the chosen code replaces sourceCodes with a fresh one-element
            // array.
            if (null != intentDate && TextUtils.equals(intentDateTitle, sourceList.get(i).getTitle())) {
                sourceView.setText(sourceTitles.get(i));
                sourceCodes = new String[]{sourceList.get(i).getCode()};
                sourceIndex = i;
            }
        }

        // 复填数据
        if (null != intentDate) {
            // The prior area is shown as stored text; the area picker itself is not moved to it.
            if (!TextUtils.isEmpty(intentDate.getArea())) areaView.setText(intentDate.getArea());

            if (!TextUtils.isEmpty(intentDate.getIntention_houses())) {
                inputField.setText(intentDate.getIntention_houses());
                // Moves the cursor to the end of the restored text.
                inputField.setSelection(inputField.getText().toString().length());
            }

            // Each call marks the prior choices in the option list, seeds the matching selected
            // list, then hands the options to the grid adapter.
            markSelected(totalPriceAdapter, intentDate.getTotal_price(), followOptionBean.getTotal_price_list(), selectedTotalPrices);
            markSelected(floorAdapter, intentDate.getFloor(), followOptionBean.getFloor_list(), selectedFloors);
            markSelected(houseTypeAdapter, intentDate.getHouse_type(), followOptionBean.getHouse_type_list(), selectedHouseTypes);
            markSelected(acreageAdapter, intentDate.getAcreage(), followOptionBean.getAcreage_list(), selectedAcreages);
            markSelected(useAdapter, intentDate.getUse(), followOptionBean.getUse_list(), selectedUses);
            markSelected(moldAdapter, intentDate.getMold(), followOptionBean.getMold_list(), selectedMolds);
            markSelected(focusAdapter, intentDate.getFocus(), followOptionBean.getFocus_list(), selectedFocuses);
            markSelected(resistanceAdapter, intentDate.getResistance(), followOptionBean.getResistance_list(), selectedResistances);
        } else {
            // With no prior data, the grids show the options with nothing seeded, and the selected
            // lists stay empty.
            totalPriceAdapter.setItems(followOptionBean.getTotal_price_list());
            floorAdapter.setItems(followOptionBean.getFloor_list());
            houseTypeAdapter.setItems(followOptionBean.getHouse_type_list());
            acreageAdapter.setItems(followOptionBean.getAcreage_list());
            useAdapter.setItems(followOptionBean.getUse_list());
            moldAdapter.setItems(followOptionBean.getMold_list());
            focusAdapter.setItems(followOptionBean.getFocus_list());
            resistanceAdapter.setItems(followOptionBean.getResistance_list());
        }

    }

    public final void collectParams() {
        //area
        area = areaView.getText().toString();

        //意向楼盘
        intentionHouses = inputField.getText().toString();

        // Each array is sized exactly to its list, so toArray fills it in selection order. For
        // example, picking two floors yields a two-element floors array.
        totalPrices = new String[selectedTotalPrices.size()];
        selectedTotalPrices.toArray(totalPrices);

        floors = new String[selectedFloors.size()];
        selectedFloors.toArray(floors);

        houseTypes = new String[selectedHouseTypes.size()];
        selectedHouseTypes.toArray(houseTypes);

        acreages = new String[selectedAcreages.size()];
        selectedAcreages.toArray(acreages);

        uses = new String[selectedUses.size()];
        selectedUses.toArray(uses);

        molds = new String[selectedMolds.size()];
        selectedMolds.toArray(molds);

        focuses = new String[selectedFocuses.size()];
        selectedFocuses.toArray(focuses);

        resistances = new String[selectedResistances.size()];
        selectedResistances.toArray(resistances);

        Logger.d("--------area:" + area + "--------sourceString:" + sourceCodes +
                "--------totalString:" + totalPrices + "--------apartmentString:" + houseTypes +
                "--------areaString:" + acreages + "--------useString:" + uses + "--------typeString:" + molds);
    }

    /**
     * Shared picker styling; the listener runs when the user confirms a choice. The picker's data
     * is set separately with setPicker.
     */
    public final OptionsPickerView<String> createPicker(String title, OnOptionsSelectListener listener) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, listener);
        builder.setTitleText(title);
        builder.setContentTextSize(15);
        builder.setLineSpacingMultiplier(2.0F);
        builder.setSubmitColor(ResUtils.getColor(2131099970));
        builder.setCancelColor(Color.GRAY);
        return builder.build();
    }

    @Override
    public void setSaveResult(boolean success) {
        // The progress dialog is dismissed on both outcomes. On failure, the form and its
        // selections are left as they were.
        dismissProgressDialog();
        if (success) {
            showToast("\u4fdd\u5b58\u6210\u529f");
            // RESULT_OK tells the calling screen that the intention was saved.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Builds cityNames and areaNames from the parsed provinces by appending to them; initData
     * calls it once. For example, a province with city X (districts A and B) and city Y (no
     * districts) adds [X, Y] and [[A, B], [""]].
     */
    public final void loadAddressData(List<ProvinceBean2> provinces) {
        //--------------------地址数据--------------------//
        for (int i = 0; i < provinces.size(); i++) {//遍历省份

            ProvinceBean2 provinceBean = provinces.get(i);
            List<String> cityList = new ArrayList<>();
            List<List<String>> areaList = new ArrayList<>();

            for (int j = 0; j < provinceBean.getCity().size(); j++) {//遍历该省份的所有城市

                ProvinceBean2.CityBean cityBean = provinceBean.getCity().get(j);
                cityList.add(cityBean.getName());//添加城市
                List<String> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                //如果没有可选的区县，就占位
                if (null == cityBean.getArea() || cityBean.getArea().size() == 0) cityAreaList.add("");
                else cityAreaList.addAll(cityBean.getArea());
                //添加该省所有地区数据
                areaList.add(cityAreaList);
            }
            //添加城市数据
            cityNames.add(cityList);
            //添加地区数据
            areaNames.add(areaList);
        }
    }

    @Override
    public void initView() {

        toolbarTitle = binding.include.subtitleView;
        paymentView = binding.tvCar;
        areaView = binding.tvCity;
        sourceView = binding.tvTips;
        inputField = binding.etSuggestion;
        totalPriceRecycler = binding.rvOder;
        floorRecycler = binding.rvHouse;
        houseTypeRecycler = binding.rvCar;
        acreageRecycler = binding.rvCity;
        useRecycler = binding.rvTime;
        moldRecycler = binding.rvSystem;
        focusRecycler = binding.rvIndustry;
        resistanceRecycler = binding.rvMain;

        // One onClick handles back, the three pickers and the submit button, telling them apart by
        // view id.
        binding.include.firstLayout.setOnClickListener(this::onClick);
        paymentView.setOnClickListener(this::onClick);
        areaView.setOnClickListener(this::onClick);
        sourceView.setOnClickListener(this::onClick);
        binding.btnAmend.setOnClickListener(this::onClick);

        //抬头
        toolbarTitle.setText(ResUtils.getString(2131821434));

        // All eight grids use four columns.
        totalPriceRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        totalPriceAdapter = new IntentionUpdateAdapter();
        totalPriceRecycler.setAdapter(totalPriceAdapter);

        floorRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        floorAdapter = new IntentionUpdateAdapter();
        floorRecycler.setAdapter(floorAdapter);

        houseTypeRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        houseTypeAdapter = new IntentionUpdateAdapter();
        houseTypeRecycler.setAdapter(houseTypeAdapter);

        acreageRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        acreageAdapter = new IntentionUpdateAdapter();
        acreageRecycler.setAdapter(acreageAdapter);

        useRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        useAdapter = new IntentionUpdateAdapter();
        useRecycler.setAdapter(useAdapter);

        moldRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        moldAdapter = new IntentionUpdateAdapter();
        moldRecycler.setAdapter(moldAdapter);

        focusRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        focusAdapter = new IntentionUpdateAdapter();
        focusRecycler.setAdapter(focusAdapter);

        resistanceRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        resistanceAdapter = new IntentionUpdateAdapter();
        resistanceRecycler.setAdapter(resistanceAdapter);

        // Listeners are attached only after all eight adapters exist.
        bindAdapterListeners();
    }

    @Override
    public void initData() {
        // intentDate is null when the caller passes no prior intention; showFollowOptionResult
        // then shows the options without pre-selection.
        clientId = getIntent().getStringExtra("client_id");
        //获取意向信息数据
        intentDate = getIntent().getParcelableExtra("mIntentDateBean");

        //--------------------地址数据--------------------//
        provinces = AssetJsonUtils.parseProvinces(this, "province.json");
        // Runs before the option lists are requested and before any area picker opens, because the
        // area picker reads cityNames and areaNames.
        loadAddressData(provinces);

        Logger.d(provinces.toString());
        presenter.loadIntentionTypes();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.firstLayout) finish();
        else if (view.getId() == R.id.tvCar) {
            // The payment picker is built once, but its titles and current index are set on every
            // open, so it reflects the latest options and choice.
            if (paymentPicker == null) {
                paymentPicker = createPicker("选择付款方式", paymentOptionsSelect);
            }
            paymentPicker.setPicker(paymentTitles);
            paymentPicker.setSelectOptions(paymentIndex);
            paymentPicker.show();

        } else if (view.getId() == R.id.tvCity) {
            // The area picker receives its data only when it is first created; later opens reuse
            // it as is.
            if (areaPicker == null) {
                areaPicker = createPicker("选择意向区域", areaOptionsSelect);
                areaPicker.setPicker(provinces, cityNames, areaNames);
            }
            areaPicker.show();
        } else if (view.getId() == R.id.tv_tips) {
            if (sourcePicker == null) {
                sourcePicker = createPicker("选择客户来源", sourceOptionsSelect);
            }
            sourcePicker.setPicker(sourceTitles);
            sourcePicker.setSelectOptions(sourceIndex);
            sourcePicker.show();

        } else if (view.getId() == R.id.btnAmend) {

            // Submission needs a source: a null or empty code in the single slot shows a toast and
            // stops here.
            if (TextUtils.isEmpty(sourceCodes[0])) {
                showInfoToast("\u8bf7\u5b8c\u5584\u5ba2\u6237\u6765\u6e90\uff01");
                return;
            }
            // collectParams must run first so that the arrays and strings passed below reflect the
            // current form.
            collectParams();
            showProgress("");
            presenter.submitIntentionUpdate(clientId, area, sourceCodes, totalPrices, houseTypes, acreages, uses, molds, focuses, resistances, floors, paymentCode,intentionHouses);
        }
    }

    public final void bindAdapterListeners() {
        // Each grid's click callback feeds its own selected list.
        totalPriceAdapter.setOnLevelClickListener((position, isAdded, itemStr) -> onTotalPriceClick(position, isAdded, itemStr));
        floorAdapter.setOnLevelClickListener((position, isAdded, itemStr) -> onFloorClick(position, isAdded, itemStr));
        houseTypeAdapter.setOnLevelClickListener((position, isAdded, itemStr) -> onHouseTypeClick(position, isAdded, itemStr));
        acreageAdapter.setOnLevelClickListener((position, isAdded, itemStr) -> onAcreageClick(position, isAdded, itemStr));
        useAdapter.setOnLevelClickListener((position, isAdded, itemStr) -> onUseClick(position, isAdded, itemStr));
        moldAdapter.setOnLevelClickListener((position, isAdded, itemStr) -> onMoldClick(position, isAdded, itemStr));
        focusAdapter.setOnLevelClickListener((position, isAdded, itemStr) -> onFocusClick(position, isAdded, itemStr));
        resistanceAdapter.setOnLevelClickListener((position, isAdded, itemStr) -> onResistanceClick(position, isAdded, itemStr));
    }

    /**
     * For each prior choice, scans all options and marks every option whose code equals it, adding
     * that option's code to sink. For example, prior codes [b] with options a, b, c mark b and
     * make sink [b]. A prior code that appears twice is added to sink twice. The options go to the
     * adapter whether or not anything matched.
     */
    public final void markSelected(IntentionUpdateAdapter adapter,
                              List<IntentDateBean.CodeBean> selected,
                              List<FollowOptionBean.LevelListBean> options,
                              List<String> sink) {
        if (selected != null && !selected.isEmpty()) {
            for (int i = 0; i < selected.size(); i++) {
                for (int j = 0; j < options.size(); j++) {
                    if (TextUtils.equals(selected.get(i).getCode(), options.get(j).getCode())) {
                        options.get(j).setSelected(true);
                        sink.add(options.get(j).getCode());
                    }
                }
            }
        }
        adapter.setItems(options);
    }

}

/*
 * Edits a client's profile: identity number, memo name, sex, social security, live and work areas,
 * and seven single-choice option groups. initView builds one grid adapter per option group and
 * wires the clicks. initData fills the form from the parcelled InfoDateBean, asks the presenter
 * for the option lists and loads the province tree behind the work-area picker. showFollowOption
 * marks the client's saved codes as selected, and each adapter callback keeps its group's one-slot
 * array in step. The submit branch of onClick sends every field to the presenter, and
 * setSaveResult then posts a change event and closes the screen.
 */
package com.brametec.planner.ui.client.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityClientInfoUpdateBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.adapter.IntentionUpdateAdapter;
import com.brametec.planner.ui.client.bean.FollowOptionBean;
import com.brametec.planner.ui.client.bean.InfoDateBean;
import com.brametec.planner.ui.client.bean.ProvinceBean2;
import app.house.follow.InfoPresenter;
import app.client.view.FollowView;
import app.util.KeyboardUtils;
import app.util.ResUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

//客户信息修改
public class ClientInfoUpdateActivity extends BaseActivity<FollowView, InfoPresenter> implements FollowView {

    public ActivityClientInfoUpdateBinding binding;

    /**
     * 家庭收入
     * 年龄段
     * 婚姻状况
     * 家庭成员
     * 岗位职位
     * 学历
     * 交易次数
     */
    public String token;
    /**
     * clientId comes from the "client_id" extra; it and token are passed unchanged to updateInfo.
     */
    public String clientId;
    public String idCard;
    public String liveArea;
    public String memoName = "";
    public String sex = "";
    /**
     * Coordinates are set only by the address picker result; they stay 0 unless
     * SelectAddressActivity returns them, since the prefilled live area carries none.
     */
    public double latitude = 0;
    public double longitude = 0;
    public String workArea;
    /**
     * Each option group keeps its chosen code in slot 0 of a one-element array, so handlers can
     * replace the value while the field stays final; null or empty means no choice, and updateInfo
     * receives the arrays themselves.
     */
    public final String[] familyIncome = new String[1];
    public final String[] ageGroup = new String[1];
    public final String[] maritalStatus = new String[1];
    public final String[] familyMember = new String[1];
    public final String[] jobPosition = new String[1];
    public final String[] education = new String[1];
    public final String[] tradeTimes = new String[1];
    public String socialSecurity;

    /**
     * Set only from values loaded in initData(). setSaveResult compares them with the
     * submitted values to decide which change event to post.
     */
    public String originalMemoName = "";
    public String originalSex = "";

    /**
     * Launches SelectAddressActivity for the live area; it is registered in initData and used by
     * onClick, so it must exist before txtForm1 can be clicked.
     */
    public ActivityResultLauncher<Intent> launcher;

    /**
     * One adapter per option group; recycler numbers do not follow field order, e.g. recycler4
     * holds family income and recycler1 age group.
     */
    public IntentionUpdateAdapter familyIncomeAdapter;
    public IntentionUpdateAdapter ageGroupAdapter;
    public IntentionUpdateAdapter maritalStatusAdapter;
    public IntentionUpdateAdapter familyMemberAdapter;
    public IntentionUpdateAdapter jobPositionAdapter;
    public IntentionUpdateAdapter educationAdapter;
    public IntentionUpdateAdapter tradeTimesAdapter;
    public InfoDateBean infoBean;

    @Override
    public InfoPresenter createPresenter() {
        return new InfoPresenter();
    }

    @Override
    public void initView() {
        binding.toolbar.subtitleView.setText(ResUtils.getString(R.string.userDetails));

        // Every group uses a four-column grid; all adapters must be created here before
        // bindIntentionListeners attaches their callbacks at the end of this method.
        binding.recycler4.setLayoutManager(new GridLayoutManager(this, 4));
        familyIncomeAdapter = new IntentionUpdateAdapter();
        binding.recycler4.setAdapter(familyIncomeAdapter);

        binding.recycler1.setLayoutManager(new GridLayoutManager(this, 4));
        ageGroupAdapter = new IntentionUpdateAdapter();
        binding.recycler1.setAdapter(ageGroupAdapter);

        binding.recycler2.setLayoutManager(new GridLayoutManager(this, 4));
        educationAdapter = new IntentionUpdateAdapter();
        binding.recycler2.setAdapter(educationAdapter);

        binding.recycler5.setLayoutManager(new GridLayoutManager(this, 4));
        maritalStatusAdapter = new IntentionUpdateAdapter();
        binding.recycler5.setAdapter(maritalStatusAdapter);

        binding.recycler3.setLayoutManager(new GridLayoutManager(this, 4));
        familyMemberAdapter = new IntentionUpdateAdapter();
        binding.recycler3.setAdapter(familyMemberAdapter);

        binding.recycler6.setLayoutManager(new GridLayoutManager(this, 4));
        jobPositionAdapter = new IntentionUpdateAdapter();
        binding.recycler6.setAdapter(jobPositionAdapter);

        binding.recycler7.setLayoutManager(new GridLayoutManager(this, 4));
        tradeTimesAdapter = new IntentionUpdateAdapter();
        binding.recycler7.setAdapter(tradeTimesAdapter);

        binding.toolbar.firstLayout.setOnClickListener(this::onClick);
        binding.txtForm1.setOnClickListener(this::onClick);
        binding.txtForm2.setOnClickListener(this::onClick);
        binding.button.setOnClickListener(this::onClick);
        // Runs after all seven adapters exist, so none of the setOnLevelClickListener calls hits a
        // null adapter.
        bindIntentionListeners();
    }

    @Override
    public void initData() {
        token = App.getInstance().getToken();
        clientId = getIntent().getStringExtra("client_id");
        // When this extra is missing the form starts empty and showFollowOption leaves every
        // option unselected.
        infoBean = getIntent().getParcelableExtra("mInfoDateBean");
        if (infoBean != null) {
            if (!TextUtils.isEmpty(infoBean.getId_card())) {
                binding.firstEdit.setText(infoBean.getId_card());
                // Moves the cursor to the end of the prefilled text; clearFocus keeps the field
                // from taking focus on open.
                binding.firstEdit.setSelection(infoBean.getId_card().length());
                binding.firstEdit.clearFocus();
            }
            if (!TextUtils.isEmpty(infoBean.getLive_area())) {
                liveArea = infoBean.getLive_area();
                binding.txtForm1.setText(liveArea);
            }
            if (!TextUtils.isEmpty(infoBean.getWork_area())) {
                workArea = infoBean.getWork_area();
                binding.txtForm2.setText(workArea);
            }
            // With no saved memo name originalMemoName stays "", so any nonempty submitted name
            // counts as a change in setSaveResult.
            if (!TextUtils.isEmpty(infoBean.getMemo_name())) {
                memoName = infoBean.getMemo_name();
                originalMemoName = memoName;
                binding.secondEdit.setText(memoName);
                binding.secondEdit.setSelection(binding.secondEdit.getText().toString().length());
            }
            // Only "0" and "1" map to a radio button: "0" checks three and "1" checks one, the
            // same mapping the rg2 listener writes back. A saved "2" leaves sex as "", so the
            // submit check fails until the user picks one.
            if (!TextUtils.isEmpty(infoBean.getSex()) && !TextUtils.equals("2", infoBean.getSex())) {
                sex = infoBean.getSex();
                originalSex = sex;
                if (TextUtils.equals("0", sex)) {
                    binding.three.setChecked(true);
                } else if (TextUtils.equals(sex, "1")) {
                    binding.one.setChecked(true);
                }
            }
            // "1" checks three2 and "0" checks two, mirroring the rg1 listener; any other value is
            // kept in socialSecurity without checking a button.
            if (!TextUtils.isEmpty(infoBean.getHas_social_security())) {
                socialSecurity = infoBean.getHas_social_security();
                if (TextUtils.equals(socialSecurity, "1")) {
                    binding.three2.setChecked(true);
                } else if (TextUtils.equals(socialSecurity, "0")) {
                    binding.two.setChecked(true);
                }
            }
        }

        // Option lists arrive later through showFollowOption, while the province tree is read at
        // once; buildAreaData must fill cities and areas before the first picker is built, since
        // setPicker takes these lists.
        presenter.loadInfoType();
        provinces = loadProvinces();
        buildAreaData(provinces);
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onAddressResult);
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityClientInfoUpdateBinding.inflate(getLayoutInflater());
        return binding;
    }

    public void onClick(View v) {
        // firstLayout is the toolbar back area and closes without saving.
        if (v.getId() == R.id.firstLayout) {
            finish();
        } else if (v.getId() == R.id.txtForm1) {
            KeyboardUtils.hideKeyboard(this);
            launcher.launch(new Intent(this, SelectAddressActivity.class));
        } else if (v.getId() == R.id.txtForm2) {
            KeyboardUtils.hideKeyboard(this);
            // The picker is built on first use and then reused, so it keeps the lists handed to it
            // at creation.
            if (areaPicker == null) {
                areaPicker = createAreaPicker("选择工作区域", areaPickerListener);
            }
            areaPicker.show();
        } else if (v.getId() == R.id.client_info_update_button) {
            // The edit texts are read only at submit time, so memoName here replaces the loaded
            // value and is what setSaveResult compares.
            idCard = binding.firstEdit.getText().toString();
            memoName = binding.secondEdit.getText().toString();
            // Memo name, sex, social security, live area, trade times and age group are required;
            // identity number, work area and the other five groups may be empty. Deselecting an
            // age group, for instance, nulls ageGroup[0] and this check then shows the toast.
            if (!TextUtils.isEmpty(memoName) && !TextUtils.isEmpty(sex)
                    && !TextUtils.isEmpty(socialSecurity) && !TextUtils.isEmpty(liveArea)
                    && !TextUtils.isEmpty(tradeTimes[0]) && !TextUtils.isEmpty(ageGroup[0])) {
                showProgress("");
                presenter.updateInfo(token, clientId, idCard, liveArea, longitude, latitude,
                        workArea, memoName, sex,
                        familyIncome, ageGroup, maritalStatus, familyMember, jobPosition, socialSecurity, education,
                        tradeTimes);

            } else {
                showInfoToast("请完善客户资料！");
            }
        }
    }

    /**
     * Parallel lists for the three picker wheels: cities.get(p) holds the city names of province p
     * and areas.get(p).get(c) the districts of city c in that province.
     */
    public List<ProvinceBean2> provinces = new ArrayList<>();
    public List<List<String>> cities = new ArrayList<>();
    public List<List<List<String>>> areas = new ArrayList<>();
    public OptionsPickerView areaPicker;

    /**
     * Builds the second and third wheel lists in the same order as listData, so picker indices
     * line up across all three. A city with null or no areas gets a single "" entry so the third
     * wheel is never empty; e.g. a province with cities A (areas x, y) and B (none) yields cities
     * [A, B] and areas [[x, y], [""]].
     */
    public final void buildAreaData(List<ProvinceBean2> listData) {
        for (int i = 0; i < listData.size(); i++) {
            List<String> cityList = new ArrayList<>();
            List<List<String>> provinceAreas = new ArrayList<>();
            for (int j = 0; j < listData.get(i).getCity().size(); j++) {
                ProvinceBean2.CityBean cityBean = listData.get(i).getCity().get(j);
                cityList.add(cityBean.getName());
                List<String> areaList = new ArrayList<>();
                if (cityBean.getArea() == null || cityBean.getArea().size() == 0) {
                    areaList.add("");
                } else {
                    areaList.addAll(cityBean.getArea());
                }
                provinceAreas.add(areaList);
            }
            cities.add(cityList);
            areas.add(provinceAreas);
        }
    }

    /**
     * Maps the three wheel indices back to names, falling back to "" when a level is empty, and
     * joins them with single spaces; a city whose area list is [""] gives "Province City " with a
     * trailing space.
     */
    public OnOptionsSelectListener areaPickerListener = (options1, options2, options3, v) -> {
        String province = provinces.size() > 0 ? provinces.get(options1).getPickerViewText() : "";
        String city = cities.size() > 0 && cities.get(options1).size() > 0 ? cities.get(options1).get(options2) : "";
        String area = areas.size() > 0 && areas.get(options1).size() > 0 && areas.get(options1).get(options2).size() > 0 ? areas.get(options1).get(options2).get(options3) : "";
        workArea = province + " " + city + " " + area;
        binding.txtForm2.setText(workArea);
    };

    /**
     * The listener receives the selected wheel indices when the user confirms.
     */
    public final OptionsPickerView createAreaPicker(String title, OnOptionsSelectListener listener) {
        OptionsPickerView picker = new OptionsPickerBuilder(this, listener)
                .setTitleText(title)
                .setContentTextSize(15)
                .setLineSpacingMultiplier(2f)
                .setSubmitColor(ResUtils.getColor(R.color.yellow))
                .setCancelColor(Color.GRAY)
                .build();
        picker.setPicker(provinces, cities, areas);
        return picker;
    }

    @Override
    public void showLoadError() {
        showErrorView();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Called when updateInfo finishes; on failure only the progress dialog is dismissed and the
     * screen stays open for another try.
     */
    @Override
    public void setSaveResult(boolean isSuccess) {
        dismissProgressDialog();
        if (isSuccess) {
            showToast("保存成功");
            // At most one event is posted: a memo name change (code 142, carrying the new name)
            // wins, and a sex change (code 143) is posted only when the name is unchanged.
            if (!originalMemoName.equals(memoName)) {
                EventBus.getDefault().post(new MessageEvent(142, memoName));
            } else if (!originalSex.equals(sex)) {
                EventBus.getDefault().post(new MessageEvent(143));
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showFollowOption(FollowOptionBean options) {
        showSuccessView();

        // For each group the first saved code is copied into the group's array and the matching
        // option is flagged before the lists reach the adapters, so the preselection shows on
        // first display. A saved code with no matching option still fills the array but nothing is
        // highlighted.
        if (infoBean != null) {
            if (infoBean.getFamily_income() != null && !infoBean.getFamily_income().isEmpty()) {
                String selectedCode = infoBean.getFamily_income().get(0).getCode();
                familyIncome[0] = selectedCode;
                for (FollowOptionBean.LevelListBean item : options.getFamily_income_list()) {
                    if (TextUtils.equals(selectedCode, item.getCode())) {
                        item.setSelected(true);
                        break;
                    }
                }
            }
            if (infoBean.getAge_group() != null && !infoBean.getAge_group().isEmpty()) {
                String selectedCode = infoBean.getAge_group().get(0).getCode();
                ageGroup[0] = selectedCode;
                for (FollowOptionBean.LevelListBean item : options.getAge_group_list()) {
                    if (TextUtils.equals(selectedCode, item.getCode())) {
                        item.setSelected(true);
                        break;
                    }
                }
            }
            if (infoBean.getEducation() != null && !infoBean.getEducation().isEmpty()) {
                String selectedCode = infoBean.getEducation().get(0).getCode();
                education[0] = selectedCode;
                for (FollowOptionBean.LevelListBean item : options.getEducation_list()) {
                    if (TextUtils.equals(selectedCode, item.getCode())) {
                        item.setSelected(true);
                        break;
                    }
                }
            }
            if (infoBean.getMarital_status() != null && !infoBean.getMarital_status().isEmpty()) {
                String selectedCode = infoBean.getMarital_status().get(0).getCode();
                maritalStatus[0] = selectedCode;
                for (FollowOptionBean.LevelListBean item : options.getMarital_status_list()) {
                    if (TextUtils.equals(selectedCode, item.getCode())) {
                        item.setSelected(true);
                        break;
                    }
                }
            }
            if (infoBean.getFamily_member() != null && !infoBean.getFamily_member().isEmpty()) {
                String selectedCode = infoBean.getFamily_member().get(0).getCode();
                familyMember[0] = selectedCode;
                for (FollowOptionBean.LevelListBean item : options.getFamily_member_list()) {
                    if (TextUtils.equals(selectedCode, item.getCode())) {
                        item.setSelected(true);
                        break;
                    }
                }
            }
            if (infoBean.getJob_position() != null && !infoBean.getJob_position().isEmpty()) {
                String selectedCode = infoBean.getJob_position().get(0).getCode();
                jobPosition[0] = selectedCode;
                for (FollowOptionBean.LevelListBean item : options.getJob_position_list()) {
                    if (TextUtils.equals(selectedCode, item.getCode())) {
                        item.setSelected(true);
                        break;
                    }
                }
            }
            if (infoBean.getTrade_times() != null && !infoBean.getTrade_times().isEmpty()) {
                String selectedCode = infoBean.getTrade_times().get(0).getCode();
                tradeTimes[0] = selectedCode;
                for (FollowOptionBean.LevelListBean item : options.getTrade_times_list()) {
                    if (TextUtils.equals(selectedCode, item.getCode())) {
                        item.setSelected(true);
                        break;
                    }
                }
            }
        }
        // Items must already be flagged as selected when they are handed over here.
        familyIncomeAdapter.setItems(options.getFamily_income_list());
        ageGroupAdapter.setItems(options.getAge_group_list());
        educationAdapter.setItems(options.getEducation_list());
        maritalStatusAdapter.setItems(options.getMarital_status_list());
        familyMemberAdapter.setItems(options.getFamily_member_list());
        jobPositionAdapter.setItems(options.getJob_position_list());
        tradeTimesAdapter.setItems(options.getTrade_times_list());
    }

    /**
     * Lines are joined without separators, which is enough for a JSON document; on IOException it
     * returns whatever was read so far, possibly "".
     */
    public String readAssetText(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Each array element is turned back into text and parsed by Gson into ProvinceBean2. Any
     * exception, including bad JSON or a non-object element for which optJSONObject gives null, is
     * printed and the provinces parsed so far are returned, so an unreadable asset yields an empty
     * list and empty wheels.
     */
    public List<ProvinceBean2> loadProvinces() {
        String provinceJson = readAssetText(this, "province.json");
        List<ProvinceBean2> provinceList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(provinceJson);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                ProvinceBean2 itemBean = gson.fromJson(object.toString(), ProvinceBean2.class);
                provinceList.add(itemBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinceList;
    }

    /**
     * Ignores cancelled results and results without data. Missing coordinate extras fall back to
     * 0, and a missing "select_address" extra sets liveArea to null, which then fails the submit
     * check.
     */
    private void onAddressResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() != null) {
                liveArea = result.getData().getStringExtra("select_address");
                latitude = result.getData().getDoubleExtra("select_lat", 0);
                longitude = result.getData().getDoubleExtra("select_long", 0);
                binding.txtForm1.setText(liveArea);
            }
        }
    }

    /**
     * Each adapter callback reports the tapped position, whether that item is now selected and the
     * item's code string.
     */
    public final void bindIntentionListeners() {
        familyIncomeAdapter.setOnLevelClickListener((postions, isSelected, item) -> onFamilyIncomeSelected(postions, isSelected, item));

        ageGroupAdapter.setOnLevelClickListener((postions, isSelected, item) -> onAgeGroupSelected(postions, isSelected, item));

        educationAdapter.setOnLevelClickListener((postions, isSelected, item) -> onEducationSelected(postions, isSelected, item));

        maritalStatusAdapter.setOnLevelClickListener((postions, isSelected, item) -> onMaritalStatusSelected(postions, isSelected, item));

        familyMemberAdapter.setOnLevelClickListener((postions, isSelected, item) -> onFamilyMemberSelected(postions, isSelected, item));

        jobPositionAdapter.setOnLevelClickListener((postions, isSelected, item) -> onJobPositionSelected(postions, isSelected, item));

        tradeTimesAdapter.setOnLevelClickListener((postions, isSelected, item) -> onTradeTimesSelected(postions, isSelected, item));

        // Sex is "1" for button one and "0" for button three, matching the values initData reads.
        binding.rg2.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.one) {
                sex = "1";
            } else if (checkedId == R.id.three) {
                sex = "0";
            }
        });

        binding.rg1.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.three2) {
                socialSecurity = "1";
            } else if (checkedId == R.id.two) {
                socialSecurity = "0";
            }
        });
    }

    /**
     * On select the code goes into slot 0 and the adapter clears every other item, keeping the
     * group single-choice; on deselect the slot becomes null so the group is sent as empty. The
     * handlers below follow the same pattern.
     */
    private void onFamilyIncomeSelected(int postions, boolean isSelected, String item) {
        if (isSelected) {
            familyIncome[0] = item;
            familyIncomeAdapter.clearSelectionExcept(postions);
        } else {
            familyIncome[familyIncome.length - 1] = null;
        }
    }

    private void onAgeGroupSelected(int postions, boolean isSelected, String item) {
        if (isSelected) {
            ageGroup[0] = item;
            ageGroupAdapter.clearSelectionExcept(postions);
        } else {
            ageGroup[ageGroup.length - 1] = null;
        }
    }

    private void onEducationSelected(int postions, boolean isSelected, String item) {
        if (isSelected) {
            education[0] = item;
            educationAdapter.clearSelectionExcept(postions);
        } else {
            education[ageGroup.length - 1] = null;
        }
    }

    private void onMaritalStatusSelected(int postions, boolean isSelected, String item) {
        if (isSelected) {
            maritalStatus[0] = item;
            maritalStatusAdapter.clearSelectionExcept(postions);
        } else {
            maritalStatus[maritalStatus.length - 1] = null;
        }
    }

    private void onFamilyMemberSelected(int postions, boolean isSelected, String item) {
        if (isSelected) {
            familyMember[0] = item;
            familyMemberAdapter.clearSelectionExcept(postions);
        } else {
            familyMember[familyMember.length - 1] = null;
        }
    }

    private void onJobPositionSelected(int postions, boolean isSelected, String item) {
        if (isSelected) {
            jobPosition[0] = item;
            jobPositionAdapter.clearSelectionExcept(postions);
        } else {
            jobPosition[jobPosition.length - 1] = null;
        }
    }

    /**
     * Trade times is required, so deselecting here blocks submission until another item is chosen.
     */
    private void onTradeTimesSelected(int postions, boolean isSelected, String item) {
        if (isSelected) {
            tradeTimes[0] = item;
            tradeTimesAdapter.clearSelectionExcept(postions);
        } else {
            tradeTimes[tradeTimes.length - 1] = null;
        }
    }
}

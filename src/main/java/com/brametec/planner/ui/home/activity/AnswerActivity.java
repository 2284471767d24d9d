/*
 * Lets a user write a new answer to a question or edit an existing one, collecting a client name,
 * city, business area, price, house and catalog, and returns the saved answer to the caller. The
 * intent extra answerType picks the mode: 0 posts a new answer for ask_id, and 1 loads answerId
 * through the presenter and sends an update only if a field differs from the loaded values. Each
 * presenter request reports back through a BusinessFilterView callback, which fills the lists,
 * titles and ids that the pickers and radio buttons read. Picking a city triggers business and
 * price list requests for that city. The business and price lists drop their first entry, and the
 * four catalog radio buttons stand for catalog entries 1 to 4.
 */
package com.brametec.planner.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityAnswerBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.entry.bean.CityBean;
import com.brametec.planner.ui.home.bean.BusinessBean;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.home.bean.PriceBean;
import com.brametec.planner.ui.home.presenter.AnswerPresenter;
import com.brametec.planner.ui.mine.bean.AnswerBean;
import com.brametec.planner.ui.mine.bean.AskTagBean;
import com.brametec.planner.ui.mine.bean.ClientRecordBean;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.orhanobut.logger.Logger;
import app.cache.DataCache;
import app.home.BusinessFilterView;
import app.util.KeyboardUtils;
import app.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own BusinessFilterView, so the presenter built in createPresenter reports back
 * into this activity's show callbacks.
 */
public class AnswerActivity
        extends BaseActivity<BusinessFilterView, AnswerPresenter>
        implements BusinessFilterView {

    /**
     * Set from the ask_id extra only when answerType is 0, while answerId is set only in edit
     * mode; postAnswer uses the first and updateAnswer the second.
     */
    public String askId;
    public String answerId;
    /**
     * Read once in initData and passed with every post or update.
     */
    public String token;
    /**答案类型*/
    //0：回答 问题提交 ; 1:修改答案 提交
    public int answerType = 0;

    /**
     * Each picker is built on its first click and then reused; all three share pickerListener,
     * which tells them apart by pickerType.
     */
    public OptionsPickerView<String> cityPicker;
    public OptionsPickerView<String> areaPicker;
    public OptionsPickerView<String> pricePicker;

    /**分类id*/
    public String catalogId;
    /**
     * Ids sent on submit: submitAnswer requires areaId and businessId, while priceId, houseId and
     * catalogId are not checked and may still be null when sent.
     */
    public String houseId;
    public String priceId;
    public String areaId;
    public String businessId;
    public String clientName;
    public String answer;

    public ConstraintLayout rootLayout;
    public TextView titleView;
    public TextView askTitleView;
    public EditText clientNameEdit;
    public TextView cityView;
    public TextView businessView;
    public TextView priceView;
    public TextView houseView;
    public EditText answerEdit;
    public RadioGroup catalogGroup;
    public RadioButton firstCatalogRadio;
    public RadioButton secondCatalogRadio;
    public RadioButton thirdCatalogRadio;
    public RadioButton fourthCatalogRadio;
    public Button submitButton;

    //原始数据
    public String originalClientName;
    public String originalAreaId;
    public String originalBusinessId;
    public String originalPriceId;
    public String originalHouseId;
    public String originalCatalogId;
    public String originalAnswer;
    /**
     * Kept so that a freshly loaded business or price list can find the saved entry by its title
     * and select it again.
     */
    public String originalBusinessTitle;
    public String originalPriceTitle;

    public DataCache dataCache;

    public ActivityAnswerBinding binding;
    /**点击拾取City 控件的类型：0 城市、1 区域、2价格 */
    public int pickerType = 0;
    /**
     * Positions preselected when a picker opens, set from the picker's pos1 or found by title;
     * indexOf leaves them at -1 when no title matched.
     */
    public int cityIndex;
    public int businessIndex;
    public int priceIndex;

    /**
     * The picker's pos1 indexes these lists directly, so each must keep the same order as the
     * title list the picker was given.
     */
    public final List<CityBean.AreasBean> areaList = new ArrayList<>();
    public final List<BusinessBean.BusinessListBean> businessList = new ArrayList<>();
    public final List<PriceBean.TotalPriceListBean> priceList = new ArrayList<>();
    public final List<AskTagBean.AskCatalogListBean> catalogList = new ArrayList<>();

    public final List<String> areaTitles = new ArrayList<>();
    public final List<String> businessTitles = new ArrayList<>();
    public final List<String> priceTitles = new ArrayList<>();

    /**
     * Filled only in edit mode and without catalog entry 0, so position n here is catalog entry
     * n+1 and radio button n+1.
     */
    public final List<String> catalogIds = new ArrayList<>();

    @Override
    public AnswerPresenter createPresenter() {
        return new AnswerPresenter(this);
    }

    @Override
    public ViewBinding getViewBinding() {
        // initView reads binding, so it has to be assigned here first.
        binding = ActivityAnswerBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        // rootLayout holds the toolbar's return button. Its click is matched by
        // firstLayout in onClick.
        rootLayout = binding.layoutToolBar.firstLayout;
        titleView = binding.layoutToolBar.subtitleView;
        askTitleView = binding.tvAnswerTitle;
        clientNameEdit = binding.etAnswer;
        cityView = binding.tvGradeTitle;
        businessView = binding.tvExplain;
        priceView = binding.tvGradeScore;
        houseView = binding.tvGradeTime;
        answerEdit = binding.etAnswer1;
        catalogGroup = binding.rgOption;
        firstCatalogRadio = binding.rbA;
        secondCatalogRadio = binding.rbB;
        thirdCatalogRadio = binding.rbC;
        fourthCatalogRadio = binding.rbD;
        submitButton = binding.btnSubmit;

        // Every click goes to onClick, which branches on the view id.
        rootLayout.setOnClickListener(this::onClick);
        submitButton.setOnClickListener(this::onClick);
        cityView.setOnClickListener(this::onClick);
        businessView.setOnClickListener(this::onClick);
        priceView.setOnClickListener(this::onClick);
        houseView.setOnClickListener(this::onClick);
        catalogGroup.setOnCheckedChangeListener(this::onCatalogChecked);
    }

    /**
     * Maps the checked button to catalog entries 1 to 4, matching the labels set by bindCatalogs;
     * entry 0 has no button. An id that matches no button, such as -1 when the group is cleared,
     * leaves index at 0 and selects entry 0's id. Example: rbC checked gives index 3, so catalogId
     * becomes catalogList entry 3's id.
     */
    private void onCatalogChecked(RadioGroup radioGroup, int checkedId) {
        int index = 0;
        if (checkedId == R.id.rbA) {
            index = 1;
        } else if (checkedId == R.id.rbB) {
            index = 2;
        } else if (checkedId == R.id.rbC) {
            index = 3;
        } else if (checkedId == R.id.rbD) {
            index = 4;
        }
        catalogId = catalogList.get(index).getCatalog_id();
    }

    @Override
    public void initData() {
        token = App.getInstance().getToken();

        dataCache = DataCache.getInstance(App.getAppContext());

        //获取城市列表
        presenter.requestCityList();
        //问题标签
        presenter.requestAskTags();

        // The city and tag requests go out in both modes; their results come back through
        // showAreas and showAskTags.
        answerType = getIntent().getIntExtra("answerType", 0);
        if (answerType == 0) {
            titleView.setText("问题解答");
            askId = getIntent().getStringExtra("ask_id");
            String askTitle = getIntent().getStringExtra("askTitle");
            askTitleView.setText(askTitle);
        } else {
            titleView.setText("修改解答");

            answerId = getIntent().getStringExtra("answerId");

            // The progress dialog stays up until showAnswer dismisses it.
            showProgress("");

            presenter.requestAnswer(answerId);
        }

        showSuccessView();
        
    }

    /**
     * Builds one options picker with the given title and a fixed style. The listener is shared, so
     * the caller sets pickerType before showing the picker.
     */
    public final OptionsPickerView<String> createPicker(
            String title,
            OnOptionsSelectListener listener) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, listener);
        builder.setTitleText(title);

        builder.setContentTextSize(15);

        builder.setLineSpacingMultiplier(2.0f);

        builder.setSubmitColor(ResUtils.getColor(R.color.color_333333));
        builder.setCancelColor(Color.GRAY);
        OptionsPickerView<String> pickerView = builder.build();

        return pickerView;
    }


    /**回答提交*/

    public void submitAnswer() {
        // Checks run in form order and stop at the first failure with a toast: client name, city,
        // business area, then answer length.
        clientName = clientNameEdit.getText().toString();
        if (TextUtils.isEmpty(clientName)) {
            showToast("请填写客户简称");
            return;
        }
        
        if (TextUtils.isEmpty(areaId)) {
            showToast("请选择意向城市");
            return;
        }
        
        if (TextUtils.isEmpty(businessId)) {
            showToast("请选择意向区域");
            return;
        }

        answer = answerEdit.getText().toString();

        // An answer of 9 characters fails and one of 10 passes; length counts UTF-16 units, so
        // each Chinese character counts as one.
        if (TextUtils.isEmpty(answer) || answer.length() < 10) {
            showToast("解答内容不能少于10个字符");
            return;
        }

        Logger.d(
                "解答提交参数："
                        + "\naskId："
                        + askId
                        + "\nclient："
                        + clientName
                        + "\nareaId："
                        + areaId
                        + "\nbusinessId："
                        + businessId
                        + "\ncatalogId："
                        + catalogId
                        + "\nanswer："
                        + answer
                        + "\npriceId："
                        + priceId
                        + "\nhouseId："
                        + houseId
        );

        if (answerType == 0) {
            //0：回答 问题提交
            submitButton.setClickable(false);
            showProgress("");
            presenter.postAnswer(
                    token,
                    askId,
                    clientName,
                    areaId,
                    businessId,
                    catalogId,
                    answer,
                    priceId,
                    houseId
            );
        } else {
            //1:修改答案 提交
            //判断数据是否发生改变
            if (!TextUtils.equals(originalClientName, clientName)
                    ||
                    !TextUtils.equals(originalAreaId, areaId)
                    ||
                    !TextUtils.equals(originalBusinessId, businessId)
                    ||
                    !TextUtils.equals(originalAnswer, answer)
                    ||
                    !TextUtils.equals(originalPriceId, priceId)
                    ||
                    !TextUtils.equals(originalHouseId, houseId)
                    ||
                    !TextUtils.equals(originalCatalogId, catalogId)) {

                // Reached only when at least one of the seven fields differs from the values
                // showAnswer loaded. TextUtils.equals treats two nulls as equal, so a price left
                // unset still matches an original null price, and an unchanged form just finishes.
                submitButton.setClickable(false);
                showProgress("");
                presenter.updateAnswer(
                        token,
                        answerId,
                        clientName,
                        areaId,
                        businessId,
                        catalogId,
                        answer,
                        priceId,
                        houseId
                );

            } else {
                //直接关闭页面
                finish();
            }
        }
    }

    /**
     * 点击事件处理
     */
    public void onClick(View view) {
        // The keyboard is hidden before any branch, the exit prompt included.
        KeyboardUtils.hideKeyboard(this);

        int viewId = view.getId();
        if (viewId == R.id.firstLayout) {
            showExitPrompt();
        } else if (viewId == R.id.btnSubmit) {
            //问题回答
            submitAnswer();
        } else if (viewId == R.id.tvGradeTitle) {
            //城市
            pickerType = 0;

            if (cityPicker == null) {
                cityPicker = createPicker("选择城市", pickerListener);
            }

            // setPicker runs on every open, so a list reloaded after a new city pick shows its
            // current titles.
            cityPicker.setPicker(areaTitles);
            cityPicker.setSelectOptions(cityIndex);
            cityPicker.show();

        } else if (viewId == R.id.tvExplain) {
            // Business areas and prices are loaded per city, so both pickers need a city first.
            if (TextUtils.isEmpty(areaId)) {
                showToast("请先选择城市");
                return;
            }
            pickerType = 1;
            if (areaPicker == null) {
                areaPicker = createPicker("选择区域", pickerListener);
            }

            areaPicker.setPicker(businessTitles);
            areaPicker.setSelectOptions(businessIndex);
            areaPicker.show();

        } else if (viewId == R.id.tvGradeScore) {
            if (TextUtils.isEmpty(areaId)) {
                showToast("请先选择城市");
                return;
            }

            pickerType = 2;

            if (pricePicker == null) {
                pricePicker = createPicker("选择价格", pickerListener);
            }

            pricePicker.setPicker(priceTitles);
            pricePicker.setSelectOptions(priceIndex);
            pricePicker.show();

        } else if (viewId == R.id.tvGradeTime) {
            // Unlike the business and price pickers, this is reached without a city check, so
            // area_id and the city text may be empty.
            Intent intent = new Intent(AnswerActivity.this, SelectHouseActivity.class);

            String cityName = cityView.getText().toString();
            intent.putExtra("city", cityName);
            intent.putExtra("area_id", areaId);

            // Request code 0 is what onActivityResult checks for.
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            @Nullable Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The house extra is read as a HouseBean, and its title and id replace the house
                // that is shown and sent.
                HouseBean houseBean = (HouseBean)data.getSerializableExtra("house");

                houseView.setText(houseBean.getTitle());
                houseId = houseBean.getHouses_id();
            } else {
                Logger.e("选择楼盘回调，data is null");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the toolbar return button, hiding the keyboard and
        // showing the exit prompt; super.onKeyDown is not called for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            rootLayout.performClick();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    public OnOptionsSelectListener pickerListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int pos1, int pos2, int pos3, View v) {
            // onClick sets pickerType just before showing a picker, so it names the picker that
            // produced this selection.
            switch (pickerType) {
                case 0:
                    //城市
                    cityIndex = pos1;
                    CityBean.AreasBean areasBean = areaList.get(pos1);
                    cityView.setText(areasBean.getTitle());
                    areaId = areasBean.getArea_id();

                    // A new city reloads both lists. Their callbacks then move business to the
                    // first entry and clear price, unless a title equals the saved original.
                    presenter.requestBusinessList(areaId);
                    presenter.requestPriceList(areaId);

                    // showPriceList dismisses this dialog once the price list arrives.
                    showProgress("");

                    break;
                case 1:
                    //区域
                    businessIndex = pos1;
                    BusinessBean.BusinessListBean businessListBean = businessList.get(pos1);
                    businessView.setText(businessListBean.getTitle());
                    businessId = businessListBean.getBusiness_id();
                    break;
                case 2:
                    //价格
                    priceIndex = pos1;
                    PriceBean.TotalPriceListBean priceListBean = priceList.get(pos1);
                    priceView.setText(priceListBean.getTitle());
                    priceId = priceListBean.getTotal_id();
                    break;
            }

        }
    };

    @Override
    public void showAreas(List<CityBean.AreasBean> areas) {
        areaList.clear();

        areaList.addAll(areas);

        for (CityBean.AreasBean city : areaList) {
            // The city picker shows these titles, and pos1 from it indexes areaList.
            areaTitles.add(city.getTitle());
        }
    }

    @Override
    public void showBusinessList(List<BusinessBean.BusinessListBean> businessListBeans) {
        businessList.clear();

        businessList.addAll(businessListBeans);

        // Entry 0 is dropped before the titles are built, so picker position n is entry n+1 of the
        // list the presenter delivered.
        businessList.remove(0);

        businessTitles.clear();

        for (BusinessBean.BusinessListBean business : businessList) {
            businessTitles.add(business.getTitle());
        }

        // For a new answer originalBusinessTitle is null, so indexOf gives -1 unless a title is
        // null, and the first remaining entry is chosen. Example: a list [all, A, B] becomes [A,
        // B], and an original title B gives index 1 and restores originalBusinessId.
        businessIndex = businessTitles.indexOf(originalBusinessTitle);
        if (businessIndex == -1) {
            //默认第一个
            businessId = businessList.get(0).getBusiness_id();
            businessView.setText(businessList.get(0).getTitle());
        } else {
            businessId = originalBusinessId;
            businessView.setText(originalBusinessTitle);
        }
    }

    @Override
    public void showPriceList(List<PriceBean.TotalPriceListBean> priceListBeans) {
        priceList.clear();

        priceList.addAll(priceListBeans);

        priceList.remove(0);

        priceTitles.clear();
        for (PriceBean.TotalPriceListBean price : priceList) {
            priceTitles.add(price.getTitle());
        }

        // This is -1 when no title matches. The price selection is then cleared, since an id from
        // an earlier list may not belong to this one.
        priceIndex = priceTitles.indexOf(originalPriceTitle);
        if (priceIndex == -1) {
            priceId = null;
            priceView.setText("");
        } else {
            priceId = priceList.get(priceIndex).getTotal_id();
            priceView.setText(originalPriceTitle);
        }

        // Closes the progress dialog shown when a city was picked.
        dismissProgressDialog();
    }

    @Override
    public void showAskTags(AskTagBean askTagBean) {
        // Cached so that hideLoading can bind the catalogs again without a new request.
        dataCache.put("ask_tag", askTagBean);
        bindCatalogs(askTagBean.getAsk_catalog_list());
    }

    /**
     * Copies the loaded answer into the form and into the original fields that submitAnswer
     * compares against before updating.
     */
    @Override
    public void showAnswer(AnswerBean answerBean) {
        //问题简称详情页面
        askTitleView.setText(answerBean.getAsk());
        //客户简称
        originalClientName = answerBean.getName();
        clientNameEdit.setText(originalClientName);
        clientNameEdit.setSelection(originalClientName.length());

        //意向城市
        String title = answerBean.getArea().getTitle();
        // indexOf gives -1 if this title is not in areaTitles at this point, and the city picker
        // then opens with that index.
        cityIndex = areaTitles.indexOf(title);
        cityView.setText(title);
        originalAreaId = answerBean.getArea().getArea_id();
        areaId = originalAreaId;
        //获取区域
        presenter.requestBusinessList(originalAreaId);

        //获取价格
        presenter.requestPriceList(originalAreaId);

        //意向区域
        originalBusinessTitle = answerBean.getBusiness().getTitle();
        businessView.setText(originalBusinessTitle);
        // Business and price are set from the answer now; showBusinessList and showPriceList later
        // look them up again by title in the lists requested above.
        businessId = originalBusinessId = answerBean.getBusiness().getBusiness_id();

        //意向价格
        originalPriceTitle = answerBean.getTotal_price().getTitle();
        priceView.setText(originalPriceTitle);
        priceId = originalPriceId = answerBean.getTotal_price().getTotal_id();

        houseView.setText(answerBean.getHouses().getTitle());
        houseId = originalHouseId = answerBean.getHouses().getHouses_id();

        catalogId = answerBean.getCatalog().getCatalog_id();
        originalCatalogId = catalogId;

        //勾选分类
        checkCatalog(catalogId);

        // The cursor is moved to the end of each filled text field.
        originalAnswer = answerBean.getAnswer();
        answerEdit.setText(originalAnswer);
        answerEdit.setSelection(answerEdit.getText().length());

        dismissProgressDialog();
    }

    /**
     * Checks the radio button for catalogId, using catalogIds, which skips entry 0. Example:
     * catalogs [all, c1, c2, c3, c4] give catalogIds [c1, c2, c3, c4], so c3 is found at index 2
     * and rbC is checked.
     */
    public final void checkCatalog(String catalogId) {
        // Nothing is checked before the catalogs arrive; bindCatalogs checks the saved one then.
        if (catalogIds.isEmpty()) {
            return;
        }
        // rbA stays the choice when the id is not found (-1) or lies past the fourth position.
        int checkId = R.id.rbA;

        int index = catalogIds.indexOf(catalogId);
        switch (index) {
            case 0:
                checkId = R.id.rbA;
                break;
            case 1:
                checkId = R.id.rbB;
                break;
            case 2:
                checkId = R.id.rbC;
                break;
            case 3:
                checkId = R.id.rbD;
                break;
        }

        // Checking fires onCatalogChecked, which sets catalogId from catalogList entry index+1,
        // which is the same id again.
        catalogGroup.check(checkId);
    }

    @Override
    public void hideLoading() {
        // Binds the catalogs from the copy that showAskTags put in dataCache under ask_tag.
        bindCatalogs(((AskTagBean)dataCache.get("ask_tag")).getAsk_catalog_list());
    }

    /**
     * Labels the four radio buttons from catalog entries 1 to 4, so a list needs at least five
     * entries; a null or empty list is only logged.
     */
    public void bindCatalogs(List<AskTagBean.AskCatalogListBean> askCatalogList) {
        if (askCatalogList == null || askCatalogList.isEmpty()) {
            Logger.e("问题分类list is null");
            return;
        }

        // In edit mode the ids are collected for checkCatalog, with entry 0 removed so that its
        // positions line up with the buttons.
        if (1 == answerType) {
            for (AskTagBean.AskCatalogListBean catalog : askCatalogList) {
                catalogIds.add(catalog.getCatalog_id());
            }
            //删除全部
            catalogIds.remove(0);
        }

        catalogList.clear();
        catalogList.addAll(askCatalogList);

        firstCatalogRadio.setText(askCatalogList.get(1).getTitle());
        secondCatalogRadio.setText(askCatalogList.get(2).getTitle());
        thirdCatalogRadio.setText(askCatalogList.get(3).getTitle());
        fourthCatalogRadio.setText(askCatalogList.get(4).getTitle());

        if (answerType == 0) {
            // A new answer defaults to entry 1, the same entry rbA shows. In edit mode
            // catalogId comes from showAnswer instead.
            catalogId = askCatalogList.get(1).getCatalog_id();
        } else if (catalogId != null) {
            checkCatalog(catalogId);
        }
    }

    /**
     * Closes the progress dialog and makes submit clickable again, so the user can try once more.
     */
    @Override
    public void showEmpty() {
        dismissProgressDialog();

        submitButton.setClickable(true);
    }

    /**
     * Acts as the successful end of a post or update: it shows a success toast, returns the answer
     * to the caller and closes the page. msg goes into the returned item together with the answer
     * text and the house id and title.
     */
    @Override
    public void showError(String msg) {
        dismissProgressDialog();

        showToast("提交成功");

        Intent intent = new Intent();

        ClientRecordBean.ItemBean.SourceBean sourceBean =
                new ClientRecordBean.ItemBean.SourceBean(
                        houseId,
                        houseView.getText().toString()
                );

        ClientRecordBean.ItemBean itemBean =
                new ClientRecordBean.ItemBean(
                        sourceBean,
                        answer,
                        msg
                );

        intent.putExtra("itemBean", itemBean);

        // The caller receives result code 1 and reads the item from the itemBean extra.
        setResult(1, intent);

        finish();
    }
}

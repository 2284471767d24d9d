/*
 * Shows one house's detail sheet: a license list plus many text fields, loaded with the "house_id"
 * extra and the stored "token". initData reads both, attaches LicenseAdapter to the licenses list
 * and calls loadHouseInfo. loadHouseInfo works on the io scheduler, delivers on the main thread,
 * and passes the bean to showHouseInfo when the result code is accepted. showHouseInfo fills every
 * field, shows emptyText for blank strings and joins list fields through one reused StringBuilder.
 * It then switches to the success view. A failure or a rejected code shows the timeout view, and
 * retry repeats the same request.
 */
package com.brametec.planner.ui.house.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.databinding.ActivityHousesInfoBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.house.adapter.LicenseAdapter;
import com.brametec.planner.ui.house.bean.HouseTypeBean;
import com.brametec.planner.ui.house.bean.HousesInfoBean;
import com.brametec.planner.widget.MyItemDecoration;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.SharedPrefsUtils;
import app.util.ResUtils;


import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘信息页
 */
public class HouseInfoActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    /**
     * emptyText is the placeholder for blank values; initData loads it before any request because
     * valueOrEmpty depends on it.
     */
    public String houseId, token, emptyText;
    /**
     * Shared with LicenseAdapter, which is notified after rows are added.
     */
    public List<HousesInfoBean.LicensesBean> licenses = new ArrayList<>();
    /**
     * Distinct floor-plan labels, built in showHouseInfo.
     */
    public List<String> houseTypeNames = new ArrayList<>();
    public LicenseAdapter licenseAdapter;

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter; the request is made here.
        return null;
    }

    public ActivityHousesInfoBinding binding;

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityHousesInfoBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * 返回按钮
     */
    private void onBackClick(View v) {
        finish();
    }
    @Override
    public void initView() {
        binding.toolbar.subtitleView.setText("楼盘信息");

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new MyItemDecoration());
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);
    }

    @Override
    public void initData() {
        houseId = getIntent().getStringExtra("house_id");
        // Defaults to "" when nothing is stored, and that value is sent as is.
        token = SharedPrefsUtils.getString("token", "");
        emptyText = ResUtils.getString(2131820826);

        licenseAdapter = new LicenseAdapter(licenses);
        binding.recyclerView.setAdapter(licenseAdapter);

        loadHouseInfo(houseId, token);
    }

    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        // Repeats the request with the houseId and token read in initData.
        loadHouseInfo(houseId, token);
    }

    public String valueOrEmpty(String str) {
        // Null and "" both map to the placeholder; any other string is returned unchanged, e.g.
        // "A" stays "A".
        return TextUtils.isEmpty(str) ? emptyText : str;
    }

    public void loadHouseInfo(String houseId, String token) {
        HttpUtil.getInstance().getApiService().housesInfo(houseId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<HousesInfoBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        showTimeoutView();
                    }

                    @Override
                    public void onSuccess(ResultEntity<HousesInfoBean> result) {
                        // This checkCode overload also receives the activity.
                        if (ResultCodeCheck.checkCode(HouseInfoActivity.this, result.getCode(), result.getMsg())) {
                            showHouseInfo(result.getData());
                        } else {
                            showTimeoutView();
                        }
                    }
                });
    }

    public void showHouseInfo(HousesInfoBean bean) {
        // The list is made visible only when licenses exist; otherwise its layout visibility is
        // kept.
        if (bean.getLicenses() != null && !bean.getLicenses().isEmpty()) {
            licenses.addAll(bean.getLicenses());
            licenseAdapter.notifyDataSetChanged();
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        // Plain fields go through valueOrEmpty so a missing value shows the placeholder text.
        binding.dateText.setText(valueOrEmpty(bean.getTitle()));
        binding.ownerText.setText(valueOrEmpty(bean.getOpening()));
        binding.priceText.setText(valueOrEmpty(bean.getHand_in()));
        binding.nameText.setText(valueOrEmpty(bean.getAddress()));
        binding.noteText.setText(valueOrEmpty(bean.getProperty_rights()));

        //楼盘起价（价格） 参考均价 价格
        if (!TextUtils.isEmpty(bean.getMin_price())) {
            // A minimum price wins over an average price; only this branch replaces the label
            // text.
            binding.countText.setText("楼盘起价");
            binding.remarkText.setText(bean.getMin_price());
            binding.levelText.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(bean.getAverage_price())) {
            // With only an average price, the value is shown under the label the layout already
            // has.
            binding.remarkText.setText(bean.getAverage_price());
            binding.levelText.setVisibility(View.VISIBLE);
        } else {
            // With neither price, levelText is hidden.
            binding.levelText.setVisibility(View.GONE);
        }

        //参考总价 价格
        if (!TextUtils.isEmpty(bean.getTotal_price())) {
            // yearText is shown only when a total price exists.
            binding.propertyText.setText(bean.getTotal_price());
            binding.yearText.setVisibility(View.VISIBLE);
        } else {
            binding.yearText.setVisibility(View.GONE);
        }

        //建筑特点
        StringBuilder sb = new StringBuilder();
        // One StringBuilder serves all four list sections below; each branch empties it so the
        // next section starts blank.
        if (!bean.getFeature().isEmpty()) {
            for (String feature : bean.getFeature()) {
                sb.append(feature).append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            // Each feature is followed by a comma, and the last comma is removed. For
            // example, ["A", "B"] shows as "A,B".
            binding.typeText.setText(sb.toString().trim());
            // Cleared so the floor-plan section starts blank.
            sb.delete(0, sb.length());
        } else {
            // An empty feature list shows the same string resource that emptyText holds.
            binding.typeText.setText(2131820826);
        }

        //户型介绍
        if (!bean.getHouse_types().isEmpty()) {
            for (HouseTypeBean h : bean.getHouse_types()) {
                // Builds a label such as s=3, t=2 giving "3室2厅 ", which is trimmed before the
                // check; a second 3/2 plan adds no duplicate label.
                sb.append(h.getS()).append("室").append(h.getT()).append("厅").append(" ");
                if (!houseTypeNames.contains(sb.toString().trim())) {
                    houseTypeNames.add(sb.toString().trim());
                }
                // Reset per plan so each label is built on its own.
                sb.delete(0, sb.length());
            }
            // List.toString gives "[3室2厅, 2室1厅]"; the substring strips the brackets and leaves
            // "3室2厅, 2室1厅".
            String houseTypeText = houseTypeNames.toString();
            houseTypeText = houseTypeText.substring(1, houseTypeText.length() - 1);
            binding.floorText.setText(houseTypeText);
        } else {
            binding.floorText.setText(2131820826);
        }

        //装修信息
        if (bean.getDecorations() != null && !bean.getDecorations().isEmpty()) {
            for (HousesInfoBean.DecorationsBean b : bean.getDecorations()) {
                // Decoration titles are joined by spaces and the trailing space is trimmed, e.g.
                // titles A and B give "A B".
                sb.append(b.getTitle()).append(" ");
            }
            binding.extraText.setText(sb.toString().trim());
            sb.delete(0, sb.length());
        } else {
            binding.extraText.setText(2131820826);
        }

        //楼层情况
        if (!bean.getFloor_groups().isEmpty()) {
            for (HousesInfoBean.FloorGroupsBean b : bean.getFloor_groups()) {
                // Floor-group titles are joined the same way as decorations.
                sb.append(b.getTitle()).append(" ");
            }
            binding.rentText.setText(sb.toString().trim());
            sb.delete(0, sb.length());
        } else {
            binding.rentText.setText(2131820826);
        }

        binding.elevatorText.setText(valueOrEmpty(bean.getSchool_district()));
        binding.codeText.setText(valueOrEmpty(bean.getParking()));
        binding.phoneText.setText(valueOrEmpty(bean.getGreen_ratio()));
        binding.orientationText.setText(valueOrEmpty(bean.getPlot_ratio()));
        binding.statusText.setText(valueOrEmpty(bean.getDeveloper_name()));
        binding.parkingText.setText(valueOrEmpty(bean.getProperty_company()));
        binding.addressText.setText(valueOrEmpty(bean.getType()));
        binding.ownershipText.setText(valueOrEmpty(bean.getProperty_fee()));
        binding.areaText.setText(valueOrEmpty(bean.getHeating()));
        binding.decorText.setText(valueOrEmpty(bean.getWater_power()));

        // The success view is shown only after every field has been filled.
        showSuccessView();
    }

    @Override
    public View getLoadingView() {
        // Loading and error states cover the scroll view.
        return binding.scrollView;
    }
}

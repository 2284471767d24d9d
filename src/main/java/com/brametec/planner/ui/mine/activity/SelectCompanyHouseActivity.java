/*
 * Lets the user pick one house from the recommended list and returns it to the caller. The current
 * choice arrives in the simple_house_bean extra, and its id goes to the adapter along with the
 * loaded list. Tapping a row sends back a new SimpleHouseBean under the same key with RESULT_OK.
 * The request runs on an IO thread, answers on the main thread and is tied to the activity
 * lifecycle; failures show the timeout view, and onRetry repeats the request.
 */
package com.brametec.planner.ui.mine.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivitySelectCompanyHouseBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.mine.adapter.SelectCompanyHouseAdapter;
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;
import com.brametec.planner.ui.mine.bean.SimpleHouseBean;
import com.brametec.planner.widget.MyItemDecoration;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.DensityUtil2;
import app.util.ResUtils;


import java.util.ArrayList;
import java.util.List;

public class SelectCompanyHouseActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivitySelectCompanyHouseBinding binding;
    public ConstraintLayout titleBar;
    public RecyclerView recyclerView;

    public SelectCompanyHouseAdapter adapter;

    public String selectedHouseId;
    public SimpleHouseBean selectedHouse;
    public List<HouseBean> houses = new ArrayList<>();

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter; loadRecommendHouses makes the request directly.
        return null;
    }

    @Override
    public void initView() {
        titleBar = binding.toolbar.container;
        recyclerView = binding.recyclerView;
        ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
        int statusHeight = DensityUtil2.getStatusBarHeight();
        // The bar grows by the status bar height and pads its top by the same amount, so its
        // content sits below the status bar that init makes translucent.
        layoutParams.height += statusHeight;
        titleBar.setLayoutParams(layoutParams);
        titleBar.setPadding(0, statusHeight, 0, 0);
        titleBar.setBackgroundColor(ResUtils.getColor(R.color.app_common_main_color_bg));
        binding.toolbar.subtitleView.setText(R.string.recommend_project);
        binding.toolbar.subtitleView.setTextColor(ResUtils.getColor(R.color.app_common_text_color_v1));
        binding.toolbar.firstIcon.setImageResource(R.drawable.icon_back_page2);
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);
    }

    @Override
    public void init() {
        // FLAG_TRANSLUCENT_STATUS exists from API 19 on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initData() {
        selectedHouse = getIntent().getParcelableExtra("simple_house_bean");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyItemDecoration());
        adapter = new SelectCompanyHouseAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> onHouseItemClick(position));
        loadRecommendHouses();
    }

    /**
     * position indexes houses, the same list last handed to the adapter in showHouseList.
     */
    private void onHouseItemClick(int position) {
        HouseBean bean = houses.get(position);
        selectedHouse = new SimpleHouseBean(bean.getHouses_id(), bean.getTitle());
        Intent intent = new Intent();
        intent.putExtra("simple_house_bean", selectedHouse);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onBackClick(View view) {
        finish();
    }

    public void loadRecommendHouses() {
        HttpUtil.getInstance().getApiService().recommendHouseList(App.getInstance().getToken(), "", "", 1, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<RecommendHouseListBean>>() {
                    @Override
                    public void onFailure(String errMessage) {
                        showTimeoutView();
                    }

                    @Override
                    public void onSuccess(ResultEntity<RecommendHouseListBean> msg) {
                        // A result code that fails checkCode is shown the same way as a network
                        // failure.
                        if (!ResultCodeCheck.checkCode(SelectCompanyHouseActivity.this, msg.getCode(), msg.getMsg())) {
                            showTimeoutView();
                        } else {
                            showHouseList(msg.getData());
                        }
                    }
                });
    }

    public void showHouseList(RecommendHouseListBean bean) {
        // A null or empty list shows the empty view and keeps the houses from before.
        if (bean.getHouses_list() == null || bean.getHouses_list().isEmpty()) {
            showEmptyView();
            return;
        }
        houses = bean.getHouses_list();
        // With no house passed in, selectedHouseId keeps its earlier value, which is null at
        // first.
        if (selectedHouse != null) {
            selectedHouseId = selectedHouse.getHouses_id();
        }
        adapter.setHouses(houses, selectedHouseId);
        showSuccessView();
    }

    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        loadRecommendHouses();
    }

    @Override
    public View getLoadingView() {
        return binding.recyclerView;
    }

    @Override
    public ViewBinding getViewBinding() {
        // Assigns the field while returning, so binding is set from this call on.
        return binding = ActivitySelectCompanyHouseBinding.inflate(getLayoutInflater());
    }
}

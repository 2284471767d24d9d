/*
 * Lists all floor plans of one house, with a grid of category options that filters them.
 * loadHouseTypes fetches the plan groups for the "house_id" extra. showHouseTypes stores the
 * groups and puts an "all" option first, then one option per group. It fills filteredHouseTypes
 * with every plan and copies it into allHouseTypes. Tapping an option refills filteredHouseTypes
 * from that copy or from the groups whose code matches. The adapters wrap these lists, so the
 * lists are only changed in place and the adapters notified.
 */
package com.brametec.planner.ui.house.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.databinding.ActivityHouseTypeBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.house.adapter.HouseTypeAllAdapter;
import com.brametec.planner.ui.house.adapter.OptionsAdapter;
import com.brametec.planner.ui.house.bean.HouseTypeAllBean;
import com.brametec.planner.ui.house.bean.HouseTypeBean;
import com.brametec.planner.ui.house.bean.OptionsBean;
import com.brametec.planner.widget.MyGridItemDecoration;
import com.brametec.planner.widget.MyItemDecoration;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ResUtils;


import java.util.ArrayList;
import java.util.List;

/**
 * 全部户型页
 */
public class HouseTypeActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public String houseId;
    /**
     * Index 0 is the "-1" all option, followed by categoryOptions in server order; adapter
     * positions index this list.
     */
    public List<OptionsBean> optionsList = new ArrayList<>();
    public List<OptionsBean> categoryOptions = new ArrayList<>();
    /**
     * Running sum of the group counts, shown on the all option.
     */
    public int totalCount;
    public List<HouseTypeAllBean.HouseTypeListBean> houseTypeGroups = new ArrayList<>();
    /**
     * The list the plan adapter displays.
     */
    public List<HouseTypeBean> filteredHouseTypes = new ArrayList<>();
    /**
     * Snapshot of every plan, used when the all option is picked.
     */
    public List<HouseTypeBean> allHouseTypes = new ArrayList<>();

    public RecyclerView houseTypeRecycler;
    public RecyclerView optionsRecycler;
    public HouseTypeAllAdapter houseTypeAdapter;
    public OptionsAdapter optionsAdapter;

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    /**
     * 选项点击
     */
    private void onOptionSelected(View v, int position) {
        // position comes from the options adapter, so it indexes optionsList directly.
        String code = optionsList.get(position).getCode();
        filteredHouseTypes.clear();

        // "-1" is the code showHouseTypes gives the all option.
        if ("-1".equals(code)) {
            filteredHouseTypes.addAll(allHouseTypes);
        } else {
            // Every group whose code matches contributes its plans, in group order.
            for (int i = 0; i < houseTypeGroups.size(); i++) {
                if (code.equals(houseTypeGroups.get(i).getCode())) {
                    filteredHouseTypes.addAll(houseTypeGroups.get(i).getHouse_types());
                }
            }
        }
        houseTypeAdapter.notifyDataSetChanged();
    }

    public ActivityHouseTypeBinding binding;

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityHouseTypeBinding.inflate(getLayoutInflater());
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
        optionsRecycler = binding.rightRecyclerView;
        houseTypeRecycler = binding.leftRecyclerView;

        binding.toolbar.subtitleView.setText("全部户型");
        optionsRecycler.setHasFixedSize(true);
        optionsRecycler.setNestedScrollingEnabled(false);
        // Three columns; the decoration is given the same column count and a spacing of 15.
        optionsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        optionsRecycler.addItemDecoration(new MyGridItemDecoration(3, 15));

        houseTypeRecycler.setHasFixedSize(true);
        houseTypeRecycler.setNestedScrollingEnabled(false);
        houseTypeRecycler.setLayoutManager(new LinearLayoutManager(this));
        houseTypeRecycler.addItemDecoration(new MyItemDecoration());
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);
    }

    @Override
    public void initData() {
        houseId = getIntent().getStringExtra("house_id");

        optionsAdapter = new OptionsAdapter(optionsList);
        optionsRecycler.setAdapter(optionsAdapter);
        optionsAdapter.setItemClickListener(this::onOptionSelected);

        houseTypeAdapter = new HouseTypeAllAdapter(filteredHouseTypes, this);
        houseTypeRecycler.setAdapter(houseTypeAdapter);
        // Taps on plans have no effect.
        houseTypeAdapter.setItemClickListener((view, position) -> {});

        loadHouseTypes();
    }

    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        loadHouseTypes();
    }

    @Override
    public View getLoadingView() {
        return binding.typeContainer;
    }

    public void loadHouseTypes() {
        HttpUtil.getInstance().getApiService().houseTypeList(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<HouseTypeAllBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // A failure shows a toast as well as the timeout view.
                        showInfoToast(ResUtils.getString(2131821027));
                        showTimeoutView();
                    }

                    @Override
                    public void onSuccess(ResultEntity<HouseTypeAllBean> result) {
                        if (ResultCodeCheck.checkCode(result.getCode(), result.getMsg())) {
                            showHouseTypes(result.getData());
                        } else {
                            showTimeoutView();
                        }
                    }
                });
    }

    public void showHouseTypes(HouseTypeAllBean bean) {
        // A null or empty group list shows the empty view and leaves every list unchanged.
        if (bean.getHouse_type_list() == null || bean.getHouse_type_list().isEmpty()) {
            showEmptyView();
            return;
        }

        houseTypeGroups.clear();
        houseTypeGroups.addAll(bean.getHouse_type_list());
        filteredHouseTypes.clear();

        for (HouseTypeAllBean.HouseTypeListBean item : bean.getHouse_type_list()) {
            if (!TextUtils.isEmpty(item.getCount())) {
                // Counts arrive as strings; blank ones are skipped and the rest are parsed and
                // summed, e.g. "3" and "5" give 8.
                totalCount += Integer.parseInt(item.getCount());
            }
            categoryOptions.add(new OptionsBean(item.getCode(), item.getTitle(), item.getCount()));
            // Adds every plan in group order, which is the initial "all" view.
            filteredHouseTypes.addAll(item.getHouse_types());
        }

        // Placed before the category options so position 0 is always the all option.
        optionsList.add(new OptionsBean("-1", "全部", String.valueOf(totalCount)));
        optionsList.addAll(categoryOptions);
        allHouseTypes.clear();
        // The snapshot is taken only after every group has been added.
        allHouseTypes.addAll(filteredHouseTypes);

        optionsAdapter.notifyDataSetChanged();
        houseTypeAdapter.notifyDataSetChanged();
        showSuccessView();
    }
}

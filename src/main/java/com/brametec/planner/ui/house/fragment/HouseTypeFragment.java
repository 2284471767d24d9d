/*
 * Loads a property's floor-plan groups and shows a four-column grid of filter options above a list
 * of plans. loadHouseTypes passes a successful result to bindHouseTypes. That method builds an all
 * option carrying the summed count, followed by one option per group. It also fills
 * filteredHouseTypes, the list the plan adapter was built over, and copies it into allHouseTypes.
 * Picking an option refills filteredHouseTypes in place, either from allHouseTypes or from the
 * groups with the chosen code, and then notifies the adapter.
 */
package com.brametec.planner.ui.house.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.house.adapter.HouseTypeAllAdapter;
import com.brametec.planner.ui.house.adapter.OptionsAdapter;
import com.brametec.planner.ui.house.bean.HouseTypeAllBean;
import com.brametec.planner.ui.house.bean.HouseTypeBean;
import com.brametec.planner.ui.house.bean.OptionsBean;
import com.brametec.planner.widget.MyGridItemDecoration2;
import com.brametec.planner.widget.MyItemDecoration;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 户型分类
 */
public class HouseTypeFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    public String houseId;

    // ----------- 户型选项 ------------
    public RecyclerView optionsRecycler;
    /**
     * Backing list of optionsAdapter; a click position indexes straight into it.
     */
    public final List<OptionsBean> options = new ArrayList<>();
    public OptionsAdapter optionsAdapter;
    /* 各分组选项 */
    public final List<OptionsBean> categoryOptions = new ArrayList<>();

    // ----------- 户型列表 --------------
    public RecyclerView houseTypeRecycler;
    /* 户型分组数据 */
    public final List<HouseTypeAllBean.HouseTypeListBean> houseTypeGroups = new ArrayList<>();
    /* 当前过滤后显示的户型列表 */
    public final List<HouseTypeBean> filteredHouseTypes = new ArrayList<>();
    /* 所有户型 */
    public final List<HouseTypeBean> allHouseTypes = new ArrayList<>();
    /**
     * Built over filteredHouseTypes, so in-place changes to that list show after
     * notifyDataSetChanged.
     */
    public HouseTypeAllAdapter houseTypeAdapter;
    /**
     * Running sum of the group counts; it is never reset, so each bind adds to it.
     */
    public int totalCount;

    /**
     * 自动加载户型列表
     */
    public void loadHouseTypes() {
        HttpUtil.getInstance()
                .getApiService()
                .houseTypeList(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<HouseTypeAllBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<HouseTypeAllBean> result) {
                        // Anything but a passing code with non-null data falls through to the
                        // timeout state.
                        if (ResultCodeCheck.checkCode(result.getCode(), result.getMsg())) {
                            if (result.getData() != null) {
                                bindHouseTypes(result.getData());
                                return;
                            }
                        }
                        showTimeout();
                    }

                    @Override
                    public void onFailure(String message) {
                        showTimeout();
                    }
                });
    }

    /**
     * 显示户型数据
     *
     * @param data 户型数据
     */
    public void bindHouseTypes(HouseTypeAllBean data) {
        // A null or empty group list shows the empty state and leaves every list untouched.
        if (null == data.getHouse_type_list() || data.getHouse_type_list().isEmpty()) {
            showEmpty();
            return;
        }
        houseTypeGroups.clear();
        houseTypeGroups.addAll(data.getHouse_type_list());
        // 构建选项
        filteredHouseTypes.clear();
        for (HouseTypeAllBean.HouseTypeListBean bean : data.getHouse_type_list()) {
            // Blank counts are skipped; for example, counts "3", "", "5" sum to 8. A non-numeric
            // count throws NumberFormatException.
            if (!TextUtils.isEmpty(bean.getCount()))
                totalCount += Integer.parseInt(bean.getCount());
            categoryOptions.add(new OptionsBean(bean.getCode(), bean.getTitle(),
                    bean.getCount()));
            filteredHouseTypes.addAll(bean.getHouse_types());
        }
        // 构建户型选择所有选项
        options.add(new OptionsBean("-1", "全部", String.valueOf(totalCount)));
        // On the first bind, position 0 is the all option and position i is group i-1 in response
        // order.
        options.addAll(categoryOptions);
        // 构建所有数据
        allHouseTypes.clear();
        // The full set is kept so the all option can restore it after filtering.
        allHouseTypes.addAll(filteredHouseTypes);
        // 刷新界面
        optionsAdapter.notifyDataSetChanged();
        houseTypeAdapter.notifyDataSetChanged();
        showContent();
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            houseId = getArguments().getString("house_id");
        }
        optionsAdapter = new OptionsAdapter(options);
        optionsRecycler.setAdapter(optionsAdapter);
        // Clicks are routed to onOptionSelected with the tapped position.
        optionsAdapter.setItemClickListener(this::onOptionSelected);
        houseTypeAdapter =
                new HouseTypeAllAdapter(filteredHouseTypes, getActivity());
        houseTypeRecycler.setAdapter(houseTypeAdapter);
        // Adapters are attached before loading, since bindHouseTypes notifies both of them.
        loadHouseTypes();
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_type;
    }

    @Override
    public void initView(View view) {
        optionsRecycler = view.findViewById(R.id.rv_options);
        houseTypeRecycler = view.findViewById(R.id.rv_house_type);
        // Options are laid out four per row, matching the decoration's column count of 4.
        optionsRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        optionsRecycler.addItemDecoration(new MyGridItemDecoration2(4, 10));
        houseTypeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        houseTypeRecycler.addItemDecoration(new MyItemDecoration());
    }

    private void onOptionSelected(View view, int position) {
        // 找到选择的户型列表
        String code = options.get(position).getCode();
        filteredHouseTypes.clear();
        if ("-1".equals(code)) {
            // -1 代表选择所有
            filteredHouseTypes.addAll(allHouseTypes);
        } else {
            // Every group whose code matches is appended, so groups that share a code are merged
            // into one list.
            for (int i = 0; i < houseTypeGroups.size(); i++) {
                if (code.equals(houseTypeGroups.get(i).getCode())) {
                    filteredHouseTypes.addAll(houseTypeGroups.get(i).getHouse_types());
                }
            }
        }
        // A code that matches no group leaves the list empty after the refresh.
        houseTypeAdapter.notifyDataSetChanged();
    }
}

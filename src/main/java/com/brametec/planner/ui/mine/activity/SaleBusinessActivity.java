/*
 * Shows a sales or call report for staff in one of two layouts, chosen by the department list
 * passed in the starting intent. With departments, it builds one tab per department, led by an
 * all-staff tab, and gives each tab's filter to a SaleFunnelFragment inside a ViewPager linked to
 * a MagicIndicator. Without departments, it shows a single pull-to-refresh list; the presenter
 * loads its pages and returns them through showSaleBusiness. initData relies on the mode, dates
 * and departments that initView reads from the intent. Tapping a member in the list opens
 * SaleBusinessDetailActivity with the same time range.
 */
package com.brametec.planner.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivitySaleBusinessBinding;
import com.brametec.planner.helper.IndicatorVpAdapter;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.adapter.SaleFunnelAdapter;
import com.brametec.planner.ui.mine.bean.DepartmentBean;
import com.brametec.planner.ui.mine.bean.SaleBusinessListBean;
import com.brametec.planner.ui.mine.fragment.SaleFunnelFragment;
import com.brametec.planner.ui.mine.presenter.SaleBusinessPresenter;
import com.brametec.planner.utils.ScaleTransitionPagerTitleView;
import com.brametec.planner.widget.MyItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import app.ui.mine.contract.SaleBusinessView;
import app.util.DensityUtil2;
import app.util.ResUtils;
import api.callback.RefreshHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SaleBusinessActivity extends BaseActivity<SaleBusinessView, SaleBusinessPresenter> implements SaleBusinessView {

    //部门筛选数据
    public ArrayList<DepartmentBean.DepartmentListBean> departments;
    /**
     * Assigned in getViewBinding; initView and initData reach every view through it.
     */
    public ActivitySaleBusinessBinding binding;
    //1：销售数据，其他：通话数据
    public int saleTag;
    //筛选时间
    public String[] checkTimeRange;

    public MagicIndicator magicIndicator;
    /**
     * Tab labels, where index i matches departments.get(i) and fragments index i; index 0 is
     * relabelled as the all-staff tab.
     */
    public final List<String> titles = new ArrayList<>();
    public final List<Fragment> fragments = new ArrayList<>();
    public ViewPager viewPager;
    /**
     * Created only when the department list is empty; showSaleBusiness writes into it.
     */
    public SaleFunnelAdapter funnelAdapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Department chosen by the caller: in tab mode it picks the starting tab, and in list mode it
     * filters every request.
     */
    public String departmentId;
    /**
     * Page last requested; showSaleBusiness compares it with 1 to choose between replacing and
     * appending rows.
     */
    public int pageIndex;

    //时间筛选区间
    public String startDate;
    /**
     * Both dates come from indices 0 and 1 of checkTimeRange and go with every list request; they
     * stay null when the intent carries no range.
     */
    public String endDate;

    //刷新
    private void refreshFirstPage(RefreshLayout refresh) {
        // Reset before the request so the reply, checked against pageIndex in showSaleBusiness,
        // replaces the list instead of appending to it.
        pageIndex = 1;
        if (saleTag == 1) {
            presenter.loadSaleDataList(startDate, endDate, departmentId, 1);
        } else {
            presenter.loadCallDataList(startDate, endDate, departmentId, 1);
        }
    }

    //加载更多
    private void loadMoreData(RefreshLayout refresh) {
        // Incremented before the request, so the first load-more after a refresh asks for page 2,
        // and its reply is appended because pageIndex is then above 1.
        pageIndex++;
        if (saleTag == 1) {
            presenter.loadSaleDataList(startDate, endDate, departmentId, pageIndex);
        } else {
            presenter.loadCallDataList(startDate, endDate, departmentId, pageIndex);
        }
    }

    //检查员工详情
    private void openDetail(String id, String name) {
        Intent intent = new Intent(SaleBusinessActivity.this, SaleBusinessDetailActivity.class);
        // The whole array is forwarded; the detail screen reads start, end and a preset code from
        // its indices 0, 1 and 2.
        intent.putExtra("sale_check_time", checkTimeRange);
        intent.putExtra("sale_number_name", name);
        intent.putExtra("sale_id", id);
        startActivity(intent);
    }

    //顶部导航的指示器
    public void initIndicator() {
        // One title view is made per entry in titles. Tapping a title only moves the pager, and
        // ViewPagerHelper.bind in initFragments feeds the pager's scrolling back to the indicator.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at the fixed 26dp width set below instead of
                // matching each title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ResUtils.getColor(R.color.indicator_color));
                indicator.setLineWidth(DensityUtil2.dp2px(26f));
                indicator.setLineHeight(DensityUtil2.dp2px(3f));
                indicator.setRoundRadius(DensityUtil2.dp2px(2f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                pagerTitleView.setText(titles.get(index));
                pagerTitleView.setTextSize(17);
                pagerTitleView.setNormalColor(ResUtils.getColor(R.color.c_999999));
                pagerTitleView.setSelectedColor(ResUtils.getColor(R.color.c_242424));
                pagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                pagerTitleView.setOnClickListener(view -> onTabClick(index, view));
                return pagerTitleView;
            }

            private void onTabClick(int index, View view) {
                viewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    public void initFragments() {
        // Cleared first so a repeated call does not leave an older set of fragments behind the new
        // titles.
        fragments.clear();

        for (int i = 0; i < titles.size(); i++) {
            Fragment fragment = new SaleFunnelFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("sale_tag", saleTag);
            bundle.putInt("funnel_tag", i);
            // Uses the department at the tab's index, so tab 0, labelled for all staff, still
            // carries the id of departments.get(0).
            bundle.putString("department_id", departments.get(i).getId());
            bundle.putStringArray("sale_check_time", checkTimeRange);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Under this behaviour only the fragment on screen is moved to the resumed state;
        // neighbouring pages kept by the pager stay merely started.
        IndicatorVpAdapter adapter = new IndicatorVpAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles);
        viewPager.setAdapter(adapter);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Selects the tab whose department id equals the intent's. With no match the pager stays
        // on tab 0, and if several match, the last one is left selected.
        if (!TextUtils.isEmpty(departmentId)) {
            for (int i = 0; i < departments.size(); i++) {
                if (TextUtils.equals(departmentId, departments.get(i).getId())) {
                    viewPager.setCurrentItem(i);
                }
            }
        }
    }

    @Override
    public SaleBusinessPresenter createPresenter() {
        return new SaleBusinessPresenter(this);
    }

    @Override
    public void initView() {
        magicIndicator = binding.magicIndicator;
        viewPager = binding.viewPager;
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;

        Intent intent = getIntent();
        // Defaults to 0, which, like any value other than 1, selects call data.
        saleTag = intent.getIntExtra("sale_tag", 0);
        checkTimeRange = intent.getStringArrayExtra("sale_check_time");
        // Without the array, both dates stay null and are sent as null in every request.
        if (checkTimeRange != null) {
            startDate = checkTimeRange[0];
            endDate = checkTimeRange[1];
        }

        if (saleTag == 1) {
            binding.toolbar.subtitleView.setText(ResUtils.getString(R.string.sale_business_reports));
        } else {
            binding.toolbar.subtitleView.setText(ResUtils.getString(R.string.call_business_reports));
        }

        departmentId = intent.getStringExtra("company_department_id");
        // Read here but first used in initData, which calls size() on it to choose the layout.
        departments = intent.getParcelableArrayListExtra("DEPARTMENT");
    }

    @Override
    public void initData() {
        // A non-empty department list selects the tab layout, and an empty one selects the single
        // refreshable list.
        if (departments.size() > 0) {
            viewPager.setVisibility(View.VISIBLE);
            magicIndicator.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);

            titles.clear();
            // Index 0 gets a fixed all-staff label instead of its department name, so the loop
            // starts at 1 and titles ends up the same length as departments.
            titles.add("全部人员");
            for (int i = 1; i < departments.size(); i++) {
                titles.add(departments.get(i).getName());
            }

            // titles must be filled before these two calls, because both size their tabs and pages
            // from it.
            initIndicator();
            initFragments();
            showSuccessView();
        } else {
            viewPager.setVisibility(View.GONE);
            magicIndicator.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);

            refreshLayout.setEnableRefresh(true);
            refreshLayout.setRefreshHeader(new MaterialHeader(App.getAppContext()).setColorSchemeResources(R.color.c_28CAAF, R.color.c_33D0B6, R.color.c_5CEAD4));
            refreshLayout.setRefreshFooter(new BallPulseFooter(App.getAppContext()).setAnimatingColor(ResUtils.getColor(R.color.c_28CAAF)));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.addItemDecoration(new MyItemDecoration2(Float.valueOf(78), Float.valueOf(0)));
            recyclerView.setLayoutManager(layoutManager);
            if (saleTag == 1) {
                // The adapter mode follows saleTag: 1 for sales rows, 2 for call rows.
                funnelAdapter = new SaleFunnelAdapter(1);
            } else {
                funnelAdapter = new SaleFunnelAdapter(2);
            }
            recyclerView.setAdapter(funnelAdapter);

            //refreshLayout添加刷新监听
            refreshLayout.setOnRefreshListener(this::refreshFirstPage);
            //refreshLayout添加加载更多监听
            refreshLayout.setOnLoadMoreListener(this::loadMoreData);
            // Starts the first load through the refresh listener, which runs refreshFirstPage and
            // requests page 1.
            refreshLayout.autoRefresh();
            //打开员工详情
            funnelAdapter.setListener(this::openDetail);
        }

        binding.toolbar.firstIcon.setOnClickListener(this::onBackClick);
    }


    //刷新加载
    @Override
    public void showSaleBusiness(SaleBusinessListBean businessData) {
        // A null reply or member list still reaches RefreshHelper, as null, so the refresh or
        // load-more state is closed while the rows already shown stay unchanged.
        if (businessData != null && businessData.getMember_list() != null) {
            if (pageIndex == 1) {
                funnelAdapter.setMembers(businessData.getMember_list());
            } else {
                funnelAdapter.addMembers(businessData.getMember_list());
            }

            RefreshHelper.getInstance().handleResult(businessData.getMember_list(), pageIndex, refreshLayout, this);
        } else {
            RefreshHelper.getInstance().handleResult(null, pageIndex, refreshLayout, this);
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        // Stores the binding while returning it; initView and initData read their views from this
        // field.
        return binding = ActivitySaleBusinessBinding.inflate(getLayoutInflater());
    }

    private void onBackClick(View view) {
        finish();
    }

}

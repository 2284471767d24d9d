/*
 * Shows call records in three tabs, "全部号码", "未接通" and "已接通". Each tab is a CallRecordsListFragment
 * told its index through the "call_records_tag" argument. initData fills titles, builds the tab
 * strip with initNavigator, then builds the pager with initViewPager. ViewPagerHelper binds the
 * two so that swiping and tapping stay in step. The screen has no presenter.
 */
package com.brametec.planner.ui.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brametec.planner.R;
import com.brametec.planner.databinding.ActivityCallRecordsBinding;
import com.brametec.planner.helper.IndicatorVpAdapter;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.fragment.CallRecordsListFragment;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ResUtils;
import app.util.DensityUtil2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 通话记录界面
 */
public class CallRecordsActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {
    public ActivityCallRecordsBinding binding;
    public MagicIndicator tabIndicator;
    public ViewPager viewPager;

    /**
     * Filled in initData. getCount guards against null, but initViewPager needs it set.
     */
    public List<String> titles;
    public final List<Fragment> fragments = new ArrayList<>();

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 初始化指示器
     */
    public void initNavigator() {
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 26dp width rather than the title's
                // width, 3dp high with 2dp rounded corners.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ResUtils.getColor(R.color.appColorPrimary));
                indicator.setLineWidth(DensityUtil2.dp2px(26.0F));
                indicator.setLineHeight(DensityUtil2.dp2px(3.0F));
                indicator.setRoundRadius(DensityUtil2.dp2px(2.0F));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ResUtils.getColor(R.color.appTextPrimary3));
                titleView.setSelectedColor(ResUtils.getColor(R.color.appTextPrimary));
                titleView.setText(titles.get(index));
                titleView.setTextSize(15);
                // Tapping a title only moves the pager; the indicator follows through the
                // ViewPagerHelper binding made in initViewPager.
                titleView.setOnClickListener(v -> selectTab(index, v));
                return titleView;
            }

            private void selectTab(int index, View v) {
                viewPager.setCurrentItem(index);
            }
        });
        tabIndicator.setNavigator(navigator);
    }

    /**
     * 初始化viewPager
     */
    public void initViewPager() {
        // Clearing first keeps a repeated call from stacking a second set of fragments onto the
        // first.
        fragments.clear();
        for (int i = 0; i < titles.size(); i++) {
            Fragment fragment = new CallRecordsListFragment();
            Bundle bundle = new Bundle();
            // Tabs 0, 1 and 2 receive 0, 1 and 2, in the same order as titles.
            bundle.putInt("call_records_tag", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; other pages the pager keeps stop at started.
        IndicatorVpAdapter adapter = new IndicatorVpAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                fragments, titles);
        viewPager.setAdapter(adapter);
        ViewPagerHelper.bind(tabIndicator, viewPager);
    }

    @Override
    public void initView() {
        binding.toolbar.subtitleView.setText(R.string.call_records);
        binding.toolbar.firstIcon.setOnClickListener(this::onBackClick);
        tabIndicator = binding.indicator;
        viewPager = binding.vp;
    }

    @Override
    public void initData() {
        // titles must be ready before initNavigator and initViewPager, and the navigator must be
        // on the indicator before initViewPager binds it to the pager.
        titles = new ArrayList<>();
        titles.add("全部号码");
        titles.add("未接通");
        titles.add("已接通");
        initNavigator();
        initViewPager();
        showSuccessView();
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityCallRecordsBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // Returns no presenter; nothing in this screen calls one.
        return null;
    }
}

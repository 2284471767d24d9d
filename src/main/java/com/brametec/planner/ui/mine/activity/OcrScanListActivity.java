/*
 * Shows a tab strip over a pager, with one OcrScanListFragment per title from a string-array
 * resource. initData loads titles before initNavigator and initPages, and both size themselves
 * from that list. Each fragment gets "mail_tag" 1 and an "ocr_tag" equal to its tab index.
 * ViewPagerHelper ties the indicator to the pager, and a tapped title moves the pager to its page.
 */
package com.brametec.planner.ui.mine.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.databinding.ActivityOcrScanListBinding;
import com.brametec.planner.helper.IndicatorVpAdapter;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.fragment.OcrScanListFragment;
import com.brametec.planner.widget.CustomViewPager;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.DensityUtil2;
import app.util.ResUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class OcrScanListActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public MagicIndicator magicIndicator;
    public CustomViewPager viewPager;

    /**
     * Cleared and refilled in initPages, so calling it again does not add duplicate pages.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * The order of titles sets both the tab order and each fragment's ocr_tag.
     */
    public List<String> titles;

    public ActivityOcrScanListBinding binding;

    @Override
    public void initView() {
        binding.toolbar.subtitleView.setText("OCR扫描电资");
        magicIndicator = binding.indicator;
        viewPager = binding.viewPager;
    }

    @Override
    public void initData() {
        // Must run before initNavigator and initPages; initPages reads titles.size() without a
        // null check.
        titles = Arrays.asList(ResUtils.getStringArray(2130903059));
        initNavigator();
        initPages();
        binding.toolbar.firstLayout.setOnClickListener(this::closePage);
        showSuccessView();
    }

    private void closePage(View view) {
        finish();
    }

    public void initNavigator() {
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator's width instead of making it
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns no tabs while titles is null.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 26dp width set below, whatever the
                // title text's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ResUtils.getColor(2131099903));
                indicator.setLineWidth(DensityUtil2.dpToPx(26f));
                indicator.setLineHeight(DensityUtil2.dpToPx(3f));
                indicator.setRoundRadius(DensityUtil2.dpToPx(2f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setNormalColor(ResUtils.getColor(2131099994));
                pagerTitleView.setSelectedColor(ResUtils.getColor(2131099989));
                pagerTitleView.setText(titles.get(index));
                pagerTitleView.setTextSize(15);
                pagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Tapping a title calls selectPage, which moves the pager to that index and
                // ignores the view.
                pagerTitleView.setOnClickListener(v -> selectPage(index, v));
                return pagerTitleView;
            }
        });
        magicIndicator.setNavigator(navigator);
    }

    public void initPages() {
        // setScroll(false) is called before the adapter is set.
        viewPager.setScroll(false);
        fragments.clear();

        for (int i = 0; i < titles.size(); i++) {
            Fragment fragment = new OcrScanListFragment();
            Bundle bundle = new Bundle();
            // Every page gets mail_tag 1, and ocr_tag is the tab index: 0 for the first title, 1
            // for the second, and so on.
            bundle.putInt("mail_tag", 1);
            bundle.putInt("ocr_tag", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible fragment is resumed, and
        // the other loaded pages stop at started.
        IndicatorVpAdapter adapter = new IndicatorVpAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                fragments, titles);
        viewPager.setAdapter(adapter);
        // Binding keeps the indicator's selected tab and line in step with the pager's scroll and
        // page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void selectPage(int index, View view) {
        viewPager.setCurrentItem(index);
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityOcrScanListBinding.inflate(getLayoutInflater());
    }
}

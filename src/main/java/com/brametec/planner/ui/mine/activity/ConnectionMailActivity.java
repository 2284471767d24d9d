/*
 * Shows OcrScanListFragment lists for one order, one per title in the order_status_arr resource,
 * under a tab strip, with a radio group that filters the lists. initData reads the order id from
 * the launching intent before initViewPager copies it into every fragment's arguments, so those
 * steps must stay in that order. A radio change does not reach the fragments directly. It is
 * posted as EventBus event 136, carrying the filter value and the current tab index that selectTab
 * keeps up to date.
 */
package com.brametec.planner.ui.mine.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.databinding.ActivityConnectionMailBinding;
import com.brametec.planner.helper.IndicatorVpAdapter;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.fragment.OcrScanListFragment;
import com.brametec.planner.widget.CustomViewPager;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ResUtils;
import app.util.DensityUtil2;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ConnectionMailActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivityConnectionMailBinding binding;
    public MagicIndicator tabIndicator;
    public CustomViewPager viewPager;
    /**
     * The empty string is the unfiltered choice from radio_button_1. It keeps its last value when
     * an unmatched id arrives.
     */
    public String mailType = "";
    /**
     * Index of the tab last tapped. It starts at 0, which matches the pager's first page, and
     * changes only in selectTab.
     */
    public int selectedIndex;
    /**
     * Read from the "order_id" intent extra; it is null if the extra is absent and is passed on as
     * it is.
     */
    public String orderId;

    public List<String> titles;
    public final List<Fragment> fragments = new ArrayList<>();

    private void onBackClick(View view) {
        finish();
    }

    // 按选中的状态筛选，通知列表刷新
    private void onMailTypeChanged(RadioGroup radioGroup, int checkId) {
        // Mapping: button 1 gives "", 2 gives "1", 3 gives "4" and 4 gives "5". Any other id
        // leaves mailType unchanged, but the event below still fires.
        if (checkId == R.id.radio_button_1) {
            mailType = "";
        } else if (checkId == R.id.radio_button_2) {
            mailType = "1";
        } else if (checkId == R.id.radio_button_3) {
            mailType = "4";
        } else if (checkId == R.id.radio_button_4) {
            mailType = "5";
        }
        // The payload is {mailType, tab index as text}. For example, choosing radio_button_3 while the
        // third tab is selected sends {"4", "2"}.
        EventBus.getDefault().post(new MessageEvent(136, new String[]{mailType, selectedIndex + ""}));
    }

    /**
     * 初始化指示器
     */
    public void initNavigator() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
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
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleView.setOnClickListener(v -> selectTab(index, v));
                return titleView;
            }

            private void selectTab(int index, View v) {
                viewPager.setCurrentItem(index);
                // Recording the index as well as moving the pager lets the next filter event name
                // the tab on screen.
                selectedIndex = index;
            }
        });
        tabIndicator.setNavigator(navigator);
    }

    /**
     * 初始化viewPager
     */
    public void initViewPager() {
        viewPager.setScroll(false);
        // Clearing first keeps a repeated call from adding a second set of fragments.
        fragments.clear();
        for (int i = 0; i < titles.size(); i++) {
            Fragment fragment = new OcrScanListFragment();
            Bundle bundle = new Bundle();
            // Every fragment gets mail_tag 2 and the same order id; only ocr_tag differs, running
            // 0, 1, 2 and so on in title order.
            bundle.putInt("mail_tag", 2);
            bundle.putInt("ocr_tag", i);
            bundle.putString("order_id", orderId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        IndicatorVpAdapter adapter = new IndicatorVpAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles);
        viewPager.setAdapter(adapter);
        ViewPagerHelper.bind(tabIndicator, viewPager);
    }

    @Override
    public void initView() {
        tabIndicator = binding.indicator;
        viewPager = binding.viewPager;
        binding.toolbar.subtitleView.setText(ResUtils.getString(R.string.connection_mail));
        binding.toolbar.firstIcon.setOnClickListener(this::onBackClick);
        binding.radioGroup.setOnCheckedChangeListener(this::onMailTypeChanged);
    }

    @Override
    public void initData() {
        // Must be read before initViewPager, which copies it into each fragment's bundle.
        orderId = getIntent().getStringExtra("order_id");
        // Arrays.asList gives a fixed-size list backed by the resource array, so the tab count
        // always equals that array's length.
        titles = Arrays.asList(ResUtils.getStringArray(R.array.order_status_arr));
        initNavigator();
        initViewPager();
        showSuccessView();
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityConnectionMailBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // Returns no presenter; nothing in this screen calls one.
        return null;
    }
}

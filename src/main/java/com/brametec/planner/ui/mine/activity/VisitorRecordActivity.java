/*
 * Hosts five visitor-record tabs, each a VisitorRecordFragment, with a MagicIndicator tab strip
 * bound to a ViewPager. initData builds the title list first, because both the indicator adapter
 * and initViewPager read it, and then may preselect a tab from the string "visitor_tag" extra.
 * Each page selection is posted on EventBus, and the activity in turn shows the visitor count from
 * "visitor_num" events. There is no presenter.
 */
package com.brametec.planner.ui.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.databinding.ActivityVisitorRecordBinding;
import com.brametec.planner.helper.IndicatorVpAdapter;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.fragment.VisitorRecordFragment;
import com.brametec.planner.utils.ScaleTransitionPagerTitleView;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.DensityUtil;
import app.util.ResUtils;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 访客记录
 */
public class VisitorRecordActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivityVisitorRecordBinding binding;

    public TextView countView;

    public MagicIndicator indicator;

    public ViewPager viewPager;

    /**
     * The order fixes each tab's index, and the fragment at position i receives visitor_tag i,
     * counting from 0.
     */
    public final String[] tabTitles = {"海报访客", "名片访客", "红包访客", "文章访客", "活动访客"};

    /**
     * A fixed-size list view over tabTitles, set in initData.
     */
    public List<String> tabTitleList;

    /**
     * Cleared and refilled by initViewPager, so calling it again does not duplicate pages.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityVisitorRecordBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // The screen has no presenter; its data is loaded by the fragments.
        return null;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        countView = binding.titleText;
        indicator = binding.magicIndicator;
        viewPager = binding.viewPager;

        binding.toolbar.subtitleView.setText(ResUtils.getString(2131821670));

        // Registered before the adapter exists; each later selection, including the preselection
        // in initData, posts an event.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void initData() {
        // Read as a string here, unlike the integer extra of the same name used by the detail
        // screen.
        String visitorTag = getIntent().getStringExtra("visitor_tag");

        tabTitleList = Arrays.asList(tabTitles);
        initMagicIndicator();
        initViewPager();

        // "1" to "4" select pages 0 to 3. A missing or other value leaves the first page, and no
        // value selects the fifth tab.
        if (!TextUtils.isEmpty(visitorTag)) {
            switch (visitorTag) {
                case "1":
                    viewPager.setCurrentItem(0);
                    break;
                case "2":
                    viewPager.setCurrentItem(1);
                    break;
                case "3":
                    viewPager.setCurrentItem(2);
                    break;
                case "4":
                    viewPager.setCurrentItem(3);
                    break;
                default:break;
            }
        }

        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);
        showSuccessView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("visitor_num".equals(event.getKey())) {
            // The event's message is appended to the count label as is.
            countView.setText("访客人数：" + event.getMessage());
        }
    }

    public void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when the list is unset, so the navigator shows no tabs.
                return tabTitleList == null ? 0 : tabTitleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY the underline keeps the fixed 20dp width set below.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ResUtils.getColor(2131099903));
                indicator.setLineWidth(DensityUtil.dp2px(20.0F));
                indicator.setLineHeight(DensityUtil.dp2px(3.0F));
                indicator.setRoundRadius(DensityUtil.dp2px(2.0F));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitleList.get(index));
                simplePagerTitleView.setTextSize(16);
                // At 16sp text, a minimum scale of 0.9375 gives 15sp.
                simplePagerTitleView.setMinScale(0.9375f);
                simplePagerTitleView.setNormalColor(ResUtils.getColor(2131099994));
                simplePagerTitleView.setSelectedColor(ResUtils.getColor(2131099989));
                // Tapping a tab moves the pager, and the binding made in initViewPager keeps the
                // strip in step.
                simplePagerTitleView.setOnClickListener(view -> selectTab(index, view));
                return simplePagerTitleView;
            }

            private void selectTab(int index, View view) {
                viewPager.setCurrentItem(index);
            }
        });
        indicator.setNavigator(commonNavigator);
    }

    public void initViewPager() {
        fragments.clear();
        for (int i = 0; i < tabTitleList.size(); i++) {
            VisitorRecordFragment recordFragment = new VisitorRecordFragment();
            Bundle bundle = new Bundle();
            // The 0-based tab index, so the fragments get 0 to 4 while the incoming extra uses "1"
            // to "4".
            bundle.putInt("visitor_tag", i);
            recordFragment.setArguments(bundle);
            fragments.add(recordFragment);
        }

        // Only the visible fragment is resumed, and the others are held at a lower lifecycle
        // state.
        IndicatorVpAdapter adapter = new IndicatorVpAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, tabTitleList);
        viewPager.setAdapter(adapter);
        // Links pager scrolling to the indicator so the underline and title follow swipes.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The position is sent as a string, so selecting the third tab posts "2".
            EventBus.getDefault().post(new MessageEvent(1304, position + ""));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void onBackClick(View view) {
        finish();
    }
}

/*
 * Shows a tabbed list of client pools with a shared search box. initData builds one
 * ClientPoolFragment per tab title, puts the tab index in its arguments, and links the ViewPager
 * to a MagicIndicator title strip. Every text change in the search box posts an EventBus
 * MessageEvent with code 1301, carrying the trimmed keyword and the current page index as strings.
 * Switching pages first clears a non-empty keyword. A global layout listener infers keyboard
 * visibility from the visible window frame and drops the search box's focus when the keyboard
 * looks closed.
 */
package com.brametec.planner.ui.client.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.databinding.ActivityReportPoolBinding;
import com.brametec.planner.helper.IndicatorVpAdapter;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.fragment.ClientPoolFragment;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.KeyboardUtils;
import app.util.ResUtils;
import app.util.DensityUtil2;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class ClientPoolActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {
    public ActivityReportPoolBinding binding;
    /**
     * Tab titles and fragments are parallel lists: the fragment at index i was built with
     * client_pool_tag i for the title at index i.
     */
    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the selected page; pageChangeListener keeps it current, and every search event
     * sends it.
     */
    public int currentPage = 0;
    public String keyword = "";
    /**
     * Starts at Integer.MAX_VALUE so that the first measured gap becomes the closed-keyboard
     * baseline; after that it can only shrink.
     */
    private int baseHeightDifference = Integer.MAX_VALUE;

    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-empty text clears the hint; emptying the field restores the hint resource and
            // hides the keyboard.
            if (!TextUtils.isEmpty(s.toString())) {
                binding.editText.setHint("");
            } else {
                binding.editText.setHint(2131820739);
                KeyboardUtils.hideKeyboard(ClientPoolActivity.this);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including the clear done on a page change, so subscribers
            // also receive an empty keyword.
            keyword = s.toString().trim();
            // The payload is a two-element String array: index 0 holds the trimmed keyword and
            // index 1 the page index. For example, typing "li " on page 2 posts {"li", "2"}.
            EventBus.getDefault().post(new MessageEvent(1301, new String[]{keyword, String.valueOf(currentPage)}));
        }
    };

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The clear runs before currentPage is updated, so the search event it triggers still
            // carries the old page index. Clearing only when the keyword is non-empty avoids an
            // extra event.
            if (!TextUtils.isEmpty(keyword)) binding.editText.setText("");
            currentPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityReportPoolBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // A missing enter_type extra defaults to 0, which takes the else branch.
        if (1 == getIntent().getIntExtra("enter_type", 0)) {
            binding.toolbar.subtitleView.setText(2131821440);
        } else {
            binding.toolbar.subtitleView.setText(2131821453);
        }
        bindListeners();
    }

    @Override
    public void initData() {
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);

        // Inserted at index 0 so the fixed first tab comes before the titles from the string
        // array; the fragment loop below gives it tag 0.
        tabTitles.add(0, "\u5168\u90e8");
        tabTitles.addAll(Arrays.asList(ResUtils.getStringArray(2130903045)));
        fragments.clear();
        for (int i = 0; i < tabTitles.size(); i++) {
            Fragment clientPoolFragment = new ClientPoolFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("client_pool_tag", i);
            clientPoolFragment.setArguments(bundle);
            fragments.add(clientPoolFragment);
        }
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page's fragment in the
        // resumed state; the others stop at started.
        IndicatorVpAdapter myPagerAdapter = new IndicatorVpAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, tabTitles);
        binding.viewPager.setAdapter(myPagerAdapter);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        // Called after the adapter is set, because ViewPagerHelper.bind wires the indicator to
        // this pager's scroll and selection events.
        setupIndicator();

        showSuccessView();
    }

    private void onBackClick(View view) {
        finish();
    }

    public void bindListeners() {

        // Clicks on the layout view are routed to toggleSoftKeyboard.
        binding.layout.setOnClickListener(this::toggleSoftKeyboard);
        binding.editText.addTextChangedListener(searchWatcher);
        binding.editText.setOnKeyListener(this::onSearchKey);
        // 监听键盘的开启事件
        binding.editText.getViewTreeObserver().addOnGlobalLayoutListener(() -> checkKeyboardHeight());
    }

    /**
     * Runs on every global layout of the edit text's tree. Visible frame bottom equal to the root
     * height means nothing covers the window. For example, root 2000 and bottom 2000 give a
     * difference of 0, which is treated as keyboard closed, and focus is dropped. The smallest gap
     * seen so far (for example a navigation bar) is the closed baseline; a larger gap counts as shown.
     */
    private void checkKeyboardHeight() {
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = getWindow().getDecorView().getRootView().getHeight();
        int heightDifference = screenHeight - r.bottom;
        Logger.d("heightDifference = " + heightDifference);
        baseHeightDifference = Math.min(baseHeightDifference, heightDifference);
        boolean isKeyboardShown = heightDifference > baseHeightDifference;
        // Clearing focus means the next click on the layout takes the showKeyboard branch of
        // toggleSoftKeyboard.
        if (!isKeyboardShown) binding.editText.clearFocus();
    }

    /**
     * 点击edit，切换软键盘
     *
     * @param view view
     */
    private void toggleSoftKeyboard(View view) {
        // Without focus, the keyboard is shown for the field. With focus, the field is made
        // focusable again and asked for focus.
        if (!binding.editText.isFocused()) {
            KeyboardUtils.showKeyboard(this, binding.editText);
            Logger.d("------false------showSoftKeyboard--------");
        } else {
            binding.editText.setFocusable(true);
            binding.editText.setFocusableInTouchMode(true);
            binding.editText.requestFocus();
            Logger.d("------true------requestFocus--------");
        }
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of Enter hides the keyboard, so one press acts once. Returning false
        // leaves the event unconsumed, so the field still handles it normally.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
            KeyboardUtils.hideKeyboard(this);
        }
        return false;
    }

    public final void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list; otherwise there is one tab per title.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20dp width rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ResUtils.getColor(2131099953));
                indicator.setLineWidth(DensityUtil2.dp2px(20.0F));
                indicator.setLineHeight(DensityUtil2.dp2px(3.0F));
                indicator.setRoundRadius(DensityUtil2.dp2px(2.0F));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title color blends between the normal and selected colors as the pager
                // scrolls.
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ResUtils.getColor(2131099993));
                titleView.setSelectedColor(ResUtils.getColor(2131099953));
                titleView.setText(tabTitles.get(index));
                titleView.setTextSize(14.0F);
                // The index is captured for each title view, so each click selects its own page.
                titleView.setOnClickListener(v -> selectTab(index, v));
                return titleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    private void selectTab(int position, View v) {
        // Changing the item fires onPageSelected in pageChangeListener, which clears the search
        // text and updates currentPage.
        binding.viewPager.setCurrentItem(position);
    }
}

/*
 * Shows article tags as swipeable tabs under a search box. initData fetches the tag list off the
 * main thread. On success, bindTags builds one ArticleFragment per tag, keeping titles, tagIds and
 * fragments index-aligned with the ViewPager pages, and setupIndicator draws the tab strip.
 * Pressing Enter or the clear icon posts an EventBus MessageEvent carrying the current page's tag
 * id and keyword, then copies the keyword into every fragment's arguments. A failed or rejected
 * request shows the timeout view, and onRetry reloads the tags.
 */
package com.brametec.planner.ui.home.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.databinding.ActivityAllArticleBinding;
import com.brametec.planner.helper.IndicatorVpAdapter;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.bean.ArticleTagsBean;
import com.brametec.planner.ui.home.fragment.ArticleFragment;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.DensityUtil2;
import app.util.KeyboardUtils;
import app.util.ResUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class AllArticleActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {
    public ActivityAllArticleBinding binding;
    public ConstraintLayout toolbarLayout;
    public TextView titleView;
    public TextView myArticleView;
    public ConstraintLayout myArticleLayout;
    public EditText searchEdit;
    public ImageView clearButton;
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    public ImageView forwardButton;
    public ImageView writeButton;

    /**
     * These are parallel lists: entry i of each belongs to tab i, so
     * tagIds.get(viewPager.getCurrentItem()) finds the current page's tag. bindTags only ever
     * appends to them.
     */
    public final List<String> titles = new ArrayList<>();
    public final List<String> tagIds = new ArrayList<>();
    public final List<Fragment> fragments = new ArrayList<>();

    /**
     * Holds the latest search box text, set by textWatcher. It stays null until the text first
     * changes, so pressing Enter on an untouched box posts and stores null.
     */
    public String keyword;

    @Override
    public void initView() {
        // toolbar
        toolbarLayout = binding.layoutToolbar.firstLayout;
        titleView = binding.layoutToolbar.subtitleView;
        myArticleView = binding.layoutToolbar.titleView;
        myArticleLayout = binding.layoutToolbar.secondLayout;

        // search
        searchEdit = binding.llSearchLayout.searchInput;
        clearButton = binding.llSearchLayout.searchIcon;
        searchEdit.setHint("\u641c\u7d22\u60a8\u60f3\u770b\u7684\u6587\u7ae0");

        // tab
        magicIndicator = binding.magicIndicator;
        viewPager = binding.viewPager;

        // forward and write buttons
        forwardButton = binding.leftIcon;
        writeButton = binding.rightIcon;

        titleView.setText("\u6587\u7ae0\u83b7\u5ba2");
        // Tapping the toolbar's first layout closes the activity.
        toolbarLayout.setOnClickListener(this::onBackClick);
        myArticleView.setText("\u6211\u7684\u6587\u7ae0");
        myArticleView.setTextColor(ResUtils.getColor(R.color.theme));
        myArticleView.setVisibility(View.VISIBLE);
        searchEdit.addTextChangedListener(textWatcher);
        searchEdit.setOnKeyListener(this::onSearchKey);
        clearButton.setOnClickListener(this::onClearClick);
    }

    /**
     * Requests the tag list on the io scheduler and handles the result on the main thread, with
     * the subscription bound to this activity's lifecycle through RxLifecycleUtil. It is called
     * from initData and again from onRetry.
     */
    public final void loadArticleTags() {
        HttpUtil.getInstance().getApiService().articleTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<ArticleTagsBean>>() {
                    @Override
                    public void onFailure(String message) {
                        // A failure toasts a generic request error and shows the timeout view,
                        // from which onRetry reloads.
                        ToastUtils.showShortToast(ResUtils.getString(R.string.common_request_error));
                        showTimeoutView();
                    }

                    @Override
                    public void onSuccess(ResultEntity<ArticleTagsBean> result) {
                        // Only a response that passes ResultCodeCheck.checkCode builds tabs. Any
                        // other code shows the timeout view, with no toast from this method.
                        if (ResultCodeCheck.checkCode(result.getCode(), result.getMsg())) {
                            bindTags(result.getData().getTags());
                        } else {
                            showTimeoutView();
                        }
                    }
                });
    }

    @Override
    public void initData() {
        loadArticleTags();

        myArticleLayout.setOnClickListener(this::openMyArticle);

        // Forwarding and writing each open their activity only when checkCompanyAccess returns
        // true.
        forwardButton.setOnClickListener(this::openForward);
        writeButton.setOnClickListener(this::openWrite);
    }

    private void openMyArticle(View v) {
        startActivity(new Intent(this, MyArticleActivity.class));
    }

    private void openForward(View v) {
        if (checkCompanyAccess()) {
            startActivity(new Intent(this, ArticleForwardActivity.class));
        }
    }

    private void openWrite(View v) {
        if (checkCompanyAccess()) {
            startActivity(new Intent(this, ArticleWriteActivity.class));
        }
    }

    /**
     * Only afterTextChanged acts. It records the text as keyword and shows the clear icon only
     * while the text is non-empty: typing one character makes it visible, and deleting it hides it
     * again.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            keyword = s.toString();
            if (TextUtils.isEmpty(keyword)) {
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                clearButton.setVisibility(View.INVISIBLE);
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }
        }
    };

    private void onBackClick(View v) {
        finish();
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP handles each Enter press once rather than on both key down and
        // key up. Returning false leaves the key unconsumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            KeyboardUtils.hideKeyboard(this);
            // tell the article list of the current tag to search with the keyword
            if (!tagIds.isEmpty()) {
                EventBus.getDefault().post(new MessageEvent(178, new String[]{tagIds.get(viewPager.getCurrentItem()), keyword}));
            }

            // Every fragment also gets the keyword in its arguments, not just the page named by
            // the event.
            updateFragmentKeyword();
        }
        return false;
    }

    /**
     * setText("") fires textWatcher, which sets keyword to the empty text and hides the icon. The
     * posted event carries null as its keyword, while updateFragmentKeyword then stores the empty
     * text.
     */
    private void onClearClick(View v) {
        KeyboardUtils.hideKeyboard(this);
        searchEdit.setText("");
        if (!tagIds.isEmpty()) {
            EventBus.getDefault().post(new MessageEvent(178, new String[]{tagIds.get(viewPager.getCurrentItem()), null}));
        }

        updateFragmentKeyword();
    }

    /**
     * Writes keyword under "keyword" into each fragment's existing arguments bundle, skipping the
     * put for fragments with no arguments. Every fragment made by bindTags has a bundle holding
     * tag_id.
     */
    public final void updateFragmentKeyword() {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment.getArguments() != null) {
                fragment.getArguments().putString("keyword", keyword);
            }
            fragment.setArguments(fragment.getArguments());
        }
    }

    /**
     * Builds one tab per tag: three tags give three titles, three tag ids and three
     * ArticleFragments whose arguments hold tag_id. When tags is null nothing is built, but the
     * success view still shows over an empty pager.
     */
    public final void bindTags(List<ArticleTagsBean.TagsBean> tags) {
        if (tags != null) {
            for (ArticleTagsBean.TagsBean bean : tags) {
                titles.add(bean.getTitle());
                tagIds.add(bean.getTag_id());

                Fragment fragment = new ArticleFragment();
                Bundle arguments = new Bundle();
                arguments.putString("tag_id", bean.getTag_id());
                fragment.setArguments(arguments);
                fragments.add(fragment);
            }
            IndicatorVpAdapter adapter = new IndicatorVpAdapter(getSupportFragmentManager(), 1, fragments, titles);
            viewPager.setAdapter(adapter);

            setupIndicator();
        }
        showSuccessView();
    }

    /**
     * Builds the tab strip from titles. Title taps set the pager page, and ViewPagerHelper.bind
     * feeds pager scrolls back to the indicator, so the underline and title colors follow swipes.
     */
    public final void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            private void selectPage(int position, View view) {
                AllArticleActivity.this.viewPager.setCurrentItem(position);
            }

            @Override
            public int getCount() {
                // Gives one tab per title, matching the number of fragments handed to the pager
                // adapter.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20dp width set below instead of
                // the title's width. All sizes are converted from dp to pixels.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ResUtils.getColor(R.color.theme));
                indicator.setLineWidth(DensityUtil2.dp2px(20.0F));
                indicator.setLineHeight(DensityUtil2.dp2px(3.0F));
                indicator.setRoundRadius(DensityUtil2.dp2px(2.0F));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setNormalColor(ResUtils.getColor(2131099994));
                pagerTitleView.setSelectedColor(ResUtils.getColor(2131099989));
                pagerTitleView.setText(titles.get(position));
                pagerTitleView.setTextSize(15.0F);
                // position is captured separately for each title view, so each tap selects its own
                // page.
                pagerTitleView.setOnClickListener(view -> selectPage(position, view));
                return pagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // This activity uses no presenter.
        return null;
    }

    @Override
    public void onRetry(@NonNull View retryView) {
        super.onRetry(retryView);
        // After the base class handles the retry view, the tag list is requested again.
        loadArticleTags();
    }

    @Override
    public View getLoadingView() {
        // binding.container is returned as the view for the loading states.
        return binding.container;
    }

    @Override
    public ViewBinding getViewBinding() {
        // binding is assigned only here, and initView and getLoadingView read its children, so
        // this must run before either of them.
        binding = ActivityAllArticleBinding.inflate(getLayoutInflater());
        return binding;
    }
}

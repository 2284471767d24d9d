/*
 * Shows one building listing from its "house_id" extra: an image carousel with a page counter,
 * price and address fields, four tabbed child fragments, and buttons whose visibility depends on
 * the user's role and the building's ownership flags. initView wires the views and registers for
 * EventBus, and initData reads the intent, builds the tabs and asks the presenter for the detail,
 * which comes back through showHouseDetail. Guarded clicks lead to collecting, poster management,
 * mini-program sharing or recording a video. A recorded video is named, uploaded to Qiniu with a
 * cached or freshly fetched token, and then published through the presenter, which reports back
 * through showReleaseResult.
 */
package com.brametec.planner.ui.house.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.android.material.appbar.AppBarLayout;
import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityHouseDetailBinding;
import com.brametec.planner.helper.IndicatorVpAdapter;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.activity.Camera2RecordActivity3;
import com.brametec.planner.ui.house.adapter.HousePageAdapter;
import com.brametec.planner.ui.house.bean.HouseDetailBean;
import com.brametec.planner.ui.house.fragment.HouseFeatureFragment;
import com.brametec.planner.ui.house.fragment.HouseInfoFragment;
import com.brametec.planner.ui.house.fragment.HouseTypeFragment;
import com.brametec.planner.ui.house.fragment.ProjectVideosFragment;
import com.brametec.planner.ui.house.presenter.HouseDetailPresenter;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import app.ui.view.home.HouseDetailView;
import app.share.listener.ShareActionListener;
import app.util.SharedPrefsUtils;
import app.util.MiscUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util.DateUtils;
import app.util.DensityUtil2;
import app.util.PhoneUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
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
import com.cktim.camera2library.Camera2Config;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 楼盘详情
 */
public class HouseDetailActivity extends BaseActivity<HouseDetailView, HouseDetailPresenter> implements HouseDetailView {
    /**
     * View fields are copied from the binding in initView; the later code works through these
     * fields, so each field's role is set by how it is used, not by the binding ID it came from.
     */
    public ActivityHouseDetailBinding binding;
    public ConstraintLayout backLayout;
    public ConstraintLayout rightLayout;
    public TextView titleView;
    public ImageView rightIcon;
    public AppBarLayout appBarLayout;
    public ConstraintLayout titleBarLayout;
    public ViewPager imagePager;
    public TextView pageIndicatorText;
    public TextView titleText;
    public TextView prepayTag;
    public TextView couponText;
    public TextView addressText;
    public ImageView collectIcon;
    public TextView minPriceLabel;
    public TextView priceText;
    public View priceDivider;
    public LinearLayout totalPriceLayout;
    public TextView totalPriceText;
    public TextView shareButton;
    public TextView posterButton;
    public TextView editButton;
    public TextView tipText;
    public ConstraintLayout tipLayout;
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;

    /**
     * Parallel lists filled once by bindPictures; the carousel adapter gets both, and the photo
     * click and page counter read thumbUrls.
     */
    public final List<String> thumbUrls = new ArrayList<>();
    public final List<String> imageUrls = new ArrayList<>();
    /**
     * True while the title bar has been painted white; onAppBarOffsetChanged uses it so the
     * transparent color is set once on the way back, not on every scroll callback.
     */
    public boolean titleBarTransparent = false;
    public final List<Fragment> fragments = new ArrayList<>();
    public HouseDetailBean houseDetail;
    /**
     * "1" shows the collected icon, any other value the uncollected one; onClick passes
     * "1".equals(collectStatus) to the presenter as the current state.
     */
    public String collectStatus;
    public String userId;
    public String houseId;
    public String houseTitle;
    public List<String> tabTitles;
    /**
     * Default for the activity button; showHouseDetail replaces it with the first non-empty
     * contact mobile from the detail.
     */
    public String servicePhone = "4001234567";
    /**
     * Reused buffer for the "n/total" carousel text so each page change does not allocate a new
     * builder.
     */
    public final StringBuilder pageCounter = new StringBuilder();
    /**
     * Time of the last accepted click in onClick; clicks within 1000 ms of it are dropped.
     */
    public long lastClickTime = 0;
    public List<String> posters;
    /**
     * Read from the "back_homepage" extra; when true, back navigation goes to the main screen
     * instead of just finishing.
     */
    public boolean backToHome = false;
    /**
     * Written on the main thread in onDestroy and read by the upload cancellation signal; volatile
     * keeps the write visible to whichever thread checks it.
     */
    public volatile boolean destroyed = false;
    //视频上传
    public ActivityResultLauncher<Intent> recordLauncher;
    /**
     * Video category "1" to "4" picked in the record popup; kept until the release request after
     * the upload.
     */
    public String recordType;
    public String videoPath;
    public String[] permissions = null;
    public File videoFile;
    public String videoName;
    /**
     * Storage key of the current upload, the remote path plus videoName, sent to the presenter
     * once the upload succeeds.
     */
    public String uploadKey;
    public PopupWindow popupWindow;

    public HousePageAdapter.OnItemClickListener photoItemClickListener = new HousePageAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Opens the photo screen with the thumbnail at the tapped position and the house id,
            // so position must lie within thumbUrls.
            String url = thumbUrls.get(position);
            Intent intent = new Intent(HouseDetailActivity.this, PhotosActivity.class);
            intent.putExtra("house_id", houseId);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    };

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Clears and rebuilds the counter text; for position 2 of 10 thumbnails it reads
            // "3/10".
            pageCounter.delete(0, pageCounter.length());
            pageCounter.append(position + 1).append("/").append(thumbUrls.size());
            pageIndicatorText.setText(pageCounter.toString());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public ShareContentCustomizeCallback shareCustomizeCallback = new ShareContentCustomizeCallback() {
        @Override
        public void onShare(Platform platform, Platform.ShareParams shareParams) {
            // Only the WeChat platform is customized: the share becomes a mini-program card whose
            // path carries houseId and the stored "open_mid" value. Reads houseDetail, so it
            // relies on showHouseDetail having run first.
            if (Wechat.NAME.equals(platform.getName())) {
                shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
                shareParams.setWxUserName("YOUR_MINI_PROGRAM_USER_NAME");
                String openMid = SharedPrefsUtils.getString2("open_mid", "");
                shareParams.setWxPath("pages/houses_details/houses_details?houses_friend_share=" + houseId + "&openMid=" + openMid);
                shareParams.setImageUrl(houseDetail.getThumb());
                shareParams.setTitle(houseTitle);
                shareParams.setText(" ");
                // Uses the detail's share URL when present, otherwise a fixed fallback URL.
                if (!TextUtils.isEmpty(houseDetail.getShare_url())) {
                    shareParams.setUrl(houseDetail.getShare_url());
                } else {
                    shareParams.setUrl("https://m.house-share.example");
                }
            }
        }
    };


    @Override
    public void initView() {
        backLayout = binding.includeToolbar.firstLayout;
        rightLayout = binding.includeToolbar.secondLayout;
        titleView = binding.includeToolbar.titleView;
        rightIcon = binding.includeToolbar.secondIcon;
        appBarLayout = binding.appBar;
        titleBarLayout = binding.clFocusView;
        imagePager = binding.viewpagerHouseone;
        pageIndicatorText = binding.tvTotalPriceLable;
        titleText = binding.tvTotalPriceUnitTwo;
        prepayTag = binding.tvTotalPriceUnitOne;
        couponText = binding.tvSalePriceUnit;
        addressText = binding.tvSalePriceOne;
        collectIcon = binding.tvGoFocus;
        minPriceLabel = binding.tvPriceLabel;
        priceText = binding.tvPrice;
        priceDivider = binding.dividerView;
        totalPriceLayout = binding.tvLookAll;
        totalPriceText = binding.tvTotalPriceOne;
        shareButton = binding.tvTotalPriceUnit;
        posterButton = binding.tvTotalPriceUnitLabel;
        editButton = binding.tvSalePriceTwo;
        tipText = binding.tvTotalPriceTwo;
        tipLayout = binding.clBottomView;
        magicIndicator = binding.magicIndicator;
        viewPager = binding.viewpagerHousetwo;

        // All five buttons share onClick, which applies the debounce, login and real-name checks
        // before dispatching on the clicked view.
        shareButton.setOnClickListener(this::onClick);
        collectIcon.setOnClickListener(this::onClick);
        posterButton.setOnClickListener(this::onClick);
        editButton.setOnClickListener(this::onClick);
        binding.tvActivity.setOnClickListener(this::onClick);

        binding.includeToolbar.subtitleView.setText(R.string.recruit_information);
        backLayout.setOnClickListener(this::onBackClick);
        rightLayout.setOnClickListener(this::onPhoneClick);

        titleView.setText(R.string.add_building_information);
        titleView.setTextColor(ResUtils.getColor(R.color.mgmt_red));
        titleView.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.drawable.svg_customer_phone);
        rightIcon.setVisibility(View.VISIBLE);

        // Offset changes drive the title bar color: white once the app bar is fully collapsed,
        // transparent again when it expands.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // houseId must be set before initFragments, since each fragment's arguments capture it;
        // with no "house_id" extra the fragments receive null.
        userId = App.getInstance().getToken();
        houseId = getIntent().getStringExtra("house_id");
        backToHome = getIntent().getBooleanExtra("back_homepage", false);
        String[] titles = ResUtils.getStringArray(R.array.tabs_house_list9);
        tabTitles = Arrays.asList(titles);
        initFragments();
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible tab fragment reach the
        // resumed state; initIndicator needs this adapter and tabTitles to be set already.
        IndicatorVpAdapter adapter = new IndicatorVpAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, tabTitles);
        viewPager.setAdapter(adapter);
        initIndicator();
        // The request's result arrives in showHouseDetail, or in showDetailError or showMessage
        // when it fails.
        presenter.loadHouseDetail(userId, houseId);
        // The launcher is created here and used by startRecord, so recording can only start after
        // initData has run.
        recordLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            handleRecordResult(result);
        });
    }

    private void handleRecordResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        // A cancelled recording or a missing result intent does nothing; only an OK result that
        // carries data starts the upload.
        if (resultCode == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // 获取视频保存路径
                videoPath = data.getStringExtra("video_save_path");
                uploadVideo();
            }
        }
    }

    private void onBackClick(View view) {
        if (backToHome) {
            navigateToMain();
        } else {
            finish();
        }
    }

    private void onPhoneClick(View view) {
        // Dials a fixed number, not servicePhone, so the toolbar phone icon ignores the contacts
        // loaded from the detail.
        PhoneUtils.callPhone(HouseDetailActivity.this, "4001234567");
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is zero when the bar is expanded and negative as it collapses; for
        // example, with a height of 600 px the bar turns white once the offset reaches -600.
        if (Math.abs(verticalOffset) >= appBarLayout.getHeight()) {
            titleBarLayout.setBackgroundColor(ResUtils.getColor(R.color.white));
            titleBarTransparent = true;
        } else if (titleBarTransparent) {
            titleBarLayout.setBackgroundColor(ResUtils.getColor(R.color.transparent));
            titleBarTransparent = false;
        }
    }

    public void onClick(View v) {
        // Debounce: a click less than 1000 ms after the last accepted click is ignored, and only
        // accepted clicks move lastClickTime.
        if ((System.currentTimeMillis() - lastClickTime) < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Guests are sent to login before any action; then a real-name flag other than "1" shows
        // the popup from showPopup instead of running the action.
        if (!App.getInstance().isLoggedIn()) {
            navigateToLogin();
            return;
        }
        String checkRealName = SharedPrefsUtils.getString2("has_check_real_name", "");
        boolean passed = TextUtils.equals(checkRealName, "1");
        if (!passed) {
            showPopup(this, v, 0);
            return;
        }
        if (v == collectIcon) {
            presenter.collect(userId, houseId, "1".equals(collectStatus));
        } else if (v == posterButton) {
            Intent intent = new Intent(HouseDetailActivity.this, ChoosePosterActivity.class);
            intent.putExtra("house_id", houseId);
            intent.putExtra("house_name", houseTitle);
            // Casts posters to ArrayList; posters is only set in showHouseDetail when the detail
            // has a non-empty poster list.
            intent.putStringArrayListExtra("poster_url", (ArrayList<String>) posters);
            startActivity(intent);
        } else if (v == shareButton) {
            shareByPlatform(Wechat.NAME);
        } else if (v == binding.tvActivity) {
            PhoneUtils.callPhone(HouseDetailActivity.this, servicePhone);
        } else if (v == editButton) {
            showRecordPopup();
        }
    }

    /**
     * 通过指定平台进行分享
     */
    public void shareByPlatform(String platform) {
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platform);
        // disableSSOWhenAuthorize makes ShareSDK authorize through its web page rather than the
        // client app, and the customize callback rewrites the share content just before it is
        // sent.
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(shareCustomizeCallback);
        //回调
        oks.setCallback(new ShareActionListener());
        oks.show(this);
    }

    @Override
    public void showResult(Boolean success) {
        // true sets status "0" with the cancel toast and false sets "1" with the collect toast;
        // both post event 118 carrying the new status so other screens can update.
        if (success) {
            updateCollectIcon("0");
            EventBus.getDefault().post(new MessageEvent(118, "0"));
            showToast("取消成功");
        } else {
            updateCollectIcon("1");
            EventBus.getDefault().post(new MessageEvent(118, "1"));
            showToast("收藏成功");
        }
    }

    public void updateCollectIcon(String status) {
        collectStatus = status;
        if ("1".equals(collectStatus)) {
            collectIcon.setImageResource(R.drawable.svg_collected);
        } else {
            collectIcon.setImageResource(R.drawable.svg_un_collect);
        }
    }

    public void bindPictures(HouseDetailBean.PicturesBean picturesBean) {
        // Appends to the lists without clearing them; showHouseDetail calls this only while
        // houseDetail is null, so pictures are bound once per activity.
        thumbUrls.addAll(picturesBean.getThumbs());
        imageUrls.addAll(picturesBean.getUrls());

        // The counter starts at "1/n" and gets its background only when thumbnails exist; with
        // none, the adapter is still set but the counter stays empty.
        if (!thumbUrls.isEmpty()) {
            pageCounter.append("1/").append(thumbUrls.size());
            pageIndicatorText.setText(pageCounter.toString());
            pageIndicatorText.setBackgroundResource(R.drawable.bg_night_half_round_radius);
        }
        HousePageAdapter pageAdapter = new HousePageAdapter(HouseDetailActivity.this, thumbUrls, imageUrls, houseTitle);
        pageAdapter.setOnItemClickListener(photoItemClickListener);
        imagePager.setAdapter(pageAdapter);
        imagePager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void showMessage(String msg) {
        // Shows the message and closes the screen.
        showToast(msg);
        finish();
    }

    @Override
    public void showDetailError() {
        showErrorView();
    }

    @Override
    public void showHouseDetail(HouseDetailBean bean) {
        // Posts the whole bean as event 128 for subscribers before any view is updated.
        EventBus.getDefault().post(new MessageEvent(128, bean));
        updateCollectIcon(bean.getHas_collection());
        String isLeader = SharedPrefsUtils.getString2("is_leader", "");
        boolean leader = TextUtils.equals(isLeader, "1");
        boolean mine = "1".equals(bean.getIs_mine());
        String companyStatus = SharedPrefsUtils.getString2("company_status", "");
        boolean companyOk = !TextUtils.equals(companyStatus, "0");
        // Simplifies to mine && (leader || companyOk). A missing "company_status" gives "" and
        // counts as ok, so a non-leader whose building is marked mine sees the share and edit
        // buttons, and poster management too when posters exist.
        if ((leader && mine) || (!leader && companyOk && mine)) {
            if (bean.getPosters() != null && !bean.getPosters().isEmpty()) {
                posters = bean.getPosters();
                posterButton.setEnabled(true);
                posterButton.setText(ResUtils.getString(R.string.manage_poster));
            }
            shareButton.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.GONE);
        } else {
            // Not-mine or blocked case: the phone icon is hidden; leaders still see share and
            // poster disabled, and others lose all three buttons.
            rightLayout.setVisibility(View.GONE);
            if (leader) {
                shareButton.setEnabled(false);
                shareButton.setVisibility(View.VISIBLE);
                posterButton.setEnabled(false);
                posterButton.setVisibility(View.VISIBLE);
                editButton.setVisibility(View.VISIBLE);
                tipText.setVisibility(View.GONE);
            } else {
                shareButton.setVisibility(View.GONE);
                posterButton.setVisibility(View.GONE);
                editButton.setVisibility(View.GONE);
                // The result of checkCompanyStatus(false) decides whether the read-only tip is
                // shown or the whole bottom area is hidden.
                boolean can = checkCompanyStatus(false);
                if (can) {
                    //显示只能查看信息文案
                    String tip = "<font color='#FF2540'><strong>提示：</strong></font>此楼盘尚未添加到您的企业，请联系老板进行添加再进行其他操作！";
                    tipText.setText(MiscUtils.fromHtml(tip));
                    tipText.setVisibility(View.VISIBLE);
                } else {
                    tipText.setVisibility(View.GONE);
                    tipLayout.setVisibility(View.GONE);
                }
            }
        }

        // Static fields are filled only on the first load; later reloads (event 110) refresh only
        // the role-dependent buttons and the collect icon, then replace houseDetail.
        if (houseDetail == null) {
            houseTitle = bean.getTitle();
            //图片
            bindPictures(bean.getPictures());
            // Contact priority is manager, then secretary, then boss; if all are empty
            // servicePhone keeps its default.
            if (!TextUtils.isEmpty(bean.getManager_mobile())) {
                servicePhone = bean.getManager_mobile();
            } else if (!TextUtils.isEmpty(bean.getSecretary_mobile())) {
                servicePhone = bean.getSecretary_mobile();
            } else if (!TextUtils.isEmpty(bean.getBoss_mobile())) {
                servicePhone = bean.getBoss_mobile();
            }
            //title
            titleText.setText(bean.getTitle());
            //地址
            addressText.setText(bean.getAddress());
            //price
            if (!TextUtils.isEmpty(bean.getMin_price())) {
                minPriceLabel.setText(ResUtils.getString(R.string.min_price));
                priceText.setText(bean.getMin_price());
            } else if (!TextUtils.isEmpty(bean.getPrice())) {
                priceText.setText(bean.getPrice());
            }
            // With no total price, both the divider and the total price block are hidden.
            if (!TextUtils.isEmpty(bean.getTotal_price())) {
                totalPriceText.setText(bean.getTotal_price());
            } else {
                priceDivider.setVisibility(View.GONE);
                totalPriceLayout.setVisibility(View.GONE);
            }
            //prepay tag
            if ("1".equals(bean.getIs_prepay())) {
                prepayTag.setVisibility(View.VISIBLE);
            }
            //coupon
            if (bean.getCoupon() != null) {
                HouseDetailBean.Coupon coupon = bean.getCoupon();
                // The coupon shows only when its flag is "1" and it has a non-empty price.
                if ("1".equals(coupon.getIs_coupon()) && !TextUtils.isEmpty(coupon.getCoupon_price())) {
                    couponText.setText(coupon.getCoupon_price());
                    couponText.setVisibility(View.VISIBLE);
                }
            }
        }

        // Set after the first-load block so that block runs exactly once.
        houseDetail = bean;
        showSuccessView();
    }

    public final void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs over the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when the titles are not loaded yet, so the navigator draws no tabs
                // instead of failing.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ResUtils.getColor(R.color.text_gray_2b));
                titleView.setSelectedColor(ResUtils.getColor(R.color.mgmt_red));
                titleView.setText(tabTitles.get(index));
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Tapping a title switches the content pager; ViewPagerHelper.bind below carries
                // the pager's scrolling back to the indicator.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed-width line of 26 dp by 3 dp with 2 dp rounded corners
                // under the selected title, whatever the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ResUtils.getColor(R.color.mgmt_red));
                indicator.setLineWidth(DensityUtil2.dp2px(26));
                indicator.setLineHeight(DensityUtil2.dp2px(3));
                indicator.setRoundRadius(DensityUtil2.dp2px(2));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public final void initFragments() {
        // One bundle carrying the house id is shared by all four fragments; the add order sets the
        // tab order and must match the title array.
        Bundle bundle = new Bundle();
        bundle.putString("house_id", houseId);
        Fragment videosFragment = new ProjectVideosFragment();
        videosFragment.setArguments(bundle);
        Fragment featureFragment = new HouseFeatureFragment();
        featureFragment.setArguments(bundle);
        Fragment infoFragment = new HouseInfoFragment();
        infoFragment.setArguments(bundle);
        Fragment typeFragment = new HouseTypeFragment();
        typeFragment.setArguments(bundle);
        fragments.add(videosFragment);
        fragments.add(featureFragment);
        fragments.add(infoFragment);
        fragments.add(typeFragment);
    }

    @Override
    public HouseDetailPresenter createPresenter() {
        return new HouseDetailPresenter(this);
    }

    @Override
    public ViewBinding getViewBinding() {
        // Inflated here and kept in binding before initView reads the view references from it.
        binding = ActivityHouseDetailBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through the toolbar back click so the backToHome choice applies to the
        // hardware key too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backLayout.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int what = event.getWhat();
        // Event 110 triggers a reload of the detail; other event codes are ignored here.
        if (what == 110) {
            presenter.loadHouseDetail(userId, houseId);
        }
    }

    public final void showRecordPopup() {
        // The popup is built once and reused; later calls only show it again at the bottom of the
        // content pager.
        if (popupWindow == null) {
            View view = View.inflate(App.getAppContext(), R.layout.pop_select_photo, null);
            TextView tv_struct1 = view.findViewById(R.id.tv_struct_1);
            TextView tv_struct2 = view.findViewById(R.id.tv_struct_2);
            TextView tv_struct3 = view.findViewById(R.id.tv_struct_3);
            TextView tv_struct4 = view.findViewById(R.id.tv_struct_4);
            tv_struct1.setText("样板间");
            tv_struct2.setText("园林绿化");
            tv_struct3.setText("沙盘销讲");
            tv_struct4.setText("交通区位");
            tv_struct4.setVisibility(View.VISIBLE);
            tv_struct1.setOnClickListener(this::onSampleRoomClick);
            tv_struct2.setOnClickListener(this::onGreeningClick);
            tv_struct3.setOnClickListener(this::onSandTableClick);
            tv_struct4.setOnClickListener(this::onTrafficClick);
            popupWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(com.hyphenate.easeui.R.style.AnimBottom);
            // A background drawable is set so that outside touches and back can dismiss the popup;
            // the dismiss listener restores full window opacity after the 0.6 dim.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(this::resetWindowAlpha);
        }
        //显示PopupWindow
        popupWindow.showAtLocation(viewPager, Gravity.BOTTOM, 0, 0);
        //降低背景透明度
        setWindowAlpha(0.6f);
    }

    private void onSampleRoomClick(View v) {
        // Each option closes the popup before the permission request, passing its fixed category:
        // sample room "1", greening "2", sand table "3", traffic "4".
        popupWindow.dismiss();
        checkPermissionsAndRecord("1");
    }

    private void onGreeningClick(View v) {
        popupWindow.dismiss();
        checkPermissionsAndRecord("2");
    }

    private void onSandTableClick(View v) {
        popupWindow.dismiss();
        checkPermissionsAndRecord("3");
    }

    private void onTrafficClick(View v) {
        popupWindow.dismiss();
        checkPermissionsAndRecord("4");
    }

    private void resetWindowAlpha() {
        setWindowAlpha(1f);
    }

    public final void checkPermissionsAndRecord(String type) {
        recordType = type;
        // The permission list is built once and reused on later requests.
        if (permissions == null) {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };
        }
        // Sets the recording library's static limits before each request; these values stay in
        // place for any later recording in the process.
        Camera2Config.RECORD_MAX_TIME = 300;
        Camera2Config.RECORD_MIN_TIME = 1;
        Camera2Config.RECORD_PROGRESS_VIEW_COLOR = 2131099899;
        // startRecord runs through the callback passed to requestPermissions, once the listed
        // permissions have been handled by the permission helper.
        PermissionUtils.getInstance()
                .requestPermissions(this, this::startRecord, permissions);
    }

    private void startRecord() {
        Intent intent = new Intent(this, Camera2RecordActivity3.class);
        // The result returns to handleRecordResult through recordLauncher with the saved file
        // path.
        intent.putExtra("enter_type", 1);
        recordLauncher.launch(intent);
    }

    private boolean isActivityDestroyed() {
        return destroyed;
    }

    public final void uploadVideo() {
        Logger.d("视频路径 = " + videoPath);
        // videoName is a 14-digit timestamp from the pattern, then 6 random characters, then
        // ".mp4"; it is built before the token check, so both upload paths use the same name.
        videoFile = new File(videoPath);
        String pattern = "yyyyMMddHHmmss";
        String format = DateUtils.formatNow(pattern);
        String random = MiscUtils.randomString(6);
        videoName = format + random + ".mp4";
        String token = SharedPrefsUtils.getString2("qiniu_token", "");
        String timestamp = SharedPrefsUtils.getString2("qiniu_timestamp", "0");
        String path = SharedPrefsUtils.getString2("head_path", "");
        // A new token is fetched when the token or path is missing or the stored expiry in seconds
        // has passed; with the default "0" any current time is at least 0, so the first upload
        // always fetches. For example, an expiry of 1000 and a current time of 999 s reuses the
        // cache.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(path)
                || (DateUtils.currentTimeMillis() / 1000) >= Long.parseLong(timestamp)) {
            //获取新的 token
            presenter.fetchTempToken(userId);
        } else {
            uploadToQiniu(path, token);
        }
    }

    /**
     * 上传到七牛云
     */
    public void uploadToQiniu(String path, String token) {
        // The dialog text view is captured by the progress callback below and updated as the
        // upload advances.
        TextView progressView = showProgressDialog();
        progressView.setText("正在上传 0%");
        // Stored in a field because the release request needs the same key after the asynchronous
        // upload completes.
        uploadKey = path +  videoName;
        Configuration config = new Configuration.Builder()
                .zone(AutoZone.autoZone)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(videoFile, uploadKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {//上传成功
                    Logger.d("qiniu Upload Success");
                    // On success the progress dialog stays open until showReleaseResult is called after
                    // the release request.
                    presenter.releaseProjectVideo(userId, houseId, uploadKey, recordType);
                } else { //上传失败
                    Logger.e("qiniu Upload Fail\n" + info);
                    // On failure the dialog closes here; no release request is sent.
                    showToast("上传失败");
                    dismissProgressDialog();
                }
                Logger.d("qiniu: \n" + key + ",\r\n " + info + ",\r\n " + res);
            }
        }, new UploadOptions(null, null, false, (key, percent) -> {
            Log.e("percent", "上传进度：" + MiscUtils.formatTwoDecimals(percent).substring(2) + "% " + percent);
            if (MiscUtils.formatTwoDecimals(percent).startsWith("0")) {
                // The first two characters of the formatted fraction are dropped, so a fraction
                // written as 0.37 shows "37". Anything that formats as 1.00 is written as 100 directly.
                progressView.setText("正在上传 " + MiscUtils.formatTwoDecimals(percent).substring(2) + "%");
            } else {
                progressView.setText("正在上传 100%");
            }
        }, this::isActivityDestroyed));
    }

    @Override
    public void showTempToken(TempTokenBean tempTokenBean) {
        //保存到sp
        SharedPrefsUtils.putString2("head_path", tempTokenBean.getPath());
        SharedPrefsUtils.putString2("qiniu_token", tempTokenBean.getToken());
        SharedPrefsUtils.putString2("qiniu_timestamp", tempTokenBean.getToken_expire());
        uploadToQiniu(tempTokenBean.getPath(), tempTokenBean.getToken());
    }

    @Override
    public void showReleaseResult(boolean success) {
        // Closes the progress dialog left open by a successful upload, whatever the release
        // result; only success shows a toast and posts "release_success".
        dismissProgressDialog();
        if (success) {
            showInfoToast("上传成功");
            EventBus.getDefault().post(new MessageEvent("release_success"));
        }
    }
}

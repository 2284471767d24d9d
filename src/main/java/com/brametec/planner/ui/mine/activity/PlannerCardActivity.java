/*
 * Shows a planner's business card from a UserInfoBean passed in the intent, with a tabbed pager of
 * planner-related fragments below it and a share menu in the toolbar. initView reads the bean,
 * starts fetching the mini-program code image and fills two card layouts, and initData builds the
 * tabs and selects the starting page. A share runs from the popup through onActionSelected to
 * shareTo, and the share library then calls shareCallback, which fills platform-specific
 * parameters from the bitmaps and file path kept in fields. The code image, the two captured card
 * bitmaps and the saved file path are filled lazily and reused until the activity is destroyed,
 * when the bitmaps are recycled.
 */
package com.brametec.planner.ui.mine.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wework.Wework;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.databinding.ActivityPlannerCardBinding;
import com.brametec.planner.helper.IndicatorVpAdapter;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.bean.AcodeBean;
import com.brametec.planner.ui.mine.bean.UserInfoBean;
import com.brametec.planner.ui.mine.fragment.AskFragment;
import com.brametec.planner.ui.mine.fragment.BuyStoryFragment;
import com.brametec.planner.ui.mine.fragment.CollectHouseFragment;
import com.brametec.planner.ui.mine.fragment.HouseParseFragment;
import com.brametec.planner.ui.mine.fragment.UserCommentFragment;

import com.orhanobut.logger.Logger;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.image.ImageLoader;
import api.callback.BaseObserver;
import app.share.listener.ShareActionListener;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.DensityUtil;
import app.util.ImageFileUtils;
import app.util.MiscUtils;
import app.util.PermissionUtils;
import app.util.PhoneUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import app.ui.ActionPopup;
import app.widget.image.RoundedCornersTransform;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 经纪人名片
 */
public class PlannerCardActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> implements ActionPopup.ActionListener {
    /**
     * Intent extra key for the tab index to open; when the extra is missing, the first tab (0)
     * opens.
     */
    public static String EXTRA_INDEX = "index";

    public ActivityPlannerCardBinding binding;
    public TextView titleView;
    public ImageView shareButton;
    public MagicIndicator indicator;
    public ViewPager viewPager;

    /**
     * Tab titles in the same order as fragments; set by setupViewPager from one of the two arrays
     * below and read by the indicator adapter.
     */
    public List<String> titles;
    public final String[] collectTitles = {"我的房源", "客户评价"};
    public final String[] houseTitles = {"楼盘解析", "购房故事", "客户提问", "客户评价"};
    /**
     * Pages for the pager, filled by setupViewPager; position i here matches position i in titles.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public UserInfoBean userInfo;
    public String plannerId;
    public String plannerName;
    public String advantage;
    public String serveNum;
    public String shareUrl;
    /**
     * Scene string for the code request, the planner id plus "_planner"; kept so that
     * onActionSelected can retry a failed load.
     */
    public String acodeScene;

    public ActionPopup shareDialog;
    public String shareImagePath;
    /**
     * Set when the user picks a share target before the code image has loaded; only then do later
     * load failures show a toast.
     */
    public boolean pendingShare = false;

    /**
     * Snapshot of shareLayout used as the cover of the Wechat mini-program share; captured on the
     * first such share.
     */
    public Bitmap shareBitmap = null;
    /**
     * Decoded code image from loadAcode; null until a successful response, and required for every
     * share target except position 0.
     */
    public Bitmap acodeBitmap = null;
    /**
     * Snapshot of cardLayout taken on the first image share; sent as image data or saved to
     * shareImagePath.
     */
    public Bitmap cardBitmap = null;

    /**
     * Fills the share parameters for the platform that shareTo pinned. The Wechat entry sends a
     * mini-program card whose path carries the planner id, so id 42 gives
     * "pages/planner/planner?id=42&name=planner". The other platforms get the card snapshot,
     * either as an in-memory bitmap or as the saved file.
     */
    public ShareContentCustomizeCallback shareCallback = new ShareContentCustomizeCallback() {
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            if (Wechat.NAME.equals(platform.getName())) {
                paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);

                paramsToShare.setWxUserName("MINI_PROGRAM_ORIGINAL_ID");
                paramsToShare.setWxPath("pages/planner/planner?id=" + plannerId + "&name=planner");

                // Captured at first use and reused by later shares until onDestroy recycles it.
                if (null == shareBitmap) {
                    shareBitmap = createViewBitmap(binding.shareLayout.contentLayout);
                }
                paramsToShare.setImageData(shareBitmap);
                // The title is the advantage text, cut when it is longer than 14 characters: a
                // 20-character text becomes its first 13 characters plus "...", and one of exactly
                // 14 is kept whole. With no advantage the planner name is used.
                if (!TextUtils.isEmpty(userInfo.getAdvantage())) {
                    if (userInfo.getAdvantage().length() > 14) {
                        String title = userInfo.getAdvantage().substring(0, 13) + "...";
                        paramsToShare.setTitle(title);
                    } else {
                        paramsToShare.setTitle(userInfo.getAdvantage());
                    }
                } else {
                    paramsToShare.setTitle(userInfo.getName());
                }
                paramsToShare.setText(" ");

                // Uses a fixed fallback URL when the bean has no share link.
                if (!TextUtils.isEmpty(shareUrl)) {
                    paramsToShare.setUrl(shareUrl);
                } else {
                    paramsToShare.setUrl("https://m.example");
                }
            } else if (WechatMoments.NAME.equals(platform.getName())) {
                // Moments and Weibo get the bitmap directly, while QQ and Wework below get the
                // path of the saved file.
                paramsToShare.setShareType(Platform.SHARE_IMAGE);
                paramsToShare.setImageData(cardBitmap);
            } else if (QQ.NAME.equals(platform.getName())) {
                paramsToShare.setShareType(Platform.SHARE_IMAGE);
                paramsToShare.setImagePath(shareImagePath);
            } else if (SinaWeibo.NAME.equals(platform.getName())) {
                paramsToShare.setShareType(Platform.SHARE_IMAGE);
                paramsToShare.setImageData(cardBitmap);
            } else if (Wework.NAME.equals(platform.getName())) {
                paramsToShare.setShareType(Platform.SHARE_IMAGE);
                paramsToShare.setImagePath(shareImagePath);
            }
        }
    };

    @Override
    public ViewBinding getViewBinding() {
        // Kept in a field because every later method reaches its views through it.
        binding = ActivityPlannerCardBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter; requests are made directly from this activity.
        return null;
    }

    @Override
    public void initView() {
        titleView = binding.toolbar.subtitleView;
        shareButton = binding.toolbar.secondIcon;
        indicator = binding.indicator;
        viewPager = binding.viewPager;

        // The card cannot be drawn without the bean, so a missing extra shows a message and closes
        // the page before any field below is set.
        userInfo = getIntent().getParcelableExtra("user_bean");
        if (null == userInfo) {
            showToast(ResUtils.getString(2131821027));
            finish();
            return;
        }
        plannerId = userInfo.getUid();
        plannerName = userInfo.getName();
        advantage = userInfo.getAdvantage();
        serveNum = userInfo.getServe_num();
        shareUrl = userInfo.getShare_url();

        // The first toolbar slot closes the page; the second becomes the share button.
        binding.toolbar.firstLayout.setOnClickListener(this::closePage);
        shareButton.setOnClickListener(this::showShareDialog);
        shareButton.setImageResource(R.drawable.icon_share_3);
        shareButton.setVisibility(View.VISIBLE);

        // The request starts here, before any share is asked for, so the code image can arrive
        // before the user opens the menu; uid "42" gives scene "42_planner".
        acodeScene = plannerId + "_planner";
        loadAcode(acodeScene);

        bindCardContent();
    }

    @Override
    public void initData() {
        // setCurrentItem only takes effect once the adapter is set, so the requested index is
        // applied after both setups; ViewPager clamps an index beyond the last tab.
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        setupViewPager();
        setupIndicator();
        viewPager.setCurrentItem(index);

        showSuccessView();
    }

    public final void setupViewPager() {
        // A single Bundle holding the planner id is given to every fragment as its arguments.
        Bundle bundle = new Bundle();
        bundle.putString("planner_id", plannerId);
        String bar_title;
        // planner type 8 gets the house-analysis tabs, every other type the collected-house tabs
        if (8 == SharedPrefsUtils.getInt("planner_type", 7)) {
            bar_title = "AI名片";
            HouseParseFragment houseParseFragment = new HouseParseFragment();
            houseParseFragment.setArguments(bundle);
            BuyStoryFragment buyStoryFragment = new BuyStoryFragment();
            buyStoryFragment.setArguments(bundle);
            AskFragment askFragment = new AskFragment();
            askFragment.setArguments(bundle);
            UserCommentFragment userCommentFragment = new UserCommentFragment();
            userCommentFragment.setArguments(bundle);
            fragments.add(houseParseFragment);
            fragments.add(buyStoryFragment);
            fragments.add(askFragment);
            fragments.add(userCommentFragment);
            titles = Arrays.asList(houseTitles);
        } else {
            bar_title = "经纪人-" + plannerName;
            CollectHouseFragment collectHouseFragment = new CollectHouseFragment();
            collectHouseFragment.setArguments(bundle);
            UserCommentFragment userCommentFragment = new UserCommentFragment();
            userCommentFragment.setArguments(bundle);
            fragments.add(collectHouseFragment);
            fragments.add(userCommentFragment);
            titles = Arrays.asList(collectTitles);
        }
        // Fragments and titles go to the adapter as two parallel lists; with this behavior only
        // the visible fragment is resumed and the others stay started.
        IndicatorVpAdapter adapter = new IndicatorVpAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles);
        viewPager.setAdapter(adapter);
        titleView.setText(bar_title);
    }

    public final void setupIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports zero tabs if titles was never set.
                return null == titles ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ResUtils.getColor(2131099993));
                colorTransitionPagerTitleView.setSelectedColor(ResUtils.getColor(2131099953));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(15);
                // Tapping a title switches the pager to that page; the indicator follows through
                // the bind made at the end of this method.
                colorTransitionPagerTitleView.setOnClickListener(view -> selectItem(index, view));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Exact mode draws a line of fixed width, here 20dp, under the selected title
                // instead of matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ResUtils.getColor(2131099953));
                indicator.setLineWidth(DensityUtil.dp2px(20));
                indicator.setLineHeight(DensityUtil.dp2px(3));
                indicator.setRoundRadius(DensityUtil.dp2px(2));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Links pager scrolling to the indicator, so the line and the title colors follow swipes.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private void selectItem(int position, View view) {
        viewPager.setCurrentItem(position);
    }

    /**
     * Fills both card layouts from the cached planner fields. shareLayout becomes the cover of the
     * mini-program share and cardLayout the image shared to the other platforms, so both are
     * filled before any share.
     */
    public final void bindCardContent() {
        RoundedCornersTransform mTransformation = new RoundedCornersTransform(this, DensityUtil.dp2px(3));
        // Rounds only two of the four corners, with a 3dp radius.
        mTransformation.setCorners(true, false, true, false);

        ImageLoader.loadWithTransform(this, userInfo.getIcon(), binding.shareLayout.qrImage, mTransformation, 2131231333);
        ImageLoader.load(this, userInfo.getIcon(), binding.cardLayout.iconImage);

        // In shareLayout the name, the service count and the formatted phone go into views whose
        // ids read price, title and name.
        binding.shareLayout.priceText.setText(plannerName);
        binding.shareLayout.titleText.setText(serveNum);
        binding.shareLayout.nameText.setText(PhoneUtils.formatPhone(userInfo.getMobile()));
        // The same greeting is reused below for the priceText view of cardLayout.
        String greetText = "您好！我是" + plannerName + "，这是我的名片，请惠存！";
        binding.shareLayout.descText.setText(greetText);

        binding.cardLayout.timeText.setText(plannerName);
        binding.cardLayout.statusText.setText("-房产经纪人");
        String serveStr = "共服务过" + serveNum + "个用户";
        binding.cardLayout.titleText.setText(serveStr);
        binding.cardLayout.subtitleText.setText(advantage);
        binding.cardLayout.priceText.setText(greetText);

        // createViewBitmap later draws both layouts, and it needs them laid out with a non-zero
        // size.
        binding.shareLayout.contentLayout.setVisibility(View.VISIBLE);
        binding.cardLayout.contentLayout.setVisibility(View.VISIBLE);
    }

    private void closePage(View view) {
        finish();
    }

    private void showShareDialog(View view) {
        // The popup is built on the first tap and then reused; this activity is its action
        // listener, so picks arrive in onActionSelected.
        if (null == shareDialog) {
            shareDialog = new ActionPopup(this, this, true, true, false, this);
        }
        shareDialog.showAt(titleView);
    }

    @Override
    public void onActionSelected(int position) {
        if (0 == position) {
            shareTo(Wechat.NAME);
            shareDialog.dismiss();
            return;
        }
        if (null == acodeBitmap) {
            pendingShare = true;
            loadAcode(acodeScene);
            showToast("小程序码生成失败，请重试");
            return;
        }
        // cardLayout shows the code image that loadAcode sets, so it is captured only after
        // acodeBitmap exists, and the capture is then reused.
        if (null == cardBitmap) {
            cardBitmap = createViewBitmap(binding.cardLayout.contentLayout);
        }
        // Positions 1, 2, 3 and 5 map to Moments, QQ, Weibo and Wework; any other position only
        // closes the popup.
        shareDialog.dismiss();
        if (1 == position) {
            shareTo(WechatMoments.NAME);
        } else if (2 == position) {
            // QQ and Wework share a file, so the first such share asks for storage permission and
            // saves the card first; later ones reuse the saved path.
            if (TextUtils.isEmpty(shareImagePath)) {
                requestSharePermission(QQ.NAME);
            } else {
                shareTo(QQ.NAME);
            }
        } else if (3 == position) {
            shareTo(SinaWeibo.NAME);
        } else if (5 == position) {
            if (TextUtils.isEmpty(shareImagePath)) {

                requestSharePermission(Wework.NAME);
            } else {
                shareTo(Wework.NAME);
            }
        }
    }

    /**
     * Saving and sharing wait in the callback given to PermissionUtils and do not run directly
     * from here.
     */
    public void requestSharePermission(String shareType) {
        PermissionUtils.getInstance().requestPermissions(this, () -> {
            shareWithImage(shareType);
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Requests the code image on the io scheduler and handles the result on the main thread, bound
     * to this activity's lifecycle through RxLifecycleUtil. A response with code 0 and data is
     * decoded into acodeBitmap and shown in cardLayout. Failures and non-zero codes leave
     * acodeBitmap unchanged and show a toast only when pendingShare is set.
     */
    public void loadAcode(String acodeScene) {
        HttpUtil.getInstance().getApiService().getAcode(acodeScene, 2, "pages/planner/planner")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<AcodeBean>>() {
                    @Override
                    public void onFailure(String s) {
                        if (pendingShare) {
                            showToast(ResUtils.getString(2131821027));
                        }
                    }

                    @Override
                    public void onSuccess(ResultEntity<AcodeBean> resultEntity) {
                        if (resultEntity.getCode() == 0) {
                            if (resultEntity.getData() != null) {
                                acodeBitmap = MiscUtils.decodeBase64Bitmap(resultEntity.getData().getAcode());
                                binding.cardLayout.arrowImage.setImageBitmap(acodeBitmap);
                            }
                        } else {
                            // The error message is always logged, but the user sees it only after
                            // a share attempt.
                            Logger.e("getAcode：" + resultEntity.getMsg());
                            if (pendingShare) {
                                showToast(resultEntity.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Draws the view at its current size into a new bitmap with no alpha, two bytes per pixel, so
     * a 600x900 view takes 1,080,000 bytes. The view must already have a non-zero width and
     * height, because createBitmap rejects a zero dimension.
     */
    public Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Saves cardBitmap whatever the target, passes the Wework flag on to the file helper, and
     * shares only when the save gave a path.
     */
    private void shareWithImage(String shareType) {
        if (saveShareImage(cardBitmap, Wework.NAME.equals(shareType))) {
            shareTo(shareType);
        }
    }

    /**
     * Stores the path in shareImagePath, with the file named after the planner id (id 42 gives
     * "42.jpg"), and reports success when the helper returned a non-empty path; an empty result
     * leaves the field empty, so the next QQ or Wework pick tries the save again.
     */
    public final boolean saveShareImage(Bitmap shareImage, boolean isWework) {
        shareImagePath = ImageFileUtils.saveImage(this, plannerId + ".jpg", shareImage, isWework);
        Logger.d("分享imagePath :" + shareImagePath);
        return !TextUtils.isEmpty(shareImagePath);
    }

    /**
     * Builds a new share request on each call, pinned to one platform; shareCallback supplies the
     * content for that platform and ShareActionListener receives the result.
     */
    public void shareTo(String platform) {
        OnekeyShare shareUtil = new OnekeyShare();
        shareUtil.setPlatform(platform);
        shareUtil.disableSSOWhenAuthorize();
        shareUtil.setShareContentCustomizeCallback(shareCallback);//自定义回调
        shareUtil.setCallback(new ShareActionListener());//自定义监听
        shareUtil.show(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles the three cached bitmaps and clears the fields so that none is reused once the
        // screen is destroyed.
        if (shareBitmap != null) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
        if (acodeBitmap != null) {
            acodeBitmap.recycle();
            acodeBitmap = null;
        }
        if (cardBitmap != null) {
            cardBitmap.recycle();
            cardBitmap = null;
        }
    }
}

/*
 * Shows the recommended-house list in one of two modes, chosen by the "enter_type" extra: mode 0
 * shares the picked houses and mode 1 hands the picked houses back to the caller. In share mode it
 * gets company data (from the intent, or from requestMyTeam and then showMyTeam), a code image
 * through requestAcode, and an advert bitmap. The page leaves its loading state when showWhenReady
 * sees both of those, or at once when the advert has no video. The action button sends the picks
 * to presenter.shareHouses. setRefreshing(true) then opens an ActionPopup, and the choice made
 * there calls showShare, whose callback fills in the share parameters. selectIds and
 * selectHouseNames are parallel lists that every selection path changes together.
 */
package com.brametec.planner.ui.mine.activity;

import com.orhanobut.logger.Logger;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityShareManageBinding;
import com.brametec.planner.databinding.ToolbarNoLineBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.activity.SelectHouseActivity;
import com.brametec.planner.ui.home.bean.AdvertBean;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.mine.adapter.ShareMangerAdapter;
import com.brametec.planner.ui.mine.bean.MyTeamBean;
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;
import com.brametec.planner.widget.MyItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.share.listener.ShareActionListener;
import app.image.ImageLoader;
import app.ui.presenter.mine.HomeDataPresenter;
import app.ui.mine.contract.MyTeamView;
import app.util.MiscUtils;
import app.util.ResUtils;
import app.ui.ActionPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShareManageActivity extends BaseActivity<MyTeamView, HomeDataPresenter> implements MyTeamView, ActionPopup.ActionListener {

    /**
     * Assigned only in getViewBinding; every view lookup in this class goes through it.
     */
    private ActivityShareManageBinding binding;

    /**
     * Each add and remove changes both lists at the same index, so entry i of selectIds and entry
     * i of selectHouseNames describe the same house; in mode 1 both are replaced by the caller's
     * lists in initData.
     */
    private List<String> selectIds = new ArrayList<>();
    private List<String> selectHouseNames = new ArrayList<>();
    private ActionPopup shareDialog;
    Bitmap icon;
    /**
     * Decoded from the text given to showAcode and shown in secondImage; recycled in onDestroy.
     */
    Bitmap erWeiMa;
    /**
     * Drawn from thirdLayout by createImage on the first moments share and reused for every later
     * one.
     */
    Bitmap screenShot;
    /**
     * advertLoaded is set when the advert bitmap arrives and codeImageShown when the code image is shown;
     * showWhenReady needs both.
     */
    private boolean advertLoaded, codeImageShown;
    private ShareMangerAdapter adapter;
    /**
     * images becomes the image URL of a Wechat share; adverId is sent with shareHouses.
     */
    private String images, adverId;
    private int type = 0;
    private String company_id, company, logo;
    private TextView mRightTv, mBottomTv;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    /**
     * A zero-length array handed to toArray so that the result is a String[] sized to the list.
     */
    private final String[] emptyIds = {};

    private List<HouseBean> houseBeanList = new ArrayList<>();
    /**
     * Caps addHouseToSelection in both modes and caps select-all in mode 1; initData lowers it to
     * 10 for mode 1.
     */
    private int maxSelectCount = 100;

    /**
     * 分享方法
     */
    private void showShare(String platformToShare) {
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platformToShare);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //自定义分享接口
        oks.setShareContentCustomizeCallback(shareContentCustomizeCallback);
        //回调函数
        oks.setCallback(new ShareActionListener());
        // 启动分享
        oks.show(this);
    }

    /**
     * Runs per platform while sharing: Wechat gets a mini-program path carrying company_id, the
     * advert image and a title; WechatMoments gets only the screenshot as image data; other
     * platforms are left unchanged.
     */
    private ShareContentCustomizeCallback shareContentCustomizeCallback = new ShareContentCustomizeCallback() {
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            if (Wechat.NAME.equals(platform.getName())) {
                paramsToShare.setShareType(11);
                //跳转的小程序原始id
                paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ID");
                //路径
                paramsToShare.setWxPath("pages/project_index/project_index?company_id=" + company_id);
                paramsToShare.setImageUrl(images);
                // With company "X" the title becomes "X-项目汇总介绍"; with an empty or null company it
                // is "项目汇总介绍" alone.
                if (!TextUtils.isEmpty(company)) {
                    paramsToShare.setTitle(company + "-项目汇总介绍");
                } else {
                    paramsToShare.setTitle("项目汇总介绍");
                }
                paramsToShare.setText("");
                paramsToShare.setUrl("https://m.share.example");
            } else if (WechatMoments.NAME.equals(platform.getName())) {
                paramsToShare.setShareType(2);
                // onActionSelected creates screenShot before calling showShare, so it is set by
                // the time this branch runs.
                paramsToShare.setImageData(screenShot);
            }
        }
    };

    @Override
    public void showAdvert(AdvertBean bean) {
        // A null advert closes the whole screen after a toast, because the share page needs it.
        if (bean == null) {
            showToast("加载失败，请退出重试");
            finish();
            return;
        }
        //判断素材类型，是否是图片
        if (!TextUtils.isEmpty(bean.getVideo())) {
            RequestOptions options = new RequestOptions()
                    .placeholder(2131230828)
                    .error(2131230828)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            RequestBuilder<Bitmap> glideRequest = Glide.with(this).asBitmap();
            glideRequest.load(bean.getVideo());
            glideRequest.apply(options);
            glideRequest.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    advertLoaded = true;
                    binding.firstImage.setImageBitmap(resource);
                    showWhenReady();
                }
            });
        } else {
            //除此以外，这状态为成功
            showSuccessView();
        }
        // Stored in both branches, so images and adverId are set even when the bitmap is still
        // loading.
        images = bean.getImage();
        adverId = bean.getId();
        Logger.d("showAdvertising" + bean.toString());
    }

    /**
     * Whichever of the two callbacks finishes second shows the page: if the code arrives first,
     * codeImageShown is true and advertLoaded false, so nothing happens; when the bitmap lands
     * both flags are true and showSuccessView runs.
     */
    public void showWhenReady() {
        if (advertLoaded && codeImageShown) {
            showSuccessView();
        }
    }


    @Override
    public void showAcode(String result) {
        // Closes the progress dialog whether or not the result is usable; an empty result closes
        // the screen.
        dismissProgressDialog();
        if (TextUtils.isEmpty(result)) {
            showToast("加载失败，请退出重试");
            finish();
            return;
        }
        erWeiMa = MiscUtils.decodeBase64Bitmap(result);
        binding.secondImage.setImageBitmap(erWeiMa);
        // The logo is loaded only when it is non-empty; the title is set to company even when that
        // is null.
        if (!TextUtils.isEmpty(logo)) {
            ImageLoader.load(App.getAppContext(), logo, binding.thirdImage);
        }
        binding.titleText.setText(company);
        codeImageShown = true;
        showWhenReady();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // This is the answer to shareHouses; it closes the progress started in onClick. True opens
        // the share popup under mBottomTv, creating it once and reusing it afterwards. False shows
        // a string resource as a toast.
        dismissProgressDialog();
        if (isRefreshing) {
            if (shareDialog == null) {
                shareDialog = new ActionPopup(this, this, false, this);
            }
            shareDialog.showAt(mBottomTv);
        } else {
            showToast(ResUtils.getString(2131821027));
        }
    }

    @Override
    public void onActionSelected(int position) {
        // Position 0 shares to Wechat and 1 to WechatMoments; the screenshot is taken only the
        // first time, so later moments shares send that same bitmap.
        if (position == 0) {
            //微信好友
            showShare(Wechat.NAME);
        } else if (position == 1) {
            //朋友圈
            if (screenShot == null) {
                createImage(binding.thirdLayout);
            }
            showShare(WechatMoments.NAME);
        }
        // The popup is dismissed for any position, including ones that trigger no share.
        shareDialog.dismiss();
    }


    @Override
    public HomeDataPresenter createPresenter() {
        return new HomeDataPresenter();
    }

    @Override
    public View getLoadingView() {
        // firstLayout is the view the base class treats as the loading area.
        return binding.firstLayout;
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityShareManageBinding.inflate(getLayoutInflater());
        return binding;
    }

    private void onHouseSelectChanged(int position, boolean isSelect) {
        // On uncheck, the first entry matching this row's id is removed from both lists at the
        // same index; on check, addHouseToSelection applies the cap. The counter is refreshed only
        // in mode 1, because in share mode mRightTv holds the "全选" text.
        if (!isSelect) {
            for (int i = 0; i < selectIds.size(); i++) {
                if (TextUtils.equals(houseBeanList.get(position).getHouses_id(), selectIds.get(i))) {
                    selectIds.remove(i);
                    selectHouseNames.remove(i);
                    break;
                }
            }
        } else {
            addHouseToSelection(position);
        }
        if (1 == type) {
            updateSelectedCount();
        }
    }

    public final void updateSelectedCount() {
        // With 3 picks in mode 1 this reads "3/10": the count in one color and "/max" in grey.
        mRightTv.setText(MiscUtils.fromHtml("<font color='#FE7800'>" + selectIds.size() + "</font><font color='#666666'>/" + maxSelectCount + "</font>"));
    }

    public final void addHouseToSelection(int position) {
        // At the cap the row is unchecked again in the adapter and a toast is shown, and both
        // lists stay the same; with max 10 and 10 picks, an 11th is refused.
        if (selectIds.size() < maxSelectCount) {
            selectIds.add(houseBeanList.get(position).getHouses_id());
            selectHouseNames.add(houseBeanList.get(position).getTitle());
        } else {
            adapter.setItemChecked(position, false);
            showToast("最多可选择" + maxSelectCount + "个楼盘");
        }
    }

    private void onPullRefresh(RefreshLayout refreshLayout) {
        // Both lists are cleared before reloading, so after a pull-to-refresh in mode 1 the picks
        // passed in by the caller are dropped and showRecommendHouses checks no rows.
        selectIds.clear();
        selectHouseNames.clear();
        presenter.requestRecommendHouseList();
    }

    @Override
    public void showMyTeam(MyTeamBean bean) {
        // Reached when the intent had no company_id; stores the company fields and then asks for
        // the code image with the same page path initData uses.
        company_id = bean.getCompany_id();
        company = bean.getCompany();
        logo = bean.getLogo();
        presenter.requestAcode(company_id, "pages/project_index/project_index");
    }

    @Override
    public void showRecommendHouses(RecommendHouseListBean bean) {
        showSuccessView();
        // A non-empty list replaces houseBeanList, whose positions are used by
        // onHouseSelectChanged and onActivityResult. A null or empty list shows the empty view and
        // hides the counter. The refresh spinner is finished in either case.
        if (bean.getHouses_list() != null && !bean.getHouses_list().isEmpty()) {
            houseBeanList = bean.getHouses_list();
            adapter.setHouses(bean.getHouses_list());
            if (1 == type) {
                // In mode 1 each row's check flag is rebuilt from selectIds, so houses picked
                // earlier stay checked after a reload.
                for (HouseBean houseBean : houseBeanList) {
                    houseBean.setIs_check(selectIds.contains(houseBean.getHouses_id()));
                }
                updateSelectedCount();
            }
        } else {
            showEmptyView();
            mRightTv.setVisibility(View.GONE);
        }
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void initView() {
        ToolbarNoLineBinding toolbarBinding = binding.toolbarBinding;
        // mBottomTv holds the toolbar subtitle view and mRightTv the title view; initData sets
        // their text for each mode.
        mBottomTv = toolbarBinding.subtitleView;
        mRightTv = toolbarBinding.titleView;
        mRefreshLayout = binding.refreshLayout;
        mRecyclerView = binding.recyclerView;
        // Set click listeners
        toolbarBinding.firstLayout.setOnClickListener(this::onClick);
        binding.toolbarBinding.secondLayout.setOnClickListener(this::onClick);
        binding.actionButton.setOnClickListener(this::onClick);
        binding.secondLayout.setOnClickListener(this::onClick);
        // Configure text and visibility
        mRightTv.setTextColor(ResUtils.getColor(2131099903));
        mRightTv.setVisibility(View.VISIBLE);
        // Configure refresh layout
        mRefreshLayout.setEnableRefresh(true);
        SmartRefreshLayout refreshLayout = mRefreshLayout;
        MaterialHeader header = new MaterialHeader(App.getAppContext());
        header.setColorSchemeResources(2131099953, 2131099683, 2131099787);
        refreshLayout.setRefreshHeader(header);
        mRefreshLayout.setEnableLoadMore(false);

        // Configure RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A decoration with zero spacing on both sides.
        float spacing = 0;
        mRecyclerView.addItemDecoration(new MyItemDecoration2(spacing, spacing));
        adapter = new ShareMangerAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Read first because every branch below depends on it; 0 is the default when the extra is
        // missing.
        type = getIntent().getIntExtra("enter_type", 0);
        //1.添加房源   0.分享楼盘
        if (1 == type) {
            mBottomTv.setText("添加楼盘");
            binding.actionButton.setText(2131820779);
            binding.actionButton.setBackground(ResUtils.getDrawable(2131231651));
            // Mode 1 starts from the caller's current picks (ids and titles), uses a cap of 10 and
            // shows secondLayout, which opens SelectHouseActivity.
            selectIds = getIntent().getStringArrayListExtra("house_id_list");
            selectHouseNames = getIntent().getStringArrayListExtra("house_title_list");
            maxSelectCount = 10;
            binding.secondLayout.setVisibility(View.VISIBLE);
        } else {
            mBottomTv.setText("分享项目");
            mRightTv.setText("全选");

            company = getIntent().getStringExtra("company");
            company_id = getIntent().getStringExtra("company_id");
            logo = getIntent().getStringExtra("company_logo");
            // Without a company_id from the intent, the team is fetched first and showMyTeam then
            // asks for the code; otherwise the code is requested directly.
            if (TextUtils.isEmpty(company_id)) {
                presenter.requestMyTeam();
            } else {
                presenter.requestAcode(company_id, "pages/project_index/project_index");
            }
        }
        //条目点击事件
        adapter.setOnCheckChangeListener((position, isSelect) -> {
            onHouseSelectChanged(position, isSelect);
        });
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onPullRefresh(refreshLayout));
        //获取楼盘列表
        presenter.requestAdvert();
        presenter.requestRecommendHouseList();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes only from the SelectHouseActivity launch in onClick, and
        // secondLayout is made visible only in mode 1. The returned house is checked only if it is
        // in the current list and not already checked; addHouseToSelection may still refuse it at
        // the cap and uncheck it again.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            String selectHouseId = data.getStringExtra("selectHouseId");
            for (HouseBean bean : houseBeanList) {
                if (TextUtils.equals(selectHouseId, bean.getHouses_id()) && !bean.isIs_check()) {
                    // indexOf gives the row position that both the adapter and addHouseToSelection
                    // expect.
                    int index = houseBeanList.indexOf(bean);
                    adapter.setItemChecked(index, true);
                    addHouseToSelection(index);
                    updateSelectedCount();
                    break;
                }
            }
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.toolbarBinding.firstLayout.getId()) {
            finish();
        } else if (id == binding.toolbarBinding.secondLayout.getId()) {
            // Select-all rebuilds both lists from the whole current list without going through
            // addHouseToSelection; in add mode it is refused when the list exceeds maxSelectCount.
            if (1 == type && houseBeanList.size() > maxSelectCount) {
                showToast("最多可选择" + maxSelectCount + "个楼盘");
                return;
            }
            selectIds.clear();
            selectHouseNames.clear();
            for (int i = 0; i < houseBeanList.size(); i++) {
                //选中
                selectIds.add(houseBeanList.get(i).getHouses_id());
                selectHouseNames.add(houseBeanList.get(i).getTitle());
            }
            // In share mode nothing caps select-all, so a list of 150 houses puts all 150 ids into
            // selectIds.
            adapter.selectAll();
            if (1 == type) {
                updateSelectedCount();
            }
        } else if (v.getId() == binding.actionButton.getId()) {
            //where from 添加房源
            if (1 == type) {
                Intent intent = new Intent();
                // The casts hold because both lists are ArrayLists, either made by the field
                // initializers or returned by getStringArrayListExtra; the keys match the extras
                // read in initData, so the caller can pass them back next time.
                intent.putStringArrayListExtra("house_id_list", (ArrayList<String>) selectIds);
                intent.putStringArrayListExtra("house_title_list", (ArrayList<String>) selectHouseNames);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Sharing needs at least one pick; the progress shown here is dismissed in
                // setRefreshing or showAcode.
                if (selectIds.size() >= 1) {
                    showProgress("");
                    // toArray(emptyIds) yields a String[] holding every selected id, in pick
                    // order.
                    presenter.shareHouses(selectIds.toArray(emptyIds), adverId);
                } else {
                    showToast("您还没有选择楼盘");
                }
            }
        } else if (v.getId() == binding.secondLayout.getId()) {
            Intent intent = new Intent(this, SelectHouseActivity.class);
            // Tells SelectHouseActivity it was opened from mode 1; its result comes back under
            // request code 0.
            intent.putExtra("enter_type", 1);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        // Retry reloads only the house list, not the advert or the code image.
        presenter.requestRecommendHouseList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the bitmaps this screen decoded or drew, once the activity is destroyed.
        if (icon != null) {
            icon.recycle();
        }
        if (erWeiMa != null) {
            erWeiMa.recycle();
        }
        if (screenShot != null) {
            screenShot.recycle();
        }
    }


    //利用view组件重绘其内容填充到bitmap
    public void createImage(View layout) {
        // The bitmap takes the layout's current size; Bitmap.createBitmap throws if the width or
        // height is 0, so the layout must already be measured.
        screenShot = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenShot);
        layout.draw(canvas);
    }

    @Override
    public void showRecommendFailed() {
        // A failed house-list load shows the timeout view, whose retry leads to onRetry.
        showTimeoutView();
    }
}

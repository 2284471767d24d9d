/*
 * Lists the user's red packets a page at a time and shares a chosen packet to WeChat either as a
 * mini-program card or as a poster image. Pull-to-refresh and load-more change pageIndex and ask
 * the presenter for a page, which comes back through showRedPackage. Tapping share on a row stores
 * that packet's id, title, type and scene in fields and opens an ActionPopup. Those fields are
 * read later by onActionSelected and by shareCallback, so they must be set first. Action 0 shares
 * a card at once; action 1 fetches a code image, renders it into a poster layout, captures it and
 * shares to Moments. The cached bitmaps are recycled in onDestroy.
 */
package com.brametec.planner.ui.mine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityRedPosterBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.bean.AcodeBean;
import com.brametec.planner.ui.mine.adapter.RedPackageAdapter;
import com.brametec.planner.ui.mine.bean.RedPackageBean;
import com.brametec.planner.ui.mine.presenter.RedPosterPresenter;
import com.brametec.planner.widget.MyItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import app.share.listener.ShareActionListener;
import app.ui.mine.contract.RedPackageView;
import app.util.MiscUtils;
import app.util.ResUtils;
import app.util.DensityUtil2;
import app.ui.ActionPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 红包列表及海报分享
 */
public class RedPosterActivity extends BaseActivity<RedPackageView, RedPosterPresenter> implements RedPackageView, ActionPopup.ActionListener {

    public ActivityRedPosterBinding binding;
    public TextView titleView;
    public ImageView shareIcon;
    public ConstraintLayout toolbar;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    /**
     * Rule dialog, built on the first call to showRuleDialog and then reused.
     */
    public AlertDialog dialog;

    public RedPackageAdapter adapter;
    public ActionPopup sharePopup;
    /**
     * 1-based page number; reset to 1 by refresh and raised by one on each load-more.
     */
    public int pageIndex = 1;
    /**
     * Read from the launching intent and passed on unchanged to GiveRedPackageActivity.
     */
    public double walletBalance;
    /**
     * The fields from here to posterType are filled by the adapter's share callback just before
     * the popup opens.
     */
    public String packetId;
    public String shareTitle;
    public String packetType;
    public String posterType;

    // 分享用的缩略图及海报
    public Bitmap wechatThumb = null;
    /**
     * Holds the blue fallback thumbnail while wechatThumb holds the red one; each is decoded at
     * most once and then reused across shares.
     */
    public Bitmap momentsThumb = null;
    /**
     * Image sent on a Moments share; it ends up as the captured poster layout, not the raw decoded
     * code.
     */
    public Bitmap posterBitmap = null;

    /**
     * 刷新
     *
     * @param refreshLayout /
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 makes showRedPackage replace the list instead of appending to it.
        pageIndex = 1;
        presenter.loadRedPackages(pageIndex);
    }

    /**
     * 加载更多
     *
     * @param refreshLayout /
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so the next page follows the last one shown.
        pageIndex++;
        presenter.loadRedPackages(pageIndex);
    }

    /**
     * 返回
     *
     * @param view /
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 规则
     *
     * @param view /
     */
    private void onRuleClick(View view) {
        showRuleDialog();
    }

    /**
     * 赠送红包
     *
     * @param view /
     */
    private void onGiveClick(View view) {
        // Forwards the balance this screen was given to the give screen.
        Intent intent = new Intent(RedPosterActivity.this, GiveRedPackageActivity.class);
        intent.putExtra("wallet_balance", this.walletBalance);
        startActivity(intent);
    }

    /**
     * 关闭弹窗
     *
     * @param view /
     */
    private void onPopupClose(View view) {
        this.dialog.dismiss();
    }

    /**
     * 关闭弹窗
     *
     * @param view /
     */
    private void onPopupDismiss(View view) {
        this.dialog.dismiss();
    }

    @Override
    public void showAcode(AcodeBean bean) {
        dismissProgressDialog();
        // Called after action 1 asks the presenter for a code image; the progress dialog opened
        // there is closed first.
        Bitmap bitmap = MiscUtils.decodeBase64Bitmap(bean.getAcode());
        // 保存分享的海报
        this.posterBitmap = bitmap;
        binding.include.firstImage.setImageBitmap(bitmap);
        // Capturing the whole container replaces posterBitmap, so the shared poster holds the code
        // together with the rest of the poster layout.
        createImage(binding.include.containerLayout);
        shareToPlatform(WechatMoments.NAME);
    }

    @Override
    public void showRedPackage(RedPackageBean bean) {
        // A null result leaves the list and the refresh indicators unchanged.
        if (bean == null) {
            return;
        }
        if (bean.getRed_packet_list().isEmpty()) {
            // Page 1 with no rows clears the list and shows the empty view. A later empty page
            // only stops the loading footer. Both cases turn load-more off.
            if (this.pageIndex == 1) {
                adapter.setItems(bean.getRed_packet_list());
                emptyLayout.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            refreshLayout.setEnableLoadMore(false);
        } else {
            if (this.pageIndex == 1) {
                adapter.setItems(bean.getRed_packet_list());
                if (emptyLayout.getVisibility() == View.VISIBLE) {
                    emptyLayout.setVisibility(View.GONE);
                }
                refreshLayout.finishRefresh();
            } else {
                adapter.addItems(bean.getRed_packet_list());
                refreshLayout.finishLoadMore();
            }
            // A page of fewer than 10 rows is taken as the last one. For example, page 3 with 7
            // rows is appended and load-more is turned off, while 10 rows keep it on.
            if (bean.getRed_packet_list().size() < 10) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onActionSelected(int action) {
        // Action 0 goes straight to shareCallback's mini-program branch. Action 1 waits for the
        // presenter to deliver a code image to showAcode, which then shares to Moments.
        if (action == 0) {
            shareToPlatform(Wechat.NAME);
        } else if (action == 1) {
            showProgress("请稍等...");
            if (TextUtils.equals("1", this.packetType)) {
                // Sets the poster's second image to red or blue by packet type, before the layout
                // is captured in showAcode.
                binding.include.secondImage.setImageResource(R.drawable.icon_to_wechat_red);
            } else {
                binding.include.secondImage.setImageResource(R.drawable.icon_to_wechat_blue);
            }
            // Scene "1" asks for a code on the red-packet share page with scene id_type. Any other
            // scene prefixes the id with "redpackage_" and targets the houses details page. For
            // example, id 42 of type 2 becomes "42_2" or "redpackage_42_2".
            if (TextUtils.equals("1", this.posterType)) {
                presenter.loadAcode(this.packetId + "_" + this.packetType,
                        "pages/red_packet_share/red_packet_share");
            } else {
                presenter.loadAcode("redpackage_" + this.packetId + "_" + this.packetType,
                        "pages/houses_details/houses_details");
            }
        }
        // The popup closes for every action, including values other than 0 and 1.
        sharePopup.dismiss();
    }

    /**
     * 截屏生成图片
     *
     * @param view /
     */
    public final void createImage(View view) {
        //创建与View相同大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //创建画布Canvas，并关联bitmap
        Canvas canvas = new Canvas(bitmap);
        //把view中的内容绘制在画布上
        view.draw(canvas);
        // The view must already be laid out, because Bitmap.createBitmap rejects a zero width or
        // height.
        posterBitmap = bitmap;
    }

    @Override
    public RedPosterPresenter createPresenter() {
        return new RedPosterPresenter(this);
    }

    @Override
    public void init() {
        //设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Makes the status bar translucent, so the content draws under it; initView pads the
            // toolbar to make up for this.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        titleView = binding.include3.subtitleView;
        shareIcon = binding.include3.secondIcon;
        toolbar = binding.include3.container;
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.scRedPoster;
        emptyLayout = binding.llNodataContainer;

        //设置高度
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        // The toolbar grows by the status bar height and gets it as top padding, so its icons sit
        // below the bar. For example, 120px plus a 60px bar gives 180px with 60px of padding.
        int statusBarHeight = DensityUtil2.getStatusBarHeight();
        params.height = params.height + statusBarHeight;
        toolbar.setLayoutParams(params);
        toolbar.setPadding(0, statusBarHeight, 0, 0);
        toolbar.setBackgroundColor(ResUtils.getColor(R.color.color_white));
        binding.include3.firstIcon.setImageResource(R.drawable.icon_back_1);
        shareIcon.setImageResource(R.drawable.icon_share_3);
        shareIcon.setVisibility(View.VISIBLE);
        titleView.setText(ResUtils.getString(R.string.red_package_txt18));
        titleView.setTextColor(ResUtils.getColor(R.color.color_black_2));

        //刷新数据
        refreshLayout.setEnableRefresh(true);
        MaterialHeader header = new MaterialHeader(App.getAppContext());
        header.setColorSchemeResources(R.color.color_red, R.color.color_blue_1, R.color.color_blue_2);
        refreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(App.getAppContext());
        footer.setAnimatingColor(ResUtils.getColor(R.color.color_red));
        refreshLayout.setRefreshFooter(footer);

        //列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyItemDecoration2(0f, 0f));

        binding.include3.firstLayout.setOnClickListener(this::onBackClick);
        // The second toolbar slot shows the share icon but opens the rules dialog.
        binding.include3.secondLayout.setOnClickListener(this::onRuleClick);
        binding.ll.setOnClickListener(this::onGiveClick);
    }

    @Override
    public void initData() {
        this.walletBalance = getIntent().getDoubleExtra("wallet_balance", 0.0d);
        adapter = new RedPackageAdapter();
        recyclerView.setAdapter(adapter);
        // Listeners are attached here, after the adapter exists, because both handlers go on to
        // feed rows into it.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        adapter.setListener(new RedPackageAdapter.RedPackageListener() {
            @Override
            public void onRedPacketSelected(String id) {
                Intent intent = new Intent(RedPosterActivity.this, RedReceiveActivity.class);
                intent.putExtra("red_package_id", id);
                startActivity(intent);
            }

            @Override
            public void onRedPacketShare(String id, String title, String type, String scene) {
                // Stored before showing the popup, since the chosen action and the share callback
                // read these fields later.
                packetId = id;
                shareTitle = title;
                packetType = type;
                posterType = scene;

                // The popup is created once and reused for every row's share tap.
                if (sharePopup == null) {
                    sharePopup = new ActionPopup(RedPosterActivity.this, RedPosterActivity.this,
                            RedPosterActivity.this);
                }
                sharePopup.showAt(titleView);
            }
        });
        showSuccessView();
        // Starts the first load by triggering onRefresh, which requests page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each cached bitmap is recycled and nulled once the activity is destroyed; after this
        // none of them can be drawn.
        if (this.wechatThumb != null) {
            this.wechatThumb.recycle();
            this.wechatThumb = null;
        }
        if (this.momentsThumb != null) {
            this.momentsThumb.recycle();
            this.momentsThumb = null;
        }
        if (this.posterBitmap != null) {
            this.posterBitmap.recycle();
            this.posterBitmap = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Reloads from page 1 only for this event code; other MessageEvents are ignored.
        if (event.getWhat() == 134) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 分享信息
     */
    public final void shareToPlatform(String platform) {
        // OnekeyShare calls shareCallback just before sending, so the content is built from the
        // packet fields as they stand at that moment.
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platform);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(shareCallback);
        oks.setCallback(new ShareActionListener());
        oks.show(this);
    }

    /**
     * 分享回调
     */
    public ShareContentCustomizeCallback shareCallback = (platform, shareParams) -> {
        // The WeChat friends branch builds a mini-program card whose path carries the packet id
        // and type. Scene "1" also adds the posters flag and uses the red-packet share page.
        if (Wechat.NAME.equals(platform.getName())) {
            //分享类型为小程序
            shareParams.setShareType(11);
            // 小程序原始id
            shareParams.setWxUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
            if (TextUtils.equals("1", posterType)) {
                shareParams.setWxPath("pages/red_packet_share/red_packet_share?" +
                        "red_packet_id=" + packetId + "&res_packet_posters=redpackage&red_packet_type=" + packetType);
            } else {
                shareParams.setWxPath("pages/houses_details/houses_details?" +
                        "red_packet_id=" + packetId + "&red_packet_type=" + packetType);
            }
            // Type "1" uses the red thumbnail and any other type the blue one. The bitmap is
            // decoded from resources only when its cache field is still null.
            if (TextUtils.equals("1", packetType)) {
                if (this.wechatThumb == null) {
                    // 使用固定的图片显示
                    this.wechatThumb = BitmapFactory.decodeResource(
                            App.getAppContext().getResources(), R.drawable.img_package_red_1);
                }
                shareParams.setImageData(this.wechatThumb);
            } else {
                if (this.momentsThumb == null) {
                    // 使用固定的图片显示
                    this.momentsThumb = BitmapFactory.decodeResource(
                            App.getAppContext().getResources(), R.drawable.img_package_blue_1);
                }
                shareParams.setImageData(this.momentsThumb);
            }
            // An empty or null title falls back to the fixed promotional title.
            if (!TextUtils.isEmpty(shareTitle)) {
                shareParams.setTitle(shareTitle);
            } else {
                shareParams.setTitle("【示例】转发海报赢现金红包,抢到手软!");
            }
            shareParams.setText("");
            shareParams.setUrl("https://m.share.example");
        } else if (WechatMoments.NAME.equals(platform.getName())) {
            //分享类型为图片
            shareParams.setShareType(2);
            // Sends whatever posterBitmap holds at the time; for action 1 that is the capture from
            // showAcode.
            shareParams.setImageData(this.posterBitmap);
        }
    };

    /**
     * 红包规则
     */
    public final void showRuleDialog() {
        // Built once: back can cancel the dialog but a touch outside cannot, and the transparent
        // window background lets the layout's own shape show.
        if (this.dialog == null) {
            View layout =
                    LayoutInflater.from(this).inflate(R.layout.dialog_red, new ConstraintLayout(this));
            TextView textView = layout.findViewById(R.id.text_view);
            textView.setText(ResUtils.getString(R.string.red_package_txt12));
            TextView confirmView = layout.findViewById(R.id.confirm_view);
            ImageView imageView = layout.findViewById(R.id.close_view);
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setCancelable(true);
            builder.setView(layout);
            this.dialog = builder.create();
            this.dialog.setCanceledOnTouchOutside(false);
            Window window = this.dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
            }
            //设置监听
            imageView.setOnClickListener(this::onPopupClose);
            confirmView.setOnClickListener(this::onPopupDismiss);
        }
        this.dialog.show();
    }

    @Override
    public void onRetry(@NonNull View view) {
        // After the base retry handling, it reloads the list from page 1.
        super.onRetry(view);
        refreshLayout.autoRefresh();
    }

    @Override
    public ViewBinding getViewBinding() {
        // The binding is stored here, and initView reads every view from it.
        this.binding = ActivityRedPosterBinding.inflate(getLayoutInflater());
        return binding;
    }
}

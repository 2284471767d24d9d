/*
 * Runs the home screen. initView binds the views and wires one shared click handler, and initData
 * asks HomepagePresenter for slides, lottery banners, a scrolling report feed, user info,
 * statistics, message counts and a paged article list. Each of these comes back through a HomeView
 * callback that renders it. showUserInfo turns the user record into four membership flags. onClick
 * reads these flags to gate the shortcut tiles, and they are also written to shared preferences.
 * Sharing goes through an ActionPopup: the pick arrives in onActionSelected, two card layouts are
 * captured into cached bitmaps, one may be saved to a file, and shareCallback fills in the
 * parameters for each platform. Sticky MessageEvents from EventBus trigger reloads, area switches
 * and clearing of user data.
 */
package com.brametec.planner.ui.home;

import android.Manifest;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wework.Wework;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.cktim.camera2library.Camera2Config;
import com.brametec.planner.databinding.FragmentHomepageBinding;
import com.brametec.planner.listener.OnItemTouchListener;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.client.activity.HighSeasActivity;
import com.brametec.planner.ui.client.activity.ReportClientActivity;
import com.brametec.planner.ui.entry.bean.CityBean;
import com.brametec.planner.ui.home.activity.AddClientActivity;
import com.brametec.planner.ui.home.activity.AiRobotsActivity;
import com.brametec.planner.ui.home.activity.AllArticleActivity;
import com.brametec.planner.ui.home.activity.ArticleDetailActivity;
import com.brametec.planner.ui.home.activity.CallCenterActivity;
import com.brametec.planner.ui.home.activity.Camera2RecordActivity3;
import com.brametec.planner.ui.home.activity.EditVideoListActivity;
import com.brametec.planner.ui.home.activity.HdHtmlActivity;
import com.brametec.planner.ui.home.activity.HtmlActivity;
import com.brametec.planner.ui.home.activity.PersonalStatisticsActivity;
import com.brametec.planner.ui.home.activity.ResourcesSwapActivity;
import com.brametec.planner.ui.home.activity.SharePostersActivity;
import com.brametec.planner.ui.home.adapter.HomeArticleAdapter;
import com.brametec.planner.ui.home.bean.ArticleBean;
import com.brametec.planner.ui.home.bean.HdSlideBean;
import com.brametec.planner.ui.home.bean.SlideBean;
import com.brametec.planner.ui.home.bean.StatisticsBean;
import com.brametec.planner.ui.home.bean.WarReport;
import com.brametec.planner.ui.home.presenter.HomepagePresenter;
import com.brametec.planner.ui.house.activity.HouseDetailActivity;
import com.brametec.planner.ui.message.activity.ChatActivity;
import com.brametec.planner.ui.message.activity.SystemNewsActivity;
import com.brametec.planner.ui.message.activity.VisitorNewsActivity;
import com.brametec.planner.ui.message.bean.MessageNumberBean;
import com.brametec.planner.ui.mine.activity.ChinaConnectionActivity;
import com.brametec.planner.ui.mine.activity.MyQrCodeActivity;
import com.brametec.planner.ui.mine.activity.PlannerCardActivity;
import com.brametec.planner.ui.mine.activity.ProjectManageActivity;
import com.brametec.planner.ui.mine.activity.RedPosterActivity;
import com.brametec.planner.ui.mine.activity.SaleFunnelActivity;
import com.brametec.planner.ui.mine.activity.VisitorRecordActivity;
import com.brametec.planner.ui.mine.bean.UserInfoBean;
import com.brametec.planner.ui.mine.wallet.activity.OpenVipActivity;
import com.brametec.planner.widget.MyItemDecoration2;
import com.brametec.planner.widget.UpMarqueeView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.sum.slike.SuperLikeLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import api.callback.RefreshHelper;
import app.config.AppConfig;
import app.cache.DataCache;
import app.image.ImageLoader;
import app.share.listener.ShareActionListener;
import app.home.HomeView;
import app.util.DateUtils;
import app.util.DensityUtil2;
import app.util.ImageFileUtils;
import app.util.MiscUtils;
import app.util.PermissionUtils;
import app.util.PhoneUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import app.util.ToastUtils;
import app.ui.ActionPopup;
import app.ui.BitmapProviderFactory;
import app.widget.image.RoundedCornersTransform;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter built in createPresenter sends its results back through the HomeView methods
 * below. The share popup reports the user's pick through onActionSelected, which is why the
 * fragment implements both interfaces.
 */
public class HomepageFragment extends BaseFragment<HomeView, HomepagePresenter> implements ActionPopup.ActionListener, HomeView {

    /**
     * Set by getViewBinding, which inflates the layout. Every view reference in initView and the
     * card bindings reads from it, so it must be filled before they run.
     */
    public FragmentHomepageBinding viewBinding;
    public Banner slideBanner, hdBanner;
    public UpMarqueeView upMarqueeView;
    public ConstraintLayout layoutTop, posterLayout;
    /**
     * Pull-to-refresh and load-more host. initRefresh routes its callbacks to onRefreshStart and
     * onLoadMore, and showArticles and hideRefresh finish its states.
     */
    public RefreshLayout refreshLayout;
    public RecyclerView rvArticles;
    public TextView tvFollowNum, tvCallNum, tvVisitNum, tvReportNum, tvReportNewly, tvFollowNewly, tvVisitNewly, tvCallNewly, tvMemberAdd;
    public ActionPopup shareDialog;
    public LinearLayout leaderLayout;
    public SuperLikeLayout superLikeLayout;
    /**
     * Unread badges for the four card entries. showMessageNumber makes them visible when their
     * count is above zero, and onClick hides each one when its entry is tapped.
     */
    public TextView personalMsgNum, chinaConnectionMsgNum, askAiMsgNum, replyAiMsgNum;
    public HomeArticleAdapter homeArticleAdapter;
    public UserInfoBean userInfoBean;
    /**
     * One intent slot shared by all onClick branches. Branches that launch in another way set it
     * to null so that the common startActivity at the end skips them.
     */
    public Intent intent;
    public DataCache dataCache;
    /**
     * isHead is passed to loadAcode and turns true after a share attempt finds no code image.
     * isSlideSet and isHdSlideSet make each banner install its adapter only once. The four
     * membership flags are filled by showUserInfo and read by onClick.
     */
    public boolean isHead = false, isSlideSet = false, isHdSlideSet = false, isLeader = false, personalViP, trialVip, flagshipVip, enterpriseVip;
    public String companyId, vipFlag, vipValidDate;
    public int memberNum;
    /**
     * onClick uses this with a 1000 ms window and onCardTouch with a 500 ms window. A tap on a
     * report card therefore also swallows a tile click made within the next second.
     */
    public long lastClickTime = 0;
    /**
     * uid is read from the app token when the fragment object is created and is refreshed only by
     * event 110. An empty uid skips every user-specific load. acode stays null until the first
     * user info arrives.
     */
    public String district_id = "", uid = App.getInstance().getToken(), acode;
    /**
     * Views for the report marquee. showWarReports rebuilds them from scratch each time.
     */
    public final List<View> messageList = new ArrayList<>();
    /**
     * Banner source list, refilled in place by showSlides and onHomeLoaded before initSlideBanner
     * hands it to the slide banner.
     */
    public final List<SlideBean.SlideListBean> slideList = new ArrayList<>();
    /**
     * bitmap is the capture of the share-mini layout used for the mini-program share, bitmapShare
     * is the decoded code image, and bitmapPoster is the capture of the planner card. Each is
     * built lazily once and then reused until event 112 drops it or onDestroy recycles it.
     */
    public Bitmap bitmap = null, bitmapShare = null, bitmapPoster = null;
    /**
     * Article rows looked up by position when an item is clicked. It is replaced on page 1 and
     * appended on later pages.
     */
    public List<ArticleBean> datas = new ArrayList<>();
    /**
     * One-based page counter. A pull refresh and event 110 reset it to 1, and load-more raises it
     * before the request.
     */
    public int pageNumber = 1;

    @Override
    public HomepagePresenter createPresenter() {
        return new HomepagePresenter(getContext());
    }

    /**
     * A null or empty list hides the lottery banner. The adapter, lifecycle observer, indicator
     * and click listener are installed only for the first non-empty list; later lists only replace
     * the data through setDatas.
     */
    @Override
    public void showLotteries(List<HdSlideBean.Lottery> hdSlideList) {
        if (hdSlideList != null && !hdSlideList.isEmpty()) {
            if (isHdSlideSet) {
                hdBanner.setDatas(hdSlideList);
            } else {
                hdBanner.setAdapter(new BannerImageAdapter<HdSlideBean.Lottery>(hdSlideList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, HdSlideBean.Lottery data, int position, int size) {
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        ImageLoader.load(getContext(), data.getThumb(), holder.imageView);
                    }
                }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext())).setOnBannerListener((OnBannerListener<HdSlideBean.Lottery>) (data, position) -> {
                    // The click is reported to the presenter before the login check, so logged-out
                    // taps are counted too. The item's image field, not a link field, is opened as
                    // the page URL, together with its id and title.
                    presenter.clickAd(data.getId());
                    String html_title;
                    if (!App.getInstance().isLoggedIn()) {
                        navigateToLogin();
                    } else {
                        String html_url = data.getImage();
                        String id = data.getId();
                        html_title = data.getTitle();
                        if (TextUtils.isEmpty(html_url)) {
                            Logger.e("url is null or empty!");
                        } else {
                            Intent intent = new Intent(getContext(), HdHtmlActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("html_url", html_url);
                            intent.putExtra("html_title", html_title);
                            startActivity(intent);
                        }
                    }
                });
                isHdSlideSet = true;
                hdBanner.setVisibility(View.VISIBLE);
            }
        } else {
            hdBanner.setVisibility(View.GONE);
            Logger.e("hdSlideList is empty");
        }
    }

    @Override
    public void initView(View view) {
        // Registration subscribes onMessageEvent. That method takes sticky MessageEvents on the
        // main thread, so the latest sticky event already posted is also delivered.
        EventBus.getDefault().register(this);
        slideBanner = viewBinding.banner2;
        hdBanner = viewBinding.banner1;
        refreshLayout = viewBinding.refreshLayout;
        rvArticles = viewBinding.taskList1;
        upMarqueeView = viewBinding.upMarqueeView;
        // These two layouts are the sources of the share images: layoutTop becomes bitmap for the
        // mini-program share, and posterLayout becomes bitmapPoster for the image shares.
        layoutTop = viewBinding.layoutShareMini.contentLayout;
        posterLayout = viewBinding.layoutPlannerCard.contentLayout;
        tvFollowNum = viewBinding.text1;
        tvVisitNum = viewBinding.text2;
        tvCallNum = viewBinding.text3;
        tvReportNum = viewBinding.text4;
        leaderLayout = viewBinding.tabLayout1;
        tvMemberAdd = viewBinding.text6;
        tvReportNewly = viewBinding.text7;
        tvFollowNewly = viewBinding.text9;
        tvVisitNewly = viewBinding.text12;
        tvCallNewly = viewBinding.text13;
        superLikeLayout = viewBinding.superLikeLayout;
        personalMsgNum = viewBinding.text14;
        chinaConnectionMsgNum = viewBinding.text15;
        askAiMsgNum = viewBinding.text16;
        replyAiMsgNum = viewBinding.text20;
        // Every shortcut tile and card entry goes through onClick, which applies the login,
        // real-name and membership gates before it dispatches on the view id.
        viewBinding.tabLayout12.setOnClickListener(this::onClick);
        viewBinding.tabLayout13.setOnClickListener(this::onClick);
        viewBinding.tabLayout15.setOnClickListener(this::onClick);
        viewBinding.tabLayout17.setOnClickListener(this::onClick);
        viewBinding.tabLayout2.setOnClickListener(this::onClick);
        viewBinding.tabLayout3.setOnClickListener(this::onClick);
        viewBinding.tabLayout4.setOnClickListener(this::onClick);
        viewBinding.tabLayout5.setOnClickListener(this::onClick);
        viewBinding.tabLayout6.setOnClickListener(this::onClick);
        viewBinding.tabLayout7.setOnClickListener(this::onClick);
        viewBinding.tabLayout8.setOnClickListener(this::onClick);
        viewBinding.tabLayout9.setOnClickListener(this::onClick);
        viewBinding.tabLayout10.setOnClickListener(this::onClick);
        viewBinding.tabLayout11.setOnClickListener(this::onClick);
        viewBinding.tabLayout14.setOnClickListener(this::onClick);
        viewBinding.tabLayout1.setOnClickListener(this::onClick);
        viewBinding.switchLayout2.setOnClickListener(this::onClick);
        viewBinding.text21.setOnClickListener(this::onClick);
        viewBinding.text22.setOnClickListener(this::onClick);
        viewBinding.headLayout.setOnClickListener(this::onClick);
        viewBinding.infoLayout.setOnClickListener(this::onClick);
        viewBinding.constraintLayout.setOnClickListener(this::onClick);
        rvArticles.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 10f spacing between article rows through the custom decoration.
        rvArticles.addItemDecoration(new MyItemDecoration2(10f, 10f));
        initRefresh();
        superLikeLayout.setProvider(BitmapProviderFactory.createImageProvider(getContext()));
        // The message icon is found by id from the root view rather than through a binding field.
        // It opens a picker instead of a fixed screen.
        viewBinding.getRoot().findViewById(R.id.message_img).setOnClickListener(this::openMessages);
    }

    /**
     * The message entry offers the system notices, the visitor notices and each stored chat.
     */
    private void openMessages(View view) {
        // The conversation ids are copied into a list when the picker opens. The dialog indexes
        // then map onto a fixed snapshot even if new chats arrive while it is shown.
        List<String> chats = new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().keySet());
        List<String> entries = new ArrayList<>(Arrays.asList(getString(R.string.sys_message), getString(R.string.visitor_title)));
        entries.addAll(chats);
        new AlertDialog.Builder(requireContext()).setItems(entries.toArray(new String[0]), (dialog, which) -> {
            if (which == 0) {
                startActivity(new Intent(getContext(), SystemNewsActivity.class));
            } else if (which == 1) {
                startActivity(new Intent(getContext(), VisitorNewsActivity.class));
            } else {
                // The first two rows are fixed, so chats are offset by two. With conversations
                // ["a", "b"], the rows are [system, visitor, "a", "b"], and tapping index 3 opens
                // chats.get(1), which is "b".
                startActivity(new Intent(getContext(), ChatActivity.class).putExtra("conversationId", chats.get(which - 2)));
            }
        }).show();
    }

    /**
     * Gates are checked in this order: debounce, login, a real-name flag, at least one active
     * membership, then per-tile membership rules. Only after all of them is the target chosen by
     * view id.
     */
    public void onClick(View view) {
        // Clicks at 0 ms and 800 ms keep only the first; a click at 1200 ms is accepted. The
        // timestamp is updated before the gates, so a rejected click still starts a new window.
        if (System.currentTimeMillis() - lastClickTime < 1000) return;
        lastClickTime = System.currentTimeMillis();
        if (!App.getInstance().isLoggedIn()) {
            navigateToLogin();
        } else if (!TextUtils.equals(SharedPrefsUtils.getString2("has_check_real_name", ""), "1")) {
            showPopup(getActivity(), view, 0);
        } else if (!enterpriseVip && !flagshipVip && !personalViP && !trialVip) {
            showVipDialog();
        } else {
            int viewId = view.getId();
            // The report, project and funnel tiles need an enterprise or trial membership.
            // Flagship and personal members get the VIP dialog and return before anything starts.
            if (viewId == R.id.tabLayout6) {
                if (enterpriseVip || trialVip) {
                    intent = new Intent(getContext(), ReportClientActivity.class);
                } else {
                    showVipDialog();
                    return;
                }
            } else if (viewId == R.id.tabLayout1) {
                if (enterpriseVip || trialVip) {
                    intent = new Intent(getContext(), ProjectManageActivity.class);
                } else {
                    showVipDialog();
                    return;
                }
            } else if (viewId == R.id.tabLayout4) {
                if (enterpriseVip || trialVip) {
                    // When isCompanyReady() is false, intent is null and nothing starts. Otherwise
                    // a loading dialog appears before the funnel screen opens with companyId.
                    if (isCompanyReady()) {
                        showLoadingDialog("");
                        intent = new Intent(getContext(), SaleFunnelActivity.class).putExtra("company_id", companyId);
                    } else {
                        intent = null;
                    }
                } else {
                    showVipDialog();
                    return;
                }
            } else if (viewId == R.id.tabLayout2) {
                intent = new Intent(getContext(), AddClientActivity.class);
            } else if (viewId == R.id.tabLayout15) {
                showLoadingDialog("");
                // agentStatistics is null until showStatistics has run, and the extra carries
                // whatever it holds at that moment.
                intent = new Intent(getContext(), PersonalStatisticsActivity.class).putExtra("statistics", agentStatistics);
            } else if (viewId == R.id.tabLayout7) {
                intent = new Intent(getContext(), SharePostersActivity.class);
            } else if (viewId == R.id.tabLayout5 || viewId == R.id.tabLayout17) {
                intent = new Intent(getContext(), AllArticleActivity.class);
            } else if (viewId == R.id.tabLayout8) {
                intent = new Intent(getContext(), VisitorRecordActivity.class);
            } else if (viewId == R.id.tabLayout3) {
                // The stored balance is in hundredths and must parse as a number. For example,
                // "12345" becomes the double 123.45. The missing-key default "0" gives 0.0.
                String walletBalance = SharedPrefsUtils.getString2("wallet_balance", "0");
                intent = new Intent(getContext(), ChinaConnectionActivity.class)
                        .putExtra("wallet_balance", Double.parseDouble(walletBalance) / 100.0)
                        .putExtra("unit_price", SharedPrefsUtils.getString2("unit_price", ""));
            } else if (viewId == R.id.tabLayout12) {
                String walletBalance = SharedPrefsUtils.getString2("wallet_balance", "0");
                intent = new Intent(getContext(), RedPosterActivity.class)
                        .putExtra("wallet_balance", Double.parseDouble(walletBalance) / 100.0);
            } else if (viewId == R.id.tabLayout13) {
                intent = new Intent(getContext(), CallCenterActivity.class);
            } else if (viewId == R.id.tabLayout11) {
                // The AI tile also accepts flagship members, unlike the three tiles above.
                if (enterpriseVip || flagshipVip || trialVip) {
                    intent = new Intent(getContext(), AiRobotsActivity.class);
                } else {
                    showVipDialog();
                    return;
                }
            } else if (viewId == R.id.tabLayout14) {
                intent = new Intent(getContext(), HighSeasActivity.class);
            } else if (viewId == R.id.tabLayout9) {
                intent = new Intent(getContext(), ResourcesSwapActivity.class);
            } else if (viewId == R.id.tabLayout10) {
                // 录制视频：申请相机、录音与存储权限后准备跳转
                String[] permissions = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                // Camera2Config holds static settings. They are written before the permission
                // request so that the recording screen launched from the grant callback picks them
                // up. intent is nulled because that callback, not the common startActivity, does
                // the launch.
                Camera2Config.RECORD_MAX_TIME = 300;
                Camera2Config.RECORD_MIN_TIME = 1;
                Camera2Config.RECORD_PROGRESS_VIEW_COLOR = 2131099899;
                intent = null;
                PermissionUtils.getInstance().requestPermissions(getActivity(),
                        () -> startActivity(new Intent(getActivity(), Camera2RecordActivity3.class)), permissions);
            } else if (viewId == R.id.head_layout) {
                // Each of the four card entries opens PlannerCardActivity with the user bean and a
                // tab index. It marks its own message code as read through the presenter and hides
                // its badge at once without waiting for a reply.
                intent = new Intent(getContext(), PlannerCardActivity.class)
                        .putExtra("user_bean", userInfoBean)
                        .putExtra(PlannerCardActivity.EXTRA_INDEX, 0);
                presenter.markMessageRead(uid, "902");
                personalMsgNum.setVisibility(View.GONE);
            } else if (viewId == R.id.switchLayout2) {
                intent = new Intent(getContext(), PlannerCardActivity.class)
                        .putExtra("user_bean", userInfoBean)
                        .putExtra(PlannerCardActivity.EXTRA_INDEX, 1);
                presenter.markMessageRead(uid, "903");
                chinaConnectionMsgNum.setVisibility(View.GONE);
            } else if (viewId == R.id.info_layout) {
                intent = new Intent(getContext(), PlannerCardActivity.class)
                        .putExtra("user_bean", userInfoBean)
                        .putExtra(PlannerCardActivity.EXTRA_INDEX, 2);
                presenter.markMessageRead(uid, "904");
                askAiMsgNum.setVisibility(View.GONE);
            } else if (viewId == R.id.constraint_layout) {
                intent = new Intent(getContext(), PlannerCardActivity.class).putExtra("user_bean", userInfoBean);
                presenter.markMessageRead(uid, "905");
                replyAiMsgNum.setVisibility(View.GONE);
                // A stored planner_type of 8 opens tab 3. Any other value, including the default 7
                // when the key is absent, opens tab 1.
                if (8 == SharedPrefsUtils.getInt("planner_type", 7)) {
                    intent.putExtra(PlannerCardActivity.EXTRA_INDEX, 3);
                } else {
                    intent.putExtra(PlannerCardActivity.EXTRA_INDEX, 1);
                }
            } else if (viewId == R.id.text22) {
                intent = null;
                // The share popup is created on first use and reused afterwards. The chosen target
                // comes back through onActionSelected.
                if (shareDialog == null) {
                    shareDialog = new ActionPopup(getContext(), getActivity(), true, true, false, this);
                }
                shareDialog.showAt(rvArticles);
            } else if (viewId == R.id.text21) {
                // Needs userInfoBean to be loaded already. The QR screen gets the real name under
                // "username" and the uid under "house_id".
                intent = new Intent(getContext(), MyQrCodeActivity.class)
                        .putExtra("username", userInfoBean.getReal_name())
                        .putExtra("house_id", userInfoBean.getUid());
            }
            if (intent != null) startActivity(intent);
        }
    }

    /**
     * 分享前申请存储权限
     */
    public final void shareWithStoragePermission(String platformName) {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // shareOnPlatform runs only from the grant callback, so nothing is saved or shared until
        // the write permission is granted.
        PermissionUtils.getInstance().requestPermissions(getContext(), () -> shareOnPlatform(platformName), permissions);
    }

    /**
     * 带权限分享文件相关操作
     */
    private void shareOnPlatform(String platformName) {
        // The WeWork flag is passed on to the image saver. The platform share starts only when
        // saving produced a non-empty path, so a failed save ends the share silently.
        boolean isWeWork = Wework.NAME.equals(platformName);
        if (saveShareImage(bitmapPoster, isWeWork)) { //生成图片，保存路径
            sharePlatform(platformName);
        }
    }

    //截取视图控件有效区域
    public Bitmap captureView(View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw. RGB_565 uses 2 bytes per pixel: a 1080 by 600 view takes 1,296,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), //获取宽
                view.getHeight(),//截取高
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The article list is wired first so that showArticles finds its adapter. dataCache is
     * obtained before the loads start because showSlides and showArticles write to it. The area id
     * comes from the app's current area.
     */
    @Override
    public void initData() {
        initArticleList();
        dataCache = DataCache.getInstance(App.getAppContext());
        district_id = App.getInstance().getCurrentAreaId();
        loadPlannerData();
    }

    /**
     * A pull refresh restarts at page 1 and reloads every section, not only the articles.
     */
    private void onRefreshStart(RefreshLayout refreshLayout) {
        pageNumber = 1;
        loadPlannerData();
    }

    /**
     * pageNumber is raised before the request so that showArticles and hideRefresh see the page
     * being loaded. Only the article list is requested.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        loadArticles();
    }

    public final void initArticleList() {
        homeArticleAdapter = new HomeArticleAdapter(getContext());
        rvArticles.setAdapter(homeArticleAdapter);
        rvArticles.addOnItemTouchListener(new OnItemTouchListener(rvArticles) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (!App.getInstance().isLoggedIn()) {
                    navigateToLogin();
                } else {
                    int position = vh.getLayoutPosition();
                    // The layout position can run past datas while the list is being replaced, so
                    // out-of-range taps are ignored.
                    if (position < datas.size()) {
                        Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
                        intent.putExtra("article_id", datas.get(position).getId());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * 加载首页数据
     */
    public final void loadPlannerData() {
        // Slides, lotteries and the report feed load without a user. The three user calls below
        // run only when a token exists.
        presenter.loadSlide(district_id);
        presenter.loadHdSlide();
        presenter.loadWarReport();
        if (!TextUtils.isEmpty(uid)) {
            presenter.loadUserInfo(uid);
            presenter.loadStatistics(uid);
            presenter.loadMessageNumber(uid);
        }
        loadArticles();
    }

    public final void loadArticles() {
        presenter.loadArticleList(uid, pageNumber);
    }

    /**
     * Called by OnekeyShare before it sends, to fill in the parameters for the chosen platform.
     * The Wechat branch sends a mini-program card; every other branch sends a plain image.
     */
    public final ShareContentCustomizeCallback shareCallback = new ShareContentCustomizeCallback() {
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            if (Wechat.NAME.equals(platform.getName())) {
                paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);//分享方式：小程序
                paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ID");    //小程序原始ID
                paramsToShare.setWxPath("pages/planner/planner?id=" + userInfoBean.getUid() + "&name=planner");
                if (bitmap == null) {
                    // The share-mini layout is captured only on the first mini-program share and
                    // then reused. Changes to the card after that do not show until event 112
                    // clears bitmap.
                    bitmap = captureView(layoutTop);
                }
                paramsToShare.setImageData(bitmap);
                if (!TextUtils.isEmpty(userInfoBean.getAdvantage())) {
                    // Titles longer than 14 characters are cut to their first 13 plus "...". A
                    // 20-character advantage becomes 16 characters, while a 14-character one is
                    // kept whole. Without an advantage, the name is used.
                    if (userInfoBean.getAdvantage().length() > 14) {
                        paramsToShare.setTitle(userInfoBean.getAdvantage().substring(0, 13) + "...");
                    } else {
                        paramsToShare.setTitle(userInfoBean.getAdvantage());
                    }
                } else {
                    paramsToShare.setTitle(userInfoBean.getName());
                }
                paramsToShare.setText(" ");
                if (!TextUtils.isEmpty(userInfoBean.getShare_url())) {
                    paramsToShare.setUrl(userInfoBean.getShare_url());
                } else {
                    paramsToShare.setUrl("https://m.planner.example");
                }
            } else if (WechatMoments.NAME.equals(platform.getName())) {
                // Moments and Weibo take bitmapPoster as in-memory data, while QQ and WeWork below
                // take the saved file at imagePath. This is why only the latter two go through
                // saveShareImage in onActionSelected.
                paramsToShare.setShareType(Platform.SHARE_IMAGE);
                paramsToShare.setImageData(bitmapPoster); //选择分享图片
            } else if (QQ.NAME.equals(platform.getName())) {
                paramsToShare.setShareType(Platform.SHARE_IMAGE);
                paramsToShare.setImagePath(imagePath); //选择分享图片
            } else if (SinaWeibo.NAME.equals(platform.getName())) {
                paramsToShare.setShareType(Platform.SHARE_IMAGE);
                paramsToShare.setImageData(bitmapPoster); //选择分享图片
            } else if (Wework.NAME.equals(platform.getName())) {
                paramsToShare.setShareType(Platform.SHARE_IMAGE);
                paramsToShare.setImagePath(imagePath); //选择分享图片
            }
        }
    };


    /**
     * Choice 0 shares the mini-program card and needs no poster. Every other choice first needs
     * the decoded code image and a captured poster.
     */
    @Override
    public void onActionSelected(int iconValue) {
        if (iconValue == 0) {
            sharePlatform(Wechat.NAME);
            shareDialog.dismiss();
        } else {
            if (bitmapShare == null) {  //小程序码未生成，重新请求
                isHead = true;
                // Without a code image, the code is requested again with isHead set, and the user
                // is told to retry instead of sharing.
                presenter.loadAcode(acode, true, 0);
                showToast("小程序码生成失败，请重试");
                shareDialog.dismiss();
                return;
            }
            if (bitmapPoster == null) {
                // The poster is captured once on the first image share and kept for later shares.
                bitmapPoster = captureView(posterLayout);
            }
            shareDialog.dismiss();
            switch (iconValue) {
                case 1:
                    sharePlatform(WechatMoments.NAME);
                    break;
                case 2:
                    // QQ and WeWork need a file on disk. If none has been saved yet, the path goes
                    // through the permission request and saveShareImage; otherwise the saved file
                    // is reused.
                    if (TextUtils.isEmpty(imagePath)) {
                        shareWithStoragePermission(QQ.NAME);
                    } else {
                        sharePlatform(QQ.NAME);
                    }
                    break;
                case 3:
                    sharePlatform(SinaWeibo.NAME);
                    break;
                case 5: {
                    if (TextUtils.isEmpty(imagePath)) {  //生成图片，保留路径
                        shareWithStoragePermission(Wework.NAME);
                    } else {
                        sharePlatform(Wework.NAME);
                    }

                    break;
                }
            }
        }
    }

    /**
     * Path of the saved share image. saveShareImage sets it, shareCallback reads it for QQ and
     * WeWork, and event 112 clears it.
     */
    public String imagePath;

    //区分微信
    public final void sharePlatform(String platformName) {
        // SSO is turned off so that the platform authorises through its web flow. show runs only
        // while the fragment still has a context.
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platformName);
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(shareCallback);
        oks.setCallback(new ShareActionListener());
        if (getContext() != null) oks.show(getContext());
    }

    public final boolean saveShareImage(Bitmap shareBitmap, boolean flag) {
        // The file is named after the user id, so uid "42" is saved as "42.jpg". A later save
        // reuses that name. flag is the WeWork marker passed by shareOnPlatform.
        String fileName = userInfoBean.getUid() + ".jpg";
        imagePath = ImageFileUtils.saveImage(getContext(), fileName, shareBitmap, flag);
        Logger.d("分享imagePath :" + imagePath);
        return !TextUtils.isEmpty(imagePath);
    }

    @Override
    public void showWarReport(WarReport data) {
        // An absent or empty report list leaves the current marquee untouched.
        if (data.getWar_report() != null && !data.getWar_report().isEmpty()) {
            showWarReports(data.getWar_report());
        }
    }

    /**
     * Overall counters for the current agent, kept so that the personal statistics tile can pass
     * them on.
     */
    public StatisticsBean.Statistics agentStatistics;

    @Override
    public void showStatistics(StatisticsBean data) {
        // Empty counters show as "0". Both the agent_statistics and sale_achievement parts must be
        // present.
        agentStatistics = data.getAgent_statistics();
        tvFollowNum.setText(TextUtils.isEmpty(agentStatistics.getFollow_num()) ? "0" : agentStatistics.getFollow_num());
        tvVisitNum.setText(TextUtils.isEmpty(agentStatistics.getVisit_num()) ? "0" : agentStatistics.getVisit_num());
        tvCallNum.setText(TextUtils.isEmpty(agentStatistics.getCall_num()) ? "0" : agentStatistics.getCall_num());
        tvReportNum.setText(TextUtils.isEmpty(agentStatistics.getReport_num()) ? "0" : agentStatistics.getReport_num());
        StatisticsBean.Statistics saleAchievement = data.getSale_achievement();
        tvReportNewly.setText(TextUtils.isEmpty(saleAchievement.getReport_num()) ? "0" : saleAchievement.getReport_num());  //报备，新增
        tvFollowNewly.setText(TextUtils.isEmpty(saleAchievement.getFollow_num()) ? "0" : saleAchievement.getFollow_num());//跟进，新增
        tvCallNewly.setText(TextUtils.isEmpty(saleAchievement.getCall_num()) ? "0" : saleAchievement.getCall_num());  //通话量，新增
        tvVisitNewly.setText(TextUtils.isEmpty(saleAchievement.getVisit_num()) ? "0" : saleAchievement.getVisit_num());  //带看，新增
        // member_num must parse as an integer. It is shown one higher and stored that way: "4"
        // displays 5 and leaves memberNum at 5 for the increments made by events 153 and 155.
        memberNum = Integer.parseInt(saleAchievement.getMember_num());
        tvMemberAdd.setText(String.format(ResUtils.getString(R.string.format_add_member), ++memberNum + ""));  //人数
    }

    /**
     * 展示轮播大图
     */
    @Override
    public void showSlides(List<SlideBean.SlideListBean> data) {


        // The list is cached under "slide" so that onHomeLoaded can restore it. The cast needs the
        // runtime list to be Serializable.
        dataCache.put("slide", (Serializable) data);
        slideList.clear();
        slideList.addAll(data); // 更新数据源
        initSlideBanner();
    }

    public final void initSlideBanner() {
        // Without slides the banner keeps whatever it last showed.
        if (slideList.isEmpty()) {
            Logger.e("slideList is empty");
            return;
        }
        // The adapter and click listener are installed on the first call only; later calls push
        // the refreshed slideList through setDatas.
        if (isSlideSet) {
            slideBanner.setDatas(slideList);
        } else {
            slideBanner.setAdapter(new BannerImageAdapter<SlideBean.SlideListBean>(slideList) {
                @Override
                public void onBindView(BannerImageHolder holder, SlideBean.SlideListBean data, int position, int size) {
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoader.load(getContext(), data.getImg(), holder.imageView);
                }
            }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext())).setOnBannerListener(new OnBannerListener<SlideBean.SlideListBean>() {
                @Override
                public void OnBannerClick(SlideBean.SlideListBean data, int position) {
                    // Every click is reported by slide id before the jump type is checked,
                    // including clicks that lead nowhere.
                    presenter.clickAd(data.getSlide_id());
                    String title = data.getTitle();
                    // Jump type "1" opens the external URL in an interactive web page, "2" opens
                    // the house whose id is in jump_id, and "3" opens the video list after a login
                    // check. Any other value only logs, plus a toast when AppConfig.enabled is
                    // set.
                    if ("1".equals(data.getJump_type())) {
                        String url = data.getUrl();  //点击详情时,广告对外链接
                        if (TextUtils.isEmpty(url)) {
                            Logger.e("url is null or empty!");
                        } else {
                            Intent intent = new Intent(getContext(), HtmlActivity.class);
                            intent.putExtra("html_url", url);
                            intent.putExtra("html_title", title);
                            intent.putExtra("html_interaction", true);
                            startActivity(intent);
                        }
                    } else if ("2".equals(data.getJump_type())) {
                        String id = data.getJump_id();   //房源详情id
                        Intent intent = new Intent(getContext(), HouseDetailActivity.class);
                        intent.putExtra("house_id", id);
                        startActivity(intent);
                    } else if ("3".equals(data.getJump_type())) {
                        if (!App.getInstance().isLoggedIn()) {
                            navigateToLogin();
                        } else {
                            Intent intent = new Intent(getContext(), EditVideoListActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Logger.d("该图片没有 id 和 url");
                        if (AppConfig.enabled)
                            ToastUtils.showShortToast("该图片没有 id 或 url");
                    }
                }
            });
            isSlideSet = true;
        }
    }

    /**
     * Restores the banner from the "slide" cache, so cached slides show before or without a
     * network result. A missing or empty cache changes nothing.
     */
    @Override
    public void onHomeLoaded() {
        List<SlideBean.SlideListBean> data;
        data = (List<SlideBean.SlideListBean>) dataCache.getAsObject("slide");
        if (data != null && !data.isEmpty()) {
            slideList.clear();
            slideList.addAll(data); // 更新数据源
            initSlideBanner();
        }
    }

    /**
     * A non-empty string is decoded from Base64 into bitmapShare and shown on the poster card.
     * onActionSelected needs that bitmap before any image share.
     */
    @Override
    public void showError(String data) {
        if (!TextUtils.isEmpty(data)) {
            bitmapShare = MiscUtils.decodeBase64Bitmap(data);
            viewBinding.layoutPlannerCard.arrowImage.setImageBitmap(bitmapShare);
        }
    }

    /**
     * Each count must parse as an integer. A count above zero shows its badge; badges are never
     * hidden here, only by the matching click in onClick.
     */
    @Override
    public void showMessageNumber(MessageNumberBean data) {
        if (Integer.parseInt(data.getAi_parse_message_num()) > 0)
            personalMsgNum.setVisibility(View.VISIBLE);
        if (Integer.parseInt(data.getAi_tale_message_num()) > 0)
            chinaConnectionMsgNum.setVisibility(View.VISIBLE);
        if (Integer.parseInt(data.getAi_ask_message_num()) > 0)
            askAiMsgNum.setVisibility(View.VISIBLE);
        if (Integer.parseInt(data.getAi_comment_message_num()) > 0)
            replyAiMsgNum.setVisibility(View.VISIBLE);

    }


    /**
     * Starts the like animation at the raw screen coordinates of the touch. It returns true on
     * every event, debounced ones included, so the card consumes all of its touches.
     */
    private boolean onCardTouch(View v, MotionEvent event) {
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        superLikeLayout.launch(x, y);
        return true;
    }

    /**
     * 设置公告数据
     */
    public final void showWarReports(List<WarReport.WarReportBean> data) {
        //添加要循环的views
        messageList.clear();
        //循环添加多条数据，最多 10 条
        int count = Math.min(10, data.size());
        // At most ten cards are built: a report list of 25 entries yields 10 views, and an empty
        // one yields none.
        for (int i = 0; i < count; i++) {
            WarReport.WarReportBean item = data.get(i);
            //设置滚动的单个布局
            View moreView = View.inflate(App.getAppContext(), R.layout.item_messages, null);
            //初始化布局的控件
            TextView tvChannelType = moreView.findViewById(R.id.tv_channel_type);
            tvChannelType.setOnTouchListener((v, event) -> onCardTouch(v, event));
            // The "新增" action uses the first template. Every other action names the houses, and
            // both highlight the action in #FF9600.
            if (TextUtils.equals("新增", item.getAction())) {
                tvChannelType.setText(MiscUtils.fromHtml(item.getIcon() + "恭喜销售精英" + item.getAgent() + "使用云房宝<font color='#FF9600'>" + item.getAction() + "</font>一组客户～"));
            } else {
                tvChannelType.setText(MiscUtils.fromHtml(item.getIcon() + "恭喜销售精英" + item.getAgent() + "的客户<font color='#FF9600'>" + item.getAction() + "</font>【" + item.getHouses() + "】"));
            }
            messageList.add(moreView);
        }
        // The marquee gets the new views; flipping itself is started and stopped in onResume and
        // onPause.
        upMarqueeView.setViews(messageList);
    }


    /**
     * A null result shows a toast and hides the member tiles. Otherwise the record sets companyId,
     * the leader flag, tile visibility, the membership flags, persisted settings and the two share
     * cards.
     */
    @Override
    public void showUserInfo(UserInfoBean data) {
        if (data == null) {
            showToast("资料获取失败");
            setVipViewsVisibility(View.GONE);
        } else {
            userInfoBean = data;
            companyId = userInfoBean.getCompany_id();
            isLeader = TextUtils.equals("1", data.getIs_leader()); //是否是团队长, 1 是，0 不是
            // A leader whose company_audited is not "0" sees the leader panel and member tiles. A
            // non-leader whose company_status is "2" sees only the member tiles. Everyone else
            // sees neither.
            if (isLeader && !TextUtils.equals(data.getCompany_audited(), "0")) {
                leaderLayout.setVisibility(View.VISIBLE);
                setVipViewsVisibility(View.VISIBLE);
            } else if (!isLeader && TextUtils.equals(data.getCompany_status(), "2")) {
                leaderLayout.setVisibility(View.GONE);
                setVipViewsVisibility(View.VISIBLE);
            } else {
                leaderLayout.setVisibility(View.GONE);
                setVipViewsVisibility(View.GONE);
            }

            // This runs after setVipViewsVisibility, so these rules win for tabLayout11 and
            // tabLayout14. With AI off and sea on, AI becomes INVISIBLE and keeps its space; with
            // both off, both are GONE.
            if ("1".equals(data.getCompany_ai_center_opened())) {
                viewBinding.tabLayout11.setVisibility(View.VISIBLE);
                if ("1".equals(data.getSea_switch())) {
                    viewBinding.tabLayout14.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.tabLayout14.setVisibility(View.INVISIBLE);
                }
            } else if ("1".equals(data.getSea_switch())) {
                viewBinding.tabLayout14.setVisibility(View.VISIBLE); //公海
                viewBinding.tabLayout11.setVisibility(View.INVISIBLE); //AI
            } else {
                viewBinding.tabLayout14.setVisibility(View.GONE); //公海
                viewBinding.tabLayout11.setVisibility(View.GONE); //AI
            }

            boolean isPersonalViP = "1".equals(data.getIs_vip());
            boolean isTrial = "1".equals(data.getIs_tvip());
            boolean isInsideVip = "1".equals(data.getIs_svip());
            boolean isEnterpriseVip = "1".equals(data.getIs_cvip());

            String vipExpirationDate = data.getVip_valid_date();
            String trialDateDate = data.getTvip_valid_date();
            String insideVipValidDate = data.getSvip_valid_date();
            String ecVipValidDate = data.getCvip_valid_date();
            String currentDate = DateUtils.formatNow("yyyy-MM-dd");

            // Memberships are checked from enterprise, then flagship, then personal, then trial.
            // The first one flagged "1" whose valid date passes DateUtils.isDateAfter against
            // today's yyyy-MM-dd date supplies vipFlag and vipValidDate.
            if (isEnterpriseVip && DateUtils.isDateAfter(ecVipValidDate, currentDate)) {  //企业会员
                enterpriseVip = true;
                vipFlag = "1";
                vipValidDate = ecVipValidDate;
                Logger.d("尊贵的企业会员");
            } else if (isInsideVip && DateUtils.isDateAfter(insideVipValidDate, currentDate)) {  //是否是旗舰会员
                flagshipVip = true;
                vipFlag = "1";
                vipValidDate = insideVipValidDate;
                Logger.d("旗舰会员");
            } else if (isPersonalViP && DateUtils.isDateAfter(vipExpirationDate, currentDate)) { //是否是个人会员
                personalViP = true;
                vipFlag = "1";
                vipValidDate = vipExpirationDate;
                Logger.d("个人会员");
            } else if (isTrial && DateUtils.isDateAfter(trialDateDate, currentDate)) { //是否是试用会员
                trialVip = true;
                vipFlag = "1";
                vipValidDate = trialDateDate;
                Logger.d("试用会员");
            } else {
                // With no active membership, all four flags are cleared. vipFlag becomes "0" and
                // the valid date becomes empty, so onClick shows the VIP dialog for every tile.
                personalViP = false;
                trialVip = false;
                flagshipVip = false;
                enterpriseVip = false;
                vipFlag = "0";
                vipValidDate = "";
                Logger.d("啥都不是！！！");
            }

            // The computed flags and the server switches are persisted under these keys.
            SharedPrefsUtils.putBoolean2("c_vip_enable", enterpriseVip);  //企业会员
            SharedPrefsUtils.putBoolean2("s_vip_enable", flagshipVip);  //旗舰会员
            SharedPrefsUtils.putBoolean2("vip_enable", personalViP);  //个人会员
            SharedPrefsUtils.putBoolean2("t_vip_enable", trialVip);  //试用会员
            SharedPrefsUtils.putString2("is_vip", vipFlag);
            SharedPrefsUtils.putString2("vip_valid_date", vipValidDate);
            SharedPrefsUtils.putString2("open_qcc", data.getOpen_qcc());  //qcc开关
            SharedPrefsUtils.putString2("open_ai_data_center", data.getOpen_ai_data_center());  //ai开关
            SharedPrefsUtils.putString2("assign_switch", data.getAssign_switch());
            // The code key is built once per fragment from the uid: uid "42" gives "42_planner".
            // Later user-info reloads skip the request.
            if (TextUtils.isEmpty(acode)) {
                acode = userInfoBean.getUid() + "_" + "planner";
                presenter.loadAcode(acode, isHead, 0);
            }
            bindPlannerCard();
        }
    }

    /**
     * 展示名片数据
     */
    public final void bindPlannerCard() {
        // The display name falls back from name to real_name to user_name.
        String name;
        if (!TextUtils.isEmpty(userInfoBean.getName())) {
            name = userInfoBean.getName();
        } else {
            if (!TextUtils.isEmpty(userInfoBean.getReal_name())) {
                name = userInfoBean.getReal_name();
            } else {
                name = userInfoBean.getUser_name();
            }
        }
        // 圆角参数：3dp
        RoundedCornersTransform transform = new RoundedCornersTransform(
                getContext(),
                DensityUtil2.dpToPx(3.0F)
        );
        transform.setCorners(true, false, true, false);
        ImageLoader.loadWithTransform(getContext(), userInfoBean.getIcon(), viewBinding.layoutShareMini.qrImage, transform, R.mipmap.tx_icon);
        viewBinding.layoutShareMini.nameText.setText(name);

        // The share-mini card shows the serve count and the formatted mobile. This is the layout
        // captured for the mini-program share.
        viewBinding.layoutShareMini.priceText.setText(userInfoBean.getServe_num());
        viewBinding.layoutShareMini.titleText.setText(PhoneUtils.formatMobile(userInfoBean.getMobile()));
        String personalProfile = "您好！我是" + name + "，这是我的名片，请惠存！";
        viewBinding.layoutShareMini.descText.setText(personalProfile);

        // The planner card is the layout captured into bitmapPoster for the image shares.
        ImageLoader.loadAvatar(getContext(), userInfoBean.getIcon(), viewBinding.layoutPlannerCard.iconImage);
        viewBinding.layoutPlannerCard.titleText.setText(name);
        viewBinding.layoutPlannerCard.subtitleText.setText("-房产经纪人");
        String serviceUserNum = "共服务过" + userInfoBean.getServe_num() + "个用户";
        viewBinding.layoutPlannerCard.priceText.setText(serviceUserNum);
        viewBinding.layoutPlannerCard.statusText.setText(userInfoBean.getAdvantage());
        viewBinding.layoutPlannerCard.timeText.setText(personalProfile);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (bitmapShare != null) {
            bitmapShare.recycle();
            bitmapShare = null;
        }
        if (bitmapPoster != null) {
            bitmapPoster.recycle();
            bitmapPoster = null;
        }
    }

    /**
     * Sticky main-thread subscriber. Only the codes listed below act; the membership counter codes
     * act only for leaders.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getWhat()) {
            case 110: // 刷新
                // Scrolls back to the top, rereads the token into uid, reloads the user sections
                // and restarts the articles at page 1. Slides and lotteries are not reloaded here.
                viewBinding.nestedScrollView.smoothScrollTo(0, 0);
                uid = App.getInstance().getToken();
                if (!TextUtils.isEmpty(uid)) {
                    presenter.loadUserInfo(uid);
                    presenter.loadStatistics(uid);
                    presenter.loadMessageNumber(uid);
                }
                pageNumber = 1;
                loadArticles();
                break;
            case 103: // 切换区域
                // The event value must be a CityBean.AreasBean. Only the slide banner is reloaded
                // for the new area.
                CityBean.AreasBean areaBean = (CityBean.AreasBean) event.getValue();
                district_id = areaBean.getArea_id();
                presenter.loadSlide(district_id);
                break;
            case 112: // 清空数据
                // Statistics show "--" and the member tiles and flags are reset. The cached share
                // bitmaps and imagePath are dropped so that the next share builds them again.
                tvFollowNum.setText("--");
                tvVisitNum.setText("--");
                tvCallNum.setText("--");
                tvReportNum.setText("--");
                tvFollowNewly.setText("--");
                tvReportNewly.setText("--");
                tvVisitNewly.setText("--");
                tvCallNewly.setText("--");
                leaderLayout.setVisibility(View.GONE);
                setVipViewsVisibility(View.GONE);
                personalViP = false;
                trialVip = false;
                flagshipVip = false;
                enterpriseVip = false;
                vipFlag = "0";
                vipValidDate = "";
                bitmap = null;
                bitmapShare = null;
                bitmapPoster = null;
                imagePath = null;
                break;
            // 132 and 1092 fall through into 139, so they reload both user info and statistics,
            // while 139 reloads only statistics.
            case 132:
            case 1092:
                presenter.loadUserInfo(uid);
            case 139:
                presenter.loadStatistics(uid);
                break;
            case 1331:
                presenter.loadUserInfo(uid);
                break;
        }
        // For leaders, both 153 and 155 raise the member counter by one and redisplay it: a shown
        // count of 5 becomes 6.
        if (isLeader) {
            switch (event.getWhat()) {
                case 153: {
                    tvMemberAdd.setText(String.format(ResUtils.getString(R.string.format_add_member), ++memberNum + ""));
                    break;
                }
                case 155: {
                    tvMemberAdd.setText(String.format(ResUtils.getString(R.string.format_add_member), ++memberNum + ""));
                    break;
                }
            }
        }
    }

    /**
     * 获取当前 Fragment 的 ViewBinding 实例
     */
    @Override
    public ViewBinding getViewBinding() {
        // Inflates the layout and stores it in viewBinding in one step, so every later view lookup
        // reads the same inflation.
        return viewBinding = FragmentHomepageBinding.inflate(getLayoutInflater());
    }

    /**
     * 获取需要关联 Loading 状态的视图
     */
    @Override
    public View getLoadTargetView() {
        return viewBinding.refreshLayout.getLayout();
    }

    /**
     * Applies one visibility to the six member tiles, including tabLayout16, which has no click
     * handler here. showUserInfo then resets tabLayout11 and tabLayout14 by its own rules.
     */
    public final void setVipViewsVisibility(int visibility) {
        viewBinding.tabLayout15.setVisibility(visibility);
        viewBinding.tabLayout12.setVisibility(visibility);
        viewBinding.tabLayout17.setVisibility(visibility);
        viewBinding.tabLayout16.setVisibility(visibility);
        viewBinding.tabLayout11.setVisibility(visibility);
        viewBinding.tabLayout14.setVisibility(visibility);
    }

    /**
     * 展示数据
     */
    @Override
    public void showArticles(List<ArticleBean> data) {
        // A null result skips the list update but is still handed to RefreshHelper. Page 1
        // replaces the list and caches it under "article"; later pages are appended to datas and
        // the adapter is told to redraw.
        if (data != null) {
            if (pageNumber == 1) {
                dataCache.put("article", (Serializable) data);

                datas = data;
                homeArticleAdapter.setArticles(data);
            } else {
                datas.addAll(data);
                homeArticleAdapter.notifyDataSetChanged();
            }
        }
        RefreshHelper.getInstance().handleResultFragmentNoReset(data, pageNumber, refreshLayout, this, false);
        // The two share-card layouts are made visible once the first article result arrives,
        // provided they were INVISIBLE.
        if (layoutTop.getVisibility() == View.INVISIBLE) {
            layoutTop.setVisibility(View.VISIBLE);
            posterLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This falls back to the articles cached under "article" when a first-page load ends without
     * fresh data.
     */
    @Override
    public void hideRefresh() {
        List<ArticleBean> data;
        data = (List<ArticleBean>) dataCache.getAsObject("article");
        if (pageNumber == 1 && data != null && !data.isEmpty()) {
            datas = data;
            homeArticleAdapter.setArticles(datas);
        } else {
            // With no cached list on page 1, the refresh ends as failed and load-more is marked
            // exhausted. Later pages only close the loading dialog.
            if (pageNumber == 1) {
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        dismissLoadingDialog();
    }

    /**
     * 初始化 RefreshLayout，设置刷新和加载更多的回调
     */
    public void initRefresh() {
        // Loading the next page starts automatically near the end of the list; the footer's
        // animation uses google_blue.
        refreshLayout.setEnableAutoLoadMore(true);
        MaterialHeader header = new MaterialHeader(App.getAppContext());
        header.setColorSchemeResources(R.color.google_blue, R.color.google_red, R.color.google_green);
        refreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(App.getAppContext());
        footer.setAnimatingColor(ResUtils.getColor(R.color.google_blue));
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshListener(this::onRefreshStart);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The marquee stops while paused, and any loading dialog from a tile launch is closed.
        upMarqueeView.stopFlipping();
        dismissLoadingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        upMarqueeView.startFlipping();
    }

    /**
     * 显示开通 VIP 弹框
     */
    public final void showVipDialog() {
        // The open button passes the current vipFlag and valid date to the VIP screen. These are
        // "0" and empty when showUserInfo found no active membership.
        String title = ResUtils.getString(R.string.congratulations);
        String confirm = "开通";
        String cancel = "再想想";
        showCustomDialog(title, confirm, R.color.google_blue, cancel, (dialog, which) -> {
            Intent intent = new Intent(getContext(), OpenVipActivity.class)
                    .putExtra("is_vip", vipFlag)
                    .putExtra("vip_valid_date", vipValidDate);
            startActivity(intent);
        });
    }
}

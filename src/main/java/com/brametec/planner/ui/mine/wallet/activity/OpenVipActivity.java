/*
 * Lets the user pick a membership tier and quantity, shows that tier's privileges and price, and
 * pays by wallet balance, WeChat or Alipay. initData reads account state from shared preferences
 * and asks the presenter for tiers, pay channels and, when none was passed in, the wallet balance;
 * replies come back through showPaymentTypes, showPayChannelList and showTypeError. submitOrder
 * checks the terms and the tier rules, startPayment opens the pay dialog, its callback createOrder
 * sends the order, and showPaymentDetail routes the reply by the stored payType. Balance and
 * Alipay success post EventBus event 1331, which onMessageEvent turns into the success screen.
 */
package com.brametec.planner.ui.mine.wallet.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alipay.sdk.app.PayTask;
import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.databinding.ActivityOpenVipBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.activity.HtmlActivity;
import com.brametec.planner.ui.mine.activity.CreateTeamActivity;
import com.brametec.planner.ui.mine.activity.MyTeamActivity;
import com.brametec.planner.ui.mine.bean.PayResult;
import com.brametec.planner.ui.mine.wallet.adapter.VipLevelAdapter;
import com.brametec.planner.ui.mine.wallet.adapter.VipPrivilegeAdapter;
import com.brametec.planner.ui.mine.wallet.bean.PayChannelBean;
import com.brametec.planner.ui.mine.wallet.bean.PaymentBean;
import com.brametec.planner.ui.mine.wallet.bean.Type;
import com.brametec.planner.ui.mine.wallet.presenter.VipRechargePresenter;
import com.brametec.planner.widget.MyGridItemDecoration2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.image.ImageLoader;
import app.mine.wallet.view.PaymentTypeView;
import app.util.DensityUtil2;
import app.util.PhoneUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import api.callback.PayDialogHelper;
import api.callback.TextLinkSpan;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenVipActivity extends BaseActivity<PaymentTypeView, VipRechargePresenter>
    implements PaymentTypeView, SeekBar.OnSeekBarChangeListener {
  public ActivityOpenVipBinding binding;
  public TextView cb_personal_tag;
  public TextView cb_fleet_tag;
  public TextView cb_enterprise_tag;
  public TextView cb_trial_tag;
  public TextView tvUserLevel;
  public ImageView ivUserLevel;
  public TextView tvPhoneNo;
  public RecyclerView rvRecharge;
  public TextView tvFeaureTitle;
  public TextView tvVipTip;
  public LinearLayout llEnterpriseExclusiveTip;
  public RecyclerView rvMoreFeatures;
  public TextView tvPaymentAmount;
  public TextView tvServiceProtocol;
  public TextView titleView;
  public ConstraintLayout toolbarLayout;

  public boolean isPersonalVip;
  public boolean isTrialVip;
  public boolean isFleetVip;
  public boolean isEnterpriseVip;
  /**
   * Full set of 16 privilege icons, shown for the enterprise tier through featureList;
   * updateLevelView also takes entries 3 and 9 from it when moving to the fleet tier.
   */
  public final Integer[] drawables = {2131231436, 2131231437,
      2131231438, 2131231439,
      2131231440, 2131231441,
      2131231442, 2131231443, 2131231444,
      2131231445, 2131231446,
      2131231447, 2131231448,
      2131231449, 2131231450, 2131231451};
  public final ArrayList<Integer> featureList =
      new ArrayList<>(Arrays.asList(drawables));

  /**
   * The 13 icons shared by the lower tiers: drawables without its entries at index 8, 14 and 15.
   */
  public final Integer[] commonDrawables = {2131231436, 2131231437,
      2131231438, 2131231439,
      2131231440, 2131231441,
      2131231442, 2131231443,
      2131231445, 2131231446,
      2131231447, 2131231448,
      2131231449};
  public final ArrayList<Integer> commonList =
      new ArrayList<>(Arrays.asList(commonDrawables));

  /**
   * Backing list of privilegeAdapter; it is changed in place and the adapter notified, so it must
   * stay the same instance.
   */
  public final List<Integer> shownList = new ArrayList<>();

  public List<Type> typeList = new ArrayList<>();
  /**
   * Re-entry guard for onProgressChanged, which snaps the bar by calling setProgress and would
   * otherwise handle its own snap.
   */
  public Boolean prevent = true;

  /**
   * Quantity used for the enterprise total; 10 matches the bar at 0, since count is progress + 10.
   */
  public int count = 10;
  public String vipType = "1"; // 1: personal 2: flagship 3: enterprise
  public String price; // price for single product
  public String vipMoney; // payment amount
  /**
   * Label of the chosen channel saved by createOrder; showPaymentDetail switches on it, so it must
   * be set before the order reply arrives.
   */
  public String payType;
  /**
   * Built in startPayment and handed to PaySuccessActivity as order_info.
   */
  public String orderInfo;

  /**
   * Filled by showPayChannelList and passed to the pay dialog by startPayment; refilled in place
   * on each reload.
   */
  public final List<PayChannelBean.ChannelListBean> payChannels = new ArrayList<>();

  /**
   * Two decimals with at least one integer digit, e.g. 0.5 becomes "0.50" and 99 becomes "99.00".
   */
  public final DecimalFormat df = new DecimalFormat("######0.00");
  /**
   * -1 means not yet known; initData then requests it and showTypeError fills it in.
   */
  public double walletBalance = 0;
  public VipPrivilegeAdapter privilegeAdapter;
  public boolean isLeader;
  public String companyStatus;
  public String companyAudited;
  /**
   * Created on the first WeChat payment and released in onDestroy.
   */
  public IWXAPI wxApi;

  /**
   * Receives Alipay results on the main thread, since payWithAlipay2 runs on a worker thread and
   * posts them here with what 1.
   */
  @SuppressLint("HandlerLeak")
  public final Handler mHandler = new Handler() {
    @Override
    public void handleMessage(@NonNull Message msg) {
      switch (msg.what) {
        case 1:
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            // Shows progress and waits two seconds before notifyPaySuccess posts event 1331 and
            // hides the progress again.
            showProgress("");

            new Handler().postDelayed(this::notifyPaySuccess, 2000);

          } else {
            showInfoToast("支付失败！");
            Logger.e("resultStatus=" + resultStatus + "\nmemo=" + payResult.getMemo() + "\nresult=" + payResult.getResult());
          }
          break;
      }
    }

    // Posts the same event code as balance payment, so onMessageEvent opens the success screen for
    // both.
    private void notifyPaySuccess() {
      EventBus.getDefault().post(new MessageEvent(1331));

      dismissProgressDialog();
    }
  };

  @Override
  public void init() {
    // Lets the window draw under the status bar; initView pads the toolbar to make room for it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
  }

  @Override
  public void initView() {
    // Registration lets onMessageEvent receive the payment success event.
    EventBus.getDefault().register(this);

    titleView = binding.toolbar.subtitleView;
    toolbarLayout = binding.toolbar.container;
    ivUserLevel = binding.imageViewTwo;
    tvPhoneNo = binding.textView5;
    rvRecharge = binding.recyclerViewTwo;
    tvFeaureTitle = binding.textView7;
    tvVipTip = binding.textView6;
    llEnterpriseExclusiveTip = binding.linearLayout;
    tvUserLevel = binding.textView10;
    tvPaymentAmount = binding.textView8;
    cb_personal_tag = binding.textView1;
    cb_fleet_tag = binding.textView2;
    cb_enterprise_tag = binding.textView3;
    cb_trial_tag = binding.textView4;
    rvMoreFeatures = binding.recyclerViewOne;
    tvServiceProtocol = binding.textView11;

    // Grows the toolbar by the status bar height and pads its top by the same amount, so its
    // content sits below the translucent status bar set in init.
    ViewGroup.LayoutParams params = toolbarLayout.getLayoutParams();
    int statusBarHeight = DensityUtil2.getStatusBarHeight();
    params.height += statusBarHeight;
    toolbarLayout.setLayoutParams(params);
    toolbarLayout.setPadding(0, statusBarHeight, 0, 0);

    toolbarLayout.setBackgroundColor(ResUtils.getColor(2131099988));
    binding.toolbar.firstIcon.setImageResource(2131231155);
    titleView.setText(2131821664);
    titleView.setTextColor(ResUtils.getColor(2131100046));

    binding.toolbar.firstLayout.setOnClickListener(this::finishPage);

    // Tier choices in three columns, privilege icons in four.
    rvRecharge.setLayoutManager(new GridLayoutManager(this, 3));

    rvMoreFeatures.setLayoutManager(new GridLayoutManager(this, 4));
    rvMoreFeatures.addItemDecoration(new MyGridItemDecoration2(4, 5.0F));

    Object link = new TextLinkSpan(2131099992, this::openServiceTerms);

    SpannableString ss = new SpannableString("同意《星河兔充值服务条款》");
    // The text has 13 characters, so the span runs from index 2 to 13, covering the bracketed
    // title that opens the terms page; LinkMovementMethod below makes it clickable.
    ss.setSpan(link, ss.length() - 11, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    tvServiceProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    tvServiceProtocol.setHighlightColor(ResUtils.getColor(2131100006));
    tvServiceProtocol.setText(ss);

    binding.seekBar.setOnSeekBarChangeListener(this);

    binding.button.setOnClickListener(this::submitOrder);
  }

  private void finishPage(View view) {
    finish();
  }

  /**
   * Opens the terms as an HtmlActivity page selected by html_tag 10.
   */
  private void openServiceTerms(View view) {
    Intent intent = new Intent(this, HtmlActivity.class);
    intent.putExtra("html_tag", 10);
    intent.putExtra("html_title", "星河兔充值服务条款");
    startActivity(intent);
  }

  /**
   * The terms box must be checked and the chosen tier allowed for this account; startPayment runs
   * only when every check passes.
   */
  private void submitOrder(View view) {
    if (!binding.checkBox.isChecked()) {
      showToast("请阅读并同意《星河兔充值服务条款》");
      return;
    }

    // Choosing fleet ("2") while the account holds only personal membership asks for confirmation;
    // confirmUpgrade then continues to startPayment.
    if (("2".equals(vipType) && isPersonalVip && !isFleetVip && !isEnterpriseVip)) {
      showCustomDialog(ResUtils.getString(2131820787), "升级", 2131099953, "再想想", this::confirmUpgrade);
      return;
    }

    // Enterprise ("3"): a non-leader goes to create a team when companyStatus is "0" and gets an
    // alert otherwise, and neither pays here; a leader whose company audit is "0" goes to the team
    // screen, other leaders pay.
    if ("3".equals(vipType)) {
      if (!isLeader) {
        // 普通员工
        if ("0".equals(companyStatus)) {
          Intent intent = new Intent(this, CreateTeamActivity.class);
          startActivity(intent);
        } else {
          showAlert("请联系贵司管理员移除本账号，方可开通~");

        }
        return;

      } else {
        // 是负责人
        if ("0".equals(companyAudited)) {
          Intent intent = new Intent(this, MyTeamActivity.class);
          startActivity(intent);
          return;
        }
      }
    }

    startPayment();
  }

  /**
   * Dialog callback for the upgrade confirmation; dialog and button index are not used.
   */
  private void confirmUpgrade(DialogInterface dialog, int which) {
    startPayment();
  }

  @Override
  public void initData() {
    // -1 is the default when the caller passes no balance, which triggers a fetch from the
    // presenter.
    walletBalance = getIntent().getDoubleExtra("wallet_balance", -1);

    if (-1 == walletBalance) {
      presenter.loadWalletBalance();
    }
    String isVip = getIntent().getStringExtra("is_vip");
    // For members the highest tier flag sets the label and badge, checked in the order enterprise,
    // fleet, personal, trial; trial has no badge, so the icon is hidden.
    if ("1".equals(isVip)) {
      String vipValidDate = getIntent().getStringExtra("vip_valid_date");

      isPersonalVip = SharedPrefsUtils.getBoolean2("vip_enable", false);
      isTrialVip = SharedPrefsUtils.getBoolean2("t_vip_enable", false);
      isFleetVip = SharedPrefsUtils.getBoolean2("s_vip_enable", false);
      isEnterpriseVip = SharedPrefsUtils.getBoolean2("c_vip_enable", false);

      String vipLevelStr = "";
      if (isEnterpriseVip) {
        vipLevelStr = "企业";
        ivUserLevel.setImageResource(
            2131231410);
      } else if (isFleetVip) {
        vipLevelStr = "旗舰";
        ivUserLevel.setImageResource(
            2131231411);
      } else if (isPersonalVip) {
        vipLevelStr = "个人";
        ivUserLevel.setImageResource(
            2131231412);
      } else if (isTrialVip) {
        vipLevelStr = "试用";

        ivUserLevel.setVisibility(View.GONE);
      }

      binding.textView9.setText(
          String.format(ResUtils.getString(2131821578), vipLevelStr, vipValidDate));
    }

    // Company role and state, read here and checked by submitOrder for the enterprise tier.
    isLeader = "1".equals(SharedPrefsUtils.getString2("is_leader", ""));
    companyAudited = SharedPrefsUtils.getString2("company_audited", "");
    companyStatus = SharedPrefsUtils.getString2("company_status", "");

    ImageLoader.load(this, SharedPrefsUtils.getString2("portrait", ""),
        binding.imageViewOne);

    String phone = SharedPrefsUtils.getString2("mobile", "");
    tvPhoneNo.setText(PhoneUtils.formatPhone(phone));

    // Common icons are shown until showPaymentTypes selects the first tier.
    shownList.addAll(commonList);

    privilegeAdapter = new VipPrivilegeAdapter(shownList);
    rvMoreFeatures.setAdapter(privilegeAdapter);

    // Replies arrive in showPaymentTypes and showPayChannelList; onRetry repeats both calls.
    presenter.loadVipLevels();
    presenter.loadPayChannels();
  }

  /**
   * Callback from the pay dialog: stores the channel label for showPaymentDetail and shows
   * progress, which showPaymentDetail dismisses.
   */
  private void createOrder(String payCode, String payType,
      String promoCode) {
    this.payType = payType;
    showProgress("");
    presenter.openVip2(vipType, count, payCode, promoCode);
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Snaps the bar to the nearest multiple of 10, midpoints rounding up, and shows the matching
    // tier tag: 10 personal, 20 fleet, 40 enterprise, 50 trial, none at 0, 30 or 60 and above.
    // Example: progress 17 snaps to 20, shows the fleet tag and sets count to 30. setProgress
    // calls back into this method, and prevent is false during that call so it does nothing.
    if (prevent) {
      prevent = Boolean.FALSE;

      if (progress < 5) {
        seekBar.setProgress(0);
        updateTierMark(null);
      } else if (progress < 15) {
        seekBar.setProgress(10);
        updateTierMark(cb_personal_tag);
      } else if (progress < 25) {
        seekBar.setProgress(20);
        updateTierMark(cb_fleet_tag);
      } else if (progress < 35) {
        seekBar.setProgress(30);
        updateTierMark(null);
      } else if (progress < 45) {
        seekBar.setProgress(40);
        updateTierMark(cb_enterprise_tag);
      } else if (progress < 55) {
        seekBar.setProgress(50);
        updateTierMark(cb_trial_tag);
      } else {
        seekBar.setProgress(60);
        updateTierMark(null);
      }
      // With snapped progress 0 to 60, count ranges from 10 to 70.
      count = seekBar.getProgress() + 10;
      Logger.d(count + "个");
      refreshPrice();

      prevent = Boolean.TRUE;
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }

  /**
   * Shows only the tag whose id matches and hides the other three; null hides all four, and a view
   * with any other id changes nothing.
   */
  public final void updateTierMark(View view) {
    if (null == view) {
      cb_personal_tag.setVisibility(View.INVISIBLE);
      cb_fleet_tag.setVisibility(View.INVISIBLE);
      cb_enterprise_tag.setVisibility(View.INVISIBLE);
      cb_trial_tag.setVisibility(View.INVISIBLE);
    } else if (view.getId() == R.id.text_view1) {
      cb_personal_tag.setVisibility(View.VISIBLE);
      cb_fleet_tag.setVisibility(View.INVISIBLE);
      cb_enterprise_tag.setVisibility(View.INVISIBLE);
      cb_trial_tag.setVisibility(View.INVISIBLE);
    } else if (view.getId() == R.id.text_view2) {
      cb_personal_tag.setVisibility(View.INVISIBLE);
      cb_fleet_tag.setVisibility(View.VISIBLE);
      cb_enterprise_tag.setVisibility(View.INVISIBLE);
      cb_trial_tag.setVisibility(View.INVISIBLE);
    } else if (view.getId() == R.id.text_view3) {
      cb_personal_tag.setVisibility(View.INVISIBLE);
      cb_fleet_tag.setVisibility(View.INVISIBLE);
      cb_enterprise_tag.setVisibility(View.VISIBLE);
      cb_trial_tag.setVisibility(View.INVISIBLE);
    } else if (view.getId() == R.id.text_view4) {
      cb_personal_tag.setVisibility(View.INVISIBLE);
      cb_fleet_tag.setVisibility(View.INVISIBLE);
      cb_enterprise_tag.setVisibility(View.INVISIBLE);
      cb_trial_tag.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Unit price times count, e.g. price "12.00" and count 30 give 360.0, stored in vipMoney as
   * "360.0" and shown as "360.00". price must already be set, or parsing throws.
   */
  public final void refreshPrice() {
    double amount = Double.parseDouble(price) * count;
    vipMoney = String.valueOf(amount);
    tvPaymentAmount.setText(df.format(amount));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Set only once a WeChat payment has started.
    if (null != wxApi) {
      wxApi.unregisterApp();
    }
  }

  @Override
  public VipRechargePresenter createPresenter() {
    return new VipRechargePresenter(this);
  }

  @Override
  public void showTypeError(String error) {
    // The argument is read as a number divided by 100 into walletBalance, e.g. "2550" gives 25.5;
    // empty input leaves the balance unchanged.
    if (!TextUtils.isEmpty(error)) {
      walletBalance = Double.parseDouble(error) / 100;
    }
  }

  @Override
  public void showPaymentTypes(List<Type> typeList) {
    // An empty or null list shows the timeout view, from which onRetry reloads.
    if (null != typeList && typeList.size() != 0) {
      this.typeList = typeList;

      VipLevelAdapter adapter = new VipLevelAdapter(typeList);
      adapter.setOnItemClickListener(
          (position, id, payPrice) -> onLevelSelected(position, id, payPrice));

      rvRecharge.setAdapter(adapter);

      // The first tier's pay_price divided by 100 at two decimals, e.g. "9900" becomes "99.00";
      // the first tier is then drawn as selected with id -1.
      price = df.format(Double.parseDouble(typeList.get(0).getPay_price()) / 100);
      updateLevelView(0, -1);

      showSuccessView();
    } else {
      showTimeoutView();
    }
  }

  /**
   * Adapter click: takes the clicked tier's price and type code, then redraws; id decides whether
   * updateLevelView resets the icon list.
   */
  private void onLevelSelected(int position, int id, String payPrice) {
    this.price = payPrice;
    vipType = typeList.get(position).getType();

    updateLevelView(position, id);
  }

  /**
   * position picks the tier texts and icon set. Personal and fleet show the unit price as the
   * amount; enterprise calls refreshPrice so the seek bar count applies.
   */
  public final void updateLevelView(int position, int id) {
    switch (position) {
      case 0:
        tvFeaureTitle.setText("个人版会员特权");
        tvVipTip.setText("销售雷达、人脉获取等10+功能特权。");
        tvUserLevel.setText("个人会员");
        llEnterpriseExclusiveTip.setVisibility(View.GONE);

        tvPaymentAmount.setText(price);
        vipMoney = price;

        // Unless id is 1, the list restarts from the 13 common icons. The removals then act on the
        // shrinking list: index 3 drops commonList's fourth entry, then index 7 drops its ninth,
        // leaving 11.
        if (id != 1) {
          shownList.clear();
          shownList.addAll(commonList);
        }

        shownList.remove(3);
        shownList.remove(7);
        break;
      case 1:
        tvFeaureTitle.setText("旗舰版会员特权");
        tvVipTip.setText(price
            + "元=开通即送2个外呼机器人+30元话费+空号检测不限次数+尊享地图扫描等40+功能特权");
        tvUserLevel.setText("旗舰会员");
        llEnterpriseExclusiveTip.setVisibility(View.GONE);

        tvPaymentAmount.setText(price);
        vipMoney = price;

        // With id 2 the list is reset to the common set; otherwise the two inserts, applied to the
        // 11-entry personal list, put back exactly the entries it removed, giving the 13 common
        // icons in order.
        if (id == 2) {
          shownList.clear();
          shownList.addAll(commonList);
        } else {
          shownList.add(3, drawables[3]);
          shownList.add(8, drawables[9]);
        }
        break;
      case 2:
        tvFeaureTitle.setText("企业版会员特权");
        tvVipTip.setText("开通即送专属BOSS号，并尊享企业楼盘、线下活动、企业赋能等更多专属特权");
        tvUserLevel.setText("企业会员");
        llEnterpriseExclusiveTip.setVisibility(View.VISIBLE);

        refreshPrice();

        shownList.clear();
        shownList.addAll(featureList);
        break;
      default:
        break;
    }

    // shownList is the adapter's own list, so a notify is enough.
    privilegeAdapter.notifyDataSetChanged();
  }

  @Override
  public void showPaymentDetail(PaymentBean paymentBean, int payResult) {
    dismissProgressDialog();

    switch (payType) {
      case "余额支付":
        if (payResult == 0) {
          EventBus.getDefault().post(new MessageEvent(1331));
        } else if (-1 == payResult) {
          PayDialogHelper.getInstance().showErrorDialog(2);
        } else if (1036 == payResult) {
          PayDialogHelper.getInstance().showErrorDialog(3);
        } else if (1030 == payResult) {
          PayDialogHelper.getInstance().showErrorDialog(0);
        }
        break;

      case "微信支付":
        if (null != paymentBean) {
          payWithWechat(paymentBean.getWx_result());
        }
        break;

      case "支付宝支付":
        if (null != paymentBean) {
          payWithAlipay(paymentBean.getAli_result());
        }
        break;

      default:
        break;
    }
  }

  /**
   * payV2 waits for the Alipay flow to finish, so it runs on a new thread and its result returns
   * through mHandler.
   */
  public final void payWithAlipay(String orderInfo) {
    if (TextUtils.isEmpty(orderInfo)) {
      Logger.e("ali orderInfo can not be empty!");
      return;
    }
    Thread payThread = new Thread(() -> payWithAlipay2(orderInfo));
    payThread.start();
  }

  private void payWithAlipay2(final String orderInfo) {
    PayTask alipay = new PayTask(this);
    Map<String, String> result = alipay.payV2(orderInfo, true);

    Message msg = new Message();
    msg.what = 1;
    msg.obj = result;
    mHandler.sendMessage(msg);
  }

  /**
   * Builds a PayReq from the server's prepay fields; packageValue is the fixed value the WeChat
   * SDK expects and extData tags the request as a VIP payment. A null wx_result does nothing; if
   * sendReq fails the user sees a toast and progress is dismissed.
   */
  public final void payWithWechat(PaymentBean.WxResultBean wx_result) {
    if (null != wx_result) {
      // The API object is created and registered once, then reused.
      if (null == wxApi) {
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
      }

      PayReq payReq = new PayReq();
      payReq.appId = wx_result.getAppid();
      payReq.partnerId = wx_result.getPartnerid();
      payReq.prepayId = wx_result.getPrepayid();
      payReq.nonceStr = wx_result.getNoncestr();
      payReq.timeStamp = wx_result.getTimestamp();
      payReq.packageValue = "Sign=WXPay";
      payReq.sign = wx_result.getSign();
      payReq.extData = "pay_type_vip";
      boolean sendSuccess = wxApi.sendReq(payReq);
      if (sendSuccess) {
        Logger.d("成功");
      } else {
        showToast(ResUtils.getString(2131821027));
        dismissProgressDialog();
      }
    }
  }

  @Override
  public void showPayChannelList(List<PayChannelBean.ChannelListBean> channelList) {
    // Empty or null input keeps the previous channels and shows the timeout view.
    if (null == channelList || channelList.isEmpty()) {
      showTimeoutView();
      return;
    }

    payChannels.clear();
    payChannels.addAll(channelList);
  }

  /**
   * Opens the pay dialog for vipMoney with createOrder as its callback. The insufficient flag
   * compares balance to amount, e.g. 50 against 99 gives true; while the balance is still -1 any
   * positive amount counts as insufficient.
   */
  public final void startPayment() {
    if (TextUtils.isEmpty(vipMoney)) {
      Logger.e("vipMoney can not be empty");
      return;
    }
    double amount = Double.parseDouble(vipMoney);
    boolean isInsufficient = walletBalance < amount;

    // Formatted phone text plus a label; openPaySuccess passes it to PaySuccessActivity.
    orderInfo = tvPhoneNo.getText().toString() + " 星河兔会员开通";
    // 支付相关信息弹框
    PayDialogHelper.getInstance().attachActivity(this)
        .setPayInfo(amount, orderInfo, isInsufficient, payChannels)
        .setCallback(this::createOrder).showAt(titleView);
  }

  /**
   * Finishes after launching, so the success screen replaces this one in the back stack.
   */
  public final void openPaySuccess() {
    Intent intent = new Intent(this, PaySuccessActivity.class);
    intent.putExtra("order_info", orderInfo);
    startActivity(intent);

    finish();
  }

  @Override
  public View getLoadingView() {
    return binding.contentLayout;
  }

  /**
   * Reloads tiers and channels, the two requests whose empty replies show the timeout view; the
   * wallet balance is not fetched again.
   */
  @Override
  public void onRetry(@NonNull View view) {
    super.onRetry(view);
    presenter.loadVipLevels();
    presenter.loadPayChannels();
  }

  /**
   * Stores the binding that initView and initData read, so this must run before them.
   */
  @Override
  public ViewBinding getViewBinding() {
    binding = ActivityOpenVipBinding.inflate(getLayoutInflater());
    return binding;
  }

  /**
   * Runs on the main thread; 1331 is the success code posted by balance payment and the Alipay
   * handler, and other codes are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    if (event.getWhat() == 1331) {
      openPaySuccess();
      Logger.d("开通会员-支付成功");
    }
  }
}

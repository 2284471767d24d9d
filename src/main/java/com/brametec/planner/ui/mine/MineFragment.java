/*
 * Shows the user's profile card, VIP status, team entries and wallet data, and routes each menu
 * tap to another screen. initView registers with EventBus and wires the binding's views, and
 * initData asks MinePresenter for user info and wallet, which are displayed by showUserInfo and
 * showWallet. showUserInfo caches the profile in shared preferences and picks the active VIP tier,
 * and showMessage draws the VIP labels from that tier. onItemClick gates navigation by login,
 * real-name check and VIP tier using the fields these callbacks set, while EventBus events trigger
 * reloads or reset the card to placeholders.
 */
package com.brametec.planner.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.FragmentMinePlannerBinding;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.home.activity.HousingVideoActivity;
import com.brametec.planner.ui.mine.activity.CalcActivity;
import com.brametec.planner.ui.mine.activity.ChannelMemberActivity;
import com.brametec.planner.ui.mine.activity.CreateTeamActivity;
import com.brametec.planner.ui.mine.activity.FeedbackActivity;
import com.brametec.planner.ui.mine.activity.InviteBrokerActivity;
import com.brametec.planner.ui.mine.activity.JoinChooseActivity;
import com.brametec.planner.ui.mine.activity.MyTeamActivity;
import com.brametec.planner.ui.mine.activity.PersonalDataActivity;
import com.brametec.planner.ui.mine.activity.ProjectManageActivity;
import com.brametec.planner.ui.mine.activity.SaleFunnelActivity;
import com.brametec.planner.ui.mine.activity.TeamMemberActivity;
import com.brametec.planner.ui.mine.activity.UserSettingActivity;
import com.brametec.planner.ui.mine.bean.UserInfoBean;
import com.brametec.planner.ui.mine.bean.WalletBean;
import com.brametec.planner.ui.mine.presenter.MinePresenter;
import com.brametec.planner.ui.mine.wallet.activity.MyWalletActivity;
import com.brametec.planner.ui.mine.wallet.activity.OpenVipActivity;
import com.brametec.planner.ui.mine.wallet.activity.SetPaymentCodeActivity;

import app.ui.ChatHelper;
import app.db.CustomUserDao;
import app.image.ImageLoader;
import app.ui.mine.contract.UserInfoView;
import app.util.DateUtils;
import app.util.PhoneUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import app.util.ToastUtils;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment<UserInfoView, MinePresenter> implements UserInfoView {
    /**
     * Taken from App's token when the fragment is created and reassigned only by event 110. It is
     * the id passed to every presenter load.
     */
    public String userId = App.getInstance().getToken();
    public FragmentMinePlannerBinding binding;
    public ImageView avatarView;
    public TextView nameView;
    public TextView advantageView;
    public TextView sectionView;
    public TextView scoreView;
    public TextView serveNumView;
    public ConstraintLayout leaderCard;
    public ImageView unreadBadgeView;
    /**
     * Set from is_leader in showUserInfo. It decides whether the member-count badge can show and
     * which team screen a team tap opens.
     */
    public boolean isLeader = false;
    public LinearLayout toolsLayout;
    public LinearLayout leaderLayout;
    public LinearLayout teamLayout;
    /**
     * Count behind the badge: set from member_num_new for leaders and lowered by one on events 153
     * and 154.
     */
    public int unreadCount;
    public ImageView vipBadgeView;
    public String userName;
    /**
     * Real-name flag, seeded from preferences in initData (default "0") and replaced by the server
     * value in showUserInfo. onItemClick requires "1" for most rows.
     */
    public String hasCheckRealName;
    /**
     * Wallet flag from showWallet: "1" sends a wallet tap to MyWalletActivity, and any other value
     * sends it to SetPaymentCodeActivity.
     */
    public String hasSecPassword;
    public String companyId;
    public String companyAudited;
    public String companyStatus;
    public TextView vipStatusView;
    public TextView vipDateView;
    /**
     * Last profile shown by showUserInfo. It is null until one arrives and again after event 112,
     * and it is passed as user_bean to the settings and personal data screens.
     */
    public UserInfoBean userInfo = null;
    /**
     * Tier flags set in showUserInfo. Only its no-VIP branch and showMessage("1") reset all four
     * to false.
     */
    public boolean isPersonalVip;
    public boolean isTrialVip;
    public boolean isSvip;
    public boolean isEnterpriseVip;
    public String vipValidDate;
    /**
     * "1" while a tier is active and "0" otherwise; it is passed as is_vip to the VIP and wallet
     * screens.
     */
    public String isVipText;
    /**
     * Time of the last accepted tap in epoch milliseconds; onItemClick uses it to drop taps that
     * come within one second.
     */
    public long lastClickTime = 0;


    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(getContext());
    }

    private void openCalculator(View view) {
        startActivity(new Intent(getContext(), CalcActivity.class));
    }

    private void dialServicePhone(View view) {
        // Skips dialling when the fragment has no Context.
        if (getContext() != null) {
            PhoneUtils.dial(getContext(), "4001234567");
        }
    }

    /**
     * Positive action of the open-VIP dialog. It forwards the current VIP flag and expiry date to
     * OpenVipActivity.
     */
    private void onVipDialogConfirm(DialogInterface dialog, int which) {
        startActivity(new Intent(getContext(), OpenVipActivity.class)
                .putExtra("is_vip", isVipText)
                .putExtra("vip_valid_date", vipValidDate));
    }


    /**
     * Holds the target chosen by onItemClick until it is started. The optionLayout2 branch sets it
     * to null so nothing starts.
     */
    public Intent intent = null;

    /**
     * Picks the display name in order: name, then real name, then user name. It then writes that
     * name and the profile fields to shared preferences. userInfo must be set first, which
     * showUserInfo does before calling this.
     */
    public final void saveUserPrefs() {
        if (!TextUtils.isEmpty(userInfo.getName())) {
            userName = userInfo.getName();
        } else if (!TextUtils.isEmpty(userInfo.getReal_name())) {
            userName = userInfo.getReal_name();
        } else {
            userName = userInfo.getUser_name();
        }
        SharedPrefsUtils.putString2("mobile", userInfo.getMobile());
        SharedPrefsUtils.putString2("unit_price", userInfo.getEmpty_number_test_unit_price());
        SharedPrefsUtils.putString2("username", userName);
        SharedPrefsUtils.putString2("real_name", userInfo.getReal_name());
        SharedPrefsUtils.putString2("portrait", userInfo.getIcon());
        SharedPrefsUtils.putString2("open_mid", userInfo.getOpen_mid());
        SharedPrefsUtils.putString2("planner_id", userInfo.getUid());
        SharedPrefsUtils.putString2("company_id", userInfo.getCompany_id());
        SharedPrefsUtils.putString2("has_complete", userInfo.getHas_complete());
        SharedPrefsUtils.putString2("has_check_real_name", userInfo.getHas_check_real_name());
        SharedPrefsUtils.putString2("has_company", userInfo.getHas_company());
        SharedPrefsUtils.putString2("company_status", userInfo.getCompany_status());
        SharedPrefsUtils.putString2("is_leader", userInfo.getIs_leader());
        SharedPrefsUtils.putString2("company_auth_type", userInfo.getCompany_auth_type());
        SharedPrefsUtils.putString2("company_audited", userInfo.getCompany_audited());
        SharedPrefsUtils.putString2("mobile", userInfo.getMobile());
        SharedPrefsUtils.putString2("advantage", userInfo.getAdvantage());
        SharedPrefsUtils.putString2("serve_num", userInfo.getServe_num());
        SharedPrefsUtils.putString2("open_qcc", userInfo.getOpen_qcc());
        SharedPrefsUtils.putString2("open_ai_data_center", userInfo.getOpen_ai_data_center());
        SharedPrefsUtils.putString2("assign_switch", userInfo.getAssign_switch());
    }

    @Override
    public void initView(View rootView) {

        // Registers this fragment so MessageEvents reach onMessageEvent. Because the subscriber is
        // sticky, EventBus delivers the latest sticky MessageEvent on registration.
        EventBus.getDefault().register(this);
        // Caches the binding's views in fields used by the display and click code.
        avatarView = binding.imageView2;
        vipBadgeView = binding.imageView3;

        nameView = binding.textView4;
        advantageView = binding.textView2;
        sectionView = binding.textView3;
        scoreView = binding.textView5;
        serveNumView = binding.textView6;
        leaderCard = binding.constraintLayout;
        unreadBadgeView = binding.imageView1;
        toolsLayout = binding.optionLayout1;
        leaderLayout = binding.optionLayout7;
        teamLayout = binding.optionLayout6;
        vipStatusView = binding.textView1;
        vipDateView = binding.textView7;

        // The calculator and service-phone rows bypass onItemClick, so they need no login, no
        // real-name check and no tap throttle.
        binding.optionLayout12.setOnClickListener(this::openCalculator);
        binding.optionLayout4.setOnClickListener(this::dialServicePhone);

        // Every other row goes through onItemClick, which tells them apart by view id.
        vipStatusView.setOnClickListener(this::onItemClick);
        binding.relativeRow2.setOnClickListener(this::onItemClick);
        binding.optionLayout2.setOnClickListener(this::onItemClick);
        binding.optionLayout3.setOnClickListener(this::onItemClick);
        binding.optionLayout10.setOnClickListener(this::onItemClick);
        binding.relativeRow1.setOnClickListener(this::onItemClick);
        binding.optionLayout11.setOnClickListener(this::onItemClick);

        leaderCard.setOnClickListener(this::onItemClick);
        toolsLayout.setOnClickListener(this::onItemClick);
        leaderLayout.setOnClickListener(this::onItemClick);
        teamLayout.setOnClickListener(this::onItemClick);
        binding.optionLayout5.setOnClickListener(this::onItemClick);
        binding.optionLayout8.setOnClickListener(this::onItemClick);
        binding.optionLayout9.setOnClickListener(this::onItemClick);
    }

    @Override
    public void initData() {
        // Both loads go to the presenter. The real-name flag is read from preferences here, so
        // onItemClick can gate taps before any profile reply has been shown.
        this.presenter.loadUserInfo(userId);
        this.presenter.loadWallet(userId);
        hasCheckRealName = SharedPrefsUtils.getString2("has_check_real_name", "0");
        showContent();
    }

    /**
     * Only leaders see the badge. A non-empty num replaces unreadCount: "3" shows the badge and
     * "0" hides it, while an empty num keeps the previous count.
     */
    public final void updateMemberNum(String num) {
        if (isLeader) {
            if (!TextUtils.isEmpty(num)) {
                unreadCount = Integer.parseInt(num);
            }
            updateUnreadBadge();
        } else {
            unreadBadgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the badge for any positive count and hides it at zero or below.
     */
    public final void updateUnreadBadge() {
        if (unreadCount > 0) {
            unreadBadgeView.setVisibility(View.VISIBLE);
        } else {
            unreadBadgeView.setVisibility(View.GONE);
        }
    }

    
    public final void showOpenVipDialog() {
        // Confirming the dialog runs onVipDialogConfirm.
        showCustomDialog(ResUtils.getString(2131821010), "开通", 2131099953, "再想想", this::onVipDialogConfirm);
    }

    @Override
    public void onUserInfoFailed() {
        // Reuses showUserInfo's null path, which only logs, so the card keeps whatever it showed
        // before.
        showUserInfo(null);
    }

    @Override
    public void showUserInfo(UserInfoBean info) {
        if (info == null) {
            Logger.e("user info 获取失败");
            return;
        }
        // The profile is stored before saveUserPrefs, which reads userInfo and sets the userName
        // used by the name view below.
        userInfo = info;

        saveUserPrefs();
        if (!TextUtils.isEmpty(info.getIcon())) {
            ImageLoader.load(App.getAppContext(), info.getIcon(), avatarView);
        }
        nameView.setText(userName);
        // Advantage takes precedence and school is the fallback; with both empty, the text is left
        // as it was.
        if (!TextUtils.isEmpty(info.getAdvantage())) {
            advantageView.setText(info.getAdvantage());
        } else if (!TextUtils.isEmpty(info.getSchool())) {
            advantageView.setText(info.getSchool());
        }
        companyId = info.getCompany_id();
        companyAudited = info.getCompany_audited();
        companyStatus = info.getCompany_status();
        // Leaders get the team card only once the company is audited ("1"), plus the leader and
        // team rows and the badge count. Others get the card only when company_status is "2".
        isLeader = "1".equals(info.getIs_leader());
        if (isLeader) {
            if ("1".equals(companyAudited)) {
                leaderCard.setVisibility(View.VISIBLE);
            }
            leaderLayout.setVisibility(View.VISIBLE);
            teamLayout.setVisibility(View.VISIBLE);
            updateMemberNum(info.getMember_num_new());
        } else {
            if ("2".equals(companyStatus)) {
                leaderCard.setVisibility(View.VISIBLE);
            }
        }
        // Posts event 118 only when the real-name flag differs from the last known value. It then
        // stores the new value so repeated loads do not post again.
        if (!TextUtils.equals(hasCheckRealName, info.getHas_check_real_name())){
            EventBus.getDefault().post(new MessageEvent(118,""));
            hasCheckRealName = info.getHas_check_real_name();
        }
        // The section name follows the same leader/non-leader rule as the team card.
        if (!TextUtils.isEmpty(info.getSection_name())) {
            if (isLeader) {
                if (TextUtils.equals("1", info.getCompany_audited())) {
                    sectionView.setText(info.getSection_name());
                }
            } else {
                if (TextUtils.equals("2", info.getCompany_status())) {
                    sectionView.setText(info.getSection_name());
                }
            }
        }
        if (!TextUtils.isEmpty(info.getScore())) {
            scoreView.setText(info.getScore());
        }
        if (!TextUtils.isEmpty(info.getServe_num())) {
            serveNumView.setText(info.getServe_num());
        }
        // Mirrors the display name and avatar into the local user store, keyed with the
        // hx_username preference, and into ChatHelper's user provider.
        CustomUserDao.getInstance(getContext()).saveUser(userName,
                SharedPrefsUtils.getString2("hx_username", ""), info.getIcon());
        ChatHelper.getInstance().getUserProvider().setCurrentUserName(userName);
        ChatHelper.getInstance().getUserProvider().setCurrentUserAvatar(info.getIcon());
        boolean isVip = "1".equals(info.getIs_vip());
        boolean isTVip = "1".equals(info.getIs_tvip());//是否为试用会员
        boolean isSVip = "1".equals(info.getIs_svip());
        boolean isCVip = "1".equals(info.getIs_cvip());
        String vip_valid_date = info.getVip_valid_date();
        String tvip_valid_date = info.getTvip_valid_date();
        String svip_valid_date = info.getSvip_valid_date();
        String cvip_valid_date = info.getCvip_valid_date();
        // Tiers are tried from enterprise down to trial, and the first flagged tier whose expiry
        // date passes DateUtils.isDateAfter against today's yyyy-MM-dd wins. For example, is_cvip
        // "0" with is_svip "1" and a passing date makes isSvip true and stores the svip date.
        String currentDate = DateUtils.formatNow("yyyy-MM-dd");
        if (isCVip && DateUtils.isDateAfter(cvip_valid_date, currentDate)) {
            isEnterpriseVip = true;
            isVipText = "1";
            vipValidDate = cvip_valid_date;
            Logger.d("尊贵的企业会员");
        } else if (isSVip && DateUtils.isDateAfter(svip_valid_date, currentDate)) {
            isSvip = true;
            isVipText = "1";
            vipValidDate = svip_valid_date;
            Logger.d("旗舰会员");
        } else if (isVip && DateUtils.isDateAfter(vip_valid_date, currentDate)) {
            isPersonalVip = true;
            isVipText = "1";
            vipValidDate = vip_valid_date;
            Logger.d("个人会员");
        } else if (isTVip && DateUtils.isDateAfter(tvip_valid_date, currentDate)) {
            isTrialVip = true;
            isVipText = "1";
            vipValidDate = tvip_valid_date;
            Logger.d("试用会员");
        } else {
            isEnterpriseVip = false;
            isSvip = false;
            isPersonalVip = false;
            isTrialVip = false;
            isVipText = "0";
            vipValidDate = "";
            Logger.d("啥都不是！！！");
        }
        presenter.checkMemberService();
    }

    @Override
    public void showWallet(WalletBean data) {
        // Stores the secondary-password flag for the wallet tap. The balance string is divided by
        // 100, so "1250" becomes 12.5, and the raw string is kept in preferences.
        hasSecPassword = data.getIs_set_sec_password();
        SharedPrefsUtils.putString2("has_password", hasSecPassword);
        if (!TextUtils.isEmpty(data.getBalance())) {
            walletBalance = Double.parseDouble(data.getBalance()) / 100d;
            SharedPrefsUtils.putString2("wallet_balance", data.getBalance());
        }
    }

    @Override
    public void showMessage(String message) {
        // "1" resets the labels to the non-member state, makes the VIP label ignore taps and
        // clears every tier field.
        boolean isExpired = "1".equals(message);
        if (isExpired) {
            vipStatusView.setText(2131821659);
            vipStatusView.setClickable(false);
            vipDateView.setText(2131821662);
            isPersonalVip = false;
            isTrialVip = false;
            isSvip = false;
            isEnterpriseVip = false;
            isVipText = "0";
            vipValidDate = "";
        } else {
            String level = "";
            // Badge and label follow the same priority as showUserInfo, and trial members get no
            // badge. The date line formats the level word and the expiry date into a string
            // resource.
            if ("1".equals(isVipText)) {
                if (isEnterpriseVip) {
                    vipBadgeView.setImageResource(2131231410);
                    vipBadgeView.setVisibility(View.VISIBLE);
                    vipStatusView.setText(2131821551);
                    level = "企业";
                } else if (isSvip) {
                    vipBadgeView.setImageResource(2131231411);
                    vipBadgeView.setVisibility(View.VISIBLE);
                    vipStatusView.setText(2131821663);
                    level = "旗舰";
                } else if (isPersonalVip) {
                    vipBadgeView.setImageResource(2131231412);
                    vipBadgeView.setVisibility(View.VISIBLE);
                    vipStatusView.setText(2131821663);
                    level = "个人";
                } else if (isTrialVip) {
                    vipBadgeView.setVisibility(View.GONE);
                    vipStatusView.setText(2131821661);
                    level = "试用";
                }
                vipDateView.setText(String.format(ResUtils.getString(2131821578), level, vipValidDate));
            } else {
                vipStatusView.setText(2131821661);
                vipDateView.setText(2131821662);
            }
            // Re-enables the label that the "1" branch disabled.
            vipStatusView.setClickable(true);
        }
    }

    /**
     * Checks run in order: throttle, then login, then feedback and settings (which skip the
     * real-name check), then the real-name gate before all other rows.
     */
    public void onItemClick(View view) {
        // Taps within 1000 ms of the last accepted one are ignored, so taps at 5000 and 5600 ms
        // open only once. The time is recorded before the later checks, so a tap stopped by the
        // login or real-name gate still starts the window.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // 未登录时跳转到登录页面
        if (!App.getInstance().isLoggedIn()) {
            navigateToLogin();
            return;
        }
        if (view.getId() == binding.optionLayout5.getId()) {
            // 意见反馈
            startActivity(new Intent(getContext(), FeedbackActivity.class));
            return;
        }
        if (view.getId() == binding.optionLayout8.getId()) {
            // 设置
            startActivity(new Intent(getContext(), UserSettingActivity.class)
                    .putExtra("user_bean", userInfo));
            return;
        }
        // 未通过实名认证时弹出提示
        if (!TextUtils.equals(hasCheckRealName, "1")) {
            showPopup(getActivity(), sectionView, 0);
            return;
        }
        if (view.getId() == binding.textView1.getId()) {
            intent = new Intent(getContext(), OpenVipActivity.class)
                    .putExtra("wallet_balance", walletBalance)
                    .putExtra("is_vip", isVipText)
                    .putExtra("vip_valid_date", vipValidDate);
        } else if (view.getId() == binding.relativeRow2.getId()) {
            // 个人信息
            intent = new Intent(getContext(), PersonalDataActivity.class)
                    .putExtra("user_bean", userInfo);
        } else if (view.getId() == binding.optionLayout10.getId()) {
            if ("1".equals(hasSecPassword)) {
                intent = new Intent(getContext(), MyWalletActivity.class)
                        .putExtra("is_vip", isVipText)
                        .putExtra("vip_valid_date", vipValidDate);
            } else {
                intent = new Intent(getContext(), SetPaymentCodeActivity.class)
                        .putExtra("is_first_setup", 0);
            }
        } else if (view.getId() == binding.optionLayout2.getId()) {
            // Clears the target so the block at the end starts nothing; this row only posts event
            // 1072.
            intent = null;
            EventBus.getDefault().post(new MessageEvent(1072));
        } else if (view.getId() != binding.optionLayout3.getId() && view.getId() != binding.relativeRow1.getId()) {
            if (view.getId() == binding.optionLayout11.getId()) {
                intent = new Intent(getContext(), InviteBrokerActivity.class);
            } else if (view.getId() == binding.constraintLayout.getId()) {
                // Only enterprise and trial members pass. Personal and flagship members get the
                // open-VIP dialog, just like non-members, and the same gate guards the next three
                // rows.
                if (!isEnterpriseVip && !isTrialVip) {
                    showOpenVipDialog();
                    return;
                }
                intent = new Intent(getContext(), TeamMemberActivity.class)
                        .putExtra("is_leader", isLeader)
                        .putExtra("company_id", companyId);
            } else if (view.getId() == binding.optionLayout1.getId()) {
                if (!isEnterpriseVip && !isTrialVip) {
                    showOpenVipDialog();
                    return;
                }
                intent = new Intent(getContext(), ChannelMemberActivity.class);
            } else if (view.getId() == binding.optionLayout7.getId()) {
                if (!isEnterpriseVip && !isTrialVip) {
                    showOpenVipDialog();
                    return;
                }
                intent = new Intent(getContext(), SaleFunnelActivity.class)
                        .putExtra("company_id", companyId);
            } else if (view.getId() == binding.optionLayout6.getId()) {
                if (!isEnterpriseVip && !isTrialVip) {
                    showOpenVipDialog();
                    return;
                }
                intent = new Intent(getContext(), ProjectManageActivity.class);
            } else if (view.getId() == binding.optionLayout9.getId()) {
                intent = new Intent(getContext(), HousingVideoActivity.class);
            }
        } else if (isLeader) {
            if (TextUtils.equals(companyAudited, "0")) {
                intent = new Intent(getContext(), CreateTeamActivity.class);
            } else {
                intent = new Intent(getContext(), MyTeamActivity.class);
            }
        } else if (!TextUtils.equals(companyStatus, "0")) {
            intent = new Intent(getContext(), MyTeamActivity.class);
        } else {
            intent = new Intent(getContext(), JoinChooseActivity.class);
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Balance in units after showWallet divides the raw value by 100; it is sent to
     * OpenVipActivity and stays 0 until the wallet loads.
     */
    public double walletBalance = 0;
    @Override
    public void setWalletFlag(boolean flag) {
        if (flag) {
            ToastUtils.showShortToast("签到成功");
        }else{
            ToastUtils.showShortToast("签到失败");
        }
    }

    /**
     * Sticky subscriber on the main thread with priority 2, so it runs ahead of lower-priority
     * main-thread subscribers for the same event.
     */
    @Subscribe(sticky = true, priority = 2, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int action = event.getWhat();
        switch (action) {
            case 110:
                // Re-reads the token before reloading, so later loads use the new id too.
                userId = App.getInstance().getToken();
                this.presenter.loadUserInfo(userId);
                this.presenter.loadWallet(userId);
                break;
            case 112:
                // Clears the profile and returns every view to its placeholder, then reuses
                // showMessage("1") to reset the VIP labels and tier fields.
                userInfo = null;
                avatarView.setImageResource(2131231344);
                vipBadgeView.setVisibility(View.GONE);
                nameView.setText(ResUtils.getString(2131821656));
                advantageView.setText("欢迎您来到示例平台");
                sectionView.setText("--");
                scoreView.setText("--");
                serveNumView.setText("--");
                leaderCard.setVisibility(View.GONE);
                unreadBadgeView.setVisibility(View.GONE);
                leaderLayout.setVisibility(View.GONE);
                teamLayout.setVisibility(View.GONE);
                showMessage("1");
                break;
            case 129:
            case 133:
                // Only the wallet is reloaded for these two events.
                this.presenter.loadWallet(userId);
                break;
            case 1091:
                // Skips the profile reload while no token is held.
                if (!TextUtils.isEmpty(userId)) {
                    this.presenter.loadUserInfo(userId);
                }
                break;
            case 1331:
                this.presenter.loadUserInfo(userId);
                this.presenter.loadWallet(userId);
                break;
            case 153:
            case 154:
                // Lowers the unread count by one per event and redraws the badge.
                unreadCount--;
                updateUnreadBadge();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with result code 161 is handled. The text from qr_scan_result is
        // passed with userId to presenter.signIn.
        if (requestCode == 1 && resultCode == 161) {
            String qrResult = data.getStringExtra("qr_scan_result");
            Logger.i("扫描结果：\n" + qrResult);
            presenter.signIn(userId, qrResult);
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        // Inflates the layout and keeps the binding in the field, so initView and the click
        // handlers can reach its views.
        return binding = FragmentMinePlannerBinding.inflate(getLayoutInflater());
    }
}

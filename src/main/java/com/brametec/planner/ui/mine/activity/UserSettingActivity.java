/*
 * Shows the account settings screen and routes each row's click to its screen or action. User info
 * comes from the launching intent or, failing that, from a network request. Cancellation status is
 * always fetched and is fetched again when an event with what 179 arrives. The loaded values
 * decide the password label, the extras sent to the password screen, and whether the cancellation
 * row opens its screen directly or first shows a status dialog. Clicks less than one second after
 * the last accepted click are dropped.
 */
package com.brametec.planner.ui.mine.activity;

import org.greenrobot.eventbus.Subscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityUserSettingBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.activity.HtmlActivity;
import com.brametec.planner.ui.mine.bean.UnSubscribeShowBean;
import com.brametec.planner.ui.mine.bean.UserInfoBean;

import lib.planner.common.core.AccountManager;
import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.PhoneUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;


import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心设置
 */
public class UserSettingActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivityUserSettingBinding binding;
    /**
     * Set by showUserInfo, and stays null until user info arrives. It is passed to the password
     * screen and "0" changes one label.
     */
    public String hasPassword;
    public String mobile;
    /**
     * Updated only when a click is accepted, so the one-second window is measured from the last
     * accepted click.
     */
    public long lastClickTime = 0; // 上次点击的时间
    /**
     * Stays null until loadUnsubscribeInfo succeeds; the cancellation row then shows its status
     * instead of opening the screen directly.
     */
    public UnSubscribeShowBean unsubscribeInfo = null;

    @Override
    public void initView() {
        // Registration lets onMessageEvent receive events on the main thread.
        EventBus.getDefault().register(this);

        binding.toolbar.subtitleView.setText("设置");
        binding.toolbar.firstLayout.setOnClickListener(this::onClick);
        binding.logoutLayout.setOnClickListener(this::onClick);
        binding.profileLayout.setOnClickListener(this::onClick);
        binding.emailLayout.setOnClickListener(this::onClick);
        binding.phoneLayout.setOnClickListener(this::onClick);
        binding.passwordLayout.setOnClickListener(this::onClick);
        binding.accountLayout.setOnClickListener(this::onClick);
        binding.logoutText.setOnClickListener(this::onClick);
        binding.cacheLayout.setOnClickListener(this::onClick);
        binding.aboutLayout.setOnClickListener(this::onClick);
        binding.notifyLayout.setOnClickListener(this::onClick);

        showSuccessView();
    }

    @Override
    public void initData() {
        String token = App.getInstance().getToken();

        // A passed user object skips the network request, but cancellation status is still loaded
        // either way.
        UserInfoBean intentUserInfo = getIntent().getParcelableExtra("user_bean");
        if (intentUserInfo != null) {
            showUserInfo(intentUserInfo);
        } else {
            //获取用户信息
            loadUserInfo(token);
        }
        //读取注销信息
        loadUnsubscribeInfo(token);
    }

    /**
     * The dialog appears only when unsubscribeInfo had a non-empty status; continuing opens the
     * cancellation screen only when that status is "2", and any other status just closes the
     * dialog.
     */
    private void onUnsubscribeDialogConfirm(DialogInterface dialog, int which) {
        //点击继续注销
        if ("2".equals(unsubscribeInfo.getStatus())) {
            Intent intent = new Intent(UserSettingActivity.this, UnsubscribeActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 获取个人信息
     */
    public void loadUserInfo(String token) {
        // The request runs on the io scheduler and delivers on the main thread, bound to this
        // screen's lifecycle. A failure passes null, which closes the screen, while a response
        // failing checkCode shows nothing.
        HttpUtil.getInstance().getApiService().plannerCenterInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<UserInfoBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        showUserInfo(null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<UserInfoBean> result) {
                        if (ResultCodeCheck.checkCode(result.getCode(), result.getMsg())) {
                            //拿到我的信息
                            UserInfoBean data = result.getData();
                            showUserInfo(data);
                        }
                    }
                });
    }

    public void showUserInfo(UserInfoBean data) {
        // Missing user data closes the screen after a toast, since later clicks rely on these
        // fields.
        if (data == null) {
            showToast("资料获取失败");
            finish();
            return;
        }

        hasPassword = data.getHas_pass();
        if ("0".equals(hasPassword)) {
            binding.positionText.setText(ResUtils.getString(2131821195));
        }
        mobile = data.getMobile();
    }

    /**
     * 注销信息
     */
    public final void loadUnsubscribeInfo(String token) {
        // Failures are ignored, and unsubscribeInfo keeps its previous value.
        HttpUtil.getInstance().getApiService().unSubscribeShow(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<UnSubscribeShowBean>>() {
                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onSuccess(ResultEntity<UnSubscribeShowBean> result) {
                        if (ResultCodeCheck.checkCode(result.getCode(), result.getMsg())) {
                            unsubscribeInfo = result.getData();
                        }
                    }
                });
    }

    public void onClick(View view) {
        //防连击
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (view.getId() == binding.toolbar.firstLayout.getId()) {
            finish();
        } else if (view.getId() == binding.phoneLayout.getId()) {//手机号
            // Changing the number needs the stored flag to equal "1"; any other value or no value
            // shows a popup instead.
            String text = SharedPrefsUtils.getString("has_check_real_name", "");
            boolean realNameChecked = TextUtils.equals(text, "1");
            if (!realNameChecked) {
                showPopup(this, binding.toolbar.titleView, 0);
                return;
            }
            Intent intent = new Intent(this, UpdateMobileActivity.class);
            startActivity(intent);

        } else if (view.getId() == binding.passwordLayout.getId()) { //密码
            Intent intent = new Intent(this, PasswordActivity.class);
            // Both extras are null if user info has not loaded yet.
            intent.putExtra("mobile", mobile);
            intent.putExtra("hasPwd", hasPassword);
            startActivity(intent);
        } else if (view.getId() == binding.notifyLayout.getId()) {
            startActivity(new Intent(UserSettingActivity.this, SettingOurActivity.class));
        } else if (view.getId() == binding.accountLayout.getId()) {
            startActivity(new Intent(UserSettingActivity.this, FeedbackActivity.class));
        } else if (view.getId() == binding.emailLayout.getId()) {
            PhoneUtils.dial(UserSettingActivity.this, "4001234567");
        } else if (view.getId() == binding.profileLayout.getId()) { //二维码
            Intent intent = new Intent(this, QrCodeActivity.class);
            intent.putExtra("app_load_down", "123");
            startActivity(intent);
        } else if (view.getId() == binding.logoutLayout.getId()) {
            // Shows a progress message while AccountManager logs the account out.
            showProgressWithMessage("退出登录...", false);
            AccountManager.getInstance().logout(UserSettingActivity.this);
        } else if (view.getId() == binding.aboutLayout.getId()) {
            Intent intent = new Intent(UserSettingActivity.this, HtmlActivity.class);
            intent.putExtra("html_tag", 4);
            intent.putExtra("html_title", ResUtils.getString(2131821190));
            startActivity(intent);
        } else if (view.getId() == binding.logoutText.getId()) {
            Intent intent = new Intent(UserSettingActivity.this, HtmlActivity.class);
            intent.putExtra("html_tag", 11);
            intent.putExtra("html_title", ResUtils.getString(2131821149));
            startActivity(intent);
        } else if (view.getId() == binding.cacheLayout.getId()) {
            //注销
            if (unsubscribeInfo == null || TextUtils.isEmpty(unsubscribeInfo.getStatus())) {
                Intent intent = new Intent(UserSettingActivity.this, UnsubscribeActivity.class);
                startActivity(intent);
            } else {
                String msg = unsubscribeInfo.getStatus_text() + "\n" + unsubscribeInfo.getCreated_at() + "\n" + unsubscribeInfo.getMemo();
                showConfirm(msg, (dialog, which) -> onUnsubscribeDialogConfirm(dialog, which));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Reloads cancellation status so the next click on the cancellation row sees the current
        // state.
        if (event.getWhat() == 179) {
            //重新调用 查看 注销状态
            loadUnsubscribeInfo(App.getInstance().getToken());
        }
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter is used; this screen makes its network calls itself.
        return null;
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityUserSettingBinding.inflate(getLayoutInflater());
        return binding;
    }
}

/*
 * Common base for the app's activities, built on a presenter pattern. onCreate runs a fixed order:
 * register with the app's activity manager, register a connectivity receiver, style the status
 * bar, set the content view from getLayoutId or else getViewBinding, register a LoadSir service,
 * create and attach the presenter, then call initView and initData. onDestroy undoes those
 * registrations. Subclasses switch the page between loading, error, timeout, empty and content
 * states through loadService, and share helpers for toasts, progress and alert dialogs, navigation
 * to the main or login screen, and checks of the company status stored in shared preferences.
 */
package com.brametec.planner.ui.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.callback.EmptyCallback;
import com.brametec.planner.callback.ErrorCallback;
import com.brametec.planner.callback.LoadingCallback;
import com.brametec.planner.callback.TimeoutCallback;
import com.brametec.planner.receiver.NetworkReceiver;
import com.brametec.planner.ui.MainActivity;
import com.brametec.planner.ui.entry.activity.LoginActivity;
import com.umeng.analytics.MobclickAgent;

import app.planner.core.ui.base.BasePresenter;

import app.ui.CompleteInfoPopup;
import app.ui.LoadingDialog;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * onCreate casts this to V without a check, so a subclass is expected to implement V itself; a
 * mismatch shows up only when the presenter calls a V method.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {

    /**
     * showPopup sets it and the popup's dismiss listener sets it back to null.
     */
    public CompleteInfoPopup popup;
    /**
     * Null until onCreate registers it, which happens before initView and initData, so the
     * show*View methods work from those two on.
     */
    public LoadService loadService; //页面切换服务
    public P presenter;
    public NetworkReceiver networkReceiver;
    /**
     * 设置布局中的 view
     *
     */
    public int getLayoutId() {
        // Returning 0 makes onCreate fall back to getViewBinding; if neither gives a view,
        // onCreate throws.
        return 0;
    }

    public ViewBinding getViewBinding() {
        // onCreate calls this twice, once to test and once to take the root, so an override is
        // expected to return the same binding each time.
        return null;
    }

    public View getLoadingView() {
        // A non-null view makes LoadSir wrap only that view instead of the whole activity.
        return null;
    }

    /**
     * At most one dialog is held: every show method dismisses the previous one first, and
     * dismissProgressDialog and onDestroy reset it to null.
     */
    public LoadingDialog progressDialog;

    /**
     * 创建Presenter
     * @return P
     */
    @Nullable
    public abstract P createPresenter();

    /**
     * 初始化视图View
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 重试回调
     * 点击重试后，重新显示加载布局
     */
    public void onRetry(@NonNull View v) {
        // The default reload only shows the loading layout again; subclasses override it to fetch
        // their data again.
        showLoadingView();
    }

    /**
     * 显示网络超时布局
     */
    public void showTimeoutView() {
        loadService.showCallback(TimeoutCallback.class);
    }

    /**
     * 显示网络错误布局
     */
    public void showErrorView() {
        loadService.showCallback(ErrorCallback.class);
    }

    /**
     * 显示内容为空布局
     */
    public void showEmptyView() {
        loadService.showCallback(EmptyCallback.class);
    }

    /**
     * 显示内容布局
     */
    public void showSuccessView() {
        loadService.showSuccess();
    }

    /**
     * 显示加载布局
     */
    public void showLoadingView() {
        loadService.showCallback(LoadingCallback.class);
    }

    /**
     * 子类初始化回调
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with removeActivity at the end of onDestroy.
        App.getActivityManager().addActivity(this);
        // 注册网络监听广播
        networkReceiver = new NetworkReceiver();
        // Registered for every activity and unregistered in onDestroy; without that the receiver
        // would outlive the activity.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // The status bar styling is applied before the content view is set.
        init();
        // 设置视图
        if (getLayoutId() != 0) {
            // A layout id wins over a view binding; with neither, onCreate stops with
            // IllegalArgumentException.
            setContentView(getLayoutId());
        } else if (getViewBinding() != null) {
            setContentView(getViewBinding().getRoot());
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id or viewBinding");
        }

        // 替换loading，通过状态框架进行切换 使用已有的视图
        if (getLoadingView() != null) {
            // LoadSir wraps just this view, so the state layouts take its place while the rest of
            // the page stays visible.
            registerLoadSir(getLoadingView());
        } else {
            // 注册到整个页面，点击重试时回调 onRetry
            loadService = LoadSir.getDefault().register(this, new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    onRetry(v);
                }
            });
        }
        // 创建presenter
        presenter = createPresenter();
        // createPresenter may return null; then nothing is attached and onDestroy skips detaching.
        if (presenter != null) {
            presenter.attachView((V) this);
            presenter.attachContext(this);
        }
        // 初始view
        initView();
        // 初始化数据
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscribers registered by subclasses are removed here, so a subclass does not need to
        // unregister itself.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        // Dismissed here so the dialog's window does not outlive the activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        App.getActivityManager().removeActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are reported to Umeng analytics for every activity, always as a pair.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    //设置状态栏样式
    public void init() {
        Window window = getWindow();
        // Three API tiers: from 23 the bar is opaque with dark icons; 21 and 22 cannot darken
        // icons, so the bar gets a colour from ResUtils instead; 19 and 20 can only make the bars
        // translucent, so the content root is asked to fit system windows. Below 19 nothing
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//23
            //当FLAG_TRANSLUCENT_STATUS flag为0时，状态栏不透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //状态栏使用深色字体
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // Replaces all system UI visibility flags with just the light-status-bar flag.
            decorView.setSystemUiVisibility(option);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 21
            //当FLAG_TRANSLUCENT_STATUS flag为0时，状态栏不透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //需要设置FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS标志才能设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ResUtils.getColor(2131100012));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19
            //使状态栏透明
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //使导航栏透明
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            fitSystemWindows();
        }

    }

    /**
     * 设置窗口透明度
     *
     * @param alpha 透明度
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha runs from 0, fully transparent, to 1, opaque.
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 让内容根布局适配系统窗口
     */
    public final void fitSystemWindows() {
        ViewGroup contentView = getWindow().findViewById(android.R.id.content);
        // Only the first child of the content container is changed; it is null while no content
        // view is set.
        View rootView = contentView.getChildAt(0);
        if (rootView != null) {
            rootView.setFitsSystemWindows(true);
        }
    }


    /**
     * 取消加载弹框
     */
    public void dismissProgressDialog() {
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 注册页面切换服务,比如加载中、加载错误、加载超时、为空、成功显示
     */
    public void registerLoadSir(View view) {
        // Replaces loadService on each call, so the show*View methods act on the view registered
        // last.
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRetry(v);
            }
        });
    }

    /**
     * Used by the exit dialog's confirm button; both dialog arguments are ignored.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void showAlert(String msg) {
        // -1 means no colour given, so the default button colour is used.
        showAlertWithColor(msg, -1);
    }


    /**
     * 展示进度条
     *
     * @return TextView
     */
    public TextView showProgressDialog() {
        // Unlike showProgressWithMessage, neither the back key nor an outside touch can cancel
        // this dialog, and the returned label lets the caller change the text while it shows.
        dismissProgressDialog();
        View contentView = View.inflate(this, 2131493085, null);
        progressDialog = new LoadingDialog(this, contentView, 2131886358);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        return contentView.findViewById(R.id.tv_loading);
    }

    /**
     * 展示进度条
     *
     * @param msg String
     */
    public void showProgress(String msg) {
        // This variant lets the back key cancel the dialog.
        showProgressWithMessage(msg, true);
    }

    /**
     * 展示进度条
     *
     */
    public void showProgressWithMessage(String msg, boolean cancelable) {
        dismissProgressDialog();
        View contentView = View.inflate(this, 2131493085, null);
        // A null or empty msg keeps the layout's default loading text.
        if (!TextUtils.isEmpty(msg)) {
            TextView text = contentView.findViewById(R.id.tv_loading);
            text.setText(msg);
        }
        progressDialog = new LoadingDialog(this, contentView, 2131886358);
        // cancelable decides whether the back key cancels. Outside touches never do.
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * 带颜色提醒框
     *
     * @param message String
     * @param color   int
     */
    public void showAlertWithColor(String message, int color) {

        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setCancelable(true).setTitle(2131821603)
                .setMessage(message)
                .setPositiveButton(2131820778, (dialogInterface, i) -> dialogInterface.cancel()).create();
        // show must come before getButton, because the dialog's buttons do not exist until it has
        // been shown.
        alertDialog.show();
        if (-1 != color)
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ResUtils.getColor(color));
        else
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ResUtils.getColor(2131099953));
    }

    /**
     * 显示确认提醒框
     *
     * @param message String
     */
    public void showConfirm(String message, DialogInterface.OnClickListener confirm) {
        // Null button texts fall back to the default confirm and cancel labels, and -1 picks the
        // default confirm colour.
        showCustomDialog(message, null, -1, null, confirm);
    }

    /**
     * 显示自定义提示框
     *
     * @param message          String
     * @param positiveText     String
     * @param color            int
     * @param cancelText       String
     * @param positiveListener DialogInterface.OnClickListener
     */
    public void showCustomDialog(String message, String positiveText, int color, String cancelText, DialogInterface.OnClickListener positiveListener) {

        // The negative button only ever cancels; only the positive action can be supplied.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setCancelable(true).setMessage(message)
                .setPositiveButton(null == positiveText ? "确认" : positiveText, positiveListener)
                .setNegativeButton(null == cancelText ? "取消" : cancelText, (dialogInterface, i) -> dialogInterface.cancel());


        AlertDialog customDialog = builder.create();
        customDialog.show();

        if (-1 != color)
            customDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ResUtils.getColor(color));
        else
            customDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ResUtils.getColor(2131099684));
        // 取消按钮颜色
        customDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ResUtils.getColor(2131099993));
    }

    /**
     * 返回button提醒框
     */
    public void showExitPrompt() {
        showExitDialog(ResUtils.getString(2131820905));
    }

    /**
     * 提示框
     *
     */
    public void showExitDialog(String message) {
        final AlertDialog exitDialog = new AlertDialog.Builder(this)
                .setCancelable(true).setTitle(2131821603)
                .setMessage(message)
                .setPositiveButton(2131821678, (dialogInterface, i) -> {
                    // Confirming finishes this activity; the negative button only closes the
                    // dialog.
                    onExitConfirmed(dialogInterface, i);
                })
                .setNegativeButton(2131821012, (dialogInterface, i) -> dialogInterface.cancel()).create();
        exitDialog.show();
        exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ResUtils.getColor(2131099953));
        // 取消按钮颜色
        exitDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ResUtils.getColor(2131099993));
    }

    /**
     * 提示信息
     *
     */
    public void showInfoToast(String infoMsg) {
        ToastUtils.showInfo(infoMsg);
    }

    /**
     * 提示信息
     *
     */
    public void showWarningToast(String warnMsg) {
        ToastUtils.showWarning(warnMsg);
    }

    @Override
    public Resources getResources() {
        //禁止跟随系统字体大小缩放
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Forces fontScale to 1 so text ignores the system font size. Above API 23 a new
        // configuration context supplies the resources; otherwise the existing Resources is
        // updated in place. When the scale is already 1 the resources are returned unchanged.
        if (config.fontScale != 1) {//非默认值
            config.fontScale = 1;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                res = createConfigurationContext(config).getResources();
            } else {
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    /**
     * 导航至主页
     */
    public void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // The current screen is finished after main is started.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 导航至登录页
     */
    public void navigateToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The extra marks this launch for the login screen; unlike navigateToMain, the current
        // activity is not finished.
        intent.putExtra("not_login", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 在新任务中启动
        startActivity(intent);
    }

    /**
     * 检查企业状态 公司准入(管理员)
     * @return 是否准入
     */
    public boolean checkCompanyAccess(){
        // The admin check always shows a toast when access is refused.
        return checkCompanyStatus(true);
    }

    public boolean checkCompanyStatus(boolean showToast){
        // Leaders (is_leader "1") pass unless company_audited is exactly "0", so a missing value
        // lets them through. Everyone else passes only when company_status is "2". Example: a
        // non-leader with company_status "1" gets the under-review toast and false, and a missing
        // status reads as "" and gets the not-joined toast.
        String is_leader=SharedPrefsUtils.getString("is_leader","");
        if(TextUtils.equals(is_leader,"1")){// 企业管理员类型
            String company_audited=SharedPrefsUtils.getString("company_audited","");
            if(TextUtils.equals(company_audited,"0")){
                if(showToast)showToast("您的企业正在审核中，请通过后操作。");
                return false;
            }else {
                return true;
            }
        }else {
            // 普通用户类型
            String company_status=SharedPrefsUtils.getString("company_status","");
            if(TextUtils.equals(company_status,"2")){
                return true;
            }else {
                // 1：审核中 2:已加入 其他：未加入企业
                if(TextUtils.equals(company_status,"1")){
                    if(showToast)showToast("您的企业正在审核中，请通过后操作。");
                }else {
                    if(showToast)showToast("您尚未加入企业，请加入后操作");
                }
                return false;
            }
        }
    }

    /**
     * Static accessors the popup's dismiss listener uses to read and clear the field.
     */
    public static CompleteInfoPopup getPopup(BaseActivity activity) {
        return activity.popup;
    }

    public static CompleteInfoPopup setPopup(BaseActivity activity, CompleteInfoPopup popup) {
        activity.popup = popup;
        return activity.popup;
    }

    public void showPopup(Activity activity,View parent, int type) {

        // A new popup is built with the application context plus the given activity, and its
        // dismiss listener sets popup back to null once it closes.
        popup = new CompleteInfoPopup(App.getContext(), activity, false, type);
        popup.showPopup(parent);

        popup.setDismissListener(new CompleteInfoPopup.DismissListener() {
            @Override
            public void onDismiss() {
                if (getPopup(BaseActivity.this) != null)
                    setPopup(BaseActivity.this, null);
            }
        });
    }
}

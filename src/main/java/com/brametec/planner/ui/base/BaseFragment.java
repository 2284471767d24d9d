/*
 * Abstract fragment base that wires a presenter, a LoadSir status layer and a loading dialog into
 * every subclass. onCreate calls initEarly and then createPresenter, and binds and attaches a
 * non-null presenter. onCreateView builds the root from getViewBinding or, failing that,
 * getLayoutId, and registers the loadService field on a chosen target. onViewCreated then calls
 * initView and then initData. The show* status methods all go through loadService, so they need
 * onCreateView to have run, and onDestroy tears down the dialog, the EventBus registration and the
 * presenter link.
 */
package com.brametec.planner.ui.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.callback.EmptyCallback;
import com.brametec.planner.callback.LoadingCallback;
import com.brametec.planner.callback.TimeoutCallback;
import com.brametec.planner.ui.entry.activity.LoginActivity;

import app.planner.core.ui.base.BasePresenter;
import app.util.SharedPrefsUtils;
import app.util.ToastUtils;
import app.util.ResUtils;
import app.ui.CompleteInfoPopup;
import app.ui.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment基类(封装Presenter、LoadSir状态视图、loading框等)
 *
 * @param <V> 接口
 * @param <P> Presenter层
 */
public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment {

    /**
     * Assigned in onCreate from createPresenter and may be null, which onCreate and onDestroy both
     * check for.
     */
    public P presenter;//Presenter层的实现

    /**
     * Assigned by registerLoadService during onCreateView; showTimeout, showContent, showEmpty,
     * showLoading and the default retry dereference it unchecked, so calling them before the view
     * is created throws NullPointerException.
     */
    public LoadService loadService;

    /**
     * Holds at most one dialog: showCancelableLoadingDialog dismisses any previous one first, and
     * dismissLoadingDialog resets the field to null.
     */
    public LoadingDialog loadingDialog;

    /**
     * Set by showPopup and cleared to null by the dismiss listener it installs.
     */
    public CompleteInfoPopup popup;

    /**
     * 展示Toast
     *
     * @param message
     **/
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Fragment.startActivity needs the fragment attached to its host, so this only works between
     * attach and detach.
     */
    public void navigateToLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("not_login", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 显示超时视图
     */
    public void showTimeout() {
        loadService.showCallback(TimeoutCallback.class);
    }

    /**
     * 显示内容视图
     */
    public void showContent() {
        loadService.showSuccess();
    }

    /**
     * 显示空视图
     */
    public void showEmpty() {
        loadService.showCallback(EmptyCallback.class);
    }

    /**
     * 子类可重写，指定LoadSir注册的目标视图
     */
    public View getLoadTargetView() {
        // A non-null result takes priority over findLoadTargetView and the root in onCreateView,
        // and it is called twice there, so it must return the same view both times.
        return null;
    }

    /**
     * 子类可重写，通过ViewBinding提供根布局
     *
     * @return
     */
    public ViewBinding getViewBinding() {
        // Checked first in onCreateView; when it returns non-null, getLayoutId is never consulted.
        return null;
    }

    /**
     * 子类提供一个布局文件
     */
    public int getLayoutId() {
        // Used only when getViewBinding returns null; the value goes straight to View.inflate.
        return 0;
    }

    /**
     * 未重写getLoadTargetView时，从根布局中查找LoadSir注册的目标视图
     */
    public View findLoadTargetView(@NonNull View view) {
        // Receives the inflated root; a null return makes the root itself the LoadSir target.
        return null;
    }

    /**
     * 子类提供Presenter
     */
    public abstract P createPresenter();

    /**
     * 在创建Presenter之前调用，子类可重写
     */
    public void initEarly() {
    }

    public void showTip(String message) {
        ToastUtils.showTip(message);
    }

    /**
     * 关闭dialog对象
     */
    public void dismissLoadingDialog() {
        // The null check makes repeated calls harmless, as when onDestroy runs after the dialog
        // was already closed.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    /**
     * 子类实现，初始化视图
     */
    public abstract void initView(@NonNull View view);

    /**
     * 子类实现
     */
    public abstract void initData();

    /**
     * 注册替换视图，重试时回调{@link #retry}
     */
    public void registerLoadService(View target) {
        // Every reload from the registered layout is forwarded to retry, so subclasses change
        // reload behavior by overriding retry.
        loadService = LoadSir.getDefault().register(target, new com.kingja.loadsir.callback.Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                retry(v);
            }

        });
    }

    /**
     * 这里是为了扩展当重试动作时候的操作<br/>
     */
    public void retry(View v) {
        //默认设置为加载状态
        showLoading();
    }

    /**
     * Same check as checkCompanyReady with the toasts enabled.
     */
    public boolean isCompanyReady() {
        return checkCompanyReady(true);
    }

    /**
     * @param showPopuTip 是否开启弹窗提示
     * @return
     */
    public boolean checkCompanyReady(boolean showPopuTip) {
        // With is_leader "1", only company_audited decides, and any value except "0", including a
        // missing key read as "", returns true. Otherwise company_status must equal "2"; "1" gives
        // the under-review toast, and anything else gives the not-joined toast. Example: is_leader
        // "", company_status "" returns false with the not-joined toast.
        if (TextUtils.equals(SharedPrefsUtils.getString("is_leader", ""), "1")) {
            if (!TextUtils.equals(SharedPrefsUtils.getString("company_audited", ""), "0")) {
                return true;
            } else {
                if (showPopuTip) {
                    showToast("您的企业正在审核中，请通过后操作。");
                }
            }
        } else {
            if (TextUtils.equals(SharedPrefsUtils.getString("company_status", ""), "2")) {
                return true;
            } else {
                if (TextUtils.equals(SharedPrefsUtils.getString("company_status", ""), "1")) {
                    if (showPopuTip) {
                        showToast("您的企业正在审核中，请通过后操作。");
                    }
                } else {
                    if (showPopuTip) {
                        showToast("您尚未加入企业，请加入后操作");
                    }
                }
            }
        }

        return false;
    }

    /**
     * Fragment生命周期 (onAttach() --> onCreate() --> onCreateView() --> onViewCreated() --> onActivityCreated() --> onStart() --> onResume())
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initEarly runs before createPresenter, so anything createPresenter reads can be prepared
        // there.
        initEarly();
        presenter = createPresenter();
        if (presenter != null) {
            presenter.bindFragment(this);
            // The cast is unchecked under erasure: a subclass that does not implement V passes
            // here and fails only when the presenter uses the view.
            presenter.attachView((V) this);
        }
    }

    /**
     * The target is chosen in this order: getLoadTargetView, then findLoadTargetView on the root,
     * then the root itself. The finder is called more than once, so it must return the same object
     * each time. A root target has no parent yet, so the LoadSir layout
     * wrapping it is returned in its place. A child target is swapped inside its parent, so the
     * root is returned.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Asked once: a subclass may inflate a new binding on each call.
        ViewBinding binding = getViewBinding();
        if (binding != null) {
            if (getLoadTargetView() != null) {
                registerLoadService(getLoadTargetView());
            } else if (findLoadTargetView(binding.getRoot()) != null) {
                registerLoadService(findLoadTargetView(binding.getRoot()));
            } else {
                registerLoadService(binding.getRoot());
                return loadService.getLoadLayout();
            }
            return binding.getRoot();
        }
        // Inflated with a null parent, so the XML root's layout params are not resolved against
        // the container.
        View root = View.inflate(getContext(), getLayoutId(), null);
        if (getLoadTargetView() != null) {
            registerLoadService(getLoadTargetView());
        } else if (findLoadTargetView(root) != null) {
            registerLoadService(findLoadTargetView(root));
        } else {
            registerLoadService(root);
            return loadService.getLoadLayout();
        }
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive the fragment's window.
        dismissLoadingDialog();
        // 已在事件总线中注册时注销
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();//切断view
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 视图创建后依次调用initView()和initData()
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first, so initData can rely on views already set up and on loadService
        // already registered.
        initView(view);
        initData();
    }

    public void showConfirmDialog(String message, DialogInterface.OnClickListener listener) {
        // Null texts and -1 select the default button labels and the colorA2 positive color.
        showCustomDialog(message, null, -1, null, listener);
    }

    /**
     * @param message
     * @param okColor -1为默认颜色。取色colors.xml文件中的介绍
     */
    public void showCustomDialog(String message, @Nullable String okBtnText, int okColor, @Nullable String noBtnText, DialogInterface.OnClickListener confirmListener) {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setCancelable(true)
                .setMessage(message)
                .setPositiveButton(okBtnText == null ? "确认" : okBtnText, confirmListener)
                .setNegativeButton(noBtnText == null ? "取消" : noBtnText, (d, which) -> d.cancel())
                .create();
        // The dialog's buttons exist only after show(), so the color calls must follow it.
        dialog.show();
        // okColor is a color resource id; -1 falls back to colorA2, and the negative button is
        // always colorS5.
        if (-1 != okColor) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ResUtils.getColor(okColor));
        } else {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ResUtils.getColor(R.color.colorA2));
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ResUtils.getColor(R.color.colorS5));
    }

    public void showLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    public void showPopup(Activity activity, View v, int type) {
        // Built with the application context plus the given activity; the listener below nulls the
        // field, so a non-null popup means one that has not been dismissed.
        popup = new CompleteInfoPopup(App.getAppContext(), activity, false, type);
        popup.showPopup(v);
        popup.setDismissListener(new CompleteInfoPopup.DismissListener() {
            @Override
            public void onDismiss() {
                if (popup != null) {
                    popup = null;
                }
            }
        });
    }

    /**
     * 展示圆形加载loading对话框
     *
     * @param tip
     */
    public void showLoadingDialog(String tip) {
        // Always cancelable, by back key and by touch outside.
        showCancelableLoadingDialog(tip, true);
    }

    /**
     * 展示圆形加载loading对话框
     *
     * @param tip
     */
    public void showCancelableLoadingDialog(String tip, Boolean cancelable) {
        //dialog状态先初始化
        dismissLoadingDialog();

        // A null or empty tip keeps the layout's own text in tv_loading_progress.
        View loadView = View.inflate(getContext(), R.layout.layout_progress, null);
        if (!TextUtils.isEmpty(tip)) {
            ((TextView) loadView.findViewById(R.id.tv_loading_progress)).setText(tip);
        }
        this.loadingDialog = new LoadingDialog(getContext(), loadView, R.style.transparent_dialog);
        // cancelable is a boxed Boolean and is unboxed here, so a null argument throws
        // NullPointerException.
        this.loadingDialog.setCancelable(cancelable);
        this.loadingDialog.setCanceledOnTouchOutside(cancelable);
        this.loadingDialog.show();
    }

}

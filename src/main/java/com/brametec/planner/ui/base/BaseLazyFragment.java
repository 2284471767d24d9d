/*
 * Lazy-loading fragment base: onCreate binds the presenter, and onCreateView registers the LoadSir
 * layer around a target chosen first from getLoadTargetView, then findLoadTargetView, then the
 * root. onViewCreated only calls initView, and data loading moves to lazyLoad, which onResume
 * calls once per instance by way of firstLoad. The status methods use loadService, so they need
 * onCreateView to have run. onDestroy unregisters from EventBus, detaches the presenter and then
 * dismisses the loading dialog.
 */
package com.brametec.planner.ui.base;

import android.content.DialogInterface;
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
import com.brametec.planner.callback.EmptyCallback;
import com.brametec.planner.callback.LoadingCallback;
import com.brametec.planner.callback.TimeoutCallback;

import app.planner.core.ui.base.BasePresenter;
import app.util.SharedPrefsUtils;
import app.util.ToastUtils;
import app.util.ResUtils;
import app.ui.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 懒加载Fragment基类，首次onResume时调用lazyLoad()
 * <li>1.使用getLoadTargetView重写替换视图所在</li><br/>
 * <li>2.使用getViewBinding()加载数据绑定机制视图</li><br/>
 * <li>3.使用getLayoutId()来加载无数据绑定视图</li><br/>
 */
public abstract class BaseLazyFragment<V, P extends BasePresenter<V>> extends Fragment {

    public P presenter;//Presenter层的实现

    /**
     * True until the first onResume; it is public, so a subclass can set it back to true to run
     * lazyLoad again on the next resume.
     */
    public boolean firstLoad = true;
    /**
     * Set by registerLoadService in onCreateView; the status methods dereference it unchecked.
     */
    public LoadService loadService;

    public LoadingDialog loadingDialog;

    /**
     * 展示Toast
     *
     * @param message
     **/
    public void showToast(String message) {
        ToastUtils.showToast(message);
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
     * 在创建Presenter之前调用，子类可重写
     */
    public void initEarly() {
    }

    public void showTip(String message) {
        ToastUtils.showTip(message);
    }

    /**
     * 子类可重写，指定LoadSir注册的目标视图
     */
    public View getLoadTargetView() {
        return null;
    }

    /**
     * 子类可重写，通过ViewBinding提供根布局
     *
     * @return
     */
    public ViewBinding getViewBinding() {
        return null;
    }

    /**
     * 子类提供一个布局文件
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * 未重写getLoadTargetView时，从根布局中查找LoadSir注册的目标视图
     */
    public View findLoadTargetView(@NonNull View view) {
        return null;
    }

    /**
     * 注册替换视图，重试时回调{@link #retry}
     */
    public void registerLoadService(View target) {
        loadService = LoadSir.getDefault().register(target, new com.kingja.loadsir.callback.Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                retry(v);
            }

        });
    }

    /**
     * The rules match checkCompanyReady in the other base class, but the toasts are always shown.
     * Example: is_leader "1" and company_audited "0" returns false with the under-review toast.
     */
    public boolean isCompanyReady() {
        if (TextUtils.equals(SharedPrefsUtils.getString("is_leader", ""), "1")) {
            if (!TextUtils.equals(SharedPrefsUtils.getString("company_audited", ""), "0")) {
                return true;
            } else {
                showToast("您的企业正在审核中，请通过后操作。");
            }
        } else {
            if (TextUtils.equals(SharedPrefsUtils.getString("company_status", ""), "2")) {
                return true;
            } else {
                if (TextUtils.equals(SharedPrefsUtils.getString("company_status", ""), "1")) {
                    showToast("您的企业正在审核中，请通过后操作。");
                } else {
                    showToast("您尚未加入企业，请加入后操作");
                }
            }
        }
        return false;
    }

    /**
     * 子类提供Presenter
     */
    public abstract P createPresenter();

    /**
     * 关闭dialog对象
     */
    public void dismissLoadingDialog() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    /**
     * Invoked by the reload listener registered in registerLoadService; the default shows the
     * loading callback.
     */
    public void retry(@NonNull View v) {
        //默认设置为加载状态
        showLoading();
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
        initEarly();
        presenter = createPresenter();
        if (presenter != null) {
            presenter.bindFragment(this);
            // Unchecked under erasure: a subclass not implementing V fails only later, when the
            // presenter calls the view.
            presenter.attachView((V) this);
        }
    }

    /**
     * Target order is getLoadTargetView, then findLoadTargetView on the root, then the root. When
     * the root itself is registered, it has no parent yet, so LoadSir's wrapping layout is
     * returned in its place. The finders are called twice, so they must return the same view.
     */
    @SuppressWarnings("unchecked")
    @Nullable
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
        // Reached only when getViewBinding returns null; inflated without a parent.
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

        // 已在事件总线中注册时注销
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (presenter != null) {
            // Detached before the dialog is dismissed; the dialog does not depend on the
            // presenter.
            presenter.detachView();
        }

        dismissLoadingDialog();

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 懒加载，仅在首次onResume时执行
     */
    @Override
    public void onResume() {
        super.onResume();
        // The first resume calls lazyLoad. Returning to the fragment later resumes it again, but
        // firstLoad is false by then, so lazyLoad is skipped.
        if (firstLoad) {
            lazyLoad();
        }
        // Cleared after lazyLoad returns, so an exception thrown from lazyLoad leaves it true.
        firstLoad = false;
    }

    /**
     * 子类实现
     */
    public abstract void lazyLoad();

    /**
     * 子类实现，初始化视图
     */
    public abstract void initView(@NonNull View view);

    /**
     * 视图创建后调用initView()，数据加载放在lazyLoad()中
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No initData here: loading waits for onResume, which comes after onViewCreated, so views
        // from initView are ready when lazyLoad runs.
        initView(view);
    }


    /**
     * Labels come from the default_confirm and default_cancel resources, and the colors are fixed;
     * the buttons exist only after show().
     */
    public void showConfirmDialog(String message, DialogInterface.OnClickListener confirmListener) {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setCancelable(true)
                .setMessage(message)
                .setPositiveButton(R.string.default_confirm, confirmListener)
                .setNegativeButton(R.string.default_cancel, (d, which) -> d.cancel())
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ResUtils.getColor(R.color.colorA2));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ResUtils.getColor(R.color.colorS5));
    }

    /**
     * Single-button notice whose button just cancels; color is a color resource id, and -1 selects
     * R.color.number.
     */
    public void showTipDialog(String message, int color) {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setCancelable(true)
                .setTitle(R.string.tip)
                .setMessage(message)
                .setPositiveButton(R.string.default_confirm, (d, which) -> d.cancel())
                .create();
        dialog.show();
        if (-1 != color) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ResUtils.getColor(color));
        } else {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ResUtils.getColor(R.color.number));
        }

    }

    public void showLoading() {
        loadService.showCallback(LoadingCallback.class);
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

        // A null or empty tip keeps the layout's own text.
        View loadView = View.inflate(getContext(), R.layout.layout_progress, null);
        if (!TextUtils.isEmpty(tip)) {
            ((TextView) loadView.findViewById(R.id.tv_loading_progress)).setText(tip);
        }
        this.loadingDialog = new LoadingDialog(getContext(), loadView, R.style.transparent_dialog);
        // The boxed cancelable is unboxed here, so null throws NullPointerException.
        this.loadingDialog.setCancelable(cancelable);
        this.loadingDialog.setCanceledOnTouchOutside(cancelable);
        this.loadingDialog.show();
    }

}

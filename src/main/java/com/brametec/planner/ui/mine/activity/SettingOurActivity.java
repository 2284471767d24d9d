package com.brametec.planner.ui.mine.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.databinding.ActivitySettingOurBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.bean.AboutOurBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ResUtils;


public class SettingOurActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivitySettingOurBinding binding;

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter; loadAboutInfo makes the request directly.
        return null;
    }

    @Override
    public void initView() {
        binding.toolbarBinding.subtitleView.setText(ResUtils.getString(R.string.connect_company));
        binding.toolbarBinding.firstIcon.setOnClickListener(this::onBackClick);
    }

    @Override
    public void initData() {
        // A failed version lookup is only printed; the version line keeps its layout text and the
        // request still runs.
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pi.versionName;
            binding.fourthText.setText(ResUtils.getString(R.string.current_version) + version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadAboutInfo();
    }

    private void onBackClick(View view) {
        finish();
    }

    public void loadAboutInfo() {
        HttpUtil.getInstance().getApiService().requestAbout("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<AboutOurBean>>() {
                    @Override
                    public void onFailure(String errMessage) {
                        showTimeoutView();
                    }

                    @Override
                    public void onSuccess(ResultEntity<AboutOurBean> msg) {
                        // When checkCode fails, no view change is made here.
                        if (ResultCodeCheck.checkCode(msg.getCode(), msg.getMsg())) {
                            if (msg.getData() == null) {
                                showTimeoutView();
                            } else {
                                showAboutInfo(msg.getData());
                            }
                        }
                    }
                });
    }

    public void showAboutInfo(AboutOurBean bean) {
        if (bean != null) {
            binding.firstText.setText(bean.getContent());
            binding.secondText.setText(bean.getCopyright() + "\n" + bean.getCompany());
            binding.thirdText.setText(bean.getIcp());
        }
        // The success view is shown even for a null bean, which leaves the texts as laid out.
        showSuccessView();
    }

    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        loadAboutInfo();
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivitySettingOurBinding.inflate(getLayoutInflater());
    }
}

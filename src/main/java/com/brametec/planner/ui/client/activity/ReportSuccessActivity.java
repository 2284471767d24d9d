/*
 * Shows the outcome of a successful client report from a ReportInfoBean passed under
 * report_info_bean. Name and property are written whenever the bean is present. Secretary,
 * manager, valid date and visit time are written only when non-empty, so otherwise the layout's
 * own text stays. The toolbar's first layout and button1 close with RESULT_OK, while button2
 * closes without setting a result.
 */
package com.brametec.planner.ui.client.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.databinding.ActivityReportSuccessBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.bean.ReportInfoBean;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ResUtils;

public class ReportSuccessActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivityReportSuccessBinding binding;
    public TextView nameView;
    public TextView housesView;
    public TextView secretaryView;
    public TextView managerView;
    public TextView visitTimeView;
    public TextView validDateView;

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityReportSuccessBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Aliases for the numbered text views, so initData can fill each one by its meaning.
        nameView = binding.textView1;
        housesView = binding.textView2;
        secretaryView = binding.textView3;
        managerView = binding.textView4;
        visitTimeView = binding.textView5;
        validDateView = binding.textView6;

        binding.toolbar.firstLayout.setOnClickListener(this::onConfirmClick);
        binding.button1.setOnClickListener(this::onDoneClick);
        binding.button2.setOnClickListener(this::onBackClick);
        binding.toolbar.subtitleView.setText(R.string.common_title_success);
    }

    @Override
    public void initData() {
        // A missing extra gives null; then only a toast is shown, and every field keeps its layout
        // text.
        ReportInfoBean bean = getIntent().getParcelableExtra("report_info_bean");
        if (bean != null) {
            nameView.setText(bean.getName());
            housesView.setText(bean.getHouses());
            if (!TextUtils.isEmpty(bean.getSecretary())) {
                secretaryView.setText(bean.getSecretary());
            }
            if (!TextUtils.isEmpty(bean.getManager())) {
                managerView.setText(bean.getManager());
            }
            if (!TextUtils.isEmpty(bean.getReport_valid_date())) {
                validDateView.setText(bean.getReport_valid_date());
            }
            if (!TextUtils.isEmpty(bean.getVisit_time())) {
                visitTimeView.setText(bean.getVisit_time());
            }
        } else {
            showToast(ResUtils.getString(R.string.common_data_error));
        }

        // Shown whether or not the bean was present.
        showSuccessView();
    }

    /**
     * Both this and onDoneClick finish with RESULT_OK. This lets the caller tell them apart from
     * onBackClick, which leaves Android's default cancelled result.
     */
    private void onConfirmClick(View view) {
        setResult(RESULT_OK);
        finish();
    }

    private void onDoneClick(View view) {
        setResult(RESULT_OK);
        finish();
    }

    private void onBackClick(View view) {
        finish();
    }

}

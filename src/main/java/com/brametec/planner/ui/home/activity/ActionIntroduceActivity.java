/*
 * Shows a fixed title and body text chosen by the "action_type" intent extra. The value "0"
 * selects one pair of string resources, and any other value selects the other pair. The binding is
 * created and stored in getViewBinding, so that call must come before initView reads the toolbar
 * title and text views from it. initView must in turn run before initData writes to those views.
 * No presenter is used.
 */
package com.brametec.planner.ui.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.databinding.ActivityActionIntroduceBinding;
import com.brametec.planner.ui.base.BaseActivity;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ResUtils;

public class ActionIntroduceActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivityActionIntroduceBinding binding;
    public TextView titleView;
    public TextView contentView;

    @Override
    public void initView() {
        titleView = binding.toolbar.subtitleView;
        contentView = binding.textView;
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);
        showSuccessView();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initData() {
        String actionType = getIntent().getStringExtra("action_type");
        // TextUtils.equals accepts null, so a missing extra does not throw and falls to the else
        // branch.
        if (TextUtils.equals(actionType, "0")) {
            titleView.setText(ResUtils.getString(R.string.job_share_action_introduce_title));
            contentView.setText(ResUtils.getString(R.string.job_share_action_introduce_text));
        } else {
            titleView.setText(ResUtils.getString(R.string.lead_action_introduce_title));
            contentView.setText(ResUtils.getString(R.string.lead_action_introduce_text));
        }
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityActionIntroduceBinding.inflate(getLayoutInflater());
    }
}

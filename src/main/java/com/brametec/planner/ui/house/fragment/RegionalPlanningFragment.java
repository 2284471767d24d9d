/*
 * Inflates the regional planning layout and always shows the empty state in initData. It has no
 * presenter, and initView does nothing.
 */
package com.brametec.planner.ui.house.fragment;

import android.view.View;

import com.brametec.planner.R;
import com.brametec.planner.ui.base.BaseFragment;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;

/**
 * 区位规划
 */
public class RegionalPlanningFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_regional_planning;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        showEmpty();
    }

    @Override
    public void initView(View view) {

    }
}

package com.brametec.planner.ui.mine.presenter;

import android.content.Context;

import core.planner.app.ui.base.BasePresenter;

/**
 * Has no view type and makes no requests; the context is ignored.
 */
public class CompanyNumberPoolPresenter extends BasePresenter<Object> {

    public CompanyNumberPoolPresenter(Context context) {
    }
}

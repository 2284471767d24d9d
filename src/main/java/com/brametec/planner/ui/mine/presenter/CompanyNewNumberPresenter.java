/*
 * An empty presenter typed to a plain Object view; its constructor accepts a Context and has no
 * body.
 */
package com.brametec.planner.ui.mine.presenter;

import android.content.Context;

import app.planner.core.ui.base.BasePresenter;

public class CompanyNewNumberPresenter extends BasePresenter<Object> {

    public CompanyNewNumberPresenter(Context context) {
    }
}

/*
 * Presenter with no requests; its constructor ignores the given context and only calls super().
 */
package com.brametec.planner.ui.home.presenter;

import android.content.Context;

import app.planner.core.ui.base.BasePresenter;

public class MyClientPresenter extends BasePresenter<Object> {
    public MyClientPresenter(Context context) {
        super();
    }
}

/*
 * Holds no state or requests; the constructor ignores its context.
 */
package com.brametec.planner.ui.home.presenter;

import android.content.Context;

import app.planner.core.ui.base.BasePresenter;

public class ClientInfoPresenter extends BasePresenter<Object> {
    public ClientInfoPresenter(Context context) {

    }
}

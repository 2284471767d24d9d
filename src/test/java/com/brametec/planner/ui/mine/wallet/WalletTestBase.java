package com.brametec.planner.ui.mine.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brametec.planner.AppStart;
import com.brametec.planner.api.HttpUtil;

import org.junit.After;
import org.junit.Before;

import java.nio.file.Paths;

import api.callback.PayDialogHelper;
import apiserver.ApiServer;
import app.util.SharedPrefsUtils;

/**
 * Signs a planner in and points the app (and its bank card query service) at the API stand-in
 * serving the wallet part's data.
 */
public abstract class WalletTestBase {
    ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0, Paths.get("src/test/resources/wallet/data.json"));
        HttpUtil.baseUrl = server.baseUrl();
        HttpUtil.cardBaseUrl = server.baseUrl();
        SharedPrefsUtils.putString2("token", "token-1");
        SharedPrefsUtils.putString2("mobile", "13900000001");
        // the pay dialog is one shared instance holding the popups of the activity it was first shown on
        PayDialogHelper.instance = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String nextName(Activity activity) {
        Intent intent = next(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Confirms the shown pay dialog with its default channel and, for balance payment, the password. */
    static void payWithBalance(String password) throws Exception {
        PayDialogHelper pay = PayDialogHelper.getInstance();
        pay.payPopup.getContentView().findViewById(com.brametec.planner.R.id.btn_pay_confirm).performClick();
        pay.passwordInput.setText(password);
        AppStart.settle();
    }
}

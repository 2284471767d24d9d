package com.brametec.planner.ui.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.api.HttpUtil;

import org.junit.After;
import org.junit.Before;

import java.nio.file.Paths;

import apiserver.ApiServer;
import app.util.SharedPrefsUtils;

/**
 * Signs a planner in and points the app at the API stand-in serving the client part's data.
 */
public abstract class ClientTestBase {
    ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0, Paths.get(getClass().getResource("/client/data.json").toURI()));
        HttpUtil.baseUrl = server.baseUrl();
        SharedPrefsUtils.putString2("token", "token-1");
        SharedPrefsUtils.putString2("has_check_real_name", "1");
        SharedPrefsUtils.putString("has_complete", "1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lays the list out at its full height, every row shown. */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}

package com.brametec.planner.ui.house;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.brametec.planner.AppStart;
import com.brametec.planner.api.HttpUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

import apiserver.ApiServer;
import app.util.SharedPrefsUtils;

/**
 * Signs a planner in and points the app at the API stand-in serving the house part's data.
 */
public abstract class HouseTestBase {
    static final Path DATA = Paths.get("src/test/resources/house/data.json");
    ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0, DATA);
        HttpUtil.baseUrl = server.baseUrl();
        SharedPrefsUtils.putString2("token", "token-1");
        SharedPrefsUtils.putString2("has_check_real_name", "1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Restarts the stand-in serving the house data as edit changes it. */
    void serveEdited(Consumer<JsonObject> edit) throws IOException {
        server = AppStart.serveEdited(server, DATA, edit);
    }

    /** The first view of the given class in the tree under root, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}

package com.brametec.planner.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.AppStart;
import com.brametec.planner.api.HttpUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

import apiserver.ApiServer;
import app.util.SharedPrefsUtils;

/**
 * Signs the planner of the mine part's data in, with real-name checked, and points the app at the
 * API stand-in serving that data.
 */
public abstract class MineTestBase {
    static final Path DATA = Paths.get("src/test/resources/mine/data.json");
    ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0, DATA);
        HttpUtil.baseUrl = server.baseUrl();
        SharedPrefsUtils.putString2("token", "token-13800000000");
        SharedPrefsUtils.putString2("has_check_real_name", "1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Restarts the stand-in serving the mine data as edit changes it. */
    void serveEdited(Consumer<JsonObject> edit) throws IOException {
        server = AppStart.serveEdited(server, DATA, edit);
    }

    /** Lays a list out on a 1080 x 1920 screen. */
    static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    /** The next screen started from the app, from an activity or a fragment. */
    static Intent next(Activity activity) {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** What the stand-in now answers for a path, e.g. to see what a write stored. */
    String get(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

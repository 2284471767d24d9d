package com.brametec.planner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.ui.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

import apiserver.ApiServer;
import app.util.SharedPrefsUtils;

/**
 * The start command (see README): starts the app under Robolectric as Android would, the
 * Application and then the launcher activity, or the activity named by -Dstart.activity, against
 * the API stand-in serving -Dstart.data, and prints each visible view with its id name and text.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity", "");
        String data = System.getProperty("start.data", "stubs/api-server/example-data.json");
        ApiServer server = ApiServer.start(0, Paths.get(data));
        try {
            HttpUtil.baseUrl = server.baseUrl();
            Activity activity = startActivity(name.isEmpty() ? MainActivity.class.getName() : name);
            StringBuilder out = new StringBuilder();
            describe(activity.getWindow().getDecorView(), 0, out);
            System.out.println("== " + activity.getClass().getName() + "\n" + out);
        } finally {
            server.stop();
        }
    }

    /**
     * Starts the activity, as on a start after the first (the guide pages already seen), and lets
     * the main looper run until its requests have answered.
     */
    public static Activity startActivity(String className) throws Exception {
        SharedPrefsUtils.putBoolean("guide_shown", true);
        if (!className.contains(".")) {
            className = "com.brametec.planner.ui." + className;
        }
        return start(Class.forName(className).asSubclass(Activity.class), new Intent());
    }

    /** Starts cls with the intent's extras, as a caller of it would, and lets its requests answer. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        settle();
        return activity;
    }

    /** The activity that the app asked Android to start last, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The value of one of the owner's own fields, private ones too. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /** A temporary copy of the data file, as edit changes it. */
    public static Path edited(Path data, Consumer<JsonObject> edit) throws IOException {
        JsonObject json = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
        edit.accept(json);
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, json.toString());
        return file;
    }

    /**
     * Stops running and starts the stand-in on a copy of data as edit changes it, points the app
     * at it and returns it.
     */
    public static ApiServer serveEdited(ApiServer running, Path data, Consumer<JsonObject> edit) throws IOException {
        Path file = edited(data, edit);
        running.stop();
        ApiServer server = ApiServer.start(0, file);
        HttpUtil.baseUrl = server.baseUrl();
        return server;
    }

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = Integer.toString(view.getId());
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(view.getClass().getSimpleName())
                    .append(id.isEmpty() ? "" : " #" + id).append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}

/*
 * Process-wide holder: onCreate publishes the instance in a static field, and the static helpers
 * reach the context, the lazily built video proxy cache and shared preferences through it.
 * Activities enter a static stack only when callers register them with addActivity. They leave
 * through removeActivity or the finish methods, and hasActivity and the finish loops walk that
 * stack. Resources are returned with font scale pinned to 1.0.
 */
package com.brametec.planner.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.danikula.videocache.HttpProxyCacheServer;

import app.util.SharedPrefsUtils;

import java.util.Stack;

public class App extends Application {
    public HttpProxyCacheServer proxyCache;

    /**
     * Static, so shared by every caller; activities never passed to addActivity are invisible to
     * the lookups and finish methods.
     */
    public static final Stack<Activity> activityStack = new Stack<>();

    /**
     * Compares exact runtime classes with equals, so a subclass of clz does not match.
     */
    public boolean hasActivity(Class<?> clz) {
        for (Activity activity:activityStack) {
            if(activity.getClass().equals(clz)){
                return true;
            }
        }
        return false;
    }
    /**
     * The app itself keeps the activity stack.
     */
    public static App getActivityManager() {
        return instance;
    }
    //添加Activity到堆栈
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }
    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }
    /**
     * Finishes every entry but leaves them in the stack; clearActivities also empties it.
     */
    public void finishAll(){
        synchronized (activityStack) {
            for (Activity activity : activityStack) {
                if (null != activity) {
                    activity.finish();
                }
            }
        }
    }
    public void finishActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                // Breaking right after finishActivity removed an element ends the for-each before
                // the Stack's fail-fast iterator can throw ConcurrentModificationException, and it
                // finishes only the first match.
                break;
            }
        }
    }
    public void clearActivities() {
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        // Cleared once after the loop, so no element shifts while indexes up to the saved size are
        // visited.
        activityStack.clear();
    }

    @Override
    public Resources getResources() {// 禁止app字体大小跟随系统大小调节
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Example: a system font scale of 1.3 is reset to 1.0 on the returned Configuration, so
        // text ignores the user's size setting; at exactly 1.0 nothing is rebuilt.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            // From API 24 a configuration context yields fresh Resources; older versions update
            // the existing object in place.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                resources = createConfigurationContext(configuration).getResources();
            } else {
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }



    public static App instance;
    public String getCurrentCity(){
        return SharedPrefsUtils.getString2("current_city",SharedPrefsUtils.getString2("default_city","天津"));
    }
    public String getCurrentAreaId(){
        return SharedPrefsUtils.getString2("current_area_id",SharedPrefsUtils.getString2("default_area_id",""));
    }

    public String getLocationCity(){
        return SharedPrefsUtils.getString2("location_city",SharedPrefsUtils.getString2("default_city","天津"));
    }
    public String getLocationAreaId(){
        // Unlike getCurrentAreaId, the innermost fallback here is a fixed id literal, not an empty
        // string.
        return SharedPrefsUtils.getString2("location_area_id",SharedPrefsUtils.getString2("default_area_id","209"));
    }

    public static Context getAppContext() {
        // instance is null until onCreate runs, so calling this earlier throws
        // NullPointerException.
        return instance.getApplicationContext();
    }

    public Boolean isLoggedIn(){
        return !getToken().isEmpty();
    }
    /**
     * Both hand back the stored token: every caller sends it as api_token. Named apart from the
     * framework's hidden getUserId().
     */
    public String getPlannerId() {
        return getToken();
    }
    public String getCompanyId() {
        return getToken();
    }
    public String getToken() {
        return SharedPrefsUtils.getString2("token","");
    }
    public static Context getContext() {
        return getAppContext();
    }
    public static synchronized App getInstance() {
        return instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
    }

    public static HttpProxyCacheServer getProxyCache() {
        App app = App.getInstance();
        HttpProxyCacheServer proxy = app.proxyCache;
        if (proxy == null) {
            // Built on the first call and stored on the app so later calls reuse it.
            proxy = app.createProxyCache();
            app.proxyCache =proxy;
        }
        return proxy;
    }

    public final HttpProxyCacheServer createProxyCache() {
        return new HttpProxyCacheServer(App.this);
    }
}

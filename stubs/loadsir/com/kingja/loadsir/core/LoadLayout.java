// Stand-in for LoadSir's LoadLayout: a FrameLayout holding the target (success) view and, on top
// of it, the state layout that is shown.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener listener;
    private View successView;
    private View stateView;
    private Class<? extends Callback> current;

    public LoadLayout(Context context, Callback.OnReloadListener listener) {
        super(context);
        this.listener = listener;
    }

    void setSuccessView(View view) {
        successView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showCallback(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        // Unlike LoadSir, which throws IllegalArgumentException for a callback class not added
        // through its builder, this stub builds one by reflection on first show, so the class
        // needs a public no-argument constructor.
        if (callback == null) {
            try {
                callback = type.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot create " + type, e);
            }
            callback.setOnReloadListener(listener);
            callbacks.put(type, callback);
        }
        removeState();
        stateView = callback.getRootView(getContext());
        addView(stateView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (successView != null) {
            successView.setVisibility(callback.getSuccessVisible() ? VISIBLE : INVISIBLE);
        }
        current = type;
    }

    public void showSuccess() {
        removeState();
        if (successView != null) successView.setVisibility(VISIBLE);
        current = null;
    }

    /** The state shown, or null while the success view is shown. */
    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    private void removeState() {
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
    }
}

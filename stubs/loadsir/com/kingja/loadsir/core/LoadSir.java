// Stand-in for LoadSir (com.kingja.loadsir is not served here). register() puts a LoadLayout in
// the target's place (an Activity's content view, or a View within its parent; a View without a
// parent is wrapped, and the caller adds getLoadLayout()). Callback classes need not be
// registered beforehand: each is created on first show.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {
    private static final LoadSir DEFAULT = new LoadSir();

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        View view;
        if (target instanceof Activity) {
            ViewGroup content = ((Activity) target).findViewById(android.R.id.content);
            view = content.getChildCount() > 0 ? content.getChildAt(0) : null;
            if (view == null) {
                LoadLayout layout = new LoadLayout(content.getContext(), onReloadListener);
                content.addView(layout);
                return new LoadService(layout);
            }
        } else if (target instanceof View) {
            view = (View) target;
        } else {
            throw new IllegalArgumentException("target must be an Activity or a View");
        }
        LoadLayout layout = new LoadLayout(view.getContext(), onReloadListener);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeView(view);
            parent.addView(layout, index, params);
        }
        layout.setSuccessView(view);
        return new LoadService(layout);
    }
}

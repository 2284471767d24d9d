// Stand-in for LoadSir's Callback (com.kingja.loadsir is not served here): one state layout
// (loading, empty, error...) that LoadLayout shows over the target view. A tap on it goes to
// onReloadEvent, and to the reload listener unless onReloadEvent returns true.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;
    private OnReloadListener onReloadListener;

    protected abstract int onCreateView();

    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Whether the success (content) view stays visible under this state. */
    public boolean getSuccessVisible() {
        return false;
    }

    public void setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
    }

    public View getRootView(Context context) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            final View view = rootView;
            view.setOnClickListener(v -> {
                if (!onReloadEvent(v.getContext(), view) && onReloadListener != null) {
                    onReloadListener.onReload(view);
                }
            });
        }
        return rootView;
    }
}

/*
 * Holds the view and context a presenter works for through weak references, and picks a
 * LifecycleOwner from them so Rx requests are disposed automatically. attachView and attachContext
 * adopt the view or context as owner only when none is set yet, while bindFragment always replaces
 * the owner. bindAutoDispose and its two aliases turn that owner into an AutoDispose converter for
 * use with .as(...).
 */
package app.planner.core.ui.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.lang.ref.WeakReference;

/**
 * Base of every presenter: holds its view and context weakly, and ties requests to the lifecycle
 * of the fragment, activity or view it serves.
 */
public class BasePresenter<V> {
    /**
     * Weak, so a presenter that outlives its screen does not keep the view in memory; getView then
     * returns null.
     */
    private WeakReference<V> viewRef;
    private WeakReference<Context> contextRef;
    /**
     * Held strongly; detachView does not clear it.
     */
    private LifecycleOwner lifecycleOwner;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
        if (lifecycleOwner == null && view instanceof LifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) view;
        }
    }

    public void attachContext(Context context) {
        contextRef = new WeakReference<>(context);
        if (lifecycleOwner == null && context instanceof LifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) context;
        }
    }

    public void bindFragment(Fragment fragment) {
        lifecycleOwner = fragment;
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public Context getContext() {
        return contextRef == null ? null : contextRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    /**
     * Disposes the request when its lifecycle owner ends; without an owner it runs unbound.
     */
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        if (lifecycleOwner == null) {
            return AutoDispose.autoDisposable(ScopeProvider.UNBOUND);
        }
        // AndroidLifecycleScopeProvider ends the stream at the lifecycle event that matches the
        // one it was subscribed in. For example, a stream subscribed in onResume is disposed in
        // onPause.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner));
    }

    public <T> AutoDisposeConverter<T> bindLifecycle() {
        return bindAutoDispose();
    }

    public <T> AutoDisposeConverter<T> bindToLifecycle() {
        return bindAutoDispose();
    }
}

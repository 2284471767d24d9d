/*
 * LoadSir empty state with a fixed view resource; returning true from onReloadEvent consumes the
 * tap, so no reload listener runs.
 */
package com.brametec.planner.callback;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {
    @Override
    public int onCreateView() {
        return 2131493297;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}

/*
 * LoadSir loading state with a fixed view resource; returning true from onReloadEvent swallows
 * taps, and getSuccessVisible keeps the base result.
 */
package com.brametec.planner.callback;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class LoadingCallback extends Callback {
    @Override
    public int onCreateView() {
        return 2131493301;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
    @Override
    public boolean getSuccessVisible() {
        return super.getSuccessVisible();
    }
}

/*
 * LoadSir timeout state with a fixed view resource and default reload handling.
 */
package com.brametec.planner.callback;

import com.kingja.loadsir.callback.Callback;

public class TimeoutCallback extends Callback {
    @Override
    public int onCreateView() {
        return 2131493314;
    }
}

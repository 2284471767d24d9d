package com.brametec.planner.api;

import androidx.lifecycle.LifecycleOwner;

import f.y.a.c_2;
import f.y.a.k.c.b_2;

public class RxLifecycleUtil {
    public static <T> c_2<T> bindLifecycle(LifecycleOwner lifecycleOwner) {
        // Each call builds a new value from the owner; nothing is cached.
        return f.y.a.b_2.a(b_2.g(lifecycleOwner));
    }
}

/*
 * Finds every generated view binding by listing the binding package's source directory, loads each
 * class by name and calls its static inflate and then bind through reflection. Failures are
 * collected with the class name rather than stopping the run, so one run reports every broken
 * layout. Bindings that have no inflate method are skipped. A floor on the count of inflated
 * bindings keeps an empty or broken listing from passing.
 */
package com.brametec.planner.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every view binding in the build inflates its layout and binds it: a missing or mistyped view in
 * a layout fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The app theme is applied before inflating so layouts that resolve theme attributes can
        // inflate.
        activity.setTheme(com.brametec.planner.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path resolves against the working directory, so the test must run from the module
        // root; elsewhere listFiles returns null and the for loop throws.
        File[] files = new File("src/main/java/com/brametec/planner/databinding").listFiles();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (File file : files) {
            String name = file.getName();
            // Only files ending in Binding.java count; the class name is the file name without
            // .java.
            if (!name.endsWith("Binding.java")) {
                continue;
            }
            Class<?> cls = Class.forName("com.brametec.planner.databinding." + name.replace(".java", ""));
            Method inflate;
            Object[] args;
            try {
                // The three-argument inflate is tried first. The FrameLayout parent with
                // attachToParent false gives layout params without attaching the root.
                inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                args = new Object[]{inflater, new FrameLayout(activity), false};
            } catch (NoSuchMethodException e) {
                try {
                    // The single-argument inflate is the fallback when the three-argument form
                    // does not exist.
                    inflate = cls.getMethod("inflate", LayoutInflater.class);
                    args = new Object[]{inflater};
                } catch (NoSuchMethodException e2) {
                    continue; // bound only through the layout that includes it
                }
            }
            count++;
            try {
                // Reflection wraps anything thrown inside inflate or bind in
                // InvocationTargetException. Its cause is what gets recorded.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, args);
                View root = binding.getRoot();
                cls.getMethod("bind", View.class).invoke(null, root);
            } catch (InvocationTargetException e) {
                failures.add(cls.getSimpleName() + ": " + e.getCause());
            }
        }
        // Without this floor, a listing or lookup that found no bindings would pass with zero
        // failures.
        assertTrue("bindings with inflate(): " + count, count > 200);
        // Comparing the joined failures with an empty string puts every failing binding in the
        // assertion message.
        assertEquals("", String.join("\n", failures));
    }
}

/*
 * Opens the AI robot screen, takes its workbench fragment and checks that the switch-task button
 * shows an options picker whose chosen entry replaces the shown task name. The picker's wheel is
 * found inside the latest dialog window, moved to its second entry and confirmed through the
 * base's pick().
 */
package com.brametec.planner.ui.home;

import static com.brametec.planner.AppStart.field;
import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.brametec.planner.databinding.FragmentWorkbenchBinding;
import com.brametec.planner.ui.home.activity.AiRobotsActivity;
import com.brametec.planner.ui.home.fragment.WorkbenchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The workbench's switch-task button, on the AI robot screen as the homepage entry opens it. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchSwitchTaskTest extends HomeKtTestSupport {

    @Test
    public void switchTaskOpensThePickerAndShowsThePickedTask() throws Exception {
        WorkbenchFragment workbench = fragment(start(AiRobotsActivity.class, intent()), WorkbenchFragment.class);
        FragmentWorkbenchBinding b = field(workbench, "binding");
        assertEquals("春季回访", b.textView7.getText().toString());

        b.button.performClick();
        OptionsPickerView<?> picker = field(workbench, "taskPicker");
        assertTrue(picker.isShowing());
        // setValue(1) moves the wheel to the second task. If the dialog has no wheel, wheel
        // returns null and this line throws a NullPointerException.
        wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setValue(1);
        pick();
        assertEquals("老客唤醒", b.textView7.getText().toString());
    }

    /**
     * Searches a view tree depth first and returns the first NumberPicker, or null when none
     * exists.
     */
    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = wheel(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}

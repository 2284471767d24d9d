/*
 * Checks the add-tags screen. Tags load from the server as children of a layout, the first
 * preselected. A tapped tag becomes selected, and a tag typed in the input dialog is added as a
 * new child once async work settles.
 */
package com.brametec.planner.ui.client;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.brametec.planner.AppStart;
import com.brametec.planner.ui.client.activity.AddTagsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddTagsTest extends ClientTestBase {

    /**
     * Each tag child's text view is looked up by a numeric view id.
     */
    private static TextView tag(AddTagsActivity activity, int index) {
        return activity.binding.tagsLayout.getChildAt(index).findViewById(2131298340);
    }

    @Test
    public void tagsLoadAndCanBeSelectedAndAdded() throws Exception {
        AddTagsActivity activity = start(AddTagsActivity.class, new Intent().putExtra("client_id", "11"));
        assertEquals(2, activity.binding.tagsLayout.getChildCount());
        assertEquals("刚需", tag(activity, 0).getText().toString());
        assertTrue(tag(activity, 0).isSelected());

        // settle lets the selection request finish before the selected state is read.
        tag(activity, 1).performClick();
        AppStart.settle();
        assertTrue(tag(activity, 1).isSelected());

        activity.binding.tagText.performClick();
        activity.inputEdit.setText("学区");
        // The appended comma does not reach the text, so the field ends as the two parts joined
        // with nothing between.
        activity.inputEdit.append(",");
        activity.inputEdit.append("房");
        assertEquals("学区房", activity.inputEdit.getText().toString());
        // The dialog view clicked by numeric id submits the tag. After settle it is the third
        // child.
        activity.inputDialog.findViewById(2131298977).performClick();
        AppStart.settle();
        assertEquals(3, activity.binding.tagsLayout.getChildCount());
        assertEquals("学区房", tag(activity, 2).getText().toString());
    }
}

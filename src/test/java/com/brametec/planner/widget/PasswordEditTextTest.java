/*
 * Feeds PasswordEditText a mix of digits and a letter and checks that it keeps only six digits and
 * calls its full listener once with them.
 */
package com.brametec.planner.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordEditTextTest {

    @Test
    public void collectsSixDigitsAndReportsThemOnce() {
        PasswordEditText passwordEditText = new PasswordEditText(RuntimeEnvironment.getApplication(), null);
        List<String> reported = new ArrayList<>();
        // Every call is recorded, so a second report on the extra digit would show up as a second
        // entry.
        passwordEditText.setPasswordFullListener(reported::add);

        // A letter is dropped, and a seventh digit does not fit.
        for (char c : "12a34567".toCharArray()) {
            passwordEditText.append(String.valueOf(c));
        }

        assertEquals("123456", passwordEditText.getText().toString());
        // One entry shows the listener fired when the sixth digit arrived and not again.
        assertEquals(1, reported.size());
        assertEquals("123456", reported.get(0));
    }
}

/*
 * Types a mobile number one digit at a time into MobileEditText and checks that the field shows it
 * spaced 3-4-4 while the listener gets the bare digits.
 */
package com.brametec.planner.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MobileEditTextTest {

    @Test
    public void typedDigitsAreSpacedAsThreeFourFour() {
        MobileEditText editText = new MobileEditText(RuntimeEnvironment.getApplication());
        String[] reported = new String[1];
        // The listener stores the last value reported, which should carry no spaces.
        editText.setTextChangeListener(value -> reported[0] = value);

        for (char digit : "13812345678".toCharArray()) {
            // One append per digit matches typing, so spacing is inserted as the text grows.
            editText.append(String.valueOf(digit));
        }

        assertEquals("138 1234 5678", editText.getText().toString());
        assertEquals("13812345678", reported[0]);
    }
}

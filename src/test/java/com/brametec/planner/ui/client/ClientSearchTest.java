/*
 * Opens the main screen, switches to the client tab and checks that the ClientFragment search
 * narrows its list. The list starts with the two clients served by the ApiServer that
 * ClientTestBase starts, and after a name is searched only the one matching client remains.
 */
package com.brametec.planner.ui.client;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.brametec.planner.AppStart;
import com.brametec.planner.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClientSearchTest extends ClientTestBase {

    @Test
    public void searchShowsOnlyTheMatchingClients() throws Exception {
        MainActivity main = (MainActivity) AppStart.startActivity("MainActivity");
        // Tapping the third bottom label brings up ClientFragment, which is then found by type
        // among the fragment manager's fragments.
        main.binding.layoutBottom.labelThree.performClick();
        AppStart.settle();
        ClientFragment fragment = (ClientFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ClientFragment).findFirst().get();
        assertEquals(2, fragment.clientList.size());

        fragment.searchEditText.setText("李");
        // The search is sent by an Enter key-up after the text is set. After settle() only 李女士 is
        // left of the two clients.
        fragment.searchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        AppStart.settle();
        assertEquals(1, fragment.clientList.size());
        assertEquals("李女士", fragment.clientList.get(0).getName());
    }
}

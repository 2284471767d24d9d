/*
 * Opens the client tab from the main screen's bottom bar and checks the client list, the tap into
 * client detail, and the codes stored by the type and follow-status filters. The last test serves
 * data with letter-coded levels. It shows that the status filter's codes depend only on the picked
 * position.
 */
package com.brametec.planner.ui.client;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.brametec.planner.AppStart;
import com.brametec.planner.R;
import com.brametec.planner.ui.MainActivity;
import com.brametec.planner.ui.client.activity.ClientDetailActivity;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ClientFragmentTest extends ClientTestBase {

    private ClientFragment openTab() throws Exception {
        MainActivity main = (MainActivity) AppStart.startActivity("MainActivity");
        // The third bottom label switches to the client tab. After settle the fragment is taken
        // from the support fragment manager.
        main.binding.layoutBottom.labelThree.performClick();
        AppStart.settle();
        return (ClientFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ClientFragment).findFirst().get();
    }

    @Test
    public void clientTabListsTheClientsAndOpensOne() throws Exception {
        ClientFragment fragment = openTab();
        assertEquals(2, fragment.clientList.size());
        // Measured and laid out at a fixed size so rows exist as children.
        fragment.recyclerView.measure(0, 0);
        fragment.recyclerView.layout(0, 0, 1080, 1920);
        TextView name = fragment.recyclerView.getChildAt(0).findViewById(R.id.clientListTextSeven);
        assertEquals("王先生", name.getText().toString());
        // the level filter's options come from the follow levels
        assertEquals("A类客户", fragment.thirdFilterOptions.get(1));

        // Tapping the first row starts client detail for that client's id.
        fragment.recyclerView.getChildAt(0).performClick();
        Intent intent = next(fragment.getActivity());
        assertEquals(ClientDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("11", intent.getStringExtra("client_id"));
    }

    @Test
    public void typeFilterSendsTheTypeCodeOfEachPosition() throws Exception {
        ClientFragment fragment = openTab();
        // textView2 opens the type filter, whose clicks then go to sortItemListener.
        fragment.binding.textView2.performClick();
        // Position to code: 1 gives "9", 2 gives "1", 3 gives "7". Positions run from 3 down so
        // each check follows a different earlier pick, and position 0 clears the value to null.
        String[] codes = {null, "9", "1", "7"};
        for (int position = 3; position >= 1; position--) {
            fragment.sortItemListener.onItemClick(null, position);
            assertEquals(codes[position], fragment.thirdFilterValue);
        }
        fragment.sortItemListener.onItemClick(null, 0);
        assertEquals(null, fragment.thirdFilterValue);
    }

    @Test
    public void followStatusFilterSendsItsOwnCodeWhateverTheLevels() throws Exception {
        // three levels coded by letter, as the level reply's sample gives them
        server = AppStart.serveEdited(server, Paths.get(getClass().getResource("/client/data.json").toURI()),
                data -> data.add("api/v1/public/client/follow/level", JsonParser.parseString(
                        "{\"level_list\":[{\"code\":\"A\",\"title\":\"A\"},{\"code\":\"B\",\"title\":\"B\"},{\"code\":\"C\",\"title\":\"C\"}]}")));
        ClientFragment fragment = openTab();
        fragment.binding.textView3.performClick();
        for (int position = 1; position <= 3; position++) {
            fragment.sortItemListener.onItemClick(null, position);
            // Position p stores the text of p + 1, e.g. position 1 gives "2", whatever the levels'
            // codes.
            assertEquals(Integer.toString(position + 1), fragment.statusFilterCode);
        }
    }
}

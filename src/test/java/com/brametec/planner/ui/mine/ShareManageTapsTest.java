/*
 * Exercises the share screen both as project management opens it and in its add-to-article mode,
 * with a served list that is edited beforehand. Private fields such as the binding, selectIds and
 * shareDialog are read through AppStart.field by name. Select all fills selectIds in list order.
 * In add mode with more than ten houses on offer, select all leaves the selection empty.
 */
package com.brametec.planner.ui.mine;

import static com.brametec.planner.AppStart.field;
import static com.brametec.planner.AppStart.settle;
import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.PopupWindow;

import com.brametec.planner.databinding.ActivityShareManageBinding;
import com.brametec.planner.ui.mine.activity.ProjectManageActivity;
import com.brametec.planner.ui.mine.activity.ShareManageActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Sharing the team's projects, opened from project management. */
@RunWith(RobolectricTestRunner.class)
public class ShareManageTapsTest extends MineTestBase {

    @Test
    public void selectAllThenShareSendsTheHousesAndOffersTheShareTargets() throws Exception {
        ProjectManageActivity projects = start(ProjectManageActivity.class, new Intent());
        projects.binding.button.performClick();
        Intent intent = next(projects);
        assertEquals(ShareManageActivity.class.getName(), intent.getComponent().getClassName());
        ShareManageActivity share = start(ShareManageActivity.class, intent);
        // The binding is not reachable directly, so it is read by field name; renaming the field
        // breaks these tests.
        ActivityShareManageBinding b = field(share, "binding");

        b.toolbarBinding.secondLayout.performClick(); // 全选
        // Select all on the two served houses gives their ids in list order.
        assertEquals(List.of("1", "2"), field(share, "selectIds"));
        b.actionButton.performClick();
        settle();
        // the share targets are offered once the stand-in has taken the share
        PopupWindow targets = field(share, "shareDialog");
        // The popup of targets is showing only after the settle, when the share request has
        // returned.
        assertTrue(targets.isShowing());

        b.toolbarBinding.firstLayout.performClick();
        // The first toolbar button closes the screen.
        assertTrue(share.isFinishing());
    }

    @Test
    public void selectAllWhenAddingToAnArticleKeepsToTenHouses() throws Exception {
        // eleven houses on offer, one more than an article takes
        serveEdited(data -> {
            JsonArray houses = data.getAsJsonObject("api/v1/public/recommend/houses").getAsJsonArray("houses_list");
            // Copies of house 0 get ids from size+1 up to 11; with two houses served, ids 3 to 11
            // are added, making eleven.
            for (int id = houses.size() + 1; id <= 11; id++) {
                JsonObject house = houses.get(0).getAsJsonObject().deepCopy();
                house.addProperty("houses_id", String.valueOf(id));
                houses.add(house);
            }
        });

        // enter_type 1 with empty id and title lists opens the screen in add-to-article mode with
        // nothing chosen yet.
        ShareManageActivity add = start(ShareManageActivity.class, new Intent().putExtra("enter_type", 1)
                .putStringArrayListExtra("house_id_list", new ArrayList<>())
                .putStringArrayListExtra("house_title_list", new ArrayList<>()));
        ActivityShareManageBinding b = field(add, "binding");
        b.toolbarBinding.secondLayout.performClick(); // 全选
        // With eleven houses on offer, more than ten, select all chooses none rather than the
        // first ten.
        assertEquals(List.of(), field(add, "selectIds"));
    }
}

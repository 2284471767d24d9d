/*
 * One end-to-end test follows a recording from the home tab to the upload form. It seeds an
 * ApiServer, stores a token, grants camera, audio and storage permissions, and opens MainActivity.
 * It then taps the record entry and starts the recorder from the intent the home fragment fired.
 * The take lasts two seconds of looper time, and its saved path travels unchanged from the
 * recorder to the preview and then to the second-hand form. The server is created inside the test
 * and stopped after it.
 */
package com.brametec.planner.ui.home;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brametec.planner.AppStart;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.ui.MainActivity;
import com.brametec.planner.ui.home.activity.Camera2RecordActivity3;
import com.brametec.planner.ui.home.activity.SecondHandRecordingActivity;
import com.brametec.planner.ui.home.activity.VideoPreviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Paths;
import java.time.Duration;

import apiserver.ApiServer;
import app.util.SharedPrefsUtils;

/** The homepage's record entry: a take, its preview, and the form that uploads it. */
@RunWith(RobolectricTestRunner.class)
public class RecordFromHomeTest {
    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aTakeFromTheHomepageIsPreviewedAndGoesToTheSecondHandForm() throws Exception {
        server = ApiServer.start(0, Paths.get("src/test/resources/home/home.json"));
        HttpUtil.baseUrl = server.baseUrl();
        SharedPrefsUtils.putString2("token", "t1");
        SharedPrefsUtils.putString2("has_check_real_name", "1");
        // Permissions are granted before any screen starts, so the screens' permission checks
        // already see them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = (MainActivity) AppStart.startActivity("MainActivity");
        HomepageFragment home = (HomepageFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Clearing the last click time lets the tap pass the home fragment's debounce.
        home.lastClickTime = 0;
        home.viewBinding.tabLayout10.performClick();
        // The recorder is started from the exact intent the home tab fired, so it receives that
        // intent's extras.
        Camera2RecordActivity3 recorder = start(Camera2RecordActivity3.class, shadowOf(main).getNextStartedActivity());

        // The button is found once by its label. The same view is clicked again after its text
        // changes to the elapsed time.
        TextView record = find(recorder.getWindow().getDecorView(), "录制");
        record.performClick();
        // Two seconds of looper time gives the "00:02" read back from the same button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:02", record.getText().toString());
        record.performClick();
        Intent preview = shadowOf(recorder).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        String video = preview.getStringExtra("INTENT_PATH_SAVE_VIDEO");
        // File.length returns 0 for a missing file, so this checks that the video exists and holds
        // data. The path is the failure message.
        assertTrue(video, new File(video).length() > 0);
        assertTrue(recorder.isFinishing());

        VideoPreviewActivity previewing = start(VideoPreviewActivity.class, preview);
        // Tapping the title opens moreMenu, whose content view holds the second_hand item.
        previewing.binding.tvTitle.performClick();
        previewing.moreMenu.getContentView().findViewById(R.id.second_hand).performClick();
        Intent form = shadowOf(previewing).getNextStartedActivity();
        assertEquals(SecondHandRecordingActivity.class.getName(), form.getComponent().getClassName());
        // The form receives the same path the recorder handed to the preview.
        assertEquals(video, form.getStringExtra("video_save_path"));
    }

    /** The TextView under view that shows text. */
    private static TextView find(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text also matches.
        // Nodes are checked before their children.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

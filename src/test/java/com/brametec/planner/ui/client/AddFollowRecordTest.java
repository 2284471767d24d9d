/*
 * Drives the add-follow-record screen through its submit checks, each failed click leaving a
 * toast. It then submits with a real photo file, settles the async work and reads the follow list
 * back through the app's API service. The check confirms the record reached the server.
 */
package com.brametec.planner.ui.client;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brametec.planner.AppStart;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.ui.client.activity.AddFollowRecordActivity;
import com.brametec.planner.ui.client.bean.FollowRecordBean;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddFollowRecordTest extends ClientTestBase {

    @Test
    public void aFollowRecordNeedsContentAndAPhotoThenReachesTheServer() throws Exception {
        AddFollowRecordActivity activity = start(AddFollowRecordActivity.class,
                new Intent().putExtra("client_id", "11"));
        // the first level and the first mode come preselected from the server's options
        assertEquals("1", activity.levelCode);
        assertEquals("1", activity.modeCode);
        assertEquals(5, activity.levelAdapter.getItemCount());

        // Checks run in order: content first, then follow time, then photo. Each click shows only
        // the toast for the first missing field.
        activity.binding.submitButton.performClick();
        assertEquals("请填写跟进内容", ShadowToast.getTextOfLatestToast());
        activity.binding.contentInput.setText("约了周末看房");
        activity.binding.submitButton.performClick();
        assertEquals("请选择跟进时间", ShadowToast.getTextOfLatestToast());
        // The selected date and its shown text are both set directly.
        activity.selectedDate = "2026-01-09";
        activity.dateTextView.setText("2026-01-09");
        activity.binding.submitButton.performClick();
        assertEquals("请添加照片", ShadowToast.getTextOfLatestToast());

        // A real three-byte file is written so the media path points at an existing file for the
        // upload.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        activity.selectedMedia.add(media);
        // The image path prefix and upload token are set by hand for the upload step.
        activity.imagePath = "follow/";
        activity.qiniuToken = "qiniu";
        activity.binding.submitButton.performClick();
        // settle runs the pending upload and create request so the activity has finished before it
        // is checked.
        AppStart.settle();
        assertTrue(activity.isFinishing());

        List<FollowRecordBean.FollowListBean> records = HttpUtil.getInstance().getApiService()
                .getFollowRecord("token-1", "11", "1").blockingFirst().getData().getFollow_list();
        // The list now has two records, the new one second. The selected date comes back with its
        // dashes removed, yyyy-MM-dd becoming yyyyMMdd.
        assertEquals(2, records.size());
        assertEquals("约了周末看房", records.get(1).getContent());
        assertEquals("20260109", records.get(1).getNext_time());
    }
}

// Stand-in for the device's camera and media recorder that the record screens (camera2library's
// and the app's own) record through: there is no camera here, so start() only notes the time, and
// stop() writes a small placeholder MP4 (a header and a movie header holding the recorded length,
// no frames) to the app's Movies folder and hands back its path.
package com.cktim.camera2library.camera;

import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DeviceRecorder {
    private final Context context;
    private long startedAt = -1;

    public DeviceRecorder(Context context) {
        this.context = context;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public boolean isRecording() {
        return startedAt >= 0;
    }

    /** Milliseconds since start(). */
    public long elapsed() {
        return SystemClock.elapsedRealtime() - startedAt;
    }

    /** Ends the take and writes it; the path of the video file. */
    public String stop() throws IOException {
        int duration = (int) elapsed();
        startedAt = -1;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        File file = new File(dir, "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4");
        ByteBuffer mp4 = ByteBuffer.allocate(24 + 116);
        mp4.putInt(24).put("ftypisom".getBytes()).putInt(0x200).put("isommp41".getBytes());
        mp4.putInt(116).put("moov".getBytes()).putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0)
                .putInt(1000).putInt(duration).putInt(0x10000).putShort((short) 0x100).put(new byte[10]);
        for (int m : new int[]{0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) mp4.putInt(m);
        mp4.put(new byte[24]).putInt(1);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(mp4.array());
        }
        return file.getPath();
    }
}

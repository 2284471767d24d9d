// Stand-in for Qiniu's UploadManager (upload storage service; qiniu-android-sdk is not served
// here). put() stores the data as a local file named by its key under storeDir (by default
// <tmpdir>/qiniu-stand-in) on a worker thread, then reports progress 1.0 and completion on the
// main thread with {"key": key, "path": file}. A null key becomes a random one. The token is not
// checked. A cancelled upload reports status -2.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public final class UploadManager {
    public static File storeDir = new File(System.getProperty("java.io.tmpdir"), "qiniu-stand-in");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public UploadManager() {
    }

    public UploadManager(Configuration config) {
    }

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        put(new File(filePath), key, token, handler, options);
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        upload(file, null, key, handler, options);
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        upload(null, data, key, handler, options);
    }

    private void upload(File file, byte[] data, String key, UpCompletionHandler handler, UploadOptions options) {
        final String k = key != null ? key : UUID.randomUUID().toString();
        new Thread(() -> {
            ResponseInfo info;
            File target = new File(storeDir, k);
            // The signal is checked only once, before writing, so a later cancel has no effect
            // here; the SDK checks it again while the upload runs.
            if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                info = new ResponseInfo(ResponseInfo.Cancelled, "cancelled by user", null);
            } else {
                try {
                    File dir = target.getParentFile();
                    if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                    try (FileOutputStream out = new FileOutputStream(target)) {
                        // Empty data or an empty file is written and reported as 200 in this stub;
                        // the SDK rejects zero-size input with an error response.
                        if (data != null) {
                            out.write(data);
                        } else {
                            try (InputStream in = new FileInputStream(file)) {
                                byte[] buffer = new byte[8192];
                                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                            }
                        }
                    }
                    info = new ResponseInfo(200, null, target.getAbsolutePath());
                } catch (IOException e) {
                    info = new ResponseInfo(-1, e.toString(), null);
                }
            }
            final ResponseInfo result = info;
            MAIN.post(() -> {
                JSONObject response = null;
                if (result.isOK()) {
                    if (options != null && options.progressHandler != null) options.progressHandler.progress(k, 1.0);
                    response = new JSONObject();
                    try {
                        response.put("key", k);
                        response.put("path", result.path);
                    } catch (org.json.JSONException ignored) {
                    }
                }
                if (handler != null) handler.complete(k, result, response);
            });
        }).start();
    }
}

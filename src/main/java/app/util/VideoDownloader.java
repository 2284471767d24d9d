/*
 * Downloads a URL into a file in the Movies directory on the calling thread. It reports onPrepare
 * first, then either onSuccess with the file path or onFailed. Because OkHttp's execute blocks and
 * Android rejects network calls on the main thread, start must run on a worker thread. Each call
 * builds a new OkHttpClient, and the callback must be set before start for any report to arrive.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 视频下载到相册目录；start 在调用线程上阻塞执行，结果经 callback 回调
 */
public class VideoDownloader {

    public interface DownloadCallback {
        void onPrepare();

        void onSuccess(String path);

        void onFailed(Throwable throwable);
    }

    private final Context context;
    private final String url;
    /**
     * Optional; when it is null, the download runs without any reports.
     */
    public DownloadCallback callback;

    public VideoDownloader(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void start() {
        if (callback != null) callback.onPrepare();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // Falls back to the app's own external Movies directory when the public one is null or
        // cannot be created.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        }
        // The file name is the URL's last path segment; when there is none, it is a timestamp plus
        // .mp4. A file with the same name is overwritten.
        String name = Uri.parse(url).getLastPathSegment();
        File file = new File(dir, name == null ? System.currentTimeMillis() + ".mp4" : name);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status or missing body is turned into an IOException carrying the status
            // code, so it takes the same failure path as network errors.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            // Any exception in the request or copy deletes the partly written file before
            // reporting failure. Exceptions raised before the try, such as in onPrepare or while
            // choosing the directory, reach the caller instead.
            file.delete();
            if (callback != null) callback.onFailed(e);
            return;
        }
        // Called outside the try, so an exception thrown by onSuccess goes to the caller rather
        // than to onFailed.
        if (callback != null) callback.onSuccess(file.getAbsolutePath());
    }
}

/*
 * Saves bitmaps as JPEG files, asks the media scanner to index saved images and videos, and reads
 * video duration, file MD5 and file paths from Uris. saveImage, getVideoDuration, getFileMd5 and
 * getPath2 turn their I/O or lookup errors into null or 0 rather than throwing.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 图片、视频文件工具
 */
public class ImageFileUtils {

    /**
     * 保存图片为jpg，返回文件路径，失败返回null
     *
     * @param toAlbum true 存到系统相册目录并通知相册刷新，false 存到应用目录
     */
    public static String saveImage(Context context, String fileName, Bitmap bitmap, boolean toAlbum) {
        if (context == null || bitmap == null) {
            return null;
        }
        File dir = toAlbum ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // If the chosen directory is unavailable or can't be created, the image goes to the app's
        // internal files directory; getExternalFilesDir returns null, for example, when shared
        // storage is not mounted.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, fileName);
        // FileOutputStream replaces any existing file of the same name; quality 100 is the highest
        // JPEG setting.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        if (toAlbum) {
            scanFile(context, file);
        }
        return file.getAbsolutePath();
    }

    /**
     * 通知相册扫描新视频
     */
    public static void notifyVideoAdded(Context context, File file) {
        scanFile(context, file);
    }

    private static void scanFile(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /**
     * 视频时长（毫秒），读取失败返回0
     */
    public static int getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Integer.parseInt caps durations at Integer.MAX_VALUE ms, about 24.8 days; a longer
            // or non-numeric value throws NumberFormatException and, like a bad path in
            // setDataSource, lands in the RuntimeException branch and gives 0.
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // release has its own try because an exception thrown from finally would replace
                // the value already being returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 文件md5（小写十六进制），失败返回null
     */
    public static String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x prints each byte's unsigned value in two digits, e.g. -1 becomes ff and 10
                // becomes 0a, so the 16-byte digest always gives 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uri转文件路径，取不到返回null
     */
    public static String getPath2(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // file Uris already carry the path, so no provider query is needed.
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Other Uris are resolved through the provider's DATA column; a provider without
                // that column makes getColumnIndexOrThrow throw, which is caught like other
                // runtime errors and gives null.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }
}

package app.planner.core.widget.zxing.camera;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

/**
 * Stand-in for the camera driver of the scan screen: the camera is a device, so this opens no
 * camera, shows no preview and delivers no preview frames. It works out the framing rect from the
 * screen, so the scan screen and its viewfinder run; codes are then read from picked images.
 */
public final class CameraManager {

    private static CameraManager cameraManager;

    private final Context context;
    private Rect framingRect;

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
    }

    /** A camera would be opened onto this surface; the stand-in opens none. */
    public void openDriver(SurfaceHolder holder) {
    }

    public void closeDriver() {
    }

    public void startPreview() {
    }

    public void stopPreview() {
    }

    /**
     * A camera would send its next preview frame to {@code handler} as message {@code what}, with
     * the YUV bytes as obj and the frame's width and height as arg1 and arg2; the stand-in sends
     * none.
     */
    public void requestPreviewFrame(Handler handler, int what) {
    }

    /** A centred square of five eighths of the screen's shorter side, where codes are scanned. */
    public Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int size = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
            int left = (metrics.widthPixels - size) / 2;
            int top = (metrics.heightPixels - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }
}

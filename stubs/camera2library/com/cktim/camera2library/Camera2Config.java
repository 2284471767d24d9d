// Stand-in for camera2library's settings (the library is not served here): the recording limits
// in seconds and the progress colour (a colour resource id) that callers set before opening
// Camera2RecordActivity, and the result extra that carries the saved video's path.
package com.cktim.camera2library;

public class Camera2Config {
    public static int RECORD_MAX_TIME = 10;
    public static int RECORD_MIN_TIME = 2;
    public static int RECORD_PROGRESS_VIEW_COLOR;
    public static final String INTENT_PATH_SAVE_VIDEO = "INTENT_PATH_SAVE_VIDEO";
}

package com.brametec.planner.ui.home.activity;

import com.cktim.camera2library.camera.Camera2RecordActivity;

/**
 * The app's video recording screen, on camera2library's recording activity. Callers pass
 * enter_type and read the saved video's path from the result.
 */
public class Camera2RecordActivity3 extends Camera2RecordActivity {
}

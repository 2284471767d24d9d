/*
 * Scans QR codes from a live camera preview or from an image the user picks, and decides what to
 * do with the decoded text. The camera path starts once the preview surface exists: surfaceCreated
 * or onResume calls initCamera, which opens the camera driver and then creates the decode handler,
 * and camera results arrive through handleDecode. The picker path sends an ACTION_GET_CONTENT
 * request, and onActivityResult decodes the returned image with a QR reader. Both paths end in
 * handleResultText, which opens a web URL, returns text starting with "B" to the caller, or shows
 * the invalid-code dialog. onPause stops the handler and closes the driver, so every resume has to
 * open them again.
 */
package com.brametec.planner.widget.zxing.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.brametec.planner.R;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.widget.zxing.decoding.CaptureActivityHandler;
import com.brametec.planner.widget.zxing.view.ViewfinderView;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.DensityUtil2;
import app.planner.core.widget.zxing.camera.CameraManager;
import app.planner.core.widget.zxing.decoding.BeepManager;
import app.planner.core.widget.zxing.decoding.BitmapLuminanceSource;
import app.planner.core.widget.zxing.image.ImageUtils;

import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CaptureActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> implements SurfaceHolder.Callback {

    /**
     * Pairs the image-picker launch in onPickImageClick with its result in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 162;

    public  BeepManager beepManager;

    /**
     * True while the preview surface exists. It lets onResume open the camera at once instead of
     * waiting for surfaceCreated, and it stops surfaceCreated from opening the camera a second
     * time.
     */
    public boolean hasSurface;
    /**
     * Passed to the decode handler when initCamera creates it; onResume resets this field and
     * characterSet to null on every resume.
     */
    public Vector<BarcodeFormat> decodeFormats;
    public String characterSet;

    /**
     * Exists only between a successful initCamera and the next onPause, which stops it and sets it
     * to null so that the next initCamera builds a fresh one.
     */
    public CaptureActivityHandler decodeHandler;
    public ViewfinderView viewfinderView;

    /**
     * Bitmap of the last image decoded from the picker, kept so that onDestroy can recycle it.
     */
    public Bitmap scanBitmap;
    /**
     * Built on the first invalid result and reused for every later one.
     */
    public AlertDialog alertDialog;

    /**
     * Dropping the result bitmap makes the viewfinder draw the frame and the moving laser again
     * instead of the bitmap.
     */
    public void drawViewfinder() {
        viewfinderView.clearResultBitmap();
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Null before the camera has opened and after onPause.
     */
    public Handler getHandler() {
        return decodeHandler;
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }


    /**
     * If opening the driver throws, the error is printed and no handler is created, so no decoding
     * starts. An existing handler is kept rather than replaced.
     */
    public final void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (decodeHandler == null) {
            decodeHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture2;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public void init() {
        // Makes the status bar translucent on API 19 and later; initView pads the top bar by the
        // status bar height so the bar's content is not drawn under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 19
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initView() {
        ConstraintLayout statusBar = findViewById(R.id.status_bar);
        statusBar.setPadding(0, DensityUtil2.getStatusBarHeight(), 0, 0);
        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this::onBackClick);
        TextView btnImage = findViewById(R.id.btn_image);
        btnImage.setOnClickListener(this::onPickImageClick);
        viewfinderView = findViewById(R.id.viewfinder_view);
    }

    @Override
    public void initData() {
        // Sets up the camera singleton that initCamera, onPause and ViewfinderView.onDraw later
        // read through CameraManager.get().
        CameraManager.init(getApplication());
        hasSurface = false;
        beepManager = new BeepManager(this);
        showSuccessView();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onPickImageClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful pick is handled, so a cancelled pick does nothing. A successful result
        // with no Intent counts as an invalid code.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            if (data == null) {
                showInvalidResultDialog();
            } else {
                handleImageIntent(data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void handleImageIntent(Intent intent) {
        Uri imageUri = intent.getData();
        // Decoding and any dialog run on the UI thread; if the caller is already on that thread,
        // the runnable runs at once.
        runOnUiThread(() -> handleImageUri(imageUri));
    }

    /**
     * A null result covers both a missing URI and an image with no readable QR code.
     */
    private void handleImageUri(Uri imageUri) {
        Result result = decodeImageUri(imageUri);
        if (result != null) {
            handleResultText(result.getText());
        } else {
            showInvalidResultDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The handler is stopped before the driver closes, so no decode is still under way when
        // the camera goes away.
        if (decodeHandler != null) {
            decodeHandler.quitSynchronously();
            decodeHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    public void onDestroy() {
        // Releases the beep resources and the pixels of the last picked image.
        beepManager.close();
        if (scanBitmap != null) {
            scanBitmap.recycle();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        SurfaceView surfaceView = findViewById(R.id.surface);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // When the surface survived a pause, the camera reopens straight away. Otherwise the
        // activity registers as the surface callback and surfaceCreated opens the camera later.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
        decodeFormats = null;
        characterSet = null;

        AudioManager audioService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioService != null) {
            audioService.getRingerMode();
        }
    }

    /**
     * Loads the image through ImageUtils with 500 by 500 bounds, wraps it as a luminance source,
     * binarizes it with HybridBinarizer and reads it only as a QR code. A null URI returns null,
     * and so does each not-found, checksum or format error once it is printed.
     */
    public Result decodeImageUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码

        scanBitmap = ImageUtils.loadBitmap(this, uri, 500, 500);

        BitmapLuminanceSource source = new BitmapLuminanceSource(scanBitmap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            return reader.decode(binaryBitmap, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Called with each camera decode: it beeps, then routes the text the same way a picked image
     * is routed; the barcode bitmap is not read.
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
        beepManager.playBeep();
        handleResultText(rawResult.getText());
    }

    private static final String PATTERN_WEB_URL = "[a-zA-Z]+://[^\\s]*";

    /**
     * Empty or null text goes straight to the dialog. The URL test runs on trimmed text, but the
     * "B" test runs on the raw text, so " B12" reaches the dialog.
     */
    public final void handleResultText(String resultStr) {
        if (TextUtils.isEmpty(resultStr)) {
            showInvalidResultDialog();
        } else {
            Pattern pattern = Pattern.compile(PATTERN_WEB_URL);
            Matcher matcher = pattern.matcher(resultStr.trim());
            // matches() needs the whole trimmed string to fit the pattern, not just a prefix.
            if (matcher.matches()) {
                Uri uri = Uri.parse(resultStr.trim());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // If no installed app handles the URI, the invalid-code dialog is shown instead.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showInvalidResultDialog();
                }
            }else if(resultStr.startsWith("B")){
                // Hands the raw text back to the calling activity under qr_scan_result with result
                // code 161, then closes the scanner.
                Intent intent=new Intent();
                intent.putExtra("qr_scan_result", resultStr);
                setResult(161,intent);
                finish();
            } else {
                showInvalidResultDialog();

            }
        }
    }

    /**
     * The dialog can be closed with the back key but not by touching outside it; the confirm
     * button is set to GONE, so its click listener is never reached from the screen.
     */
    public final void showInvalidResultDialog() {
        if (alertDialog == null) {
            // With a non-null root, View.inflate attaches the layout to the new ConstraintLayout
            // and returns that wrapper, so the XML layout params are kept and the lookups below
            // search inside the wrapper.
            View content = View.inflate(this, R.layout.dialog_single_button, new ConstraintLayout(this));

            TextView tvTitle = content.findViewById(R.id.tv_title);
            TextView tvMessage = content.findViewById(R.id.tv_message);
            TextView btnConfirm = content.findViewById(R.id.btn_confirm);
            content.findViewById(R.id.btn_confirm).setVisibility(View.GONE);
            tvTitle.setText("提示");
            tvMessage.setText("无效二维码，请确认后重试");
            btnConfirm.setText(R.string.um_i_know);
            btnConfirm.setOnClickListener(view -> onDialogDismissClick(view));
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setCancelable(true);
            builder.setView(content);
            alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);

            Window window = alertDialog.getWindow();
            if (window != null) {
                // The transparent window background lets the inflated layout's own background
                // show, without the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
            }
        }
        alertDialog.show();
    }

    private void onDialogDismissClick(View view) {
        alertDialog.dismiss();
    }

}

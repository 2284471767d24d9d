/*
 * Shows a full-screen splash image over an activity's content, with a countdown ring and a skip
 * control, using an image cached on an earlier run. cacheSplashInfo stores the image URL, action
 * URL and local path in shared preferences and downloads the image on a background thread; a later
 * showSplash reads those entries, decodes the cached file and adds the view on top of
 * android.R.id.content. The countdown started in initViews and the skip tap both end in
 * dismissWithAnimation, which notifies the SplashListener, fades the view out and removes it.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import com.brametec.planner.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class SplashView extends FrameLayout {

    public static final String TAG = SplashView.class.getSimpleName();

    public ImageView imageView;
    public TextView countdownText;
    public ProgressBar progressBar;
    public Activity activity;
    public Integer duration = 6;
    /**
     * Handed to SplashListener.onSplashClick when the image is tapped; may be null.
     */
    public String actUrl = null;
    public SplashListener listener = null;

    /**
     * Set by dismissWithAnimation: true after a skip tap, false after the countdown. The countdown
     * checks it at zero so that a skipped splash is not dismissed a second time.
     */
    public boolean closed = false;

    public SplashView(Activity activity, Integer duration) {
        super(activity);
        this.activity = activity;
        if (duration != null) {
            this.duration = duration;
        }
        initViews();
    }

    /**
     * Must run after setContentView: it throws IllegalStateException if the content root is
     * missing or has no children. Only the local file is shown; nothing is downloaded on this
     * path.
     */
    public static void showSplash(@NonNull Activity activity, @Nullable Integer duration, @Nullable Integer delay,
                                  @Nullable SplashListener listener) {
        ViewGroup activityRoot = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (activityRoot == null || activityRoot.getChildCount() == 0) {
            throw new IllegalStateException(
                    "You should call showSplashView() after setContentView() in Activity instance");
        }
        final SplashView splashView = new SplashView(activity, duration);
        splashView.setOnSplashImageClickListener(listener);

        Bitmap bitmap = null;
        String url = SharedPrefsUtils.getString2("splash_img_url", null);
        splashView.setImgUrl(url);
        splashView.setActUrl(SharedPrefsUtils.getString2("splash_act_url", null));
        String path = SharedPrefsUtils.getString2("splash_img_path", null);
        Log.i(TAG, "imageUrl = " + url + "\nimagePath = " + path);
        // decodeFile returns null for a file it cannot decode, such as an empty one, and then the
        // method returns without attaching the view.
        if (hasCachedImage(path)) {
            bitmap = BitmapFactory.decodeFile(path);
        }
        if (bitmap == null) {
            return;
        }
        splashView.setImage(bitmap);

        activityRoot.addView(splashView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    public static String getActUrl(SplashView splashView) {
        return splashView.actUrl;
    }

    /**
     * The preferences are written at once while the download runs on another thread, so until the
     * file exists hasCachedImage returns false and showSplash shows nothing. isGif only chooses
     * the file name; saveBitmap writes the content.
     */
    public static void cacheSplashInfo(@NonNull Activity activity, @NonNull String imageUrl,
                                       @Nullable String actUrl, boolean isGif) {
        String imagePath;
        if (isGif)
            imagePath = activity.getFilesDir().getAbsolutePath() + "/splash_img.gif";
        else
            imagePath = activity.getFilesDir().getAbsolutePath() + "/splash_img.jpg";
        SharedPrefsUtils.putString2("splash_img_url", imageUrl);
        SharedPrefsUtils.putString2("splash_act_url", actUrl);
        SharedPrefsUtils.putString2("splash_img_path", imagePath);
        downloadImage(imageUrl, imagePath);
    }

    /**
     * Only the preference entries are cleared; the file stays, but hasCachedImage returns false
     * once the URL entry is empty.
     */
    public static void clearSplashCache() {
        SharedPrefsUtils.putString2("splash_img_url", null);
        SharedPrefsUtils.putString2("splash_act_url", null);
        SharedPrefsUtils.putString2("splash_img_path", null);
    }

    /**
     * Each call starts a new thread; URL and I/O failures are printed and swallowed, and the
     * connection is disconnected in every case.
     */
    public static void downloadImage(final String imageUrl, final String imagePath) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(imageUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    Bitmap bitmap;
                    try (InputStream input = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(input);
                    }
                    saveBitmap(bitmap, imagePath);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        };
        new Thread(task).start();
    }

    //启动页图片是否有缓存
    //启动页图片是 gif 时，也是能缓存到本地，即返回true
    public static boolean hasCachedImage(String imagePath) {
        String url = SharedPrefsUtils.getString2("splash_img_url", null);
        // Needs both a non-empty stored URL and an existing regular file at imagePath; the
        // argument is not compared with the stored path.
        if (TextUtils.isEmpty(url) || !isValidImageFile(imagePath)) {
            return false;
        }
        return true;
    }

    /**
     * Checks only that the path names an existing regular file, not that it holds a readable
     * image; null or empty gives false.
     */
    public static boolean isValidImageFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isFile();
    }

    private void onSkipClick(View view) {
        dismissWithAnimation(true);
    }

    //保存下载的图片到本地
    public static void saveBitmap(Bitmap bitmap, String path) {
        // Always writes JPEG at quality 80; any exception, including one from compress, is printed
        // and the method returns normally.
        File jpgFile = new File(path);
        try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(jpgFile))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setImage(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    private void setImgUrl(String imgUrl) {
    }

    /**
     * With a null listener neither the click handler nor the field is set, so taps on the image do
     * nothing and dismissals report to no one.
     */
    private void setOnSplashImageClickListener(@Nullable SplashListener listener) {
        if (listener == null) {
            return;
        }
        this.listener = listener;
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSplashClick(getActUrl(SplashView.this));
            }
        });
    }

    /**
     * The listener is told before the animation starts; if the view has no parent, that call is
     * all that happens.
     */
    public final void dismissWithAnimation(boolean closed) {
        this.closed = closed;
        if (listener != null) {
            listener.onSplashDismiss(closed);
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // The animated value v runs from 0 to 0.5 over 600 ms, and each frame sets alpha to 1
            // - 2v and scale to 1 + v: at v = 0.25 the view is half transparent at 1.25 times its
            // size, and at v = 0.5 it is invisible at 1.5 times.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "scale", 0f, 0.5f);
            objectAnimator.setDuration(600).start();
            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    setAlpha(1f - value * 2);
                    setScaleX(value + 1);
                    setScaleY(value + 1);
                }
            });
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removing on both end and cancel keeps the overlay from staying over the
                    // activity if the animation is interrupted.
                    parent.removeView(SplashView.this);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    parent.removeView(SplashView.this);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    public final void initViews() {
        imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackgroundColor(ResUtils.getColor(android.R.color.white));
        LayoutParams imgLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(imageView, imgLayoutParams);
        // Clickable, so taps on the image are consumed and do not reach the activity below, even
        // without a listener.
        imageView.setClickable(true);
        View frameView = View.inflate(activity, R.layout.layout_splash_logo, null);
        progressBar = frameView.findViewById(R.id.pb_splash_logo);
        countdownText = frameView.findViewById(R.id.tv_splash_logo);
        countdownText.setText(duration + "s");

        frameView.setOnClickListener(view -> onSkipClick(view));
        LayoutParams frameParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParams.gravity = Gravity.END | Gravity.TOP;
        // 20 dp converted to pixels for this display; the skip control sits 40 dp below the top
        // and has a 20 dp right margin.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                activity.getResources().getDisplayMetrics());
        frameParams.setMargins(0, margin * 2, margin, 0);
        addView(frameView, frameParams);

        // Ten progress steps per second: the default of 6 s gives a maximum of 60, animated
        // linearly down to 0 over 6000 ms.
        int progress = duration * 10;
        progressBar.setMax(progress);
        progressBar.setProgress(progress);
        final ObjectAnimator objectAnimator = ObjectAnimator.ofInt(progressBar, "progress", progress, 0)
                .setDuration(duration * 1000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // The label changes only on multiples of 10, so values 60, 50 … 0 show 6s, 5s …
                // 0s; if a frame skips a multiple, the previous label stays until the next one.
                if (value % 10 == 0) {
                    countdownText.setText(value / 10 + "s");
                }
                // The last frame delivers exactly 0, which dismisses with closed false unless a
                // skip tap has already set closed.
                if (value == 0 && !isClosed(SplashView.this)) {
                    dismissSplash(SplashView.this, false);
                }
            }
        });
        objectAnimator.start();
    }

    public static boolean isClosed(SplashView splashView) {
        return splashView.closed;
    }

    public static void dismissSplash(SplashView splashView, boolean closed) {
        splashView.dismissWithAnimation(closed);
    }

    /**
     * onSplashDismiss receives the closed flag: true after a skip tap, false when the countdown
     * runs out.
     */
    public interface SplashListener {
        void onSplashClick(String url);

        void onSplashDismiss(boolean dismissedByUser);
    }

}

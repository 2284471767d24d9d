// Stand-in for ShareSDK's Platform (share service; ShareSDK is not served here): a share target by
// name. share() shares nothing and reports onCancel to the listener on the main thread.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_FILE = 8;
    public static final int SHARE_WXMINIPROGRAM = 11;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        // Unlike ShareSDK, where share sends the content and can report onComplete or onError,
        // this only ever reports a cancel. With no listener set, nothing is reported at all.
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onCancel(this, ACTION_SHARE));
    }

    @Override
    public String toString() {
        return name;
    }

    /** What to share; the stand-in only holds the values. */
    public static class ShareParams {
        private String title, text, url, titleUrl, imageUrl, imagePath, filePath, wxPath, wxUserName;
        private Bitmap imageData;
        private int shareType;

        public String getTitle() { return title; }

        public void setTitle(String title) { this.title = title; }

        public String getText() { return text; }

        public void setText(String text) { this.text = text; }

        public String getUrl() { return url; }

        public void setUrl(String url) { this.url = url; }

        public String getTitleUrl() { return titleUrl; }

        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }

        public String getImageUrl() { return imageUrl; }

        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

        public String getImagePath() { return imagePath; }

        public void setImagePath(String imagePath) { this.imagePath = imagePath; }

        public String getFilePath() { return filePath; }

        public void setFilePath(String filePath) { this.filePath = filePath; }

        public Bitmap getImageData() { return imageData; }

        public void setImageData(Bitmap imageData) { this.imageData = imageData; }

        public int getShareType() { return shareType; }

        public void setShareType(int shareType) { this.shareType = shareType; }

        public String getWxPath() { return wxPath; }

        public void setWxPath(String wxPath) { this.wxPath = wxPath; }

        public String getWxUserName() { return wxUserName; }

        public void setWxUserName(String wxUserName) { this.wxUserName = wxUserName; }
    }
}

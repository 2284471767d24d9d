// Stand-in for ShareSDK's ShareContentCustomizeCallback (share service; not served here): fills
// the share parameters for the chosen platform.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}

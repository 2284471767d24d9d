/*
 * Logs each ShareSDK share callback and shows a short toast for cancel, failure or success, with
 * the success toast skipped for the platforms singled out in onComplete.
 */
package app.share.listener;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import app.util.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

/**
 * @ClassName: ShareActionListener
 * @Description: 分享回调事件封装
 */
public class ShareActionListener implements PlatformActionListener {

  @Override
  public void onCancel(Platform platform, int i) {
    Logger.d("onCancel: " + platform);
    ToastUtils.showShortToast("用户取消");
  }

  /**
   * The action code and result map are ignored, so only the platform name decides whether a toast
   * appears.
   */
  @Override
  public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
    Logger.d("onComplete: " + platform);
    // WeChat, WeChat Moments and SMS shares get no success toast
    if (platform.getName().equals(Wechat.NAME)) {
    } else if (platform.getName().equals(WechatMoments.NAME)) {
    } else if (platform.getName().equals(ShortMessage.NAME)) {
    } else {
      ToastUtils.showShortToast("分享成功");
    }
  }

  @Override
  public void onError(Platform platform, int i, Throwable throwable) {
    // Only the throwable is logged here, so the failing platform is absent from this log line.
    Logger.d("onError: " + throwable);
    ToastUtils.showShortToast("分享失败");
  }
}

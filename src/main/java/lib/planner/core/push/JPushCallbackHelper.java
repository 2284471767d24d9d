package lib.planner.core.push;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.orhanobut.logger.Logger;

/**
 * 推送回调处理：别名设置结果
 */
public class JPushCallbackHelper {

    private static final JPushCallbackHelper INSTANCE = new JPushCallbackHelper();

    public static JPushCallbackHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Logs the outcome of an alias operation: error code 0 means the alias was set.
     */
    public void handleAliasResult(Context context, JPushMessage jPushMessage) {
        if (jPushMessage.getErrorCode() == 0) {
            Logger.d("alias set: " + jPushMessage.getAlias());
        } else {
            Logger.e("alias failed, errorCode = " + jPushMessage.getErrorCode());
        }
    }
}

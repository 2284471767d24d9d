package lib.planner.core.common;

import android.content.Context;
import android.text.TextUtils;

import com.brametec.planner.ui.entry.bean.LoginBean;
import com.hyphenate.easeui.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.util.SharedPrefsUtils;

/**
 * 登录信息保存
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the signed-in user under the preference keys the app reads: token, mobile, the chat
     * account, open_mid and planner_type (kept as an int), then tells the open screens (sticky
     * event 110) to load the signed-in user's data.
     */
    public void saveLoginInfo(Context context, LoginBean loginBean) {
        SharedPrefsUtils.putString("token", loginBean.getToken());
        SharedPrefsUtils.putString("mobile", loginBean.getMobile());
        SharedPrefsUtils.putString("hx_username", loginBean.getHx_username());
        SharedPrefsUtils.putString("open_mid", loginBean.getOpen_mid());
        if (!TextUtils.isEmpty(loginBean.getPlanner_type())) {
            SharedPrefsUtils.putInt("planner_type", Integer.parseInt(loginBean.getPlanner_type()));
        }
        EventBus.getDefault().postSticky(new MessageEvent(110));
    }
}

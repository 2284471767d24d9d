package lib.planner.common.core;

import android.app.Activity;
import android.content.Intent;

import com.brametec.planner.ui.entry.activity.LoginActivity;

import app.util.SharedPrefsUtils;

/**
 * 账号：退出登录
 */
public class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * Clears the stored session and opens the login screen as a new task, closing every screen.
     */
    public void logout(Activity activity) {
        SharedPrefsUtils.clear();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}

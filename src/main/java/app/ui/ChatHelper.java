/*
 * Holds app-wide chat state: the logged-in chat account name, read from shared preferences, and a
 * UserProvider carrying the current user's display name and avatar. getInstance lazily makes one
 * shared instance under the class lock.
 */
package app.ui;

import app.util.SharedPrefsUtils;

/**
 * 环信聊天辅助：当前登录的聊天账号和用户资料
 */
public class ChatHelper {

    public static ChatHelper instance;
    public final UserProvider userProvider = new UserProvider();

    public static synchronized ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }

    /**
     * 当前登录的环信账号，登录时存于 hx_username
     */
    public String getCurrentUserName() {
        // Returns an empty string when no account is stored, so callers test for empty rather than
        // null.
        return SharedPrefsUtils.getString("hx_username", "");
    }

    public UserProvider getUserProvider() {
        return userProvider;
    }

    /**
     * 当前用户的昵称和头像，聊天界面显示自己时使用
     */
    public static class UserProvider {
        /**
         * Plain public fields with no default, so both stay null until they are set.
         */
        public String currentUserName;
        public String currentUserAvatar;

        public void setCurrentUserName(String currentUserName) {
            this.currentUserName = currentUserName;
        }

        public void setCurrentUserAvatar(String currentUserAvatar) {
            this.currentUserAvatar = currentUserAvatar;
        }
    }
}

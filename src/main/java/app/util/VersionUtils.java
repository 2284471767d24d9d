/*
 * Reads this app's version code from the package manager, returning 0 if the package lookup fails.
 */
package app.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.brametec.planner.app.App;

/**
 * 获取版本信息等类
 */
public class VersionUtils {

    /**
     * 获取versionCode
     */
    public static int getVersionCode() {
        try {
            PackageManager pm = App.getAppContext().getPackageManager();
            // A flags value of 0 asks for only the basic package details; the version code is
            // among them.
            PackageInfo pinfo = pm.getPackageInfo(App.getAppContext().getPackageName(), 0);
            return pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }
}

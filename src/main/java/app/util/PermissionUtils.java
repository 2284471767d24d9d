/*
 * Requests Android runtime permissions through the AndPermission library and reports success
 * through a single callback. Below API 23, or when every permission is already held, the callback
 * runs at once; otherwise the library asks the user. On denial, a dialog pointing to the app
 * settings appears only if some permission was denied for good. A lazily created shared instance
 * is exposed, and the settings screen is launched with a fixed request code.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.brametec.planner.R;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * 权限，动态权限请求Util
 */

public class PermissionUtils {
    /**
     * Request code used when launching the settings screen, so the caller can recognise the
     * return.
     */
    public static final int REQUEST_CODE_SETTING = 1;
    public static PermissionUtils instance;
    /**
     * Creates the instance when a call finds the field null, then returns the stored object.
     */
    public static PermissionUtils getInstance(){
        if (instance==null){
            synchronized (PermissionUtils.class){
                instance=new PermissionUtils();
            }
        }
        return instance;
    }

    /**
     * 权限请求回调
     */
    public interface PermissionCallback {
        void onPermissionGranted();
    }

    /**
     * 请求权限
     * @param context 上下文
     * @param callback 授权回调
     * @param permissions 权限
     */
    public void requestPermissions(Context context, PermissionCallback callback , String... permissions) {
        //兼容检查
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Runtime permissions exist only from API 23, so older devices are treated as already
            // granted.
            if (callback != null) callback.onPermissionGranted();
            return;
        }

        //检查是否授权过
        if (AndPermission.hasPermissions(context, permissions)) {
            if (callback != null) callback.onPermissionGranted();
            return;
        }

        // The callback fires only on a grant; a denial never reaches the caller and only goes down
        // the dialog path.
        AndPermission.with(context).runtime().permission(permissions).onGranted(granted -> {
            if (callback != null) callback.onPermissionGranted();
        }).onDenied(denied -> onDeniedPermissions(context,denied)
        ).start();
    }

    /**
     * Same flow as requestPermissions, but it takes permission groups, each given as an array of
     * permission names.
     */
    public void requestPermissionGroups(Context context, PermissionCallback callback , String[]... permissions) {
        //兼容检查
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) callback.onPermissionGranted();
            return;
        }

        //检查是否授权过
        if (AndPermission.hasPermissions(context, permissions)) {
            if (callback != null) callback.onPermissionGranted();
            return;
        }

        AndPermission.with(context).runtime().permission(permissions).onGranted(granted -> {
            //授权成功的逻辑
            if (callback != null) {
                callback.onPermissionGranted();
            }
        }).onDenied(denied -> onDeniedPermissionsAlt(context, denied)).start();
    }

    /**
     * The dialog appears only when some denied permission was denied for good. Otherwise the denial
     * ends with no feedback.
     */
    private void onDeniedPermissions(Context context, List permissions) {
        //授权失败的逻辑
        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
            showDeniedDialog(context, permissions);
        }
    }

    /**
     * Follows the same rule as onDeniedPermissions: the dialog appears only when a permission was
     * permanently denied.
     */
    private void onDeniedPermissionsAlt(Context context, List permissions) {
        //授权失败的逻辑
        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
            showDeniedDialog(context, permissions);
        }
    }

    /**
     * 显示权限被禁止的提示框
     */
    public final void showDeniedDialog(Context context, List<String> permissionsDenied) {
        //被禁止的权限逻辑
        String content =
                "权限被禁止，请在设置中打开权限\n\n被禁止的权限：" + Permission.transformText(context, permissionsDenied);

        // The dialog can't be dismissed by tapping outside, so the user must pick the settings
        // button or cancel. The message appends the names of the denied permissions.
        new AlertDialog.Builder(context).setCancelable(false).setTitle("小帮手提示").setMessage(content)
                .setPositiveButton(R.string.permission_setting_open, (dialog, which) -> onGoToSettings(context, dialog, which)
                ).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Both dialog arguments are unused. The dialog closes through the standard button handling
     * before the settings page opens.
     */
    private void onGoToSettings(Context context, DialogInterface dialogInterface, int i) {
        //打开设置界面
        openAppSettings(context);
    }

    /**
     * Opens this app's system settings page through the library, started with
     * REQUEST_CODE_SETTING.
     */
    public final void openAppSettings(Context context) {
        //去设置的权限
        AndPermission.with(context).runtime().setting().start(REQUEST_CODE_SETTING);
    }
}

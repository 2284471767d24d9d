/*
 * Checks, formats and masks 11-digit mobile numbers and landline numbers, opens the dialer and
 * copies text to the clipboard. Several methods only forward to isMobile, formatMobile, maskMobile
 * or dial, so a change to one of those four also changes every alias. The checks use anchored
 * patterns, so surrounding spaces, separators or a country prefix make a number fail.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号校验、格式化、拨号
 */
public class PhoneUtils {

    /**
     * 11位手机号，1开头，第二位3-9
     */
    public static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 固话，区号可选，如 010-12345678
     */
    public static final Pattern TELEPHONE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}$");

    public static boolean isMobile(String mobile) {
        // Null gives false. For example, 13800138000 passes, while 12800138000 fails because its
        // second digit is below 3.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isMobileNumber(String mobile) {
        // Same result as isMobile; landlines are not accepted.
        return isMobile(mobile);
    }

    public static boolean isValidMobile(String mobile) {
        return isMobile(mobile);
    }

    public static boolean isValidPhone(String mobile) {
        // Despite its name, this accepts mobile numbers only, exactly like isMobile.
        return isMobile(mobile);
    }

    /**
     * 手机号或固话
     */
    public static boolean isPhoneNumber(String phone) {
        // A landline is an optional 0 plus 2 or 3 digits with an optional hyphen, then 7 or 8
        // digits, so both 010-12345678 and 12345678 pass.
        return isMobile(phone) || (phone != null && TELEPHONE.matcher(phone).matches());
    }

    /**
     * 手机号按 3-4-4 加空格，如 138 0013 8000；非11位原样返回
     */
    public static String formatMobile(String mobile) {
        // Only the length is checked, not the digits, so any 11-character string is split:
        // 13800138000 becomes 138 0013 8000.
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7);
    }

    public static String formatPhone(String phone) {
        // Uses the same 11-character rule, so landlines of other lengths come back unchanged.
        return formatMobile(phone);
    }

    /**
     * 隐藏手机号中间四位，如 138****8000；非11位原样返回
     */
    public static String maskMobile(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        // Keeps the first three and last four characters: 13800138000 becomes 138****8000.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    public static String hidePhoneNumber(String mobile) {
        return maskMobile(mobile);
    }

    /**
     * 打开拨号界面，号码为空时不处理
     */
    public static void dial(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills the number into the dialer; the user still places the call. The
        // number goes into the tel: URI as given.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Needed when the context is not an Activity, such as an application context, because
        // starting an activity from one requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void callPhone(Context context, String phone) {
        // Also only opens the dialer, as does call below.
        dial(context, phone);
    }

    public static void call(Context context, String phone) {
        dial(context, phone);
    }

    /**
     * 复制到剪贴板
     */
    public static void copyText(Context context, String text) {
        // Unlike dial, this does not check context for null. The "text" argument below is only the
        // clip's label.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}

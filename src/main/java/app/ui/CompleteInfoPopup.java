/*
 * Shows a centered notice about the user's identity check, with a button that opens the matching
 * screen. setUp, run by the constructor, picks the message from the stored has_check_real_name
 * value and the type argument, wires the close and verify buttons and configures the window.
 * showPopup dims the host activity; dismiss undoes the dimming, may finish the activity and then
 * calls the optional DismissListener.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brametec.planner.R;
import com.brametec.planner.ui.mine.activity.AuthenticateActivity;
import com.brametec.planner.ui.mine.activity.PersonalDataActivity;

import app.util.DensityUtil2;
import app.util.MiscUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import com.orhanobut.logger.Logger;

public class CompleteInfoPopup extends PopupWindow {

    public Activity activity;
    /**
     * When true, every dismissal, including the one after the verify button starts another screen,
     * also finishes activity.
     */
    public boolean finishOnDismiss;
    public DismissListener dismissListener;

    /**
     * Status "2" and status "0" each set their own message with the to_verify label; any other
     * status sets the tip_verify_not message only when type is 1, otherwise the layout's own text
     * stays.
     */
    public void setUp(Context context,Activity activity, boolean finishOnDimiss,int type) {
        this.activity = activity;
        this.finishOnDismiss = finishOnDimiss;

        View contentView = View.inflate(context, R.layout.pop_complete_info, null);
        TextView tvClose = contentView.findViewById(R.id.tv_close);
        TextView textView = contentView.findViewById(R.id.tv_message);
        TextView btnSetting = contentView.findViewById(R.id.btn_verify);
        // A missing value defaults to "0", so a user with nothing stored sees the
        // tip_verify_checking text.
        String realNameStatus = SharedPrefsUtils.getString2("has_check_real_name", "0");
        if (TextUtils.equals(realNameStatus, "2")) {
            textView.setText(MiscUtils.fromHtml(ResUtils.getString(R.string.tip_verify_fail)));
            btnSetting.setText(ResUtils.getString(R.string.to_verify));
        } else if (TextUtils.equals(realNameStatus, "0")) {
            textView.setText(MiscUtils.fromHtml(ResUtils.getString(R.string.tip_verify_checking)));
            btnSetting.setText(ResUtils.getString(R.string.to_verify));
        } else {
            if (type==1){
                textView.setText(MiscUtils.fromHtml(ResUtils.getString(R.string.tip_verify_not)));
                btnSetting.setText(ResUtils.getString(R.string.go_complete_info));
            }
        }
        tvClose.setOnClickListener(v -> onCloseClick(v));
        btnSetting.setOnClickListener(v -> onVerifyClick(type,activity, v));

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.PopAlphaAnimation);
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Centers the popup in parent's window and dims the activity to 0.6 alpha.
     */
    public void showPopup(View parent) {
        Logger.d("----------show CompleteInfoPop-----------");
        showAtLocation(parent, Gravity.CENTER, 0, 0);
        DensityUtil2.setBackgroundAlpha(activity, 0.6f);
    }

    /**
     * Alpha is restored before activity.finish() and before the listener runs, so the listener
     * sees an undimmed window and, with finishOnDismiss, an activity that is already finishing.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        Logger.d("----------dismiss CompleteInfoPop-----------");
        DensityUtil2.setBackgroundAlpha(activity, 1f);
        if (finishOnDismiss) {
            activity.finish();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Type 1 opens PersonalDataActivity and any other type AuthenticateActivity; dismiss runs
     * after the start, so with finishOnDismiss the current activity closes behind the new screen.
     */
    private void onVerifyClick(int type,Activity activity,View v) {
        if (type==1){
            activity.startActivity(new Intent(activity, PersonalDataActivity.class));
        }else {
            activity.startActivity(new Intent(activity, AuthenticateActivity.class));
        }
        dismiss();
    }

    public CompleteInfoPopup(Context context,Activity activity, boolean finishOnDimiss,int type) {
        super(context);
        setUp(context,activity, finishOnDimiss,type);
    }

    public interface DismissListener {
        void onDismiss();
    }

}

/*
 * Shows a bottom-anchored sheet of rows and turns each tap into an integer code for the
 * ActionListener. Each constructor stores which optional rows to show and then calls initView,
 * which inflates the layout, hides the unwanted rows and wires the visible ones, so changing a
 * flag afterwards has no effect. showAt displays the sheet and dims the host activity, and the
 * overridden dismiss restores it, so each show should be paired with a dismiss.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.DensityUtil2;
import com.brametec.planner.R;

/**
 * Bottom sheet of actions reporting a code to the listener: WeChat friend 0, Moments 1, QQ 2, Weibo 3,
 * copy link 4, WeCom 5. WeChat friend and Moments are always shown. The listener must be non-null,
 * because every tap calls it directly.
 */
public class ActionPopup extends PopupWindow {

    /**
     * Host passed to DensityUtil2 so showAt can dim its background and dismiss can undim it.
     */
    public Activity activity;
    public ActionListener listener;
    /**
     * Read only by initView during construction: the first flag controls the ll_select_contact row
     * (code 5), the second both ll_select_group (code 2) and ll_select_file (code 3), the third
     * ll_select_location (code 4).
     */
    public boolean showFirstOption = false;
    public boolean showSecondOption = false;
    public boolean showThirdOption = false;

    /**
     * Leaves all three flags false, so only the ll_select_camera and ll_select_album rows and
     * cancel are wired.
     */
    public ActionPopup(Context context, Activity activity, ActionListener listener) {
        super(context);
        this.activity = activity;
        this.listener = listener;
        initView(context);
    }

    public ActionPopup(Context context, Activity activity, boolean showSecondOption, ActionListener listener) {
        super(context);
        this.activity = activity;
        this.showSecondOption = showSecondOption;
        this.listener = listener;
        initView(context);
    }

    /**
     * Leaves the second flag false, so the ll_select_group and ll_select_file rows stay hidden.
     */
    public ActionPopup(Context context, Activity activity, boolean showFirst, boolean showThird, ActionListener listener) {
        super(context);
        this.activity = activity;
        this.showFirstOption = showFirst;
        this.showThirdOption = showThird;
        this.listener = listener;
        initView(context);
    }

    public ActionPopup(Context context, Activity activity, boolean showFirst, boolean showSecond, boolean showThird, ActionListener listener) {
        super(context);
        this.activity = activity;
        this.showFirstOption = showFirst;
        this.showSecondOption = showSecond;
        this.showThirdOption = showThird;
        this.listener = listener;
        initView(context);
    }

    /**
     * Hidden rows are set to GONE, so they take no space, and never get a click listener, so they
     * cannot report a code.
     */
    public void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_choose_from_type, null);
        LinearLayout selectCamera = contentView.findViewById(R.id.ll_select_camera);
        LinearLayout selectAlbum = contentView.findViewById(R.id.ll_select_album);
        LinearLayout selectContact = contentView.findViewById(R.id.ll_select_contact);
        LinearLayout selectGroup = contentView.findViewById(R.id.ll_select_group);
        LinearLayout selectFile = contentView.findViewById(R.id.ll_select_file);
        LinearLayout selectLocation = contentView.findViewById(R.id.ll_select_location);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);

        selectCamera.setOnClickListener(v -> onWechatFriendClick(v));
        selectAlbum.setOnClickListener(v -> onMomentsClick(v));
        if (showFirstOption) {
            selectContact.setOnClickListener(v -> onWeComClick(v));
            selectContact.setVisibility(View.VISIBLE);
        } else {
            selectContact.setVisibility(View.GONE);
        }
        if (showSecondOption) {
            selectGroup.setOnClickListener(v -> onQqClick(v));
            selectFile.setOnClickListener(v -> onWeiboClick(v));
            selectGroup.setVisibility(View.VISIBLE);
            selectFile.setVisibility(View.VISIBLE);
        } else {
            selectGroup.setVisibility(View.GONE);
            selectFile.setVisibility(View.GONE);
        }
        if (showThirdOption) {
            selectLocation.setOnClickListener(v -> onCopyLinkClick(v));
            selectLocation.setVisibility(View.VISIBLE);
        } else {
            selectLocation.setVisibility(View.GONE);
        }
        tvCancel.setOnClickListener(v -> onCancelClick(v));

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(com.hyphenate.easeui.R.style.AnimBottom);
    }

    /**
     * Places the sheet at the bottom of the window that owns parent, then dims the activity to 0.5
     * alpha.
     */
    public void showAt(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        DensityUtil2.setBackgroundAlpha(activity, 0.5f);
    }

    /**
     * Calls super first and then resets alpha to 1, so the dimming is undone whichever way
     * dismiss() is reached, including the cancel row.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        DensityUtil2.setBackgroundAlpha(activity, 1f);
    }

    /**
     * No action handler dismisses the sheet; it stays open after a tap unless the listener closes
     * it.
     */
    private void onWechatFriendClick(View v) {
        listener.onActionSelected(0);
    }

    private void onMomentsClick(View v) {
        listener.onActionSelected(1);
    }

    private void onWeComClick(View v) {
        listener.onActionSelected(5);
    }

    private void onQqClick(View v) {
        listener.onActionSelected(2);
    }

    private void onWeiboClick(View v) {
        listener.onActionSelected(3);
    }

    private void onCopyLinkClick(View v) {
        listener.onActionSelected(4);
    }

    /**
     * Cancel reports no code to the listener; it only closes the sheet.
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    public interface ActionListener {
        void onActionSelected(int action);
    }

}

/*
 * A single shared helper that runs a bottom-sheet payment flow on one activity window. Callers
 * call attachActivity, setPayInfo and setCallback, then showAt(anchor), which opens the confirm
 * popup with the amount, the description and a preselected channel. From there the user can open
 * the channel list, or confirm: the two third-party titles call onPay at once, while the balance
 * title (余额支付) first opens the password popup, whose full input calls onPay. Callers may later
 * call showErrorDialog, whose action button retries, reconnects or opens the forget-password
 * screen. The popups and the dialog are built on first use and reused, and they share state
 * through the channelId, channelTitle, password and channels fields.
 */
package api.callback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.ui.mine.wallet.activity.SetPaymentCodeActivity;
import com.brametec.planner.ui.mine.wallet.adapter.ChoosePayWayAdapter;
import com.brametec.planner.ui.mine.wallet.bean.PayChannelBean;
import com.brametec.planner.widget.MyItemDecoration;
import com.brametec.planner.widget.PasswordEditText;

import app.util.KeyboardUtils;
import app.util.MiscUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付弹框封装
 *
 * <p>1.showAt(锚点View) 显示</p>
 * <p>2.onPay 监听支付方式和密码</p>
 * <p>3.透明度在window上加</p>
 */
public class PayDialogHelper {

    public static PayDialogHelper instance;
    public PayConfirmListener callback;
    public String channelId;
    public String channelTitle;
    /**
     * Passed to onPay for every channel. It stays as set until onPasswordComplete stores a newly
     * entered password.
     */
    public String password = "";
    public String description;
    public TextView payNameText;
    public TextView payTipText;
    public TextView amountText;
    public TextView descText;
    public ChoosePayWayAdapter payWayAdapter;
    public double amount;
    public View anchorView;
    public PopupWindow payPopup;
    public PopupWindow channelPopup;
    public PopupWindow passwordPopup;
    public TextView forgetPasswordText;
    public PasswordEditText passwordInput;
    public final View.OnClickListener clickListener;
    public Activity activity;
    public AlertDialog errorDialog;
    public TextView errorMessageText;
    public TextView errorActionText;
    public Context context;
    public int errorType;
    /**
     * 为true时余额支付不可选
     */
    public boolean balanceFirst = false;
    /**
     * Index of the first balance channel in the list as passed to setPayInfo, or -1 when there is
     * none. moveBalanceChannel uses it to put the balance entry back in that position.
     */
    public int defaultIndex = -1;
    /**
     * Holds the caller's list itself, not a copy, so the in-place reordering in moveBalanceChannel
     * and the flag changes in resetChannels also show in the caller's list.
     */
    public List<PayChannelBean.ChannelListBean> channels = new ArrayList<>();

    public PayDialogHelper() {
        // One listener serves every clickable view in the three popups and the error dialog, and
        // it picks the action by view id.
        this.clickListener = view -> {
            if (view.getId() == R.id.iv_pay_cancel) {//关闭
                payPopup.dismiss();
            } else if (view.getId() == R.id.cl_pay_way) {//选择支付方式
                showChannelPopup();
            } else if (view.getId() == R.id.btn_pay_confirm) {//确认支付
                // The pay popup is dismissed first, so its dismiss listener (resetChannels)
                // restores the window alpha before showPasswordPopup dims it again. channelId and
                // channelTitle are kept. A title matching none of the three only closes the popup.
                payPopup.dismiss();
                if ("支付宝支付".equals(channelTitle)) {
                    callback.onPay(channelId, channelTitle, password);
                } else if ("微信支付".equals(channelTitle)) {
                    callback.onPay(channelId, channelTitle, password);
                } else if ("余额支付".equals(channelTitle)) {
                    showPasswordPopup();
                }
            } else if (view.getId() == R.id.tv_error_action) {//错误提示
                errorDialog.dismiss();
                // Type 3 reuses the forget-password click, which needs the password popup to have
                // been built once, since forgetPasswordText is set only there. Type 2 sends the
                // same channel and password to onPay again. Any other type reopens the password
                // popup.
                if (errorType == 3) {
                    Logger.d("忘记密码");
                    forgetPasswordText.performClick();
                } else if (errorType == 2) {
                    callback.onPay(channelId, channelTitle, password);
                } else {
                    showPasswordPopup();
                }
            } else if (view.getId() == R.id.tv_forget_pass) {//忘记密码
                Intent intent = new Intent(activity, SetPaymentCodeActivity.class);
                intent.putExtra("enter_type", 1);
                activity.startActivity(intent);
            }
        };
    }

    /**
     * Lazily creates the one shared helper, so the built popups and the payment state carry over
     * between payments.
     */
    public static PayDialogHelper getInstance() {
        if (null == instance) {
            synchronized (PayDialogHelper.class) {
                if (null == instance) {
                    instance = new PayDialogHelper();
                }
            }
        }
        return instance;
    }

    public PayDialogHelper attachActivity(Activity activity) {
        // Attaching a different activity clears the error dialog, so the next showErrorDialog
        // builds it with the new context.
        if (this.activity != activity) {
            errorDialog = null;
        }
        this.activity = activity;
        this.context = activity;
        return instance;
    }

    /*--------------------------配置-----------------------*/

    public PayDialogHelper setPayInfo(double amount, String desc, boolean balanceFirst, List<PayChannelBean.ChannelListBean> channels) {
        // Example: titles [微信支付, 余额支付, 支付宝支付] give defaultIndex 1. channels must be non-null,
        // because size() is called on it.
        this.amount = amount;
        this.description = desc;
        this.balanceFirst = balanceFirst;
        this.channels = channels;
        defaultIndex = -1;
        for (int i = 0; i < channels.size(); i++) {
            if ("余额支付".equals(channels.get(i).getTitle())) {
                defaultIndex = i;
                break;
            }
        }
        return instance;
    }

    public PayDialogHelper setCallback(PayConfirmListener callback) {
        this.callback = callback;
        return instance;
    }

    /*-----------------------------通用弹窗交互---------------------*/

    //选择支付方式
    public final void showChannelPopup() {
        // The popup and adapter are built on the first call. Every call pushes the current channel
        // order to the adapter and shows the popup at anchorView, which must already be set by
        // showAt.
        if (null == channelPopup) {
            View popupView = View.inflate(context, R.layout.popup_choose_pay_way, new ConstraintLayout(context));
            ImageView backImage = popupView.findViewById(R.id.iv_choose_cancel);
            RecyclerView channelList = popupView.findViewById(R.id.rv_channel_list);
            backImage.setOnClickListener(this::dismissChannelPopup);
            channelList.setLayoutManager(new LinearLayoutManager(context));
            channelList.addItemDecoration(new MyItemDecoration());
            payWayAdapter = new ChoosePayWayAdapter();
            channelList.setAdapter(payWayAdapter);
            // The adapter reports a position in the current, possibly reordered, channels list.
            payWayAdapter.setListener(index -> {//选择支付按钮
                selectChannel(index);
            });
            channelPopup = new PopupWindow(popupView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            channelPopup.setFocusable(true);
            channelPopup.setOutsideTouchable(true);
            channelPopup.setBackgroundDrawable(new ColorDrawable());
            channelPopup.setAnimationStyle(R.style.PopupWindowAnimBottomToTop);
        }
        payWayAdapter.setChannels(channels);
        channelPopup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    private void dismissChannelPopup(View view) {
        channelPopup.dismiss();
    }

    //选中支付方式
    private void selectChannel(int index) {
        // Only channelId, channelTitle and the label on the pay popup change here.
        channelId = channels.get(index).getId();
        channelTitle = channels.get(index).getTitle();
        updateChannelText();
        channelPopup.dismiss();
    }

    /**
     * Needs payNameText, so the pay popup must have been built. A title matching none of the three
     * leaves the label unchanged.
     */
    public final void updateChannelText() {
        if ("支付宝支付".equals(channelTitle)) {
            payNameText.setText(R.string.alipay_pay);
            payTipText.setVisibility(View.GONE);
        } else if ("微信支付".equals(channelTitle)) {
            payNameText.setText(R.string.wxpay_pay);
            payTipText.setVisibility(View.GONE);
        } else if ("余额支付".equals(channelTitle)) {
            payNameText.setText(R.string.balance_pay);
            payTipText.setVisibility(View.GONE);
        }
    }

    //支付弹窗
    public final void showPayPopup(int drawableRes) {
        // The popup is built once, so drawableRes takes effect only on the first call. A value of
        // -1 keeps the layout's button background. Every call refreshes the amount, description,
        // default channel and label before showing the popup and dimming the window.
        if (null == payPopup) {
            View popupView = View.inflate(context, R.layout.popup_confirm_pay, new ConstraintLayout(context));
            ImageView backImage = popupView.findViewById(R.id.iv_pay_cancel);
            amountText = popupView.findViewById(R.id.tv_pay_amount);
            descText = popupView.findViewById(R.id.tv_pay_desc);
            ConstraintLayout payWayLayout = popupView.findViewById(R.id.cl_pay_way);
            payNameText = popupView.findViewById(R.id.tv_pay_name);
            payTipText = popupView.findViewById(R.id.tv_pay_tip);
            Button payConfirmBtn = popupView.findViewById(R.id.btn_pay_confirm);
            if (-1 != drawableRes) {
                payConfirmBtn.setBackgroundResource(drawableRes);
            }
            backImage.setOnClickListener(clickListener);
            payWayLayout.setOnClickListener(clickListener);
            payConfirmBtn.setOnClickListener(clickListener);
            payPopup = new PopupWindow(popupView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            payPopup.setFocusable(true);
            payPopup.setOutsideTouchable(true);
            payPopup.setBackgroundDrawable(new ColorDrawable());
            payPopup.setAnimationStyle(com.hyphenate.easeui.R.style.AnimBottom);
            // Every dismissal re-enables all channels, clears their selection and restores the
            // window alpha.
            payPopup.setOnDismissListener(this::resetChannels);
        }
        amountText.setText(MiscUtils.formatTwoDecimals(amount));
        descText.setText(description);
        moveBalanceChannel();
        updateChannelText();
        payPopup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.5f);
    }

    /**
     * 余额支付设为默认
     */
    public final void moveBalanceChannel() {
        // With balanceFirst true, the balance entry is disabled and moved to the end, and another
        // channel is selected: [余额, 微信, 支付宝] becomes [微信, 支付宝, 余额] with 微信 selected. With
        // balanceFirst false, balance is selected and put back at defaultIndex: [微信, 支付宝, 余额] with
        // defaultIndex 1 becomes [微信, 余额, 支付宝].
        if (-1 != defaultIndex) {
            for (int i = 0; i < channels.size(); i++) {
                if ("余额支付".equals(channels.get(i).getTitle())) {
                    if (balanceFirst) {//余额支付不可选
                        //如果余额支付是第一个，选中第二个
                        if (i == 0 && channels.size() > 1) {
                            channelId = channels.get(i + 1).getId();
                            channelTitle = channels.get(i + 1).getTitle();
                            channels.get(i + 1).setEnable(true);
                            channels.get(i + 1).setSelected(true);
                        }
                        //选中第一个
                        else if (i != 0) {
                            channelId = channels.get(0).getId();
                            channelTitle = channels.get(0).getTitle();
                            channels.get(0).setEnable(true);
                            channels.get(0).setSelected(true);
                        }
                        //余额支付设为不可用
                        channels.get(i).setEnable(false);
                        channels.get(i).setSelected(false);
                        // Adding at the end before removing at i keeps the entry in the list, and
                        // the resulting shift ends with it last.
                        channels.add(channels.get(i));
                        channels.remove(i);
                    } else {//选中余额支付
                        channelId = channels.get(i).getId();
                        channelTitle = channels.get(i).getTitle();
                        channels.get(i).setEnable(true);
                        channels.get(i).setSelected(true);
                        if (i != defaultIndex) {//移回原位置
                            // The entry was only ever moved to the end, so defaultIndex is below
                            // i. Inserting first shifts the old copy to i + 1, and that copy is
                            // the one removed.
                            channels.add(defaultIndex, channels.get(i));
                            Logger.e(channels.toString());
                            channels.remove(i + 1);
                        }
                    }
                    // The loop must stop here, because the add and remove calls above shifted the
                    // indices it iterates over.
                    break;
                }
            }
            // payWayAdapter stays null until the channel popup is opened for the first time, and
            // showChannelPopup pushes the list itself then.
            if (null != payWayAdapter)
                payWayAdapter.setChannels(channels);
        } else {//没有余额支付，选中第一个
            // An empty list selects nothing and leaves the previous channel fields as they were.
            if (!channels.isEmpty()) {
                channelId = channels.get(0).getId();
                channelTitle = channels.get(0).getTitle();
                channels.get(0).setEnable(true);
                channels.get(0).setSelected(true);
            }
        }
        Logger.d(channels.toString());
    }

    /*--------------------------支付相关弹窗--------------------*/
    //输入密码
    public final void showPasswordPopup() {
        // Built on first use. The soft input mode keeps the keyboard visible and pans the popup
        // above it. Each show also opens the keyboard on the input and dims the window.
        if (null == passwordPopup) {
            View popupView = View.inflate(context, R.layout.popup_input_password, new ConstraintLayout(context));
            ImageView backImage = popupView.findViewById(R.id.iv_password_cancel);
            passwordInput = popupView.findViewById(R.id.et_password_input);
            forgetPasswordText = popupView.findViewById(R.id.tv_forget_pass);
            backImage.setOnClickListener(this::dismissPasswordPopup);
            // Fires with the entered password once the input reports itself full.
            passwordInput.setPasswordFullListener(password -> onPasswordComplete(password));
            forgetPasswordText.setOnClickListener(clickListener);
            passwordPopup = new PopupWindow(popupView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            passwordPopup.setFocusable(true);
            passwordPopup.setOutsideTouchable(true);
            passwordPopup.setBackgroundDrawable(new ColorDrawable());
            passwordPopup.setAnimationStyle(com.hyphenate.easeui.R.style.AnimBottom);
            passwordPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            passwordPopup.setOnDismissListener(this::onPasswordPopupDismiss);
        }
        passwordPopup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        KeyboardUtils.showKeyboard(context, passwordInput);//显示键盘
        setWindowAlpha(0.5f);
    }

    private void dismissPasswordPopup(View view) {
        passwordPopup.dismiss();
    }

    private void onPasswordComplete(String password) {
        this.password = password;
        KeyboardUtils.hideKeyboard(activity);
        // onPay runs before the dismiss. The dismiss then triggers onPasswordPopupDismiss, which
        // also clears the input and restores the alpha.
        callback.onPay(channelId, channelTitle, password);
        passwordPopup.dismiss();
        passwordInput.clearPassword();
    }

    /**
     * Runs on every way of closing the popup (back icon, outside touch or a completed password),
     * so the next open starts with an empty input and an undimmed window.
     */
    private void onPasswordPopupDismiss() {
        KeyboardUtils.hideKeyboard(activity);
        passwordInput.clearPassword();
        setWindowAlpha(1f);
    }

    /**
     * Type 3 means the attempt limit was exceeded, type 2 a network failure, and any other value a
     * wrong password. The type is kept in errorType so that the action button's click can pick its
     * branch.
     */
    public void showErrorDialog(int type) {
        errorType = type;
        if (null == errorDialog) {
            View view = View.inflate(context, R.layout.dialog_error_layout, new RelativeLayout(context));
            errorMessageText = view.findViewById(R.id.tv_error_msg);
            TextView dismissText = view.findViewById(R.id.tv_error_cancel);
            errorActionText = view.findViewById(R.id.tv_error_action);
            dismissText.setOnClickListener(this::dismissErrorDialog);
            errorActionText.setOnClickListener(clickListener);
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(true);
            builder.setView(view);
            errorDialog = builder.create();
            // Back can cancel the dialog, but a touch outside cannot.
            errorDialog.setCanceledOnTouchOutside(false);
            Window window = errorDialog.getWindow();
            if (null != window) {
                // A transparent window background leaves only the inflated layout visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (type == 3) {
            errorMessageText.setText("密码输错超限，请联系管理员");
            errorActionText.setText("忘记密码");
        } else if (type == 2) {
            errorMessageText.setText("网络不给力，请重新连接");
            errorActionText.setText("重新连接");
        } else {
            errorMessageText.setText("支付密码错误，请重试");
            errorActionText.setText("重试");
        }
        errorDialog.show();
    }

    private void dismissErrorDialog(View view) {
        errorDialog.dismiss();
    }

    public void setWindowAlpha(float ratio) {
        // Dims or restores the whole activity window (0.5 while the pay or password popup is
        // shown, 1 on dismiss), so attachActivity must have been called first.
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = ratio;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    /**
     * Clearing every flag lets the next moveBalanceChannel start from a clean selection.
     */
    private void resetChannels() {
        setWindowAlpha(1f);
        for (PayChannelBean.ChannelListBean channel : channels) {
            channel.setEnable(true);
            channel.setSelected(false);
        }
    }

    /**
     * Entry point of the flow. The anchor is stored and used by all three popups.
     */
    public void showAt(View parent) {
        anchorView = parent;
        showPayPopup(-1);
    }

    public interface PayConfirmListener {
        /**
         * The channel parameter receives the channel title, not an id.
         */
        void onPay(String channelId, String channel, String password);
    }

}

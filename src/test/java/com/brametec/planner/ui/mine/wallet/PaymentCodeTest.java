/*
 * Covers the payment-password screens: first setup confirmed by an SMS code, a change that takes
 * the old password and then the new one, and the settings menu routing to each password mode
 * through enter_type. Robolectric records started activities but does not open them. Each step
 * therefore starts the next screen by hand from the intent the previous one launched.
 */
package com.brametec.planner.ui.mine.wallet;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brametec.planner.AppStart;
import com.brametec.planner.ui.mine.wallet.activity.MyWalletActivity;
import com.brametec.planner.ui.mine.wallet.activity.SetPaymentCodeActivity;
import com.brametec.planner.ui.mine.wallet.activity.SetPaymentCodeVerifyActivity;
import com.brametec.planner.ui.mine.wallet.activity.SettingActivity;
import com.brametec.planner.ui.mine.wallet.activity.SettingPaymentCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentCodeTest extends WalletTestBase {

    @Test
    public void firstPaymentCodeIsConfirmedBySmsAndOpensTheWallet() throws Exception {
        // is_first_setup 0 selects the first-setup path, which shows the new-password title.
        SetPaymentCodeActivity set = start(SetPaymentCodeActivity.class, new Intent().putExtra("is_first_setup", 0));
        assertEquals("设置新密码", set.titleView.getText().toString());
        // Six digits complete the input, which moves on by itself without a button press.
        set.passwordInput.setText("112233");
        Intent intent = next(set);
        assertEquals(SetPaymentCodeVerifyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("112233", intent.getStringExtra("paymentCode"));

        // The captured intent is reused so that its paymentCode extra reaches the verification
        // screen.
        SetPaymentCodeVerifyActivity verify = start(SetPaymentCodeVerifyActivity.class, intent);
        // The code is requested while the screen starts, and this toast shows the server accepted
        // the request.
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The masked number comes from the mobile saved in preferences by WalletTestBase.
        assertTrue(verify.binding.textView1.getText().toString().contains("139****0001"));
        verify.passwordInput.setText("123456");
        AppStart.settle();
        assertEquals("设置支付密码成功", ShadowToast.getTextOfLatestToast());
        // nextName gives null when nothing was started, so this fails if the wallet is not opened.
        assertEquals(MyWalletActivity.class.getName(), nextName(verify));
        assertTrue(verify.isFinishing());
    }

    @Test
    public void changingThePaymentCodeTakesTheOldThenTheNew() throws Exception {
        // enter_type 2 is the value the settings screen's first entry sends.
        SetPaymentCodeActivity activity = start(SetPaymentCodeActivity.class, new Intent().putExtra("enter_type", 2));
        activity.passwordInput.setText("111111");
        // The first six digits count as the old password, and the title then asks for the new one.
        assertEquals("输入新密码", activity.titleView.getText().toString());
        activity.passwordInput.setText("222222");
        AppStart.settle();
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsLeadToThePaymentCodeModes() throws Exception {
        SettingActivity setting = start(SettingActivity.class, new Intent());
        setting.binding.thirdLayout.performClick();
        assertEquals(SettingPaymentCodeActivity.class.getName(), nextName(setting));
        SettingPaymentCodeActivity code = start(SettingPaymentCodeActivity.class, new Intent());
        code.binding.firstLayout.performClick();
        // next() removes each intent it returns, so the second click's intent is read on its own.
        assertEquals(2, next(code).getIntExtra("enter_type", 0));
        code.binding.secondLayout.performClick();
        assertEquals(1, next(code).getIntExtra("enter_type", 0));
    }
}

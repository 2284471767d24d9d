/*
 * Covers the bank card screens against the wallet data: the card list, the payment code check,
 * adding a card, and unbinding one. Adding a card runs a number lookup, then province, city and
 * opening-bank pickers in that order, and the submit button is enabled only once all are set.
 * Pickers are driven by calling pickerListener with index 0, so each choice is the first served
 * option. Screens that need the payment code get a result of 1 fed back through receiveResult.
 */
package com.brametec.planner.ui.mine.wallet;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brametec.planner.AppStart;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.ui.mine.bean.BankCardListBean;
import com.brametec.planner.ui.mine.wallet.activity.AddBankCardActivity;
import com.brametec.planner.ui.mine.wallet.activity.MyBankCardActivity;
import com.brametec.planner.ui.mine.wallet.activity.MyBankCardManageActivity;
import com.brametec.planner.ui.mine.wallet.activity.PaymentCodeVerifyActivity;
import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/**
 * Tests run against WalletTestBase's served data, which holds two cards.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest extends WalletTestBase {

    @Test
    public void cardListShowsTheCardsAndAddingAskForThePaymentCode() throws Exception {
        MyBankCardActivity activity = start(MyBankCardActivity.class, new Intent());
        assertEquals(2, activity.cardList.size());
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());
        assertEquals("张三", activity.realName);

        activity.addCardLayout.performClick();
        Intent intent = next(activity);
        assertEquals(PaymentCodeVerifyActivity.class.getName(), intent.getComponent().getClassName());
        // enter_type 1 asks for the code before adding a card; unbinding uses 2.
        assertEquals(1, intent.getIntExtra("enter_type", 0));
        // a verified payment code leads on to adding a card, with the name on the cards
        shadowOf(activity).receiveResult(intent, 1, new Intent());
        intent = next(activity);
        assertEquals(AddBankCardActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("张三", intent.getStringExtra("real_name"));
    }

    @Test
    public void paymentCodeCheckReturnsResultOne() throws Exception {
        // enter_type 2 selects the unbind wording of the tip.
        PaymentCodeVerifyActivity activity = start(PaymentCodeVerifyActivity.class, new Intent().putExtra("enter_type", 2));
        assertEquals("请输入支付密码，以解绑银行卡", activity.tipView.getText().toString());
        // No button is tapped: the six typed digits start the check, and settle lets it finish
        // before the result is read.
        activity.passwordInput.setText("123456");
        AppStart.settle();
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addingACardRecognisesItAndBindsItWithTheChosenBank() throws Exception {
        AddBankCardActivity activity = start(AddBankCardActivity.class, new Intent().putExtra("real_name", "张三"));
        // The name comes from the extra and cannot be edited, and submit stays disabled until
        // card, location and branch are set.
        assertFalse(activity.nameEditText.isEnabled());
        assertFalse(activity.submitButton.isEnabled());

        // Typing the number starts a bank lookup, which yields the bank name and bank id "31".
        activity.cardNumberEditText.setText("6222021234567890");
        AppStart.settle();
        assertEquals("工商银行", activity.bankNameView.getText().toString());
        assertEquals("31", activity.bankId);

        // province, city, then opening bank, each from its picker
        activity.binding.linearLayout3.performClick();
        // The picker's listener is called directly with indexes 0, 0, 0, which picks the first
        // option in each column without showing a wheel.
        activity.pickerListener.onOptionsSelect(0, 0, 0, null);
        AppStart.settle();
        assertEquals("天津市", activity.binding.textView4.getText().toString());
        activity.binding.linearLayout.performClick();
        activity.pickerListener.onOptionsSelect(0, 0, 0, null);
        AppStart.settle();
        activity.binding.linearLayout2.performClick();
        activity.pickerListener.onOptionsSelect(0, 0, 0, null);
        // Once the branch is picked, its name fills the bank field and submit becomes enabled.
        assertEquals("工商银行天津分行", activity.bankEditText.getText().toString());
        assertTrue(activity.submitButton.isEnabled());

        activity.submitButton.performClick();
        AppStart.settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Result code 1 tells the caller a card was added.
        assertEquals(1, shadowOf(activity).getResultCode());
    }

    @Test
    public void aCardOfABankWithNoLogoTakesTheLastLogoAfterAnEarlierCard() throws Exception {
        AddBankCardActivity activity = start(AddBankCardActivity.class, new Intent().putExtra("real_name", "张三"));
        activity.cardNumberEditText.setText("6222021234567890");
        AppStart.settle();
        assertEquals("31", activity.bankId);
        activity.binding.linearLayout3.performClick();
        activity.pickerListener.onOptionsSelect(0, 0, 0, null);
        AppStart.settle();
        activity.binding.linearLayout.performClick();
        activity.pickerListener.onOptionsSelect(0, 0, 0, null);
        AppStart.settle();
        activity.binding.linearLayout2.performClick();
        activity.pickerListener.onOptionsSelect(0, 0, 0, null);

        // a digit deleted drops the card; the next card's bank (招商银行) matches no logo
        activity.cardNumberEditText.setText("622202123456789");
        // Card lookups go to HttpUtil.cardBaseUrl, a base separate from the main API, so a second
        // server answers only bank-card/query for this next card.
        Path data = Files.createTempFile("card", ".json");
        Files.writeString(data, "{\"bank-card/query\": {\"bankname\": \"招商银行\", \"carddesc\": \"借记卡\", \"cardlength\": 16}}");
        ApiServer cardServer = ApiServer.start(0, data);
        Files.delete(data);
        HttpUtil.cardBaseUrl = cardServer.baseUrl();
        try {
            activity.cardNumberEditText.setText("6225881234567890");
            AppStart.settle();
        } finally {
            cardServer.stop();
        }
        // The new card takes bank id "32", the card panel stays visible, and submit remains
        // enabled, so the earlier location and branch choices survive the change of card.
        assertEquals("32", activity.bankId);
        assertEquals(View.VISIBLE, activity.binding.constraintLayout.getVisibility());
        assertTrue(activity.submitButton.isEnabled());
    }

    @Test
    public void pickersGoInOrder() throws Exception {
        // Neither a name nor a card number is given.
        AddBankCardActivity activity = start(AddBankCardActivity.class, new Intent());
        activity.binding.linearLayout3.performClick();
        assertEquals("请输入银行卡卡号", ShadowToast.getTextOfLatestToast());
        activity.binding.linearLayout.performClick();
        // City before province is refused, just as province before a card number is refused above.
        assertEquals("请先选择省份", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void managingACardUnbindsItAfterThePaymentCode() throws Exception {
        // Built from JSON with Gson, so the keys must match the bean's serialized names.
        BankCardListBean.BankCardBean card = new Gson().fromJson(
                "{\"id\":\"21\",\"card_number\":\"6222021234567890\",\"open_bank\":\"工商银行天津分行\",\"card_type_title\":\"工商银行\"}",
                BankCardListBean.BankCardBean.class);
        MyBankCardManageActivity activity = start(MyBankCardManageActivity.class, new Intent().putExtra("BankCardBean", card));
        // Only the last four of the sixteen digits are shown, grouped in fours: 6222021234567890
        // becomes **** **** **** 7890.
        assertEquals("**** **** **** 7890", activity.binding.bankCardItem.titleText.getText().toString());
        assertEquals("工商银行天津分行", activity.binding.bankCardItem.countText.getText().toString());

        activity.binding.textView.performClick();
        Intent intent = next(activity);
        // enter_type 2 is the unbind path of the payment code check.
        assertEquals(2, intent.getIntExtra("enter_type", 0));
        // Feeding back result 1, a verified code, makes the screen send the unbind.
        shadowOf(activity).receiveResult(intent, 1, new Intent());
        AppStart.settle();
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(activity).getResultCode());
    }
}

/*
 * Sends a red packet from the red poster screen through the pay dialog, checking each tap's effect
 * along the way. It builds its own server data from the mine data file, adding a wallet payment
 * password and a single balance pay channel. Because it does not extend MineTestBase, it sets the
 * base URL and token itself. The house picker's result is handed back to the give screen by hand.
 * The run ends once the success toast shows and the screen is finishing.
 */
package com.brametec.planner.ui.mine;

import static com.brametec.planner.AppStart.nextStarted;
import static com.brametec.planner.AppStart.settle;
import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.ui.mine.activity.GiveRedPackageActivity;
import com.brametec.planner.ui.mine.activity.RedPosterActivity;
import com.brametec.planner.ui.mine.activity.SelectCompanyHouseActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import api.callback.PayDialogHelper;
import apiserver.ApiServer;
import app.util.SharedPrefsUtils;

/** A red packet filled in and sent from the red poster screen, each choice made by a tap. */
@RunWith(RobolectricTestRunner.class)
public class RedPackageSendTest {
    /**
     * Started inside the test, after its data is edited, and stopped after each test.
     */
    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void typeShareModeAndHouseAreChosenAndTheSendReachesTheStandIn() throws Exception {
        // the mine part's data, with balance payment offered
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("src/test/resources/mine/data.json"))).getAsJsonObject();
        // This is the password typed into the pay dialog further down.
        data.getAsJsonObject("api/v1/wallet").addProperty("sec_password", "123456");
        data.add("api/v1/public/pay/channel", JsonParser.parseString("{\"channel_list\":[{\"id\":\"1\",\"title\":\"余额支付\"}]}"));
        // The edited JSON goes to a temp file because ApiServer.start takes a path.
        Path file = Files.createTempFile("red-packet", ".json");
        Files.writeString(file, data.toString());
        server = ApiServer.start(0, file);
        server.paid = true; // the test pays: the stand-in answers every purchase unpaid otherwise
        HttpUtil.baseUrl = server.baseUrl();
        SharedPrefsUtils.putString2("token", "token-13800000000");
        // Cleared so that a helper left by an earlier test is not reused when getInstance is
        // called after submitting.
        PayDialogHelper.instance = null;

        RedPosterActivity poster = start(RedPosterActivity.class, new Intent().putExtra("wallet_balance", 100.0));
        poster.binding.ll.performClick();
        GiveRedPackageActivity give = start(GiveRedPackageActivity.class, nextStarted());

        give.findViewById(R.id.radioButton1).performClick();
        // The first radio button sets type 2 and switches the amount label to the total-amount
        // wording.
        assertEquals(2, give.redPackageType);
        assertEquals("红包总金额", give.amountLabel.getText().toString());
        give.amountInput.setText("1");
        give.countInput.setText("2");

        give.binding.contentLayout.performClick();
        give.galleryText.performClick(); // 转发楼盘
        // Share mode 2 is the house-forwarding mode, which opens the house picker.
        assertEquals(2, give.shareMode);
        Intent pick = nextStarted();
        assertEquals(SelectCompanyHouseActivity.class.getName(), pick.getComponent().getClassName());
        SelectCompanyHouseActivity houses = start(SelectCompanyHouseActivity.class, pick);
        houses.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Delivers the picker's result intent to the give screen with the original request intent,
        // as the system would on returning.
        shadowOf(give).receiveResult(pick, Activity.RESULT_OK, shadowOf(houses).getResultIntent());
        assertEquals("阳光花园", give.houseNameText.getText().toString());
        // the house name opens the picker again
        give.houseNameText.performClick();
        assertEquals(SelectCompanyHouseActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With type, amount 1, count 2 and a house chosen, the submit button is enabled.
        assertTrue(give.submitButton.isEnabled());
        give.submitButton.performClick();
        PayDialogHelper pay = PayDialogHelper.getInstance();
        pay.payPopup.getContentView().findViewById(R.id.btn_pay_confirm).performClick();
        pay.passwordInput.setText("123456");
        // Settled so the payment and send requests have answered before the toast and finishing
        // state are read.
        settle();
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(give.isFinishing());
    }
}

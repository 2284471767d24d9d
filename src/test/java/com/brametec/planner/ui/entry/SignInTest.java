/*
 * Exercises LoginActivity's password and SMS sign-in, ResetPasswordActivity and LiveDataActivity
 * against an ApiServer loaded from entry-message/data.json. Each test gets a fresh server from
 * startServer, which also points HttpUtil.baseUrl at it, and stopServer shuts it down afterwards.
 * The two signIn helpers fill the phone and password, tick the agreement, tap login and settle, so
 * a success shows up as token t-1 in App and a finishing screen. Tests that need request bodies
 * put a RequestLog between HttpUtil and the server. Tests that start from MainActivity sign in
 * through the Intent it starts, so the login screen sees the caller's extras.
 */
package com.brametec.planner.ui.entry;

import static com.brametec.planner.AppStart.nextStarted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brametec.planner.AppStart;
import com.brametec.planner.R;
import com.brametec.planner.RequestLog;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.MainActivity;
import com.brametec.planner.ui.home.HomepageFragment;
import com.brametec.planner.ui.entry.activity.LoginActivity;
import com.brametec.planner.ui.entry.activity.ResetPasswordActivity;
import com.brametec.planner.ui.entry.bean.MessageBean;
import com.brametec.planner.ui.livedata.LiveDataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import apiserver.ApiServer;

/** Sign-in by password and by SMS code, and password reset, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Replaced for each test by startServer and stopped by stopServer.
     */
    private ApiServer server;

    @Before
    public void startServer() {
        // The data file is opened by a path relative to the working directory, unlike
        // ClientTestBase, which resolves its file from the classpath.
        server = ApiServer.start(0, Paths.get("src/test/resources/entry-message/data.json"));
        HttpUtil.baseUrl = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Signs in from a blank Intent, the same as opening the login screen directly.
     */
    static LoginActivity signIn(String password) throws Exception {
        return signIn(new Intent(), password);
    }

    /**
     * Takes the Intent so a test can sign in as if sent from MainActivity or a notice. The
     * agreement box is ticked before the tap because login refuses otherwise. settle() runs before
     * the activity is returned, so callers can check the token and isFinishing right away.
     */
    static LoginActivity signIn(Intent intent, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.phoneInput.setText("13800000000");
        login.passwordInput.setText(password);
        login.agreementCheckBox.setChecked(true);
        login.loginButton.performClick();
        AppStart.settle();
        return login;
    }

    @Test
    public void passwordSignInNeedsTheAgreementThenStoresTheTokenAndOpensMain() throws Exception {
        LoginActivity login = (LoginActivity) AppStart.startActivity(LoginActivity.class.getName());
        login.phoneInput.setText("13800000000");
        login.passwordInput.setText("abc12345");
        // The button is already enabled with a phone and password. Yet the first tap, with the
        // agreement unchecked, only shows 请先同意协议 and leaves the token empty.
        assertTrue(login.loginButton.isEnabled());
        login.loginButton.performClick();
        AppStart.settle();
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());
        assertEquals("", App.getInstance().getToken());

        login.agreementCheckBox.setChecked(true);
        login.loginButton.performClick();
        AppStart.settle();
        // Ticking the agreement and tapping again stores token t-1 and starts MainActivity.
        assertEquals("t-1", App.getInstance().getToken());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordSignInSendsThePasswordInTheBodyNotTheUrl() throws Exception {
        // Request URLs and bodies are read through the log, with HttpUtil aimed at the log rather
        // than straight at the server.
        RequestLog sent = new RequestLog(server.baseUrl());
        HttpUtil.baseUrl = sent.baseUrl();
        signIn("abc12345");
        sent.stop();
        assertEquals("t-1", App.getInstance().getToken());
        assertTrue(sent.last("api/v1/auth/login").contains("password=abc12345"));
        // Each logged URL is checked so that the password appears in none of them, query strings
        // included. The URL doubles as the failure message.
        for (String url : sent.urls) {
            assertFalse(url, url.contains("abc12345"));
        }
    }

    @Test
    public void signingInFromTheStartLoadsTheHomepage() throws Exception {
        MainActivity main = (MainActivity) AppStart.startActivity("MainActivity");
        // Fragment 0 is taken as the homepage before signing in, so the test can see it update
        // once the token arrives.
        HomepageFragment home = (HomepageFragment) main.getSupportFragmentManager().getFragments().get(0);
        // nextStarted() here is the login Intent that MainActivity started for a signed-out user.
        // Signing in through it finishes login, and tvFollowNum then shows 7 from the server data.
        assertTrue(signIn(nextStarted(), "abc12345").isFinishing());
        assertEquals("7", home.tvFollowNum.getText().toString());
    }

    @Test
    public void signedOutUserIsSentToLoginAndBackReturnsToTheCaller() throws Exception {
        // No token is stored: the start sends the user to sign in.
        AppStart.startActivity("MainActivity");
        Intent intent = nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Back is sent through onKeyDown: login finishes and starts nothing, so the user returns
        // to whatever was underneath.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
        assertEquals(null, nextStarted());
    }

    @Test
    public void registerLabelAsksToRegisterAndTheSwitchLabelSwitchesMode() throws Exception {
        AppStart.startActivity("MainActivity");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
        // tvRegister only shows 请先注册, while switchModeView moves the screen to code mode.
        login.findViewById(R.id.tvRegister).performClick();
        assertEquals("请先注册", ShadowToast.getTextOfLatestToast());
        login.switchModeView.performClick();
        assertEquals(View.VISIBLE, login.codeLayout.getVisibility());
    }

    @Test
    public void wrongPasswordKeepsTheScreenOpen() throws Exception {
        // wrong123 is not accepted: no token is stored and the screen stays open.
        LoginActivity login = signIn("wrong123");
        assertEquals("", App.getInstance().getToken());
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsSignInChecksTheNumberAndCountsDown() throws Exception {
        LoginActivity login = (LoginActivity) AppStart.startActivity(LoginActivity.class.getName());
        login.switchModeView.performClick();
        // Switching sets loginMode to 1, shows the code field and hides the password field.
        assertEquals(1, login.loginMode);
        assertEquals(View.VISIBLE, login.codeLayout.getVisibility());
        assertEquals(View.GONE, login.passwordInput.getVisibility());

        // 12345678901 fails the number check and shows errorTipView; 13800000000 passes and hides
        // it again.
        login.phoneInput.setText("12345678901");
        assertFalse(login.phoneValid);
        assertEquals(View.VISIBLE, login.errorTipView.getVisibility());
        login.phoneInput.setText("13800000000");
        assertEquals(View.GONE, login.errorTipView.getVisibility());

        // Asking for a code disables the button and starts its label at 60s 后重新获取.
        login.codeButton.performClick();
        AppStart.settle();
        assertFalse(login.codeButton.isEnabled());
        assertEquals("60s 后重新获取", login.codeButton.getText().toString());

        // A five-digit code keeps login disabled, and the sixth digit enables it.
        login.codeInput.setText("12345");
        assertFalse(login.loginButton.isEnabled());
        login.codeInput.setText("123456");
        assertTrue(login.loginButton.isEnabled());
        login.agreementCheckBox.setChecked(true);
        login.loginButton.performClick();
        AppStart.settle();
        assertEquals("t-1", App.getInstance().getToken());
    }

    @Test
    public void forgotPasswordResetsItWithAnSmsCode() throws Exception {
        LoginActivity login = (LoginActivity) AppStart.startActivity(LoginActivity.class.getName());
        // codeHintView opens ResetPasswordActivity, and the test then starts that screen itself.
        login.codeHintView.performClick();
        assertEquals(ResetPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());

        ResetPasswordActivity reset = (ResetPasswordActivity) AppStart.startActivity(ResetPasswordActivity.class.getName());
        reset.mobileInput.setText("13800000000");
        reset.codeButton.performClick();
        AppStart.settle();
        assertFalse(reset.codeButton.isEnabled());
        reset.codeInput.setText("123456");
        // short has five characters and is refused with the 8-16 rule toast. new12345 has eight
        // characters, letters and digits, and is accepted.
        reset.passwordInput.setText("short");
        reset.findViewById(R.id.tv_reset_submit).performClick();
        assertEquals("密码需为8-16位字母和数字", ShadowToast.getTextOfLatestToast());
        reset.passwordInput.setText("new12345");
        reset.findViewById(R.id.tv_reset_submit).performClick();
        AppStart.settle();
        assertTrue(reset.isFinishing());

        // Signing in with new12345 afterwards yields t-1, so the reset changed the password the
        // server accepts.
        signIn("new12345");
        assertEquals("t-1", App.getInstance().getToken());
    }

    @Test
    public void signInFromAPushNoticeOpensTheNoticeTarget() throws Exception {
        // not_login, enter_type 1 and a MessageBean carrying 5 mirror what a signed-out notice
        // hands to login. After sign-in the notice target opens with house_id "5".
        signIn(new Intent().putExtra("not_login", true).putExtra("enter_type", 1)
                .putExtra("message_bean", new MessageBean(1, 5, null, null, null)), "abc12345");
        Intent next = nextStarted();
        assertEquals("com.brametec.planner.ui.house.activity.HouseDetailActivity", next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("house_id"));
    }

    @Test
    public void liveDataScreenShowsTheLifecycleThenTheSignedInUser() throws Exception {
        LiveDataActivity live = (LiveDataActivity) AppStart.startActivity(LiveDataActivity.class.getName());
        TextView title = live.findViewById(R.id.tvScore);
        // Before anything is sent, tvScore shows the lifecycle state onResume. After 13700000000
        // is sent it shows two lines, t-2 and 李四.
        assertEquals("onResume", title.getText().toString());
        ((TextView) live.findViewById(R.id.etContent)).setText("13700000000");
        live.findViewById(R.id.btnSend).performClick();
        AppStart.settle();
        assertEquals("t-2\n李四", title.getText().toString());
    }
}

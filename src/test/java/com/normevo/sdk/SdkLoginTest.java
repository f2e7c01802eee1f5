package com.normevo.sdk;

import static com.normevo.sdk.Sdk.choose;
import static com.normevo.sdk.Sdk.click;
import static com.normevo.sdk.Sdk.shown;
import static com.normevo.sdk.Sdk.started;
import static com.normevo.sdk.Sdk.string;
import static com.normevo.sdk.Sdk.toast;
import static com.normevo.sdk.Sdk.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ListView;

import com.normevo.box.standin.StandInServer;
import com.normevo.sdk.Sdk.LoginResult;
import com.normevo.sdk.view.SideAccountActivity;
import com.normevo.sdk.data.SubAccount;
import com.normevo.sdk.view.dialog.FastRegisterDialog;
import com.normevo.sdk.view.dialog.ForgetPasswordFirstDialog;
import com.normevo.sdk.view.dialog.ForgetPasswordSecondDialog;
import com.normevo.sdk.view.dialog.PhoneLoginDialog;
import com.normevo.sdk.view.dialog.SideAccountAppenedDialog;
import com.normevo.sdk.view.dialog.NameLoginDialog;

import java.time.Duration;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A game logs a player in through the SDK's own screens and asks who is logged in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkLoginTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Sdk.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Sdk.stopServer(server);
    }

    @After
    public void settle() {
        Sdk.settle();
    }

    @Before
    public void setUp() {
        Sdk.reset();
        Sdk.init();
    }

    @Test
    public void nameLoginShowsAWrongPasswordAndLogsInWithTheRightOne() {
        LoginResult result = new LoginResult();
        Sdk.openLogin(result);
        // The login flow opens on the fast-register dialog; this link switches to name login.
        click(shown(FastRegisterDialog.class), "tv_name_login");

        NameLoginDialog login = shown(NameLoginDialog.class);
        type(login, "edUserName", "alice");
        type(login, "edPassword", "wrong-one");
        // In every flow here the policy box is ticked before submitting.
        click(login, "cb_agree_policy");
        click(login, "btnSubmit");
        Sdk.await("the error", () -> "wrong username or password".equals(toast()));
        // A wrong password leaves the same dialog open with a toast, so the retry below reuses it.
        assertTrue(login.isShowing());

        type(login, "edPassword", "alice123");
        click(login, "btnSubmit");
        Sdk.await("the account screen", () -> !login.isShowing());
        SideAccountActivity accounts = started(SideAccountActivity.class);
        // Choosing the first sub-account (index 0) finishes the login and fills the result.
        choose(accounts, 0, result);

        assertNull(result.fail);
        assertEquals("alice", result.account.userName);
        assertNotNull(result.account.userId);
        assertNotNull(result.account.sessionId);
    }

    @Test
    public void phoneLoginFillsTheCodeAndLogsIn() {
        LoginResult result = new LoginResult();
        Sdk.openLogin(result);
        click(shown(FastRegisterDialog.class), "tv_phone_login");

        PhoneLoginDialog login = shown(PhoneLoginDialog.class);
        type(login, "edPhone", "13900000001");
        click(login, "tvGetCode");
        // The SDK fills the received code into the field itself, so the test only waits for it.
        Sdk.await("the code", () -> "1111".equals(login.mEdCode.getText().toString()));
        click(login, "cb_agree_policy");
        click(login, "btnSubmit");
        Sdk.await("the account screen", () -> !login.isShowing());
        choose(started(SideAccountActivity.class), 0, result);

        // A phone login's user name is the number prefixed with "m".
        assertEquals("m13900000001", result.account.userName);
    }

    @Test
    public void fastRegisterSavesTheCredentialsAndLogsIn() {
        LoginResult result = new LoginResult();
        Sdk.openLogin(result);
        FastRegisterDialog register = shown(FastRegisterDialog.class);
        // Fast register pre-fills an 8-character user name and password; the name is kept to check
        // against the account that logs in.
        String username = register.etUserName.getText().toString();
        assertEquals(8, username.length());
        assertEquals(8, register.etPassword.getText().toString().length());
        click(register, "cb_agree_policy");
        click(register, "btnSubmit");
        Sdk.await("the account screen", () -> !register.isShowing());
        // After registering, the toast shows the string resource aw_shot_pic_saved.
        assertEquals(string("aw_shot_pic_saved"), toast());
        choose(started(SideAccountActivity.class), 0, result);

        assertEquals(username, result.account.userName);
    }

    @Test
    public void forgottenPasswordIsResetByCodeThenTheNewOneLogsIn() {
        LoginResult result = new LoginResult();
        Sdk.openLogin(result);
        click(shown(FastRegisterDialog.class), "tv_name_login");
        NameLoginDialog login = shown(NameLoginDialog.class);
        click(login, "tvForgetPwd");

        ForgetPasswordFirstDialog first = shown(ForgetPasswordFirstDialog.class);
        type(first, "et_username", "bob");
        type(first, "et_phone_number", "13800000002");
        click(first, "tv_send_code");
        Sdk.await("the code", () -> "1111".equals(first.et_code.getText().toString()));
        // when the minute's countdown ends, the button asks for a code again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", first.tv_send_code.getText().toString());
        assertTrue(first.tv_send_code.isEnabled());
        // Moves to the second dialog, where the new password is entered twice.
        click(first, "tv_ok");
        ForgetPasswordSecondDialog second = shown(ForgetPasswordSecondDialog.class);
        type(second, "et_new_password", "bobNew99");
        type(second, "et_confirm_new_password", "bobNew99");
        click(second, "tv_ok");
        // Once the reset succeeds the first reset dialog closes, while the name-login dialog stays
        // open and is reused below with the new password.
        Sdk.await("the reset", () -> !first.isShowing());
        assertEquals("密码重置成功", toast());

        type(login, "edUserName", "bob");
        type(login, "edPassword", "bobNew99");
        click(login, "cb_agree_policy");
        click(login, "btnSubmit");
        Sdk.await("the account screen", () -> !login.isShowing());
        choose(started(SideAccountActivity.class), 0, result);

        assertEquals("bob", result.account.userName);
    }

    @Test
    public void subAccountsAreListedAddedAndChosen() {
        Sdk.signUpNewUser();
        LoginResult result = new LoginResult();
        AiWanSDK.login(Sdk.game(), result);
        SideAccountActivity accounts = started(SideAccountActivity.class);
        // A new user has one sub-account; the list's second child (index 1) is the row holding the
        // add link.
        ListView list = Sdk.subAccountList(accounts);
        assertEquals(1, accounts.subAccounts.size());

        list.getChildAt(1).findViewById(Sdk.id("tvAddAccount")).performClick();
        SideAccountAppenedDialog add = shown(SideAccountAppenedDialog.class);
        type(add, "etAccount", "second role");
        click(add, "btnSubmit");
        // The added sub-account is appended after the existing one, and the add dialog closes once
        // it is created.
        Sdk.await("the new sub-account", () -> accounts.subAccounts.size() == 2);
        assertFalse(add.isShowing());
        SubAccount second = accounts.subAccounts.get(1);
        assertEquals("second role", second.getTitle());

        choose(accounts, 1, result);
        // The login's userId is the chosen sub-account's id.
        assertEquals(second.getId(), result.account.userId);
    }

    @Test
    public void isLoginAndGetUserInfoFollowTheChosenSubAccount() {
        // Before any login, getUserInfo still returns an object, with a null userId.
        assertFalse(AiWanSDK.isLogin());
        assertNull(AiWanSDK.getUserInfo().userId);

        Sdk.signUpNewUser();
        LoginResult result = new LoginResult();
        AiWanSDK.login(Sdk.game(), result);
        choose(started(SideAccountActivity.class), 0, result);

        assertTrue(AiWanSDK.isLogin());
        AiWanAccountInfo info = AiWanSDK.getUserInfo();
        assertEquals(result.account.userId, info.userId);
        assertEquals(result.account.sessionId, info.sessionId);
    }
}

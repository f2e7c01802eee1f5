/*
 * Checks the SDK's guard rules and failure paths under Robolectric against a StandInServer shared
 * by the class, with Sdk.reset before each test and Sdk.settle after it. Tests drive the public
 * AiWanSDK and AwSDKExtend calls from a plain game activity. They read outcomes from LoginResult
 * and Outcome holders, shown dialogs, started activities and toasts. Some set up server state
 * directly through Sdk.api() calls, such as signing out or adding sub-accounts, before the SDK
 * acts on it. The global error listener and the API URL property are put back within the test that
 * changes them.
 */
package com.normevo.sdk;

import static com.normevo.sdk.Sdk.await;
import static com.normevo.sdk.Sdk.click;
import static com.normevo.sdk.Sdk.shown;
import static com.normevo.sdk.Sdk.started;
import static com.normevo.sdk.Sdk.string;
import static com.normevo.sdk.Sdk.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.ListView;

import com.normevo.box.standin.StandInServer;
import com.normevo.sdk.AwSDKExtendTest.Answer;
import com.normevo.sdk.Sdk.LoginResult;
import com.normevo.sdk.Sdk.Outcome;
import com.normevo.sdk.data.AccountStore;
import com.normevo.sdk.data.AwStartInfo;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.tools.MainHandlerInstance;
import com.normevo.sdk.view.LoginDialogActivity;
import com.normevo.sdk.view.SideAccountActivity;
import com.normevo.sdk.view.dialog.ConfirmDialog;
import com.normevo.sdk.view.dialog.FastRegisterDialog;
import com.normevo.sdk.view.dialog.NameLoginDialog;
import com.normevo.sdk.view.dialog.SideAccountAppenedDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

/**
 * The rules the SDK's jobs rest on: init and login checks, refused sessions, start retries, the
 * stored login, cancelling, and the sub-account limit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkRulesTest {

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
    }

    @Test
    public void callsAnswerUninitBeforeInitAndUnloginForAGuest() {
        Activity game = Sdk.game();
        LoginResult login = new LoginResult();
        AiWanSDK.login(game, login);
        // Before init, login fails at once with the uninit message and starts no activity.
        assertEquals(string("aw_sdk_uninit"), login.fail);
        assertNull(shadowOf(Sdk.app()).getNextStartedActivity());

        // After init but with no one signed in, the query fails with the unlogin message instead.
        Sdk.init();
        Outcome query = new Outcome();
        AiWanSDK.antiAddictionQuery(game, query);
        assertEquals(string("aw_unlogin"), query.fail);
    }

    @Test
    public void aRefusedSessionGoesToTheGlobalListenerElseItsMessageIsShown() {
        Sdk.init();
        AwUserInfo user = Sdk.signUpNewUser();
        assertEquals(0, Sdk.call(Sdk.api().signOut()).getCode()); // revoked on the server only
        // One-element array so the listener lambda can hand back the code it receives.
        int[] code = new int[1];
        // The listener records the code and returns true; with it the 401 goes to the listener,
        // the query fails with the data-exception message, and no toast is shown.
        AwSDKExtend.setGlobalErrorCodeListener((c, response) -> {
            code[0] = c;
            return true;
        });
        Activity game = Sdk.game();
        Outcome revoked = new Outcome();
        AiWanSDK.antiAddictionQuery(game, revoked);
        await("the refusal", () -> revoked.done);
        assertEquals(401, code[0]);
        assertEquals(string("aw_data_exception"), revoked.fail);
        assertNull(toast());

        // With no listener and a session the server never issued, the server's own message is
        // shown as a toast instead.
        AwSDKExtend.setGlobalErrorCodeListener(null);
        AwUserManager.login("never-issued", user.getId());
        Outcome unknown = new Outcome();
        AiWanSDK.antiAddictionQuery(game, unknown);
        await("the refusal", () -> unknown.done);
        assertEquals("login required", toast());
    }

    @Test
    public void startReportsFailureAfterThreeRetries() throws Exception {
        // Binding port 0 picks a free loopback port that is closed again when the try ends, so
        // nothing should be listening at the URL below.
        int port;
        try (ServerSocket free = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        // Points the SDK's API base URL at that port; the finally block restores the server's URL
        // so later tests reach it again.
        System.setProperty("sdk.api.url", "http://127.0.0.1:" + port + "/sdk/");
        try {
            Answer<AwStartInfo> start = new Answer<>();
            AwSDKExtend.init(Sdk.app(), start, false);
            // Each retry is a main-handler message with token "start". The test waits for it to be
            // queued, checks there is no failure yet, then advances the main looper one second to
            // run it. After the third, the failure arrives and no retry is left queued.
            for (int retry = 1; retry <= 3; retry++) {
                await("retry " + retry, () -> MainHandlerInstance.INSTANCE.mHandler.hasMessages(0, "start"));
                assertNull(start.failure);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            await("the failure", () -> start.failure != null);
            assertNull(start.value);
            assertFalse(MainHandlerInstance.INSTANCE.mHandler.hasMessages(0, "start"));
        } finally {
            System.setProperty("sdk.api.url", server.baseUrl("sdk"));
        }
    }

    @Test
    public void theNextLoginOpensTheStoredAccount() {
        Sdk.init();
        AwUserInfo alice = Sdk.signIn("alice", "alice123");
        // Stores alice's name login with her id and session, as a completed login would, before
        // the SDK logs out.
        AccountStore.getInstance().storeKwAccount(AccountStore.KwAccount.createNameLogin(
                "alice", "alice123", SDKData.getLabel(), alice.getId(), alice.getSession()));
        AwUserManager.loginOut();
        AccountStore.mInstance = null; // read back from the account provider

        LoginResult result = new LoginResult();
        Sdk.openLogin(result);
        // The login dialog opens with the stored name filled in, and the policy box is ticked
        // before submitting.
        NameLoginDialog login = shown(NameLoginDialog.class);
        assertEquals("alice", login.mEdUserName.getText().toString());
        click(login, "cb_agree_policy");
        click(login, "btnSubmit");
        await("the account screen", () -> !login.isShowing());
        // Choosing the first entry on the account screen completes the login and fills
        // result.account.
        Sdk.choose(started(SideAccountActivity.class), 0, result);
        assertEquals("alice", result.account.userName);
    }

    @Test
    public void closingTheLoginOrLogoutDialogIsReportedAsCancelled() {
        Sdk.init();
        LoginResult login = new LoginResult();
        LoginDialogActivity screen = Sdk.openLogin(login);
        // Closing the register dialog fails the login with the cancel message and finishes the
        // login screen.
        click(shown(FastRegisterDialog.class), "ib_close");
        assertEquals(string("aw_login_cancel"), login.fail);
        assertTrue(screen.isFinishing());

        AwUserInfo user = Sdk.signUpNewUser();
        Outcome logout = new Outcome();
        AiWanSDK.loginOut(Sdk.game(), logout);
        // Cancelling the logout confirm fails the logout call but keeps the user signed in, both
        // in the SDK and on the server.
        click(shown(ConfirmDialog.class), "btnCancel");
        assertEquals(string("aw_user_cancel"), logout.fail);
        assertTrue(AwUserManager.isLogin());
        assertEquals(user.getId(), Sdk.call(Sdk.api().getAwUserInfo()).getResult().getId());
    }

    @Test
    public void aTenthSubAccountIsTheLast() {
        Sdk.init();
        Sdk.signUpNewUser();
        // A new sign-up starts with one account; nine more added through the API make ten.
        assertEquals(1, Sdk.call(Sdk.api().getAccountList()).getResult().size());
        for (int i = 2; i <= 10; i++) {
            assertEquals(0, Sdk.call(Sdk.api().addSideAccount("role " + i)).getCode());
        }
        LoginResult result = new LoginResult();
        AiWanSDK.login(Sdk.game(), result);
        SideAccountActivity accounts = started(SideAccountActivity.class);
        ListView list = Sdk.subAccountList(accounts);
        // The list shows ten sub-accounts, and the row after them, at index 10, holds the add
        // link.
        assertEquals(10, accounts.subAccounts.size());

        list.getChildAt(10).findViewById(Sdk.id("tvAddAccount")).performClick();
        // At ten accounts the add link only toasts the limit message and opens no add dialog.
        assertEquals(string("aw_cannot_more_ten_roles"), toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof SideAccountAppenedDialog);
    }
}

package com.normevo.sdk;

import static com.normevo.sdk.Sdk.choose;
import static com.normevo.sdk.Sdk.click;
import static com.normevo.sdk.Sdk.shown;
import static com.normevo.sdk.Sdk.started;
import static com.normevo.sdk.Sdk.toast;
import static com.normevo.sdk.Sdk.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.normevo.box.standin.StandInServer;
import com.normevo.sdk.Sdk.LoginResult;
import com.normevo.sdk.view.SideAccountActivity;
import com.normevo.sdk.view.dialog.FastRegisterDialog;
import com.normevo.sdk.view.dialog.NameLoginDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A game logs a player in through the SDK's own screens (job S2) and asks who is logged in (S3).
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

    @Before
    public void setUp() {
        Sdk.reset();
        Sdk.init();
    }

    @Test
    public void nameLoginShowsAWrongPasswordAndLogsInWithTheRightOne() {
        LoginResult result = new LoginResult();
        Sdk.openLogin(result);
        click(shown(FastRegisterDialog.class), "tv_name_login");

        NameLoginDialog login = shown(NameLoginDialog.class);
        type(login, "edUserName", "alice");
        type(login, "edPassword", "wrong-one");
        click(login, "cb_agree_policy");
        click(login, "btnSubmit");
        Sdk.await("the error", () -> "wrong username or password".equals(toast()));
        assertTrue(login.isShowing());

        type(login, "edPassword", "alice123");
        click(login, "btnSubmit");
        Sdk.await("the account screen", () -> !login.isShowing());
        SideAccountActivity accounts = started(SideAccountActivity.class);
        choose(accounts, 0, result);

        assertNull(result.fail);
        assertEquals("alice", result.account.userName);
        assertNotNull(result.account.userId);
        assertNotNull(result.account.sessionId);
    }
}

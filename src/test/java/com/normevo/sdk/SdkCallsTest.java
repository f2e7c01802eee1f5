package com.normevo.sdk;

import static com.normevo.sdk.Sdk.await;
import static com.normevo.sdk.Sdk.click;
import static com.normevo.sdk.Sdk.shown;
import static com.normevo.sdk.Sdk.started;
import static com.normevo.sdk.Sdk.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.box.standin.StandInServer;
import com.normevo.sdk.Sdk.LoginResult;
import com.normevo.sdk.Sdk.Outcome;
import com.normevo.sdk.data.AwStartInfo;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.tools.MainHandlerInstance;
import com.normevo.sdk.view.AppUpdateService;
import com.normevo.sdk.view.SideAccountActivity;
import com.normevo.sdk.view.dialog.ConfirmDialog;
import com.normevo.sdk.view.dialog.VerificationDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

/**
 * A game's calls to the SDK besides logging in: init, logout, role info, real name
 * and anti-addiction, gift codes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkCallsTest {

    /**
     * Started once for all tests and stopped after the last one; its base URL is also how
     * aFailingStartIsRetried restores the API address for the tests that follow.
     */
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
        // Runs before each test, so SDKData.isInit() starts false, which the first assertion of
        // initStartsAndStoresTheStartInfo depends on.
        Sdk.reset();
    }

    @Test
    public void initStartsAndStoresTheStartInfo() {
        assertFalse(SDKData.isInit());
        Sdk.init();

        assertTrue(SDKData.isInit());
        // Dropping the in-memory start info makes getAwStartInfo load it again, so the assertions
        // below check what init stored and not only the live object.
        AwUserManager.AW_START_INFO = null;
        AwStartInfo stored = AwUserManager.getAwStartInfo();
        assertEquals(Boolean.TRUE, stored.getConfiguration().get("isOpenAppCenter"));
        assertTrue(stored.getUser().isVisitor());
        assertFalse(AiWanSDK.isLogin());
        // the box's release is newer than this game's SDK: the game is offered the update
        Intent update = shadowOf(Sdk.app()).getNextStartedService();
        assertEquals(AppUpdateService.class.getName(), update.getComponent().getClassName());
        // the system restarts it with no intent after its process was killed
        assertEquals(Service.START_STICKY, Robolectric.buildService(AppUpdateService.class).create().get().onStartCommand(null, 0, 1));
    }

    @Test
    public void aFailingStartIsRetried() throws Exception {
        // Binding port 0 on loopback and closing the socket at once yields a port that nothing
        // listens on, so the first start request made by init fails.
        int port;
        try (ServerSocket free = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        // The SDK reads its API address from this property; the finally block points it back at
        // the shared server so later tests are unaffected.
        System.setProperty("sdk.api.url", "http://127.0.0.1:" + port + "/sdk/");
        StandInServer late = null;
        try {
            AiWanSDK.init(Sdk.app());
            // A message with what 0 and object "start" queued on the SDK's main handler shows that
            // the failed start scheduled a retry; until it runs, no start info exists.
            await("the retry", () -> MainHandlerInstance.INSTANCE.mHandler.hasMessages(0, "start"));
            assertNull(AwUserManager.AW_START_INFO);

            late = StandInServer.start(port);
            // With a server now on the same port, advancing the main looper by one second lets the
            // queued retry run, so this assumes a retry delay of at most a second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            await("start", () -> AwUserManager.AW_START_INFO != null);
            assertTrue(AwUserManager.getAwStartInfo().getUser().isVisitor());
        } finally {
            // Runs whether the test passes or fails; the late server is stopped only if
            // StandInServer.start got that far.
            System.setProperty("sdk.api.url", server.baseUrl("sdk"));
            if (late != null) {
                late.stop();
            }
        }
    }

    @Test
    public void logoutAfterTheDialogRevokesTheSession() {
        Sdk.init();
        AwUserInfo user = Sdk.signUpNewUser();
        // A one-element array lets the anonymous receiver set a flag that the await lambda can
        // read; it is registered before loginOut so the broadcast cannot be missed.
        boolean[] told = new boolean[1];
        LocalBroadcastManager.getInstance(Sdk.app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told[0] = true;
            }
        }, new IntentFilter(AiWanConstants.LOGOUT_BROADCAST));
        Outcome out = new Outcome();
        AiWanSDK.loginOut(Sdk.game(), out);
        // loginOut first shows a ConfirmDialog and logs out only once its submit button is
        // clicked; the test then waits for both the callback and the logout broadcast.
        click(shown(ConfirmDialog.class), "btnSubmit");
        await("logout", () -> out.done && told[0]);

        assertNull(out.fail);
        assertFalse(AwUserManager.isLogin());
        // The server answering 401 to the old session shows it was revoked on the server, not just
        // forgotten locally.
        assertEquals(401, callWithSession(user));
    }

    @Test
    public void logoutWithoutDialogRevokesTheSession() {
        Sdk.init();
        AwUserInfo user = Sdk.signUpNewUser();
        Outcome out = new Outcome();
        AiWanSDK.loginOutNoDialog(Sdk.game(), out);
        await("logout", () -> out.done);

        assertNull(out.fail);
        assertFalse(AwUserManager.isLogin());
        assertEquals(401, callWithSession(user));
    }

    @Test
    public void logoutAfterTheStartInfoWasReloadedClearsItsUser() {
        Sdk.init();
        Sdk.signUpNewUser();
        // as after a restart: the start info is read back from storage
        AwUserManager.AW_START_INFO = null;
        Outcome out = new Outcome();
        AiWanSDK.loginOutNoDialog(Sdk.game(), out);
        await("logout", () -> out.done);

        // Cleared again so the check reads what logout wrote back to storage: a reloaded start
        // info must carry no user.
        AwUserManager.AW_START_INFO = null;
        assertNull(AwUserManager.getAwStartInfo().getUser());
    }

    @Test
    public void roleInfoIsSubmittedForTheChosenSubAccount() {
        Sdk.init();
        Sdk.signUpNewUser();
        Activity game = Sdk.game();
        LoginResult login = new LoginResult();
        AiWanSDK.login(game, login);
        // Choosing the first sub-account (index 0) completes the login, so the role info below is
        // sent for a chosen sub-account.
        Sdk.choose(started(SideAccountActivity.class), 0, login);

        Outcome out = new Outcome();
        AiWanSDK.submitRoleInfo(game, new AiWanRoleInfo("r1", "Hero", "10", "0", "0", "s1", "Server 1", ""), out);
        await("the role", () -> out.done);
        assertNull(out.fail);
    }

    @Test
    public void realNameRegisterVerifiesTheUser() {
        Sdk.init();
        Sdk.signUpNewUser();
        Activity game = Sdk.game();
        AiWanSDK.realNameRegister(game);
        VerificationDialog dialog = shown(VerificationDialog.class);
        type(dialog, "etRealName", "Zhang San");
        type(dialog, "etIdCard", "11010119900101123X");
        click(dialog, "btnSubmit");
        // The verification is done once the dialog closes; the anti-addiction query that follows
        // shows the server now reports the user as verified.
        await("the verification", () -> !dialog.isShowing());

        Outcome out = new Outcome();
        AiWanSDK.antiAddictionQuery(game, out);
        await("anti-addiction", () -> out.done);
        assertEquals(Integer.valueOf(AiWanConstants.ANTIADDICTION_SUCCESS), out.state);
    }

    @Test
    public void antiAddictionQueryReportsTheUsersStatus() {
        Sdk.init();
        Sdk.signIn("alice", "alice123");
        Outcome out = new Outcome();
        AiWanSDK.antiAddictionQuery(Sdk.game(), out);
        await("anti-addiction", () -> out.done);
        assertEquals(Integer.valueOf(AiWanConstants.ANTIADDICTION_NOT_AUTHENTICATION), out.state);
    }

    @Test
    public void giftCodeIsCheckedGoodAndBad() {
        Sdk.init();
        Sdk.signUpNewUser();
        Activity game = Sdk.game();
        Outcome good = new Outcome();
        // Both checks are in flight before the wait, so their answers may come in either order;
        // each Outcome keeps its own state.
        AiWanSDK.gifCodeVerify(game, "WELCOME2024", good);
        Outcome bad = new Outcome();
        AiWanSDK.gifCodeVerify(game, "NO-SUCH-CODE", bad);
        await("both answers", () -> good.done && bad.done);

        assertEquals(Integer.valueOf(AiWanConstants.GIFCODE_VERIFY_SUCCESS), good.state);
        assertEquals(Integer.valueOf(AiWanConstants.GIFCODE_VERIFY_FAIL), bad.state);
    }

    /** The status the stand-in answers user/me with when the SDK sends this user's old session. */
    private static int callWithSession(AwUserInfo user) {
        // Puts the old session back into the user manager so the API call sends it; loginOut in
        // finally clears it again whether the call returns or throws.
        AwUserManager.login(user.getSession(), user.getId());
        try {
            return Sdk.call(Sdk.api().getAwUserInfo()).getCode();
        } finally {
            AwUserManager.loginOut();
        }
    }
}

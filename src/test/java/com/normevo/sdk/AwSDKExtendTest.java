/*
 * Exercises the SDK calls the box itself makes through AwSDKExtend, against one test server for
 * the whole class. initInBox starts the SDK and waits for the start info through an Answer, which
 * records whichever callback fires. The login, user-store and nickname tests build on it. They
 * drive the SDK's dialogs by resource name with the Sdk helpers and check what lands in the SDK's
 * statics, in its stored user and on the server. Sdk.reset before each test and Sdk.settle after
 * it keep state and late answers from crossing tests.
 */
package com.normevo.sdk;

import static com.normevo.sdk.Sdk.await;
import static com.normevo.sdk.Sdk.click;
import static com.normevo.sdk.Sdk.shown;
import static com.normevo.sdk.Sdk.started;
import static com.normevo.sdk.Sdk.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.normevo.box.standin.StandInServer;
import com.normevo.sdk.data.AwStartInfo;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.extend.RequestCallback;
import com.normevo.sdk.tools.SdkUtils;
import com.normevo.sdk.view.LoginDialogActivity;
import com.normevo.sdk.view.dialog.AccountIncreaseDialog;
import com.normevo.sdk.view.dialog.FastRegisterDialog;
import com.normevo.sdk.view.dialog.NameLoginDialog;
import com.normevo.sdk.view.dialog.RemindBindNumberDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The box's own use of the SDK: init in the box, login, the user store, nickname.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AwSDKExtendTest {

    /**
     * Started once for the class; startServer points the SDK's hosts at it through system
     * properties.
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
        Sdk.reset();
    }

    /** What the box's callback got. */
    static final class Answer<T> implements RequestCallback<T> {
        /**
         * A callback fills one of the two fields; both null means no answer yet, which is what the
         * awaits poll.
         */
        T value;
        Throwable failure;

        @Override
        public void onSuccess(T t) {
            value = t;
        }

        @Override
        public void onFail(Throwable t) {
            failure = t;
        }
    }

    private static AwStartInfo initInBox() {
        Answer<AwStartInfo> start = new Answer<>();
        AwSDKExtend.init(Sdk.app(), start, true);
        // Waits for either callback, so a failure ends the wait at once and is reported by the
        // next assertion rather than as a timeout.
        await("start", () -> start.value != null || start.failure != null);
        assertNull(start.failure);
        return start.value;
    }

    @Test
    public void initInTheBoxAnswersTheStartInfo() {
        AwStartInfo start = initInBox();

        // Before any login, the start info carries a visitor user.
        assertTrue(start.getUser().isVisitor());
        // getStartInfo returns the same object that was handed to the callback.
        assertSame(start, AwSDKExtend.getStartInfo());
        assertEquals(Boolean.TRUE, start.getConfiguration().get("isOpenAppCenter"));
        // the box signs its requests with its own version and updates itself
        assertEquals(SdkUtils.getAppVersionCode(Sdk.app()), SDKData.getCommonHeaders().get("version"));
        assertNull(shadowOf(Sdk.app()).getNextStartedService());
    }

    @Test
    public void loginInTheBoxAnswersTheUserWithoutTheSubAccountScreen() {
        initInBox();
        Activity box = Sdk.game();
        Answer<AwUserInfo> login = new Answer<>();
        AwSDKExtend.login(box, login);
        started(LoginDialogActivity.class);
        // The login activity opens on the register form; this link switches to the name login
        // form.
        click(shown(FastRegisterDialog.class), "tv_name_login");
        NameLoginDialog dialog = shown(NameLoginDialog.class);
        type(dialog, "edUserName", "alice");
        type(dialog, "edPassword", "alice123");
        // The policy box is ticked before submit, in the order a player would take.
        click(dialog, "cb_agree_policy");
        click(dialog, "btnSubmit");
        await("the login callback", () -> login.value != null);

        assertEquals("alice", login.value.getUsername());
        // No activity was started after the login, so no sub-account screen came between the
        // dialog and the answer.
        assertNull(shadowOf(Sdk.app()).getNextStartedActivity());
        Answer<AwUserInfo> again = new Answer<>();
        // The second answer is read without an await: with a user already logged in, the callback
        // is expected to fire within the call.
        AwSDKExtend.login(box, again);
        assertEquals("alice", again.value.getUsername());
    }

    @Test
    public void userStoreIsSavedReadAndCleared() {
        initInBox();
        AwUserInfo alice = Sdk.signIn("alice", "alice123");
        assertEquals(alice.getSession(), AwSDKExtend.getUserSession().getSession());

        AwUserInfo me = Sdk.call(Sdk.api().getAwUserInfo()).getResult();
        me.setNickname("Alice from the box");
        AwSDKExtend.saveUserInfo(me);
        // Dropping the in-memory copy makes the next read come from the saved user, so the
        // assertion checks what saveUserInfo stored.
        AwUserManager.AW_USER_INFO = null;
        assertEquals("Alice from the box", AwSDKExtend.getUserInfo().getNickname());

        // Clearing must remove the session, turn the stored user back into a visitor and drop the
        // session header from requests.
        AwSDKExtend.clearAllLocalUserData();
        assertNull(AwSDKExtend.getUserSession());
        assertTrue(AwSDKExtend.getUserInfo().isVisitor());
        assertFalse(SDKData.getCommonHeaders().containsKey("session"));
    }

    @Test
    public void editNicknameEditsABoundUserAndAsksAnUnboundOneToBind() {
        initInBox();
        Sdk.signIn("alice", "alice123");
        Activity box = Sdk.game();
        AwSDKExtend.editNickname(box);
        AccountIncreaseDialog edit = shown(AccountIncreaseDialog.class);
        type(edit, "etNickname", "Ally");
        click(edit, "btnSubmit");
        // The dialog closing is taken as the edit having been answered; the nickname is then
        // checked both locally and on the server.
        await("the edit", () -> !edit.isShowing());
        assertEquals("Ally", AwSDKExtend.getUserInfo().getNickname());
        assertEquals("Ally", Sdk.call(Sdk.api().getAwUserInfo()).getResult().getNickname());

        // A freshly registered user, named u plus ten hex digits of a random UUID, is not bound,
        // so the same call must show the bind reminder instead of the edit dialog.
        Sdk.signUpNewUser();
        AwSDKExtend.editNickname(box);
        // shown fails the test if no reminder dialog is on screen.
        shown(RemindBindNumberDialog.class);
    }
}

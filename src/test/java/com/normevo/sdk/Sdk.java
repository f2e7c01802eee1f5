package com.normevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.normevo.box.standin.StandInServer;
import com.normevo.happyhttp.HappyHttp;
import com.normevo.happyhttp.Resultable;
import com.normevo.kwhttp.AwHttpClient;
import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.RequestCallback;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.data.AccountStore;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.floatview.FloatWindowManager;
import com.normevo.sdk.mission.MissionTaskManager;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.view.LoginDialogActivity;
import com.normevo.sdk.view.SideAccountActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * What the SDK tests share: the stand-in server, the reset of the SDK's statics between tests,
 * waiting for answers on the main looper, and the steps a player takes on the SDK's screens.
 */
public final class Sdk {

    private Sdk() {
    }

    /** Starts a stand-in server and points the SDK's hosts at it. */
    static StandInServer startServer() throws IOException {
        StandInServer server = StandInServer.start(0);
        System.setProperty("sdk.api.url", server.baseUrl("sdk"));
        System.setProperty("sdk.union.url", server.baseUrl("sdk-union"));
        return server;
    }

    static void stopServer(StandInServer server) {
        server.stop();
        System.clearProperty("sdk.api.url");
        System.clearProperty("sdk.union.url");
    }

    /** The SDK keeps its state in statics; each test starts from a process that never saw it. */
    public static void reset() {
        // Android always has the runtime's default handler, under the SDK's crash handler (init wraps
        // the default it finds and, with none, ends the process on any uncaught exception)
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
        AppContext.INSTANCE = RuntimeEnvironment.getApplication();
        SDKData.mCommonHeaders.clear();
        SDKData.callback = null;
        SDKData.inBox = false;
        SDKData.exitFlag = true;
        SDKData.aiWanLoginListener = null;
        SDKData.extendLoginCallBack = null;
        SDKData.globalErrorCodeListener = null;
        SDKData.mCurrentActivity = null;
        AwUserManager.SIDE_ACCOUNT_INFO = null;
        AwUserManager.AW_USER_INFO = null;
        AwUserManager.AW_USER_SESSION = null;
        AwUserManager.AW_START_INFO = null;
        AccountStore.mInstance = null;
        AwHttpClient.sInstance = null;
        HappyHttp.mInstance = null;
        FloatWindowManager.instance = null;
        MissionTaskManager.INSTANCE.clear();
        MissionTaskManager.INSTANCE.mEnable = true;
        ShadowToast.reset();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Waits until the SDK has no request under way: an answer that came after the test's end would
     * run, with the views it touches, in the next test's start.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10_000;
        while (busy() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether the SDK has a request under way. */
    public static boolean busy() {
        AwHttpClient client = AwHttpClient.sInstance;
        return client != null && !client.mCurrentRequests.isEmpty();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (answers arrive from the SDK's worker threads). */
    static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** AiWanSDK.init, then waits until the start answer is stored. */
    static void init() {
        AiWanSDK.init(app());
        await("start", () -> AwUserManager.AW_START_INFO != null);
    }

    static MainApi api() {
        return HappyHttp.getInstance().create(MainApi.class);
    }

    /** Sends one SDK request and waits for the envelope (or the transport failure, as code -1). */
    static <T> CommonResponse<T> call(Resultable<T> request) {
        final Object[] out = new Object[1];
        request.observe(new RequestCallback<T>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNext(CommonResponse<T> response) {
                out[0] = response;
            }

            @Override
            public void onFailure(AwRequestException e) {
                out[0] = CommonResponse.failure(-1, e.getMessage(), e);
            }
        });
        await("an answer", () -> out[0] != null);
        @SuppressWarnings("unchecked")
        CommonResponse<T> response = (CommonResponse<T>) out[0];
        return response;
    }

    /** Logs a user in the way the SDK's login dialogs store the answer (for tests of later jobs). */
    static AwUserInfo signIn(String username, String password) {
        return keep(call(api().loginByName(username, password)));
    }

    /** Registers a new user and logs it in. */
    static AwUserInfo signUpNewUser() {
        String name = "u" + UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        return keep(call(api().onKeyRegister(name, "secret123")));
    }

    private static AwUserInfo keep(CommonResponse<AwUserInfo> response) {
        assertEquals(response.getMsg(), 0, response.getCode());
        AwUserInfo user = response.getResult();
        AwUserManager.saveAwUserInfo(user);
        AwUserManager.login(user.getSession(), user.getId());
        return user;
    }

    static Activity game() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The activity the SDK started last, created and resumed. */
    static <A extends Activity> A started(Class<A> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** AiWanSDK.login from a game screen, up to the SDK's login screen. */
    static LoginDialogActivity openLogin(AiWanLoginListener listener) {
        AiWanSDK.login(game(), listener);
        return started(LoginDialogActivity.class);
    }

    /** The dialog of this type on screen now. */
    static <D extends Dialog> D shown(Class<D> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        fail("no " + type.getSimpleName() + " on screen");
        return null;
    }

    static <V extends View> V view(Dialog dialog, String idName) {
        V view = dialog.findViewById(id(idName));
        assertNotNull(idName, view);
        return view;
    }

    static int id(String name) {
        return app().getResources().getIdentifier(name, "id", app().getPackageName());
    }

    static String string(String name) {
        return app().getString(app().getResources().getIdentifier(name, "string", app().getPackageName()));
    }

    static void type(Dialog dialog, String idName, String text) {
        Sdk.<EditText>view(dialog, idName).setText(text);
    }

    static void click(Dialog dialog, String idName) {
        view(dialog, idName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The sub-account list once it has arrived. */
    static ListView subAccountList(SideAccountActivity page) {
        await("the sub-account list", () -> page.listView.getAdapter() != null);
        shadowOf(page.listView).populateItems();
        return page.listView;
    }

    /** Picks a sub-account in the list and waits until the game's listener has heard. */
    static void choose(SideAccountActivity page, int position, LoginResult result) {
        ListView list = subAccountList(page);
        shadowOf(list).performItemClick(position);
        await("the login listener", () -> result.account != null || result.fail != null);
    }

    /** What a game's login listener got. */
    static final class LoginResult implements AiWanLoginListener {
        AiWanAccountInfo account;
        String fail;

        @Override
        public void onLoginSuccess(AiWanAccountInfo accountInfo) {
            account = accountInfo;
        }

        @Override
        public void onFail(String msg) {
            fail = msg;
        }
    }

    /** What a game's message or state listener got. */
    static final class Outcome implements AiWanMessageListener, AiWanStatesListener {
        boolean done;
        Integer state;
        String fail;

        @Override
        public void onSuccess() {
            done = true;
        }

        @Override
        public void onSuccess(int state) {
            this.state = state;
            done = true;
        }

        @Override
        public void onFail(String msg) {
            fail = msg;
            done = true;
        }
    }
}

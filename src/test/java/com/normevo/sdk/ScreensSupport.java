package com.normevo.sdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.happyhttp.Resultable;
import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.data.SideAccountLogin;
import com.normevo.sdk.data.SubAccount;
import com.normevo.sdk.floatview.FloatWindowManager;
import com.normevo.sdk.mission.MissionTaskManager;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.popdotask.PopDoTaskManager;
import com.normevo.sdk.tools.AppContext;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * What the SDK screen tests share (the stand-in server through Sdk.startServer): a fresh SDK per test,
 * waiting for answers, and a signed-in player (stored the way the login screens store it).
 */
final class ScreensSupport {

    private ScreensSupport() {
    }

    /** A fresh SDK for this test's application: forgets what an earlier test left in statics. */
    static Application freshSdk() {
        // Android always has the runtime's default handler; without one, the SDK's crash handler
        // (installed by init) ends the JVM on any uncaught exception
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
        Application app = RuntimeEnvironment.getApplication();
        AppContext.INSTANCE = app;
        forgetSdk();
        return app;
    }

    /**
     * The SDK statics and stored player, as before any init (run after each test too: a later class
     * may use this AppContext.INSTANCE as it is).
     */
    static void forgetSdk() {
        Sdk.settle();
        AwUserManager.getShareP().edit().clear().commit();
        SDKData.mCommonHeaders.clear();
        SDKData.callback = null;
        SDKData.mCurrentActivity = null;
        SDKData.payListener = null;
        SDKData.forceCloseFloatView = false;
        SDKData.exitFlag = true;
        forgetUser();
        FloatWindowManager.instance = null;
        PopDoTaskManager.instance = null;
        MissionTaskManager.INSTANCE.clear();
        MissionTaskManager.INSTANCE.mEnable = true;
    }

    /** The in-memory copies of the player (as after a restart of the game); the stored ones stay. */
    static void forgetUser() {
        AwUserManager.SIDE_ACCOUNT_INFO = null;
        AwUserManager.AW_USER_INFO = null;
        AwUserManager.AW_USER_SESSION = null;
        AwUserManager.AW_START_INFO = null;
    }

    /** The game's AiWanSDK.init, until the start answer is stored. */
    static void init(Application app) {
        AiWanSDK.init(app);
        await(() -> AwUserManager.AW_START_INFO != null);
    }

    /** Runs the main looper (advancing its clock) until done, answers arriving from other threads. */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (!done.getAsBoolean()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** The next start of the given activity (waiting for it), skipping the other starts. */
    static Intent started(Class<?> activity) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** One SDK call, its result once answered (null on an error answer). */
    static <T> T call(Resultable<T> request) {
        AtomicReference<Object> out = new AtomicReference<>();
        request.observe(new BaseCallback<T>() {
            @Override
            public void onSuccess(T t) {
                out.set(t == null ? "null" : t);
            }

            @Override
            public void onError(CommonResponse<T> response) {
                out.set(response);
            }

            @Override
            public void onFailure(AwRequestException e) {
                out.set(e);
            }
        });
        await(() -> out.get() != null);
        Object result = out.get();
        if (result instanceof AwRequestException) {
            throw new AssertionError(result);
        }
        @SuppressWarnings("unchecked")
        T t = result instanceof CommonResponse || "null".equals(result) ? null : (T) result;
        return t;
    }

    static MainApi api() {
        return HappyHttp.getInstance().create(MainApi.class);
    }

    /** Signs the player in and picks a sub-account, storing both as the login screens do. */
    static AiWanAccountInfo login(String username, String password) {
        return signedIn(call(api().loginByName(username, password)));
    }

    /** A new player (one-key register), signed in as the register screen leaves it. */
    static AiWanAccountInfo register(String username, String password) {
        return signedIn(call(api().onKeyRegister(username, password)));
    }

    private static AiWanAccountInfo signedIn(AwUserInfo user) {
        assertNotNull(user);
        AwUserManager.saveAwUserInfo(user);
        AwUserManager.login(user.getSession(), user.getId());
        SubAccount sub = call(api().addSideAccount("main"));
        SideAccountLogin subLogin = call(api().loginSideAccount(sub.getId()));
        AiWanAccountInfo account = new AiWanAccountInfo(sub.getId(), user.getUsername(), subLogin.getSession(), null);
        AwUserManager.saveSideAccount(account);
        SDKData.setExitFlag(false);
        return account;
    }
}

/*
 * Checks what a game gets from the SDK's public entry points with no server reachable. These are
 * the id, key and versions read from the manifest, and a login that reaches the register dialog
 * when no account is stored. Each test starts from Sdk.reset and ends in Sdk.settle, so neither
 * statics nor an in-flight request carry into the next test.
 */
package com.normevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.normevo.sdk.view.LoginDialogActivity;
import com.normevo.sdk.view.dialog.FastRegisterDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * What a game sees from the SDK's public calls, without a server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiWanSDKTest {

    @After
    public void settle() {
        Sdk.settle();
    }

    @Before
    public void setUp() {
        Sdk.reset();
    }

    @Test
    public void appIdAndKeyComeFromTheManifest() {
        Application app = RuntimeEnvironment.getApplication();
        // Both come from the test manifest's meta-data: app id 1 and key box.
        assertEquals(1L, AiWanSDK.getAppId(app));
        assertEquals("box", AiWanSDK.getAppKey(app));
        // no version meta-data: the SDK's own version; a key not starting with "0" is a debug key
        assertEquals(BuildConfig.VERSION_CODE, AiWanSDK.getSDKVersionCode(app));
        assertEquals(BuildConfig.VERSION_NAME, AiWanSDK.getSDKVersionName(app));
        assertTrue(AiWanSDK.isDebug());
    }

    @Test
    public void loginWithoutStoredAccountOpensTheRegisterForm() {
        // nothing listens there: the start request fails, the login screens still work
        System.setProperty("sdk.api.url", "http://127.0.0.1:9/sdk/");
        // The finally clears the property even when an assertion fails, so later tests use the
        // SDK's normal host.
        try {
            showsRegisterForm();
        } finally {
            System.clearProperty("sdk.api.url");
        }
    }

    private void showsRegisterForm() {
        Application app = RuntimeEnvironment.getApplication();
        // The storage permission is granted before init runs.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AiWanSDK.init(app);

        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AiWanSDK.login(game, new AiWanLoginListener() {
            @Override
            public void onLoginSuccess(AiWanAccountInfo accountInfo) {
            }

            @Override
            public void onFail(String msg) {
            }
        });
        // The SDK starts its login activity from the game activity, so the intent is read from
        // that activity's shadow, not the application's.
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(LoginDialogActivity.class.getName(), started.getComponent().getClassName());

        // Creating and resuming the login activity with the SDK's own intent is what shows its
        // dialogs.
        Robolectric.buildActivity(LoginDialogActivity.class, started).setup();
        Dialog dialog = null;
        // The loop keeps the last FastRegisterDialog among all dialogs shown so far.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof FastRegisterDialog) {
                dialog = shown;
            }
        }
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The id is looked up by name at run time; an unknown name gives 0, findViewById then
        // returns null and the next assertion fails.
        View password = dialog.findViewById(app.getResources().getIdentifier("etPassword", "id", app.getPackageName()));
        assertNotNull(password);
        assertEquals(View.VISIBLE, password.getVisibility());
    }
}

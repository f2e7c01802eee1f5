package com.normevo.sdk;

import static com.normevo.sdk.ScreensSupport.await;
import static com.normevo.sdk.ScreensSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.normevo.box.standin.StandInServer;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.view.ProfileActivity;
import com.normevo.sdk.view.dialog.AccountIncreaseDialog;
import com.normevo.sdk.view.dialog.BindNumberDialog;
import com.normevo.sdk.view.dialog.ModifyPasswordDialog;
import com.normevo.sdk.view.dialog.ProfileDialog;
import com.normevo.sdk.view.dialog.RemindBindNumberDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A game opens the user centre (goUserCenter) against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkUserCentreTest {

    /**
     * Shared by every test in the class: set in the BeforeClass method and passed to
     * Sdk.stopServer after the last test.
     */
    private static StandInServer server;
    /**
     * Replaced before each test by the Application that ScreensSupport.freshSdk returns. The
     * avatar test grants permissions on it and writes into its cache directory, and view resolves
     * resource ids in its package.
     */
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Sdk.startServer();
    }

    @After
    public void forgetSdk() {
        ScreensSupport.forgetSdk();
    }

    @AfterClass
    public static void stopServer() {
        Sdk.stopServer(server);
    }

    @Before
    public void startSdk() {
        // init is given the Application that freshSdk has just returned, so the two calls keep
        // this order.
        app = ScreensSupport.freshSdk();
        ScreensSupport.init(app);
    }

    @Test
    public void userCentreShowsThePlayer() {
        ScreensSupport.login("alice", "alice123");
        // The dialog belongs to the ProfileActivity that openUserCentre builds after goUserCenter.
        ProfileDialog profile = openUserCentre().dialog;

        assertTrue(profile.isShowing());
        // The text checks below read the profile only after its progress dialog has closed.
        await(() -> !profile.mProgressDialog.isShowing());
        assertEquals("Alice", profile.tvTitle.getText().toString());
        // The mobile shows only its first three and last four digits. For example, the 13800000009
        // bound in the next test shows as 138****0009.
        assertEquals("138****0001", profile.tvNumberState.getText().toString());
        assertEquals("未认证", profile.tvVericationState.getText().toString());
    }

    @Test
    public void aPlayerWithoutMobileBindsOneBeforeEditingTheNickname() {
        ScreensSupport.register("player01", "secret01");
        ProfileDialog profile = openUserCentre().dialog;
        await(() -> !profile.mProgressDialog.isShowing());
        assertEquals("未绑定", profile.tvNumberState.getText().toString());

        // With no mobile bound, a click on the title opens the bind reminder instead of an editor.
        // The reminder's submit button leads on to BindNumberDialog.
        profile.tvTitle.performClick();
        RemindBindNumberDialog remind = shown(RemindBindNumberDialog.class);
        view(remind, "btnSubmit").performClick();
        BindNumberDialog bind = shown(BindNumberDialog.class);
        bind.edPhone.setText("13800000009");
        bind.tvGetCode.performClick();
        // Submitting before the code field is filled would send no code, so the test waits until
        // it holds one.
        await(() -> "1111".equals(bind.edCode.getText().toString()));
        bind.btnSubmit.performClick();
        await(() -> "138****0009".equals(profile.tvNumberState.getText().toString()));
        // After a successful bind, the bind dialog has closed and the profile's bind-phone row is
        // disabled, so it can't be bound twice.
        assertFalse(bind.isShowing());
        assertFalse(profile.rlBindPhone.isEnabled());

        // Once a mobile is bound, the nickname is edited in AccountIncreaseDialog, reached through
        // its text view's id name.
        view(profile, "tvAccountIncrease").performClick();
        AccountIncreaseDialog edit = shown(AccountIncreaseDialog.class);
        edit.etNickname.setText("Runner");
        view(edit, "btnSubmit").performClick();
        await(() -> "Runner".equals(profile.tvTitle.getText().toString()));
        // The profile dialog stays open, and both its title and the user manager's user carry the
        // new nickname.
        assertTrue(profile.isShowing());
        assertEquals("Runner", AwUserManager.getUser().getNickname());
    }

    @Test
    public void aPickedPictureBecomesTheAvatar() throws IOException {
        ScreensSupport.login("alice", "alice123");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ProfileActivity centre = openUserCentre();
        await(() -> !centre.dialog.mProgressDialog.isShowing());

        centre.dialog.ivAvatar.performClick();
        // The avatar options come up as a plain Dialog, so the test takes the latest shown dialog
        // instead of searching by type.
        Dialog options = ShadowDialog.getLatestDialog();
        view(options, "pick_image").performClick();
        // The picker is started for a result by the centre activity, so the picked file is handed
        // back to that same activity below.
        ShadowActivity.IntentForResult picker = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        File picture = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Only the file's name matters to the assertions: the stored avatar path must end with
            // it.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        shadowOf(centre).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The avatar changes to an upload path once the upload has gone through, and that path
        // keeps the picked file's name at its end.
        await(() -> AwUserManager.getUser().getAvatar().startsWith("upload/"));
        assertTrue(AwUserManager.getUser().getAvatar().endsWith("/me.png"));
    }

    @Test
    public void aChangedPasswordIsTheOneThatSignsIn() {
        ScreensSupport.register("player02", "secret02");
        ProfileDialog profile = openUserCentre().dialog;
        await(() -> !profile.mProgressDialog.isShowing());

        view(profile, "tvModifyPassword").performClick();
        ModifyPasswordDialog change = shown(ModifyPasswordDialog.class);
        // The centre dialog is hidden while the password dialog is open and shows again after it
        // closes.
        assertFalse(profile.isShowing());
        change.etOldPassword.setText("secret02");
        change.etNewPassword.setText("secret03");
        change.etConfirmNewPassword.setText("secret03");
        view(change, "btnSubmit").performClick();
        await(() -> !change.isShowing());
        assertTrue(profile.isShowing());

        // Direct API calls, outside the screens: the new password gives a user and the old one
        // gives null.
        AwUserInfo again = ScreensSupport.call(ScreensSupport.api().loginByName("player02", "secret03"));
        assertNotNull(again);
        assertEquals(null, ScreensSupport.call(ScreensSupport.api().loginByName("player02", "secret02")));

        // the centre's session outlives the change: logout from it succeeds
        view(profile, "tvLogoutAccount").performClick();
        await(() -> !profile.isShowing());
        assertFalse(AiWanSDK.isLogin());
    }

    /** The game's goUserCenter, then the user centre it opens. */
    private ProfileActivity openUserCentre() {
        // A bare Activity stands in for the game that calls goUserCenter.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AiWanSDK.goUserCenter(game);
        // Robolectric records a started activity but does not launch it, so the centre is built
        // here from the Intent that ScreensSupport.started gives for ProfileActivity.
        return Robolectric.buildActivity(ProfileActivity.class, started(ProfileActivity.class)).setup().get();
    }

    /**
     * Walks every dialog shown so far and keeps the last one of the given type that is still
     * showing, so a reopened dialog wins over an older closed one of the same type. If none is
     * showing, the test fails with the type's simple name.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = type.cast(dialog);
            }
        }
        assertNotNull(type.getSimpleName() + " not shown", found);
        return found;
    }

    private View view(Dialog dialog, String id) {
        // Resolves the id by its resource name in the app's package, for views the test has no
        // field for. A name that isn't found gives 0 from getIdentifier, and the assertion then
        // reports the name.
        View view = dialog.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
        assertNotNull(id, view);
        return view;
    }

}

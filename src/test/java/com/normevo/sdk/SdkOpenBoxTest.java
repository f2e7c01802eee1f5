package com.normevo.sdk;

import static com.normevo.sdk.ScreensSupport.await;
import static com.normevo.sdk.ScreensSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.FileProvider;

import com.normevo.box.standin.StandInServer;
import com.normevo.kwhttp.AwHttpClient;
import com.normevo.sdk.tools.BoxUtils;
import com.normevo.sdk.tools.DynamicSourceDownload;
import com.normevo.sdk.tools.StrUtils;
import com.normevo.sdk.view.StartBoxActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * A game opens the box (BoxUtils.startGameBox) against the stand-in's download host. The test
 * application is the box's own package, so "not installed" is made by removing that package (after
 * the opener is built: building an activity of a package installs it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkOpenBoxTest {

    private static StandInServer server;
    /**
     * Set per test by freshSdk; its package is the box's own package.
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
    public void signIn() throws Exception {
        // the file provider keeps each authority's roots: this test's files live in a new folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        app = ScreensSupport.freshSdk();
        ScreensSupport.init(app);
        ScreensSupport.login("alice", "alice123");
    }

    @Test
    public void openingTheBoxWhenNotInstalledDownloadsAndInstallsItsApk() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // startGameBox only records an intent for StartBoxActivity; openWithoutBox builds and runs
        // the opener from it.
        BoxUtils.startGameBox(game, BoxUtils.ACTION_AWAKE_BOX);
        openWithoutBox();

        Intent install = installer();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed to the installer as a content URI under the package name plus
        // ".download".
        assertTrue(install.getData().toString().startsWith("content://" + app.getPackageName() + ".download/"));
        File apk = boxApk();
        assertTrue(apk.length() > 0);
        try (InputStream in = new FileInputStream(apk)) {
            // An APK is a ZIP archive, so a complete download starts with the bytes 'P' 'K'.
            assertEquals('P', in.read());
            assertEquals('K', in.read());
        }
    }

    @Test
    public void onceInstalledTheBoxOpensWithTheGamesParamsAndTheDownloadIsCleared() throws IOException {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> params = new HashMap<>();
        params.put(BoxUtils.KEY_TASK_EVENT, "app:install:3");
        BoxUtils.startGameBox(game, BoxUtils.ACTION_TASK_EVENT, params);
        ActivityController<StartBoxActivity> opener = openWithoutBox();
        installer();
        assertTrue(boxApk().exists());

        // the installer ran; the player comes back to the opener
        opener.pause().resume();

        // Resuming with the box installed starts its activity with the action and params, and the
        // opener finishes.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BoxUtils.BOX_INTENT_FILTER_ACTIVITY, opened.getComponent().getClassName());
        assertEquals(BoxUtils.ACTION_TASK_EVENT, opened.getIntExtra(BoxUtils.KEY_ACTION, 0));
        Map<?, ?> sent = (Map<?, ?>) opened.getSerializableExtra(BoxUtils.KEY_PARAMS);
        assertEquals("app:install:3", sent.get(BoxUtils.KEY_TASK_EVENT));
        // The game id "1" is added by the SDK; the test passed only the task event.
        assertEquals("1", sent.get(BoxUtils.KEY_GAME_ID));
        assertTrue(opener.get().isFinishing());
        // The downloaded APK is deleted once the box is opened.
        assertFalse(boxApk().exists());
    }

    /**
     * The opener the game started, created while the box's package is away. The package comes back
     * before the download ends, for the game's own file provider, which here lives in that package.
     */
    private ActivityController<StartBoxActivity> openWithoutBox() {
        ActivityController<StartBoxActivity> opener = Robolectric.buildActivity(StartBoxActivity.class,
                started(StartBoxActivity.class));
        CountDownLatch held = new CountDownLatch(1);
        // The hook blocks each request thread until the latch opens; countDown in finally releases
        // them even if setup throws.
        AwHttpClient.newInstance().getConfig().getHandleRequests().add(request -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        try {
            PackageManager pm = app.getPackageManager();
            // The package info is read with its activities, providers and meta-data before
            // removal, so installPackage restores the same package.
            PackageInfo box = pm.getPackageInfo(BoxUtils.BOX_PACKAGE_NAME,
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
            shadowOf(pm).removePackage(BoxUtils.BOX_PACKAGE_NAME);
            // Setup creates, starts and resumes the opener while the box package is absent.
            opener.setup();
            shadowOf(pm).installPackage(box);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            held.countDown();
        }
        return opener;
    }

    /** The system installer's start, once the download is done. */
    private Intent installer() {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            // Drains every started activity on each poll and keeps an ACTION_VIEW intent with no
            // explicit component, which is how the installer is started; other intents are
            // discarded.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (Intent.ACTION_VIEW.equals(next.getAction()) && next.getComponent() == null) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private File boxApk() {
        // The same URL the download fetches; its md5 names the file on disk.
        String url = server.baseUrl("sdk-union") + "download/app/1_1.apk";
        return DynamicSourceDownload.getDownloadUploadApkPath(app, StrUtils.md5Hash(url));
    }
}

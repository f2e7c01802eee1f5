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
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.normevo.box.standin.StandInServer;
import com.normevo.kwhttp.AwHttpClient;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.floatview.AVCallFloatView;
import com.normevo.sdk.floatview.FloatWindowManager;
import com.normevo.sdk.view.dialog.CustomerServiceActivity;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The float ball over a signed-in game, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkFloatViewTest {

    private static StandInServer server;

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
    public void signIn() {
        Application app = ScreensSupport.freshSdk();
        ScreensSupport.init(app);
        ScreensSupport.login("alice", "alice123");
    }

    @Test
    public void floatViewShowsAndItsServiceItemListsTheContacts() {
        // Setting up any activity resumes it, and that resume is what makes the manager show the
        // ball; the activity itself is not needed afterwards.
        Robolectric.buildActivity(Activity.class).setup();
        FloatWindowManager floating = FloatWindowManager.getInstance();
        assertTrue(floating.isShow());
        AVCallFloatView ball = floating.floatView;
        assertTrue(ball.isAttachedToWindow());

        // A tap opens the ball's menu; clicking its service item only records an intent for
        // CustomerServiceActivity.
        tap(ball);
        assertEquals(View.VISIBLE, ball.mMenu.getVisibility());
        ball.mService.performClick();

        // The recorded intent is used to build and run the service screen; while it is in front,
        // the ball is hidden.
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class,
                started(CustomerServiceActivity.class)).setup().get();
        assertFalse(floating.isShow());
        // The contacts load asynchronously, so the list has no adapter until the answer arrives.
        await(() -> service.listView.getAdapter() != null);
        assertEquals(List.of("客服QQ：10001", "客服微信：boxservice", "客服电话：4000000000"), rows(service.listView));

        ListView list = service.listView;
        // Clicking the third row (index 2), the phone entry, must start a dial intent carrying
        // that number rather than place a call.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getData().toString());
    }

    @Test
    public void aHiddenFloatViewStaysHiddenUntilShownAgain() {
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        AiWanSDK.hideFloatView(game.get());
        assertFalse(FloatWindowManager.getInstance().isShow());

        // After hideFloatView, a pause and resume does not bring the ball back; after
        // showFloatView it again follows the activity, hidden on pause and shown on resume.
        game.pause().resume();
        assertFalse(FloatWindowManager.getInstance().isShow());

        AiWanSDK.showFloatView(game.get());
        assertTrue(FloatWindowManager.getInstance().isShow());
        game.pause();
        assertFalse(FloatWindowManager.getInstance().isShow());
        game.resume();
        assertTrue(FloatWindowManager.getInstance().isShow());
    }

    @Test
    public void theRedPackCountsTouchTimeOnlyWhereTheStartConfigOpensIt() {
        List<String> missions = Collections.synchronizedList(new ArrayList<>());
        // Adds a hook to the shared HTTP client's config that keeps the body of each request
        // mentioning taskEvent; the list is synchronized because requests run off the main thread.
        AwHttpClient.newInstance().getConfig().getHandleRequests().add(request -> {
            if (String.valueOf(request.getPostBody()).contains("taskEvent")) {
                missions.add(request.getPostBody());
            }
        });
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        AVCallFloatView ball = FloatWindowManager.getInstance().floatView;
        // With the mission closed in the start config the ring stays gone, and 61 seconds of held
        // touch add no progress.
        assertEquals(false, AwUserManager.getAwStartInfo().getConfiguration().get("isOpenRedPackMission"));
        assertEquals(View.GONE, ball.mRedPack.getVisibility());
        AwSDKExtend.onNewTouchEvent(touch(MotionEvent.ACTION_DOWN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(0f, ball.mRedPack.getProgress(), 0f);

        // a start answer that opens the red-pack mission (the stand-in's keeps it closed)
        AwUserManager.getAwStartInfo().getConfiguration().put("isOpenRedPackMission", true);
        // The config change only takes effect on the next pause and resume, which puts up a ball
        // instance that reads it, so the ball is fetched again.
        game.pause().resume();
        AVCallFloatView shown = FloatWindowManager.getInstance().floatView;
        assertEquals(View.VISIBLE, shown.mRedPack.getVisibility());
        // a shown ball runs its ring for half a second, then waits for touches
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After its half-second run the ring holds a small positive progress, kept as the baseline
        // for the touch checks.
        float before = shown.mRedPack.getProgress();
        assertTrue(before > 0 && before < 0.01f);
        AwSDKExtend.onNewTouchEvent(touch(MotionEvent.ACTION_DOWN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        AwSDKExtend.onNewTouchEvent(touch(MotionEvent.ACTION_UP));
        // Thirty seconds of held touch add 0.5, so a full ring takes sixty touched seconds; after
        // the release, sixty idle seconds add nothing.
        assertEquals(before + 0.5f, shown.mRedPack.getProgress(), 0.001f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(before + 0.5f, shown.mRedPack.getProgress(), 0.001f);

        assertTrue(missions.isEmpty());
        AwSDKExtend.onNewTouchEvent(touch(MotionEvent.ACTION_DOWN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // From before + 0.5, another 31 touched seconds pass 1.0, so the ring completes, resets to
        // 0 and one mission request is sent, which arrives asynchronously.
        assertEquals(0f, shown.mRedPack.getProgress(), 0f);
        await(() -> !missions.isEmpty());
        assertEquals(1, missions.size());
        assertEquals(JsonParser.parseString("{\"taskEvent\":\"app:active:1\",\"name\":\"default\",\"count\":1}"),
                JsonParser.parseString(missions.get(0)));
    }

    private static void tap(View view) {
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
    }

    /**
     * Down time and event time are both now, at position (1, 1) with no meta state.
     */
    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 1, 1, 0);
    }

    /**
     * Builds a fresh view for each adapter position, so the texts do not depend on which rows the
     * list has laid out; the tvInfo id is looked up by name at run time.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(row.getResources().getIdentifier("tvInfo", "id", row.getContext().getPackageName())))
                    .getText().toString());
        }
        return rows;
    }
}

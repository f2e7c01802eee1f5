/*
 * Checks that statistics events are held in the local database and uploaded to the server
 * together. After sign-in, a request hook on the shared AwHttpClient copies every post body
 * mentioning "statistics" into sent. The test then waits until the event table is empty. Three
 * events must sit in the table with nothing sent, and a fourth, timed event must bring one upload
 * carrying all four and leave the table empty.
 */
package com.normevo.sdk;

import static com.normevo.sdk.ScreensSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normevo.box.standin.StandInServer;
import com.normevo.kwhttp.AwHttpClient;
import com.normevo.sdk.statistics.AwEvent;
import com.normevo.sdk.statistics.DatabaseEngine;
import com.normevo.sdk.statistics.EventConstants;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Statistics of a game with the SDK initialised: events kept in SQLite (statistics.db), uploaded to
 * the stand-in in a batch. This test touches SQLite (Robolectric's default, native mode).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkStatisticsTest {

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

    @Test
    public void eventsAreStoredThenUploadedInOneBatchAndDropped() {
        Application app = ScreensSupport.freshSdk();
        ScreensSupport.init(app);
        ScreensSupport.login("alice", "alice123");
        // Synchronized because the hook fills it from the client's request handling while the test
        // reads it in its waits.
        List<String> sent = Collections.synchronizedList(new ArrayList<>());
        AwHttpClient.newInstance().getConfig().getHandleRequests().add(request -> {
            if (String.valueOf(request.getPostBody()).contains("\"statistics\"")) {
                sent.add(request.getPostBody());
            }
        });
        // Starts from an empty event table so the counts below cover only this test's events.
        await(() -> DatabaseEngine.queryAllEvent().isEmpty());

        AwEvent.onError(new IllegalStateException("lost the level"));
        AwEvent.onEvent(app, EventConstants.OpenBox, "ball");
        AwEvent.onEvent(app, EventConstants.CustomerService, "menu");
        // The three events stay stored and none of them has been sent yet.
        await(() -> DatabaseEngine.queryAllEvent().size() == 3);
        assertTrue(sent.isEmpty());
        // Index 1 is the second stored event, OpenBox after the error, and it carries the
        // signed-in account's id 1001.
        DatabaseEngine.APPEventDBData first = DatabaseEngine.queryAllEvent().get(1);
        assertEquals("OpenBox", first.eventId);
        assertEquals(1001L, first.accountId);

        // The timed event leads to the upload; the wait ends once the batch was sent and the table
        // is empty again.
        AwEvent.onEventDuration(app, EventConstants.PageTime, "centre", 1_700_000_000_000L, 5_000L);
        await(() -> !sent.isEmpty() && DatabaseEngine.queryAllEvent().isEmpty());

        assertEquals(1, sent.size());
        JsonObject upload = JsonParser.parseString(sent.get(0)).getAsJsonObject();
        assertEquals("statistics", upload.get("method").getAsString());
        JsonObject batch = upload.getAsJsonObject("body");
        JsonArray counts = batch.getAsJsonArray("countEvents");
        // The batch splits events by kind: three count events in order (OpenBox, CustomerService,
        // then PageTime with its 5000 ms duration) and one error event whose stack trace holds the
        // exception's message.
        assertEquals(3, counts.size());
        assertEquals("CustomerService", counts.get(1).getAsJsonObject().get("eventId").getAsString());
        assertEquals(5_000L, counts.get(2).getAsJsonObject().get("duration").getAsLong());
        JsonArray errors = batch.getAsJsonArray("errorEvents");
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).getAsJsonObject().get("stackTrace").getAsString().contains("lost the level"));
        // endId minus startId spans the four stored events, for example ids 1 to 4 give 4 - 1 = 3.
        assertEquals(3, batch.get("endId").getAsInt() - batch.get("startId").getAsInt());
    }
}

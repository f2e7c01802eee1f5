/*
 * Drives the SDK's pay and coin-recharge flows end to end under Robolectric against a
 * StandInServer shared by the class. Each test signs alice in afresh and has a bare game activity
 * make the SDK call. It then rebuilds PreOrderActivity from the intent the game started and waits
 * for the server's pre-order to reach the sheet. payOnThePage replays the web pay page by hand,
 * pausing and resuming it around an optional action, and hands its result back to the order
 * activity. closeResult confirms the result sheet, and every listener callback lands in results,
 * which each test checks as a whole list.
 */
package com.normevo.sdk;

import static com.normevo.sdk.ScreensSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.normevo.box.standin.StandInServer;
import com.normevo.sdk.view.pay2.PayResultFragment;
import com.normevo.sdk.view.pay2.PreOrderActivity;
import com.normevo.sdk.view.pay2.PreOrderFragment;
import com.normevo.sdk.view.pay2.payment.WebPayActivity;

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
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's pay and coin-recharge calls against the stand-in, which takes no payment: an order stays
 * unpaid unless the test itself marks it paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkPayTest {

    /**
     * Started once for the class and stopped after all tests, so orders from earlier tests stay on
     * it; each test uses its own game order id (cp-1, cp-2, cp-3).
     */
    private static StandInServer server;
    private Application app;
    /**
     * Records every callback in arrival order; JUnit builds a new instance for each test, so the
     * list starts empty.
     */
    private final List<String> results = new ArrayList<>();

    /**
     * Turns each callback into one string so a test can compare the whole sequence with one
     * assertEquals, for example a failure reads "failed <code> <msg>".
     */
    private final AiWanPayListener listener = new AiWanPayListener() {
        @Override
        public void onPaySuccess(String orderNo) {
            results.add("paid " + orderNo);
        }

        @Override
        public void onPayFail(int code, String msg) {
            results.add("failed " + code + " " + msg);
        }
    };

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

    /**
     * Every test needs a signed-in player before it orders: fresh SDK, init against the server,
     * then alice's login, in that order.
     */
    @Before
    public void signIn() {
        app = ScreensSupport.freshSdk();
        ScreensSupport.init(app);
        ScreensSupport.login("alice", "alice123");
    }

    @Test
    public void payEndsUnpaidAtTheListener() {
        ActivityController<PreOrderActivity> order = openOrder(game -> AiWanSDK.pay(game, new AiWanPayInfo(600, "Gold pack", "cp-1"), listener));
        PreOrderFragment sheet = sheet(order.get());
        // A plain pay order hides the coin count; the recharge test checks that it is shown.
        assertEquals(View.GONE, sheet.mTvCoinNum.getVisibility());

        // the Alipay page hands over to the Alipay app; the player comes back without paying
        payOnThePage(order, null);

        PayResultFragment result = closeResult(order.get());
        assertEquals(" 获取结果超时", result.mTvDes.getText().toString());
        // The result text starts with a space, so the listener's message has two spaces after the
        // code: "failed " + code + " " + msg.
        assertEquals(List.of("failed " + AiWanConstants.PAY_ERROR_OTHER + "  获取结果超时"), results);
        // Confirming the result sheet also finishes the whole order screen.
        assertTrue(order.get().isFinishing());
    }

    @Test
    public void coinRechargeLeftAtTheOrderSheetReportsCancel() {
        AiWanRechargeInfo coins = new AiWanRechargeInfo();
        coins.title = "60 coins";
        coins.walletId = 1;
        coins.walletNum = 60;
        coins.orderId = "cp-2";
        ActivityController<PreOrderActivity> order = openOrder(game -> AiWanSDK.kwCoinRecharge(game, coins, listener));
        PreOrderFragment sheet = sheet(order.get());
        // A coin recharge goes to the server as a "wallet" order carrying walletNum 60, and the
        // sheet then shows the coin count.
        assertEquals("wallet", sheet.mPreOrder.getOrder().getType());
        assertEquals(60, sheet.mPreOrder.getOrder().getOrderWalletNum());
        assertEquals(View.VISIBLE, sheet.mTvCoinNum.getVisibility());

        // The back arrow leaves the sheet without choosing a way to pay, so no pay page is
        // started.
        sheet.mIvBack.performClick();

        // the game's constants tell a cancel from other failures
        closeResult(order.get());
        assertEquals(List.of("failed " + AiWanConstants.PAY_ERROR_CANCEL + " 用户取消"), results);
    }

    @Test
    public void anOrderPaidMeanwhileIsReportedPaidByThePolling() {
        ActivityController<PreOrderActivity> order = openOrder(game -> AiWanSDK.pay(game, new AiWanPayInfo(600, "Gold pack", "cp-3"), listener));
        // The order number is the server's, read from the sheet, not the game's cp-3; both
        // markPaid and the expected callback use it.
        String orderNo = sheet(order.get()).mPreOrder.getOrder().getOrderNo();

        // The order is marked paid on the server while the pay page is paused, so the page sees it
        // paid once it resumes.
        payOnThePage(order, () -> assertTrue(server.markPaid(orderNo)));

        closeResult(order.get());
        assertEquals(List.of("paid " + orderNo), results);
    }

    /**
     * Lets each test pass in the SDK call that opens the order, made from the game activity
     * openOrder builds.
     */
    interface GameCall {
        void call(Activity game);
    }

    /** The game's call, then the order sheet it opens, once the stand-in's pre-order is shown. */
    private ActivityController<PreOrderActivity> openOrder(GameCall call) {
        // The SDK starts PreOrderActivity from this game activity, but Robolectric only records
        // the start, so the test builds that activity itself from the recorded intent.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        call.call(game);
        Intent started = shadowOf(game).getNextStartedActivity();
        ActivityController<PreOrderActivity> order = Robolectric.buildActivity(PreOrderActivity.class, started).setup();
        // The sheet's mPreOrder stays null until the server's pre-order answer arrives, and the
        // helpers that follow read it.
        await(() -> sheet(order.get()).mPreOrder != null);
        return order;
    }

    /**
     * Alipay on the sheet, the pay page, a hand-over to the Alipay app (where meanwhile runs) and
     * back, the page's result.
     */
    private void payOnThePage(ActivityController<PreOrderActivity> order, Runnable meanwhile) {
        PreOrderFragment sheet = sheet(order.get());
        // Exactly one pay button is expected; its btn_pay view is found by looking the id up by
        // name through getIdentifier.
        assertEquals(1, sheet.mPayButtonSimpleListView.getChildCount());
        sheet.mPayButtonSimpleListView.getChildAt(0)
                .findViewById(app.getResources().getIdentifier("btn_pay", "id", app.getPackageName())).performClick();

        ShadowActivity shadowOrder = shadowOf(order.get());
        // The button starts WebPayActivity for a result; the test waits for that start and builds
        // the page from its intent.
        ShadowActivity.IntentForResult page = startedForResult(shadowOrder, WebPayActivity.class);
        ActivityController<WebPayActivity> web = Robolectric.buildActivity(WebPayActivity.class, page.intent).setup();
        WebView webView = web.get().mWebView;
        // The page must have loaded the server's pay/ path under its sdk base URL.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(server.baseUrl("sdk") + "pay/"));
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "alipays://platformapi/startapp?appId=20000067");
        web.pause();
        if (meanwhile != null) {
            meanwhile.run();
        }
        web.resume();
        // After resume the page finishes by itself; its result code and intent are then delivered
        // to the order activity as the pay page's result, under the same request intent.
        await(() -> web.get().isFinishing());
        ShadowActivity shadowWeb = shadowOf(web.get());
        shadowOrder.receiveResult(page.intent, shadowWeb.getResultCode(), shadowWeb.getResultIntent());
    }

    /** The result sheet, closed by the player. */
    private static PayResultFragment closeResult(PreOrderActivity order) {
        // The fragment can be found before its views are bound, so the wait also needs mBtConfirm
        // to be non-null before clicking.
        await(() -> resultSheet(order) != null && resultSheet(order).mBtConfirm != null);
        PayResultFragment result = resultSheet(order);
        result.mBtConfirm.performClick();
        return result;
    }

    /**
     * Returns null until the fragment tagged TAG_PRE_ORDER is added, which is why callers wait on
     * it.
     */
    private static PreOrderFragment sheet(PreOrderActivity order) {
        return (PreOrderFragment) order.getSupportFragmentManager().findFragmentByTag(PreOrderActivity.TAG_PRE_ORDER);
    }

    private static PayResultFragment resultSheet(PreOrderActivity order) {
        return (PayResultFragment) order.getSupportFragmentManager().findFragmentByTag(PreOrderActivity.TAG_ORDER_RESULT);
    }

    /** The next activity started for a result of the given class (the instrumentation lists every start). */
    private static ShadowActivity.IntentForResult startedForResult(ShadowActivity from, Class<?> target) {
        // One-element array so the lambda can store its find. Each poll drains every recorded
        // start, and if more than one matches, the last one wins.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        await(() -> {
            ShadowActivity.IntentForResult next;
            while ((next = from.getNextStartedActivityForResult()) != null) {
                // Starts without a component, such as implicit intents, are skipped rather than
                // matched.
                if (next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(target.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}

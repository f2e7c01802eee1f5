/*
 * Checks the popups the SDK opens from server alerts over a running game: a check-in reward at
 * start, a reward for a task event the box broadcasts, the new-user gift, and a mission prompt.
 * Each test starts a fresh, initialised SDK, signs a player in or registers one, then builds a
 * plain game activity. Each popup is a TaskDialogActivity start, which the test rebuilds from the
 * recorded intent and inspects by fragment tag. Wallet balances come from the server before and
 * after a claim, or from the SDK's cached user for the gift.
 */
package com.normevo.sdk;

import static com.normevo.sdk.ScreensSupport.await;
import static com.normevo.sdk.ScreensSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.normevo.box.standin.StandInServer;
import com.normevo.happyhttp.HappyHttp;
import com.normevo.happyhttp.Resultable;
import com.normevo.happyhttp.annotation.Post;
import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.kwhttp.data.task.alert.Alert;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.popdotask.PopDoTaskManager;
import com.normevo.sdk.tools.BoxUtils;
import com.normevo.sdk.view.StartBoxActivity;
import com.normevo.sdk.view.task.reward.CommonRewardFragment;
import com.normevo.sdk.view.task.task.NewUserGiftFragment;
import com.normevo.kwhttp.data.task.Wallet;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.view.task.TaskDialogActivity;
import com.normevo.sdk.view.task.reward.CheckInRewardFragment;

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
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

/**
 * Reward and task popups the stand-in's alerts open over a signed-in game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkTaskPopupTest {

    /**
     * Shared by all tests, so alice's wallet carries over between them; tests compare with the
     * amount read first rather than with fixed totals.
     */
    private static StandInServer server;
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
        app = ScreensSupport.freshSdk();
        ScreensSupport.init(app);
    }

    @Test
    public void theCheckInAlertOfAGameStartOpensItsPopupAndClaimingRaisesTheWallet() {
        ScreensSupport.login("alice", "alice123");
        // Wallet 1's balance on the server before the claim; the claim must add 10.
        float coins = walletAmount(1);
        // the game starts again with the stored player: start checks her in
        ScreensSupport.forgetUser();
        // Clears the SDK's common headers as well as its user before init runs a second time.
        SDKData.mCommonHeaders.clear();
        ScreensSupport.init(app);
        // Builds the game screen; started() then returns the TaskDialogActivity intent recorded
        // since.
        Robolectric.buildActivity(Activity.class).setup();

        ActivityController<TaskDialogActivity> popup = Robolectric.buildActivity(TaskDialogActivity.class,
                started(TaskDialogActivity.class)).setup();
        CheckInRewardFragment checkIn = fragment(popup.get(), CheckInRewardFragment.class);
        assertEquals("checkin", checkIn.missionTask.getName());
        // seven days and the tag of day 7's second reward
        assertEquals(8, checkIn.signGridView.getChildCount());
        await(() -> checkIn.iv_close.getVisibility() == View.VISIBLE);
        // Closing the check-in popup raises an alert offering to claim all, and its positive
        // button claims and finishes the popup.
        checkIn.iv_close.performClick();
        AlertDialog claimAll = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        claimAll.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> popup.get().isFinishing());
        // Delta 0 because the amounts are floats compared exactly: the claim is worth exactly 10.
        assertEquals(coins + 10, walletAmount(1), 0f);
    }

    @Test
    public void aTaskEventFromTheBoxIssuesARewardClaimedTwiceAfterTheBoxsVideoAd() {
        ScreensSupport.login("alice", "alice123");
        float coins = walletAmount(1);
        Robolectric.buildActivity(Activity.class).setup();
        // the box tells the game's SDK that Star Runner was opened
        app.sendBroadcast(boxCallback(14).putExtra("broadcast_task_event", "app:open:2").putExtra("broadcast_task_event_count", 1));

        ActivityController<TaskDialogActivity> popup = Robolectric.buildActivity(TaskDialogActivity.class,
                started(TaskDialogActivity.class)).setup();
        CommonRewardFragment reward = fragment(popup.get(), CommonRewardFragment.class);
        // The reward shows +20 and a double-claim button, and pressing it starts the box's video
        // ad first while crediting nothing yet.
        assertEquals("Play Star Runner", reward.tv_task_name.getText().toString());
        assertEquals("+20", reward.tv_taskAmount.getText().toString());
        assertEquals("双倍领取", reward.qrb_pickup_one_reward.getText().toString());
        reward.qrb_pickup_one_reward.performClick();
        Intent ad = started(StartBoxActivity.class);
        assertEquals(BoxUtils.ACTION_VIDEO_AD, ad.getIntExtra(BoxUtils.KEY_ACTION, 0));
        assertEquals(coins, walletAmount(1), 0f);

        // the box has shown its video and calls back
        app.sendBroadcast(boxCallback(BoxUtils.ACTION_VIDEO_AD));
        // On the box's video-ad callback the reward is claimed twice, 2 × 20 = 40 onto wallet 1,
        // and the popup finishes.
        await(() -> popup.get().isFinishing());
        assertEquals(coins + 40, walletAmount(1), 0f);
    }

    @Test
    public void theNewUserGiftShowsItsRewardsOneAfterAnother() {
        // A newly registered player gets the gift as two popups, first 100 cash, then one lottery
        // ticket.
        ScreensSupport.register("player11", "secret11");
        Robolectric.buildActivity(Activity.class).setup();

        ActivityController<TaskDialogActivity> first = Robolectric.buildActivity(TaskDialogActivity.class,
                started(TaskDialogActivity.class)).setup();
        NewUserGiftFragment cash = fragment(first.get(), NewUserGiftFragment.class);
        assertEquals("100", cash.tv_amount.getText().toString());
        // The exit control becomes visible later than the fragment, so the test waits for it
        // before clicking.
        await(() -> cash.tv_exit.getVisibility() == View.VISIBLE);
        cash.tv_exit.performClick();
        await(() -> first.get().isFinishing());

        ActivityController<TaskDialogActivity> second = Robolectric.buildActivity(TaskDialogActivity.class,
                started(TaskDialogActivity.class)).setup();
        NewUserGiftFragment ticket = fragment(second.get(), NewUserGiftFragment.class);
        assertEquals("1", ticket.tv_amount.getText().toString());
        assertEquals("Lottery ticket", ticket.tv_amount_unit.getText().toString());
        await(() -> ticket.tv_exit.getVisibility() == View.VISIBLE);
        ticket.tv_exit.performClick();
        await(() -> second.get().isFinishing());

        // the claims refresh the SDK's player
        await(() -> storedAmount(4) == 1f);
        // Wallet 4 holds the ticket and wallet 2 the cash, both read from the SDK's user rather
        // than from the server.
        assertEquals(100f, storedAmount(2), 0f);
    }

    @Test
    public void aMissionToDoPopsUpOverTheGameAndSendsThePlayerToTheBox() {
        ScreensSupport.login("alice", "alice123");
        Robolectric.buildActivity(Activity.class).setup();
        MissionTask install = null;
        // Finds the app:install:3 mission on the server's mission list; if several match, the last
        // one wins.
        for (MissionGroup group : ScreensSupport.call(HappyHttp.getInstance().create(Missions.class).groups())) {
            for (MissionTask task : group.mission) {
                if (task.getTaskEvent().equals("app:install:3")) {
                    install = task;
                }
            }
        }
        // An alert carrying only that mission is passed to the SDK as new mission data, which
        // brings up the floating prompt.
        Alert alert = new Alert();
        alert.setMission(List.of(install));
        AwSDKExtend.onNewMissionTaskData(alert);

        PopDoTaskManager pop = PopDoTaskManager.getInstance();
        await(pop::isShow);
        assertEquals("Install Block Tower", pop.floatView.mTitle.getText().toString());
        assertEquals("奖励+50Coin", pop.floatView.mReward.getText().toString());
        // Submitting starts the box with a task-event action whose params carry the task event and
        // this game's id "1", then hides the prompt.
        pop.floatView.mBtSubmit.performClick();

        Intent box = started(StartBoxActivity.class);
        assertEquals(BoxUtils.ACTION_TASK_EVENT, box.getIntExtra(BoxUtils.KEY_ACTION, 0));
        Map<?, ?> params = (Map<?, ?>) box.getSerializableExtra(BoxUtils.KEY_PARAMS);
        assertEquals("app:install:3", params.get(BoxUtils.KEY_TASK_EVENT));
        assertEquals("1", params.get(BoxUtils.KEY_GAME_ID));
        await(() -> !pop.isShow());
    }

    /** The box's broadcast to this game (app 1). */
    private static Intent boxCallback(int action) {
        // The broadcast action ends in this game's app id 1, and the extra names the box action
        // being answered.
        return new Intent("com.awsdk.broadcast.box.callback1").putExtra(BoxUtils.KEY_ACTION, action);
    }

    /** The stand-in's mission groups (the box's mission list, same endpoint table). */
    interface Missions {
        /**
         * Posts to mission/group, and the answer is read as a list of groups, each holding its
         * missions.
         */
        @Post("mission/group")
        Resultable<List<MissionGroup>> groups();
    }

    static final class MissionGroup {
        List<MissionTask> mission;
    }

    /**
     * Reads the amount from the SDK's cached user and skips wallets without a wallet user. It
     * returns 0 when nothing matches, so waits can poll it until the claims land.
     */
    private static float storedAmount(int walletId) {
        for (Wallet wallet : AwUserManager.getUser().getWallet()) {
            if (wallet.getId() == walletId && wallet.getWalletUser() != null) {
                return wallet.getWalletUser().getAmount();
            }
        }
        return 0;
    }

    /**
     * Reads from the server through getAwUserInfo and fails the test if the wallet is absent.
     */
    private static float walletAmount(int walletId) {
        AwUserInfo me = ScreensSupport.call(ScreensSupport.api().getAwUserInfo());
        for (Wallet wallet : me.getWallet()) {
            if (wallet.getId() == walletId) {
                return wallet.getWalletUser().getAmount();
            }
        }
        throw new AssertionError("no wallet " + walletId);
    }

    /**
     * Each popup adds its fragment under its class's simple name as the tag; if the type differs,
     * the assert message shows what was found.
     */
    private static <T extends Fragment> T fragment(TaskDialogActivity popup, Class<T> type) {
        Fragment shown = popup.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        assertTrue(String.valueOf(shown), type.isInstance(shown));
        return type.cast(shown);
    }
}

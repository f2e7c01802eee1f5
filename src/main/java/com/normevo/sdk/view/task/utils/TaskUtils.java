/*
 * Helpers for the task screens: they launch the box with task or video-ad parameters, claim
 * pending loop-task rewards and report them in a custom toast, ask before closing a dialog that
 * still holds unclaimed rewards, and run an hour:minute:second countdown. Claiming runs on a
 * worker thread that fires one request per reward, waits on a latch until every request has ended,
 * then switches to the UI thread to hide progress, show the results and close the fragment. The
 * reward toasts compute each amount as (loop amount + task amount) × multiple and share one layout
 * looked up by name through ResourceUtils.
 */
package com.normevo.sdk.view.task.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.kwhttp.data.task.Wallet;
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTaskReward;
import com.normevo.kwhttp.data.task.api.PickUpRewardParams;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.kwhttp.image.AWImage;
import com.normevo.sdk.arch.BaseDialogFragment;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.tools.BoxUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.url.UrlUtils;

import common.util.text.helper.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class TaskUtils {

    /**
     * Value put under sdk_key_broadcast_action by startVideoAd.
     */
    public static final String BROADCAST_ACTION_VIDEO_AD = "video_ad";

    /**
     * Does nothing when either argument is null; otherwise passes the task's event and name as a
     * string map to BoxUtils.startGameBox with code 14.
     */
    public static void attemptDoTask(MissionTask task, Activity activity) {
        if (task == null || activity == null) return;
        String taskEvent = task.getTaskEvent();
        String taskName = task.getName();
        HashMap<String, String> params = new HashMap<>();
        params.put("sdk_key_task_event", taskEvent);
        params.put("sdk_key_task_name", taskName);
        BoxUtils.startGameBox(activity, 14, params);
    }

    /**
     * 领取奖励
     *
     * @param fragment             宿主
     * @param currentMissionRewards 所有待领的奖励
     * @param rewardRate           最终奖励倍数
     */
    public static void pickUpReward(final BaseDialogFragment fragment, final List<MissionUserLoopTaskReward> currentMissionRewards, final int rewardRate) {
        // Collects the rewards the server confirms; it is read on the UI thread only after the
        // latch has reached zero.
        final List<MissionUserLoopTaskReward> totalRewards = new ArrayList<>();
        // Progress is shown before the worker starts and hidden again in the UI-thread block at
        // the end.
        fragment.showProgress("", false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One count per reward, so await returns once every request has succeeded, failed
                // or errored; with an empty list the count is zero, await returns at once and the
                // empty-result branch runs.
                final CountDownLatch countDownLatch = new CountDownLatch(currentMissionRewards.size());
                for (MissionUserLoopTaskReward missionUserLoopTaskReward : currentMissionRewards) {
                    // Requests are issued back to back without waiting on each other, all with the
                    // same rewardRate multiplier.
                    HappyHttp.getInstance().create(MainApi.class)
                            .pickUpReward(new PickUpRewardParams(missionUserLoopTaskReward.getId(), rewardRate))
                            .observe(getClass().getName(),
                                    new BaseCallback<MissionUserLoopTaskReward>() {
                                        @Override
                                        public void onSuccess(MissionUserLoopTaskReward missionUserLoopTaskReward) {
                                            // Only successes add to totalRewards, so when some
                                            // requests fail the toast still lists the rewards that
                                            // did arrive.
                                            countDownLatch.countDown();
                                            totalRewards.add(missionUserLoopTaskReward);
                                        }

                                        @Override
                                        public void onFailure(AwRequestException e) {
                                            super.onFailure(e);
                                            // Every outcome path counts down; a path that skipped
                                            // it would leave await blocking the worker.
                                            countDownLatch.countDown();
                                        }

                                        @Override
                                        public void onError(CommonResponse<MissionUserLoopTaskReward> response) {
                                            super.onError(response);
                                            countDownLatch.countDown();
                                        }
                                    });
                }
                try {
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Runs in finally, so results are shown even when the wait is interrupted; if
                    // the host activity is gone or finishing, nothing further happens.
                    final Activity activity = fragment.getActivity();
                    if (activity == null || activity.isFinishing()) return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fragment.hideProgress();
                            // No confirmed rewards gives a plain toast; otherwise a single toast
                            // lists every reward.
                            if (totalRewards.size() == 0) {
                                ToastUtils.toast("");
                            } else {
                                showMutilRewardToast(fragment.getContext(), totalRewards);
                            }
                            // The fragment closes in both branches.
                            fragment.close();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 当关闭的时候判断是否领取奖励
     */
    public static void showDialogWhenCloseDialog(final BaseDialogFragment fragment, final List<MissionUserLoopTaskReward> currentMissionRewards) {
        // With nothing left to claim, the fragment closes without asking.
        if (currentMissionRewards == null || currentMissionRewards.size() == 0) {
            fragment.close();
        } else {
            //如果此时还有待领取的奖励，提醒用户是否领取，不领取则直接关闭dialog
            new AlertDialog.Builder(fragment.getActivity())
                    .setMessage("是否领取所有奖励?")
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Claims every pending reward at rate 1; pickUpReward itself closes
                            // the fragment when done.
                            pickUpReward(fragment, currentMissionRewards, 1);
                        }
                    })
                    .setNegativeButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining dismisses the dialog and closes the fragment without
                            // claiming anything.
                            fragment.dismissAllowingStateLoss();
                            fragment.close();
                        }
                    })
                    .show();
        }
    }

    //显示多个奖励的toast
    public static void showMutilRewardToast(Context context, List<MissionUserLoopTaskReward> totalRewards) {
        Toast toast = new Toast(context);
        // Layout, view and drawable ids are resolved by name at runtime through ResourceUtils.
        View view = LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, "aw_toast_task"), null);
        ImageView image = view.findViewById(ResourceUtils.getResourceId(context, "iv_cover"));
        TextView tv = view.findViewById(ResourceUtils.getResourceId(context, "tv_toast_info"));
        image.setImageResource(ResourceUtils.getDrawableId(context, "aw_ic_jinbi_toast"));

        //计算累积的所有奖励
        StringBuilder builder = new StringBuilder();
        for (MissionUserLoopTaskReward missionUserLoopTaskReward : totalRewards) {
            Wallet wallet = missionUserLoopTaskReward.getWallet();
            // Rewards without a wallet are skipped and add no line.
            if (wallet == null) continue;
            int loopAmount = missionUserLoopTaskReward.getLoopAmount();
            int taskAmount = missionUserLoopTaskReward.getTaskAmount();
            int multiple = missionUserLoopTaskReward.getMultiple();

            // Example: loop 10, task 5, multiple 2 gives 30, appended with the wallet's unit and
            // title and a newline.
            int amount = (loopAmount + taskAmount) * multiple;
            String title = wallet.getTitle();

            builder.append(amount + wallet.getUnit() + title + "\n");
        }
        tv.setText(builder.toString());

        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Uses the same layout as the multi-reward toast, but loads the icon from a URL and shows the
     * given message as is.
     */
    public static void showToast(Context hostActivity, String urlImage, String msg) {
        Toast toast = new Toast(hostActivity);
        View view = LayoutInflater.from(hostActivity).inflate(ResourceUtils.getLayoutId(hostActivity, "aw_toast_task"), null);
        ImageView image = view.findViewById(ResourceUtils.getResourceId(hostActivity, "iv_cover"));
        TextView tv = view.findViewById(ResourceUtils.getResourceId(hostActivity, "tv_toast_info"));
        // The image path goes through UrlUtils.getImageUrl before AWImage loads it into the cover
        // view.
        AWImage.getInstance().show(UrlUtils.getImageUrl(urlImage), image);
        tv.setText(msg);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Single-reward variant: returns without a toast when there is no wallet, otherwise shows the
     * wallet icon with amount, unit and title.
     */
    public static void showToast(BaseDialogFragment fragment, MissionUserLoopTaskReward rewardResult) {
        Wallet wallet = rewardResult.getWallet();
        if (wallet == null) return;
        int loopAmount = rewardResult.getLoopAmount();
        int taskAmount = rewardResult.getTaskAmount();
        int multiple = rewardResult.getMultiple();
        // Same amount rule as showMutilRewardToast.
        int amount = (loopAmount + taskAmount) * multiple;
        String title = wallet.getTitle();
        String unit = wallet.getUnit();
        String icon = wallet.getIcon();

        showToast(fragment.getContext(), icon, amount + unit + title);
    }

    /**
     * Starts a CountDownTimer lasting end milliseconds that ticks every interval, and returns it
     * so the caller can cancel it; callback may be null.
     */
    public static CountDownTimer startCountDown(long end, long interval, final Callback callback) {
        // 时间转换大时间单位=》小时间单位
        long day_s = 24 * 60 * 60 * 1000;
        // Unit sizes in milliseconds, used to split the remaining time from the largest unit down.
        long hour_s = 60 * 60 * 1000;
        long minute_s = 60 * 1000;
        long second_s = 1000;

        CountDownTimer countDownTimerHourRank = new CountDownTimer(end, interval) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Each unit's whole count is taken and subtracted before the next; for 3,725,000
                // ms this yields 1 hour, 2 minutes and 5 seconds.
                long day = millisUntilFinished / day_s;
                millisUntilFinished = millisUntilFinished - day * day_s;
                long hour = millisUntilFinished / hour_s;
                millisUntilFinished = millisUntilFinished - hour * hour_s;
                long minute = millisUntilFinished / minute_s;
                millisUntilFinished = millisUntilFinished - minute * minute_s;
                long second = millisUntilFinished / second_s;
                String strHour;
                String strMinute;
                String strSecond;

                // Values under 10 go through LogHelper.pad; larger ones are used as plain numbers.
                if (hour < 10) {
                    strHour = LogHelper.pad("", hour);
                } else {
                    strHour = String.valueOf(hour);
                }
                if (minute < 10) {
                    strMinute = LogHelper.pad("", minute);
                } else {
                    strMinute = String.valueOf(minute);
                }
                if (second < 10) {
                    strSecond = LogHelper.pad("", second);
                } else {
                    strSecond = String.valueOf(second);
                }
                if (callback != null) {
                    // Delivers the remaining time as hour:minute:second on every tick.
                    callback.onTick(strHour + ":" + strMinute + ":" + strSecond);
                }
            }

            @Override
            public void onFinish() {
                // Called once the full duration has elapsed.
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        // Started here, so callers receive a timer that is already running.
        countDownTimerHourRank.start();
        return countDownTimerHourRank;
    }

    public static void startVideoAd(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sdk_key_broadcast_action", TaskUtils.BROADCAST_ACTION_VIDEO_AD);
        // Launches the box with code 9, carrying the video-ad broadcast action.
        BoxUtils.startGameBox(context, 9, params);
    }

    /**
     * Receiver for startCountDown: onTick gets the formatted remaining time, onFinish marks the
     * end of the countdown.
     */
    public interface Callback {
        void onTick(String formatTime);

        void onFinish();
    }
}

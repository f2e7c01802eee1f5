package com.normevo.sdk.mission;

import android.app.Activity;

import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.kwhttp.data.task.alert.Alert;
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTask;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.popdotask.PopDoTaskManager;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.view.task.TaskDialogActivity;

import java.util.LinkedList;

/**
 * Queues the task alerts the server attaches to answers and shows them one at a time on the
 * activity in front: rewards to claim open {@link TaskDialogActivity}, tasks to do open the
 * {@link PopDoTaskManager} popup. Nothing shows while disabled or on a black-listed activity.
 */
public enum MissionTaskManager {
    INSTANCE;

    public static final String TAG = "MissionTaskManager";

    public final LinkedList<MissionUserLoopTask> mRewards = new LinkedList<>();
    public final LinkedList<MissionTask> mTasks = new LinkedList<>();
    public boolean mEnable = true;

    public synchronized void onNewAlertData(Alert alert) {
        if (alert == null) {
            return;
        }
        if (alert.getMissionUserLoopTask() != null) {
            mRewards.addAll(alert.getMissionUserLoopTask());
        }
        if (alert.getMission() != null) {
            mTasks.addAll(alert.getMission());
        }
        showNext(SDKData.mCurrentActivity);
    }

    public void onComponentsResume(Activity activity) {
        showNext(activity);
    }

    /**
     * The task popup closed: the next alert may show.
     */
    public void onPopRewardDismiss() {
        showNext(SDKData.mCurrentActivity);
    }

    public synchronized void enable(boolean enable) {
        mEnable = enable;
        if (enable) {
            showNext(SDKData.mCurrentActivity);
        }
    }

    public synchronized void clear() {
        mRewards.clear();
        mTasks.clear();
    }

    private synchronized void showNext(Activity activity) {
        if (!mEnable || activity == null || activity.isFinishing()
                || activity instanceof TaskDialogActivity
                || SDKData.getMissionTaskBlackList().contains(activity.getClass().getSimpleName())) {
            return;
        }
        if (!mRewards.isEmpty()) {
            MissionUserLoopTask reward = mRewards.poll();
            AWLog.d(TAG, "show reward " + reward.getId());
            TaskDialogActivity.start(activity, reward);
        } else if (!mTasks.isEmpty() && !PopDoTaskManager.getInstance().isShow()) {
            MissionTask task = mTasks.poll();
            AWLog.d(TAG, "show task " + task.getId());
            PopDoTaskManager.getInstance().showWindow(activity, task);
        }
    }
}

/*
 * Hosts task and reward dialogs in a full-screen activity with no animation. start puts a
 * parcelable and an index into the intent. initView picks a dialog fragment from the parcelable's
 * runtime type and, for loop tasks, from its mission's task event and name. The fragment is shown
 * under its class's simple name and replaces any fragment already shown under that tag. Back
 * presses are ignored by this activity, and innerNextTaskReward opens the next reward by starting
 * the activity again.
 */
package com.normevo.sdk.view.task;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTask;
import com.normevo.sdk.arch.BaseActivity;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.view.task.reward.CheckInRewardFragment;
import com.normevo.sdk.view.task.reward.ComebackRewardFragment;
import com.normevo.sdk.view.task.reward.CommonRewardFragment;
import com.normevo.sdk.view.task.task.CommonDoTaskFragment;
import com.normevo.sdk.view.task.task.NewUserGiftFragment;

/**
 * 用于中转展示任务 奖励和做任务的弹窗页面
 */
public class TaskDialogActivity extends BaseActivity {

    public static void start(Context context, Parcelable parcelable) {
        start(context, parcelable, 0);
    }

    public static void start(Context context, Parcelable parcelable, int index) {
        Intent intent = new Intent(context, TaskDialogActivity.class);
        intent.putExtra("type", parcelable);
        intent.putExtra("index", index);
        // Together with the zero transition in onPause, this removes the activity's own open and
        // close animations.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(this, "aw_activity_task_dialog");
    }

    @Override
    public void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Parcelable parcelableExtra = intent.getParcelableExtra("type");
        // A missing index defaults to 0, the same value the two-argument start passes.
        int index = intent.getIntExtra("index", 0);
        DialogFragment dialogFragment = null;
        // Loop tasks are routed by task event. New-user events get the gift dialog with the index.
        // Start events pick the check-in, comeback or common reward dialog by mission name, and
        // any other event falls back to the common reward dialog.
        if (parcelableExtra instanceof MissionUserLoopTask) {
            MissionUserLoopTask userLoopTask = (MissionUserLoopTask) parcelableExtra;
            String taskEvent = userLoopTask.getMission().getTaskEvent();
            switch (taskEvent) {
                case "user:new":
                    dialogFragment = NewUserGiftFragment.newInstance(userLoopTask, index);
                    break;
                case "app:start:1":
                    String name = userLoopTask.getMission().getName();
                    if (name.equals("checkin")) {
                        dialogFragment = CheckInRewardFragment.newInstance(userLoopTask);
                    } else if (name.equals("comeback")) {
                        dialogFragment = ComebackRewardFragment.newInstance(userLoopTask);
                    } else {
                        dialogFragment = CommonRewardFragment.newInstance(userLoopTask);
                    }
                    break;
                default:
                    dialogFragment = CommonRewardFragment.newInstance(userLoopTask);
            }
        } else if (parcelableExtra instanceof MissionTask) {
            dialogFragment = CommonDoTaskFragment.newInstance((MissionTask) parcelableExtra);
        }
        if (dialogFragment != null) {
            // The remove and the show run in one transaction, so a dialog of the same class opened
            // earlier is replaced rather than stacked.
            Fragment lastFragment = getSupportFragmentManager().findFragmentByTag(dialogFragment.getClass().getSimpleName());
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (lastFragment != null) {
                fragmentTransaction.remove(lastFragment);
            }
            dialogFragment.show(fragmentTransaction, dialogFragment.getClass().getSimpleName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Starts this activity again with the given index, which NewUserGiftFragment receives through
     * newInstance.
     */
    public void innerNextTaskReward(MissionUserLoopTask userLoopTask, int index) {
        start(this, userLoopTask, index);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
    }
}

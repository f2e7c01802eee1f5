/*
 * Shows one reward from a loop task's reward list, at the index passed in, and lets the user claim
 * it. A 3-second countdown runs before the exit button is revealed. Exit claims at rate 1, while
 * the double button first starts a video ad and claims at rate 2 only when the "video_ad"
 * broadcast arrives. Every claim outcome ends in closeSelf. If more rewards remain in the list,
 * closeSelf hands the task and the next index to TaskDialogActivity, and in all cases it dismisses
 * the dialog and finishes the activity.
 */
package com.normevo.sdk.view.task.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTask;
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTaskReward;
import com.normevo.kwhttp.data.task.api.PickUpRewardParams;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.kwhttp.image.AWImage;
import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.arch.BaseDialogFragment;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.url.UrlUtils;
import com.normevo.sdk.view.task.TaskDialogActivity;
import com.normevo.sdk.view.task.utils.TaskUtils;

import java.util.List;

public class NewUserGiftFragment extends BaseDialogFragment {

    public ImageView iv_cover;
    public TextView tv_amount;
    public TextView tv_amount_unit;
    public TextView tv_double_reward;
    public TextView tv_exit;
    public MissionUserLoopTask mRewordTask;
    public boolean btnClicked;
    /**
     * After bindData runs, this holds the index of the next reward rather than the one shown, and
     * closeSelf relies on that.
     */
    public int mIndex = 0;
    public TextView tv_count_down;
    public CountDownTimer countDownTimer;
    public MissionUserLoopTaskReward currentReward;

    public NewUserGiftFragment() {
    }

    public static NewUserGiftFragment newInstance(MissionUserLoopTask task, int index) {
        NewUserGiftFragment fragment = new NewUserGiftFragment();
        Bundle args = new Bundle();
        args.putParcelable("bundle_new_user_gift", task);
        args.putInt("bundle_index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public float getDialogWidthMultipleLand() {
        return 0.8F;
    }

    @Override
    public String getRealPageName() {
        return null;
    }

    /**
     * returns id of layout res
     *
     * @return layout id
     */
    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_fragment_new_user_gift");
    }

    @Override
    public void initView(View view) {
        findViewById(view);
        bindData();
        handleClickEvent();
        startCountDown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from touching views after the
        // fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        Configuration configuration = getResources().getConfiguration();
        int orientation = configuration.orientation;
        // Only in landscape is the dialog height forced to ResourceUtils.getHeight. The attributes
        // object is changed in place and passed back through setAttributes so the window applies
        // the new height.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.getAttributes().height = ResourceUtils.getHeight(getContext());
            window.setAttributes(window.getAttributes());
        }
    }

    private void handleClickEvent() {
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exit button sets and checks this flag, so a second tap on exit sends no
                // second claim.
                if (btnClicked) { // 防止两次事件回调
                    return;
                }
                btnClicked = true;
                pickUpReward(currentReward.getId(), 1);
            }
        });
        tv_double_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先去看广告
                TaskUtils.startVideoAd(getContext());
                // The claim happens inside the broadcast callback, so the doubled reward is
                // requested only after the "video_ad" event is received, not when the button is
                // tapped.
                registerReceiver("video_ad", new BaseDialog.StartBoxBroadcastCallback() {
                    @Override
                    public void onReceive(Bundle bundle) {
                        pickUpReward(currentReward.getId(), 2);

                    }
                });
            }
        });
    }

    private void bindData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mRewordTask = arguments.getParcelable("bundle_new_user_gift");
            mIndex = arguments.getInt("bundle_index");
            // The post-increment reads the reward at the given index and leaves mIndex one past
            // it. For example, index 0 shows reward 0 and leaves mIndex at 1.
            currentReward = mRewordTask.getMissionUserLoopTaskReward().get(mIndex++);
            AWImage.getInstance().show(UrlUtils.getImageUrl(currentReward.getWallet().getIcon()), iv_cover);
            // The displayed value is the task amount plus the loop amount, matching how the reward
            // row is shown elsewhere.
            tv_amount.setText(String.valueOf(currentReward.getTaskAmount()+ currentReward.getLoopAmount()));
            tv_amount_unit.setText(currentReward.getWallet().getUnit() + currentReward.getWallet().getTitle());
        }
    }

    private void findViewById(View view) {
        iv_cover = (ImageView) findViewByStr(view, "iv_cover");
        tv_amount = (TextView) findViewByStr(view, "tv_amount");
        tv_amount_unit = (TextView) findViewByStr(view, "tv_amount_unit");
        tv_double_reward = (TextView) findViewByStr(view, "tv_double_reward");
        tv_exit = (TextView) findViewByStr(view, "tv_exit");
        tv_count_down = (TextView) findViewByStr(view, "tv_count_down");
    }

    private void pickUpReward(int id, final int rewardRate) {
        // The callback is registered under this class's name, and the rate passed here also
        // decides which button shows the progress text in onStart.
        getMainApi().pickUpReward(new PickUpRewardParams(id, rewardRate)).observe(NewUserGiftFragment.class.getName(), new BaseCallback<MissionUserLoopTaskReward>() {
            @Override
            public void onStart() {
                super.onStart();
                // Rate 1 comes only from the exit button, so any other rate labels the
                // double-reward button.
                TextView which = rewardRate == 1 ? tv_exit : tv_double_reward;
                which.setText("领取中...");
            }

            @Override
            public void onError(CommonResponse<MissionUserLoopTaskReward> response) {
                super.onError(response);
                // Error, failure and success all end in closeSelf, so the dialog never stays open
                // after a claim attempt finishes.
                closeSelf();
            }

            @Override
            public void onFailure(AwRequestException e) {
                super.onFailure(e);
                ToastUtils.toast("领取奖励失败");
                closeSelf();
            }

            @Override
            public void onSuccess(MissionUserLoopTaskReward loopTaskReward) {
                TaskUtils.showToast(NewUserGiftFragment.this, loopTaskReward);
                // The broadcast carries no extras; local receivers registered for this action are
                // only told to update the user.
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("com.awsdk.broadcast.update.user"));

                closeSelf();
            }
        });
    }

    private void closeSelf() {
        // The method returns early when the host is gone or already finishing, so no chaining or
        // dismissal runs on a dying activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        List<MissionUserLoopTaskReward> missionUserLoopTaskReward = mRewordTask.getMissionUserLoopTaskReward();
        int size = missionUserLoopTaskReward.size();
        Activity activity = getActivity();
        // With three rewards, showing index 0 leaves mIndex at 1, and 1 < 3 passes reward 1 to the
        // activity. Showing index 2 leaves mIndex at 3, so nothing is chained and the dialog
        // simply closes.
        if (mIndex < size) {
            if (activity == null) {
                return;
            }
            // Chaining to the next reward works only when the host is a TaskDialogActivity; other
            // hosts just close.
            if(activity instanceof TaskDialogActivity){
                ((TaskDialogActivity)activity).innerNextTaskReward(mRewordTask,mIndex);
            }
        }
        dismissAllowingStateLoss();
        activity.finish();
    }

    private void startCountDown() {
        // The timer runs 3000 ms in total and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
                if (getContext() == null || getActivity().isFinishing()) {
                    return;
                }
                // Tick times can fall slightly below whole seconds. Rounding turns 2994 ms into
                // "3", where truncation would show "2".
                int i = Math.round(l / 1000f);
                tv_count_down.setText(String.valueOf(i));
            }

            @Override
            public void onFinish() {
                if (getContext() == null || getActivity().isFinishing()) {
                    return;
                }
                // When the countdown ends, the counter is hidden and the exit button is made
                // visible in its place.
                tv_count_down.setVisibility(View.INVISIBLE);
                tv_exit.setVisibility(View.VISIBLE);
            }
        }.start();
    }
}

/*
 * Shows a reward dialog for a loop task. The MissionUserLoopTask is read from the fragment
 * arguments, and the first reward fills in the icon, title, coin total, a cash estimate and the
 * remaining count. When an ad provider exists, a banner sized to the content width is loaded. A
 * three-second countdown runs and, when it ends, replaces its number with the close button.
 * Tapping pick-up starts a video ad and claims the rewards once the "video_ad" broadcast arrives;
 * closing passes the same rewards to TaskUtils.
 */
package com.normevo.sdk.view.task.reward;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.kwhttp.data.task.Wallet;
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTask;
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTaskReward;
import com.normevo.kwhttp.image.AWImage;
import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.arch.BaseDialogFragment;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.url.UrlUtils;
import com.normevo.sdk.view.task.utils.HtmlUtils;
import com.normevo.sdk.view.task.utils.TaskUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ComebackRewardFragment extends BaseDialogFragment {

    public TextView tv_title;
    public TextView tv_coin;
    public TextView tv_exchange_cash;
    public ImageView iv_icon;
    public TextView qrb_pickup_reward;
    public TextView tv_remain_count;
    public ImageView iv_close;
    public TextView tv_count_down;
    public FrameLayout adContainer;

    /**
     * Created in countDown and cancelled in onDestroy, so ticks stop reaching views once the
     * fragment is gone.
     */
    public CountDownTimer countDownTimer;
    public MissionTask missionTask;
    /**
     * The whole list goes to the pick-up and close handlers, but only element 0 drives what is
     * displayed.
     */
    public List<MissionUserLoopTaskReward> currentMissionRewards;

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_fragment_comeback_reward");
    }

    @Override
    public String getRealPageName() {
        return null;
    }


    @Override
    public void initView(final View view) {
        // Views must be bound first, because countDown and handleClickEvent dereference
        // tv_count_down, qrb_pickup_reward and iv_close straight away.
        findViewById(view);
        countDown();
        handleClickEvent();

        final View content = findViewByStr(view, "content");
        if (SDKData.getAiWanAdProvider() != null && content != null) {
            // Posting defers the work until after layout, when getMeasuredWidth reflects the real
            // content width instead of 0.
            content.post(new Runnable() {
                @Override
                public void run() {
                    int bannerWidth = ResourceUtils.px2dip(getContext(), content.getMeasuredWidth());
                    // The measured pixels are converted to dp first. For example, a 300dp width
                    // gives a 250dp tall banner in landscape and 150dp in portrait.
                    int bannerHeight = isOrientationLandscape() ? bannerWidth * 5 / 6 : bannerWidth / 2;
                    SDKData.getAiWanAdProvider().providerBannerAd(getActivity(), adContainer, bannerWidth,
                            bannerHeight, null);
                }
            });
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            MissionUserLoopTask missionUserLoopTask = arguments.getParcelable("bundle_alert");
            missionTask = missionUserLoopTask.getMission();
            currentMissionRewards = missionUserLoopTask.getMissionUserLoopTaskReward();
            // Returning early leaves the layout's default texts, while the click handlers set up
            // above stay active with whatever reward list was read.
            if (missionTask == null || currentMissionRewards == null || currentMissionRewards.size() <= 0) {
                return;
            }
            MissionUserLoopTaskReward reward = currentMissionRewards.get(0);
            Wallet wallet = reward.getWallet();

            AWImage.getInstance().show(UrlUtils.getImageUrl(wallet.getIcon()), iv_icon);
            tv_title.setText(missionTask.getTitle());
            int taskAmount = reward.getTaskAmount();
            int loopAmount = reward.getLoopAmount();
            // The displayed amount is the sum of both parts. For example, a task amount of 50 plus
            // a loop amount of 30 shows 80.
            int currentTaskAmount = taskAmount + loopAmount;
            int refundRate = wallet.getRefundRate();
            // The cash estimate is hidden whenever the refund rate is 0.
            if (refundRate != 0) {
                tv_exchange_cash.setVisibility(View.VISIBLE);
                String str_exchange_cash;
                // A zero total still shows 0.01 instead of 0.00.
                if (currentTaskAmount == 0) {
                    str_exchange_cash = "0.01";
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    // The float cast avoids integer division. With 80 and a rate of 100 the result
                    // is 0.8, formatted as "0.80"; integer division would give 0.
                    float cash = (float) currentTaskAmount / refundRate;
                    str_exchange_cash = decimalFormat.format(cash);
                }
                tv_exchange_cash.setText("≈" + str_exchange_cash + "元");
            } else {
                tv_exchange_cash.setVisibility(View.GONE);
            }
            // Amount, unit and wallet title are joined with no separators.
            tv_coin.setText(currentTaskAmount + wallet.getUnit() + wallet.getTitle());
            int loopTaskCount = missionTask.getLoopTaskCount();
            int readLoopTaskHeapCount = missionTask.getMissionUser().getLastLoopTaskHeapCount();
            // For example, a loop count of 5 with a heap count of 2 gives 3, which is inserted
            // into the "aw_remain_count" HTML string resource.
            int remainCount = loopTaskCount - readLoopTaskHeapCount;
            CharSequence sequence = HtmlUtils.fromHtml(getContext(), ResourceUtils.getString("aw_remain_count",
                    new Object[]{remainCount}));
            tv_remain_count.setText(sequence);
        }

    }

    /**
     * Reads the configuration at call time, which is when the posted banner runnable runs.
     */
    private boolean isOrientationLandscape() {
        Configuration configuration = getResources().getConfiguration();
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void countDown() {
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The timer can fire after the fragment has detached; a null context marks that
                // case, so no view is touched.
                if (getContext() == null || getActivity().isFinishing()) {
                    return;
                }
                // Rounding the seconds keeps a tick that lands slightly early, such as 2995 ms,
                // showing 3 rather than 2.
                int second = Math.round(millisUntilFinished / 1000f);
                tv_count_down.setText(String.valueOf(second));
            }

            @Override
            public void onFinish() {
                if (getContext() == null || getActivity().isFinishing()) {
                    return;
                }
                // When the countdown ends, its number is replaced by the close button.
                tv_count_down.setVisibility(View.GONE);
                iv_close.setVisibility(View.VISIBLE);
            }
        };

        countDownTimer.start();
    }

    private void findViewById(View view) {
        iv_icon = (ImageView) findViewByStr(view, "iv_icon");
        tv_title = (TextView) findViewByStr(view, "tv_title");
        tv_coin = (TextView) findViewByStr(view, "tv_coin");
        qrb_pickup_reward = (TextView) findViewByStr(view, "qrb_pickup_reward");
        tv_remain_count = (TextView) findViewByStr(view, "tv_remain_count");
        iv_close = (ImageView) findViewByStr(view, "iv_close");
        tv_count_down = (TextView) findViewByStr(view, "tv_count_down");
        tv_exchange_cash = (TextView) findViewByStr(view, "tv_exchange_cash");
        adContainer = (FrameLayout) findViewByStr(view, "adContainer");
    }

    private void handleClickEvent() {
        //领取奖励点击
        qrb_pickup_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reward is not claimed here; it waits until the "video_ad" broadcast reports
                // back after the video ad.
                TaskUtils.startVideoAd(getContext());
                registerReceiver("video_ad", new BaseDialog.StartBoxBroadcastCallback() {
                    @Override
                    public void onReceive(Bundle bundle) {
                        // The full reward list is handed to TaskUtils, along with the value 2.
                        TaskUtils.pickUpReward(ComebackRewardFragment.this, currentMissionRewards, 2);
                    }
                });
            }
        });

        //关闭弹框点击
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing is delegated to TaskUtils together with the same reward list used for
                // pick-up.
                TaskUtils.showDialogWhenCloseDialog(ComebackRewardFragment.this, currentMissionRewards);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from running after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * The task is stored under "bundle_alert", the key initView reads. Creating the fragment any
     * other way leaves getArguments null, and no data is bound.
     */
    public static ComebackRewardFragment newInstance(MissionUserLoopTask task) {
        ComebackRewardFragment fragment = new ComebackRewardFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_alert", task);
        fragment.setArguments(bundle);
        return fragment;
    }
}

/*
 * Shows a check-in reward dialog built from a MissionUserLoopTask passed in its arguments. The
 * title shows the first current reward, the memo shows the loop heap count against the number of
 * days, and a grid gets one cell per day plus optional floating bonus tags. A three-second
 * countdown runs first, and the close button is made visible only when it ends. Closing the
 * dialog, or receiving the video-ad broadcast after tapping pick-up, passes at most the first two
 * current rewards to TaskUtils. When an ad provider is set, a banner sized from the measured
 * content width is requested after layout.
 */
package com.normevo.sdk.view.task.reward;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.kwhttp.data.task.ListTaskReward;
import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.kwhttp.data.task.NextTaskReward;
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
import com.normevo.sdk.widget.SignGridView;

import java.util.ArrayList;
import java.util.List;

public class CheckInRewardFragment extends BaseDialogFragment {

    public MissionTask missionTask;
    public List<MissionUserLoopTaskReward> currentMissionRewards;

    public TextView tv_title, tv_count_down, tv_memo, qrb_pickup_reward;
    public ImageView iv_close;
    public SignGridView signGridView;
    public FrameLayout adContainer;

    public CountDownTimer countDownTimer;

    private void countDown() {
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (getContext() == null && getActivity().isFinishing()) {
                    return;
                }
                // Ticks arrive with roughly 3000, 2000 and 1000 ms left; rounding to whole seconds
                // shows 3, 2, 1 even when a tick comes a few ms early, e.g. 2996 ms becomes 3.
                int count = Math.round(millisUntilFinished / 1000.f);
                tv_count_down.setText(String.valueOf(count));
            }

            @Override
            public void onFinish() {
                if (getContext() == null && getActivity().isFinishing()) {
                    return;
                }
                // INVISIBLE keeps the countdown's space in the layout while the close button takes
                // its turn.
                tv_count_down.setVisibility(View.INVISIBLE);
                iv_close.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_fragment_check_in_reward");
    }

    @Override
    public void initView(View container) {
        findViewById(container);
        countDown();
        handleClickEvent();
        final View content = findViewByStr(container, "content");
        // The banner is requested only when an ad provider exists and the layout has a content
        // view.
        if (SDKData.getAiWanAdProvider() != null && content != null) {
            // Posting waits until the content view has been laid out, since its measured width is
            // zero before that.
            content.post(new Runnable() {
                @Override
                public void run() {
                    int displayWidth = ResourceUtils.px2dip(getContext(), content.getMeasuredWidth());
                    int height = 0;
                    if (isOrientationLandscape()) {
                        // Width is converted to dp first; for 300 dp the banner height is 250 in
                        // landscape and 150 in portrait.
                        height = displayWidth * 5 / 6;
                    } else {
                        height = displayWidth / 2;
                    }
                    SDKData.getAiWanAdProvider().providerBannerAd(getActivity(), adContainer, displayWidth, height, null);
                }
            });
        }

        // Without arguments only the countdown, buttons and ad run; the text and grid stay as the
        // layout defines them.
        Bundle argumentBundle = getArguments();
        if (argumentBundle != null) {
            MissionUserLoopTask userLoopTask = argumentBundle.getParcelable("bundle_alert");
            missionTask = userLoopTask.getMission();
            currentMissionRewards = userLoopTask.getMissionUserLoopTaskReward();
            // The title needs at least one current reward, and the memo and grid also need a
            // non-empty per-day list.
            if (missionTask != null && currentMissionRewards != null && currentMissionRewards.size() > 0) {
                initTitle(currentMissionRewards.get(0));
                List<ListTaskReward> listTaskRewards = missionTask.getListTaskReward();
                if (listTaskRewards != null && listTaskRewards.size() > 0) {
                    initMemo(listTaskRewards);
                    addSignViews(listTaskRewards);
                }
            }
        }
    }

    /**
     * Copies indices 0 and 1 only: a list of five yields two entries, a list of one yields one,
     * and an empty list yields an empty list.
     */
    private List<MissionUserLoopTaskReward> filterTwoRewardList() {
        List<MissionUserLoopTaskReward> list = new ArrayList<>();
        for (int i = 0; i < currentMissionRewards.size(); i++) {
            if (i <= 1) {
                list.add(currentMissionRewards.get(i));
            }
        }
        return list;
    }

    private void addSignViews(List<ListTaskReward> list) {
        signGridView.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ListTaskReward listTaskReward = list.get(i);
            // Skipped entries still consume their position, so day numbers follow list positions
            // rather than the count of cells added.
            if (listTaskReward == null || listTaskReward.getTaskReward() == null) {
                continue;
            }
            List<NextTaskReward> taskReward = listTaskReward.getTaskReward();
            if (taskReward.size() > 0) {
                NextTaskReward nextTaskReward = taskReward.get(0);
                Wallet wallet = nextTaskReward.getWallet();
                // The cell is inflated against the grid for its layout params but not attached,
                // and addView below attaches it.
                View inflate = LayoutInflater.from(getContext()).inflate(ResourceUtils.getLayoutId(getContext(), "aw_item_check_in"), signGridView, false);
                TextView tv_day = findViewByStr(inflate, "tv_day");
                LinearLayout linearLayout = findViewByStr(inflate, "ll_container");
                ImageView iv_icon = findViewByStr(inflate, "iv_icon");
                TextView tv_coin = findViewByStr(inflate, "tv_coin");

                tv_day.setText("" + (i + 1));
                // Active days get a different background colour from inactive ones.
                if (listTaskReward.isActive()) {
                    linearLayout.setBackgroundColor(0xFFFEF1BC);
                } else {
                    linearLayout.setBackgroundColor(0xFFF6F7FA);
                }
                AWImage.getInstance().show(UrlUtils.getImageUrl(wallet.getIcon()), iv_icon);
                // The coin text is the wallet title followed by the sum of task and loop amounts;
                // task 10 and loop 5 show the title then 15.
                tv_coin.setText(wallet.getTitle() + "" + (nextTaskReward.getTaskAmount() + nextTaskReward.getLoopAmount()));
                signGridView.addView(inflate);

                // A second reward becomes a floating tag built with the day's position i, reading
                // a plus sign, the summed amount, then the unit and the title.
                if (taskReward.size() > 1) {
                    NextTaskReward nextTaskReward1 = taskReward.get(1);
                    Wallet wallet1 = nextTaskReward1.getWallet();

                    SignGridView.FloatTextView floatTextView = new SignGridView.FloatTextView(getContext(), i);
                    floatTextView.setText("+" + (nextTaskReward1.getTaskAmount() + nextTaskReward1.getLoopAmount()) + wallet1.getUnit() + wallet1.getTitle());
                    floatTextView.setBackgroundResource(ResourceUtils.getDrawableId(getContext(), "aw_check_in_tag"));
                    floatTextView.setPadding(ResourceUtils.dip2px(getContext(), 2), ResourceUtils.dip2px(getContext(), 1), ResourceUtils.dip2px(getContext(), 2), ResourceUtils.dip2px(getContext(), 1));
                    floatTextView.setMaxLines(1);
                    floatTextView.setTextColor(0xFFFFFFFF);
                    floatTextView.setTextSize(9);

                    signGridView.addView(floatTextView);
                    signGridView.setChildHorizontalSpacing(ResourceUtils.dip2px(getContext(), 8));
                    signGridView.setHorizontalPaddingExcludeFloatView(ResourceUtils.dip2px(getContext(), 15));
                }
            }
        }
    }

    private void initMemo(List<ListTaskReward> list) {
        // The memo resource string is filled with the mission user's loop heap count and the
        // number of listed days, then parsed as HTML.
        String memo = ResourceUtils.getString("aw_check_in_memo", missionTask.getMissionUser().getLoopTaskHeapCount(), list.size());
        tv_memo.setText(HtmlUtils.fromHtml(getContext(), memo));
    }

    private void initTitle(MissionUserLoopTaskReward reward) {
        // The title shows the first reward's task plus loop amount with its wallet title,
        // formatted from a resource string and parsed as HTML.
        String title = ResourceUtils.getString("aw_check_in_title", reward.getTaskAmount() + reward.getLoopAmount(), reward.getWallet().getTitle());
        tv_title.setText(HtmlUtils.fromHtml(getContext(), title));
    }

    private void findViewById(View container) {
        tv_title = findViewByStr(container, "tv_title");
        tv_count_down = findViewByStr(container, "tv_count_down");
        tv_memo = findViewByStr(container, "tv_memo");
        signGridView = findViewByStr(container, "signGridView");
        qrb_pickup_reward = findViewByStr(container, "qrb_pickup_reward");
        iv_close = findViewByStr(container, "iv_close");
        adContainer = findViewByStr(container, "adContainer");
    }

    private void handleClickEvent() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskUtils.showDialogWhenCloseDialog(CheckInRewardFragment.this, filterTwoRewardList());
            }
        });
        qrb_pickup_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskUtils.startVideoAd(getContext());
                // The reward is picked up only when a broadcast under video_ad is received, not on
                // the tap itself.
                registerReceiver("video_ad", new BaseDialog.StartBoxBroadcastCallback() {
                    @Override
                    public void onReceive(Bundle bundle) {
                        TaskUtils.pickUpReward(CheckInRewardFragment.this, filterTwoRewardList(), 2);
                    }
                });
            }
        });
    }

    private boolean isOrientationLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks that would otherwise update views after the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public String getRealPageName() {
        return null;
    }

    /**
     * The loop task is stored under bundle_alert, the key initView reads back.
     */
    public static CheckInRewardFragment newInstance(MissionUserLoopTask userLoopTask) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_alert", userLoopTask);
        CheckInRewardFragment fragment = new CheckInRewardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

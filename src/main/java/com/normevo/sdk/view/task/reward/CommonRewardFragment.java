/*
 * Shows a reward dialog for a finished mission loop. It reads a MissionUserLoopTask from the
 * fragment arguments and shows either one reward card or a list of rewards, plus a text of
 * upcoming rewards, and it reveals the close button after a three-second countdown. Each pickup
 * goes through getMainApi().pickUpReward with type 1 for a direct pickup, or type 2 after a
 * "video_ad" broadcast when the mission has multiple reward enabled. A single pickup closes the
 * dialog whatever the outcome. List pickups move each Reward's receivedStatus through 0, 1 and 2
 * and redraw the adapter. Pressing close with list rewards still unpicked requests all of them on
 * a worker thread, waits on a CountDownLatch, then shows the collected results and closes.
 */
package com.normevo.sdk.view.task.reward;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.kwhttp.data.task.NextTaskReward;
import com.normevo.kwhttp.data.task.Reward;
import com.normevo.kwhttp.data.task.Wallet;
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTask;
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTaskReward;
import com.normevo.kwhttp.data.task.api.PickUpRewardParams;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.arch.BaseDialogFragment;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.view.task.utils.HtmlUtils;
import com.normevo.sdk.view.task.utils.TaskUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Dialog fragment whose public fields hold the views looked up in findViewById and the reward
 * state shared by click handlers, network callbacks and the list adapter.
 */
public class CommonRewardFragment extends BaseDialogFragment {


    /**
     * Both are filled by bindData from the "bundle_alert" argument and stay null if there are no
     * arguments.
     */
    public MissionTask missionTask;
    public List<MissionUserLoopTaskReward> currentRewardList;
    public FrameLayout adContainer;
    public TextView tv_task_name,
            tv_taskAmount, tv_taskAmount_unit, tv_loop_amount, tv_next_reward, tv_count_down;
    public LinearLayout ll_one_reward, ll_next_reward;
    public TextView qrb_pickup_one_reward;
    /**
     * Set on the first tap of the single pickup button and never cleared, so further taps do
     * nothing and the close button skips the single-reward pickup.
     */
    public boolean pickUpBtnClicked;

    public ListView rewardListView;

    public ImageView iv_close;
    /**
     * Stays true unless bindData finds more than one reward, so a null or empty reward list also
     * counts as the single case.
     */
    public boolean onlyOneReward = true;
    public ScrollView scrollView;

    public CountDownTimer countDownTimer;
    public View mRoot;
    /**
     * Set by the close handler; once true, list item taps are ignored so they cannot run alongside
     * the automatic pickup.
     */
    public boolean startClickCloseBtn;
    /**
     * Holds one Reward per entry of currentRewardList, filled only in multi-reward mode; the
     * adapter reads it directly.
     */
    public List<Reward> multiRewardList = new ArrayList<>();
    /**
     * Number of list rewards still unpicked when close was pressed; it sizes the latch in
     * autoPickupMutilRewardWhenClose.
     */
    public int unpickCount = 0;
    /**
     * A list Reward moves from 0 to 1 in a request's onStart, from 1 to 2 on success, and back to
     * 0 on error or failure.
     */
    public static final int UNPICK_UP_REWARD = 0;//0--未领取
    public static final int PICKING_UP_REWARD = 1;//1--正在领取
    public static final int PICKED_UP_REWARD = 2;//2--已领取

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_fragment_common_reward");
    }

    @Override
    public void initView(View mRoot) {
        // Kept in a field because bindData looks up the "content" view from it.
        this.mRoot = mRoot;
        // Views must be found first, because countDown and bindData write into them.
        findViewById(mRoot);
        countDown();
        bindData();
        handleClickEvent();
    }

    private void handleClickEvent() {
        qrb_pickup_one_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AWLog.d("missiontask", "qrb_pickup_one_reward");
                if (pickUpBtnClicked) {
                    return;
                }
                pickUpBtnClicked = true;
                // This button sits in ll_one_reward, which is shown only when there is exactly one
                // reward, so index 0 is that reward.
                int id = currentRewardList.get(0).getId();
                // With multiple reward enabled, a video ad is started and the doubled (type 2)
                // pickup waits for the "video_ad" broadcast. Otherwise the plain type 1 pickup is
                // sent at once.
                if (missionTask.isOpenMultipleReward()) {
                    TaskUtils.startVideoAd(getContext());
                    registerReceiver("video_ad", new BaseDialog.StartBoxBroadcastCallback() {
                        @Override
                        public void onReceive(Bundle data) {
                            pickUpSingleTypeReward(id, 2);
                        }
                    });
                } else {
                    pickUpSingleTypeReward(id, 1);
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single reward not yet tapped: close takes the plain type 1 pickup, and its
                // callback closes the dialog. If the single reward was already tapped,
                // multiRewardList is empty, so the else branch finds nothing unpicked and just
                // closes.
                if (onlyOneReward && !pickUpBtnClicked && !currentRewardList.isEmpty()) {
                    pickUpSingleTypeReward(currentRewardList.get(0).getId(), 1);
                } else {
                    autoPickupMutilRewardWhenClose();

                }
            }
        });
    }

    /**
     * 点击关闭按钮时 自动领取未领取的多种类型奖励
     */
    private void autoPickupMutilRewardWhenClose() {
        // Set before the checks so list taps stop even when the method returns early below.
        startClickCloseBtn = true;
        // If any request is still in flight, nothing happens and the dialog stays open; close must
        // be pressed again once it settles.
        for (Reward reward : multiRewardList) {
            if (reward.getReceivedStatus() == PICKING_UP_REWARD) {
                return;
            }
        }

        for (Reward reward : multiRewardList) {
            if (reward.getReceivedStatus() == UNPICK_UP_REWARD) {
                unpickCount++;
            }
        }
        // Collects only successful pickups; it is filled by the callbacks and read on the UI
        // thread after the latch opens.
        List<MissionUserLoopTaskReward> totalRewards = new ArrayList<>();
        // The progress indicator cannot be cancelled, so the user waits until every request ends.
        showProgress("领取中", false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Every callback below counts down once, so await returns only after each request
                // has succeeded, errored or failed. Example: three rewards with one already picked
                // give a latch of 2.
                CountDownLatch countDownLatch = new CountDownLatch(unpickCount);
                for (Reward reward1 : multiRewardList) {
                    if (reward1.getReceivedStatus() == UNPICK_UP_REWARD) {
                        // Every request on this path uses type 1, so rewards picked up by closing
                        // are never doubled.
                        int missionId = reward1.getMission().getId();

                        // tagged with this runnable's class name
                        getMainApi().pickUpReward(new PickUpRewardParams(missionId, 1))
                                .observe(getClass().getName(), new BaseCallback<MissionUserLoopTaskReward>() {
                                    @Override
                                    public void onError(@Nullable CommonResponse<MissionUserLoopTaskReward> backE) {
                                        super.onError(backE);
                                        countDownLatch.countDown();
                                    }

                                    @Override
                                    public void onFailure(@Nullable AwRequestException e) {
                                        super.onFailure(e);
                                        countDownLatch.countDown();
                                    }

                                    @Override
                                    public void onSuccess(MissionUserLoopTaskReward missionUserLoopTaskReward) {
                                        countDownLatch.countDown();
                                        totalRewards.add(missionUserLoopTaskReward);

                                    }
                                });

                    }
                }
                try {
                    // Blocks only this worker thread, not the UI thread.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block also runs after an interruption, and the UI work is
                    // skipped if the activity is gone or finishing.
                    Activity activity = getActivity();
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();
                            // The toast lists only the rewards in totalRewards; failed requests
                            // are left out.
                            TaskUtils.showMutilRewardToast(getContext(), totalRewards);
                            close();
                        }
                    });
                }


            }
        }).start();


    }


    /**
     * Builds one HTML line per upcoming reward and shows them in tv_next_reward.
     */
    private void bindNextReward() {
        // 绑定下个奖励
        List<NextTaskReward> nextTaskReward = missionTask.getNextTaskReward();
        // A null list leaves ll_next_reward as the layout set it. An empty list or landscape
        // orientation hides it.
        if (nextTaskReward != null) {
            if (nextTaskReward.size() == 0 || isOrientationLandscape()) {
                ll_next_reward.setVisibility(View.GONE);
            } else {
                ll_next_reward.setVisibility(View.VISIBLE);
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < nextTaskReward.size(); i++) {
                    NextTaskReward reward = nextTaskReward.get(i);
                    int taskAmount = reward.getTaskAmount();
                    int loopAmount = reward.getLoopAmount();
                    Wallet wallet = reward.getWallet();
                    // Each reward adds the aw_next_task_reward text with its amount and unit plus
                    // title, and the extra-reward text only when loopAmount is above 0. Two
                    // rewards give "line1<br>line2".
                    text.append(getString(ResourceUtils.getStringId("aw_next_task_reward"), taskAmount, wallet.getUnit() + wallet.getTitle()));
                    if (loopAmount > 0) {
                        text.append(getString(ResourceUtils.getStringId("aw_next_task_extra_reward"), loopAmount, wallet.getUnit() + wallet.getTitle()));
                    }
                    if (i < nextTaskReward.size() - 1) {
                        text.append("<br>");
                    }
                }
                String s = text.toString();
                tv_next_reward.setText(HtmlUtils.fromHtml(getContext(), s));
            }
        }

    }

    private void countDown() {
        // Three-second timer ticking each second. Rounding shows 2980 ms as 3, so the text counts
        // down 3, 2, 1, and onFinish swaps the countdown for the close button.
        countDownTimer = new CountDownTimer(3 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can arrive after the fragment is detached, so view updates are skipped
                // when there is no context or the activity is finishing.
                if (getContext() == null || getActivity().isFinishing()) {
                    return;
                }
                int second = Math.round((float) millisUntilFinished / 1000);
                tv_count_down.setText(String.valueOf(second));
            }

            @Override
            public void onFinish() {
                if (getContext() == null || getActivity().isFinishing()) {
                    return;
                }
                tv_count_down.setVisibility(View.GONE);
                iv_close.setVisibility(View.VISIBLE);

            }
        };
        countDownTimer.start();
    }

    /**
     * Views are resolved by resource name through findViewByStr; note that the list view's name is
     * "rv_multiple_reward".
     */
    private void findViewById(View mRoot) {
        tv_count_down = (TextView) findViewByStr(mRoot, "tv_count_down");
        tv_taskAmount = (TextView) findViewByStr(mRoot, "tv_taskAmount");
        tv_taskAmount_unit = (TextView) findViewByStr(mRoot, "tv_taskAmount_unit");
        tv_task_name = (TextView) findViewByStr(mRoot, "tv_task_name");
        tv_loop_amount = (TextView) findViewByStr(mRoot, "tv_loop_amount");
        qrb_pickup_one_reward = (TextView) findViewByStr(mRoot, "qrb_pickup_one_reward");
        tv_next_reward = (TextView) findViewByStr(mRoot, "tv_next_reward");
        ll_one_reward = (LinearLayout) findViewByStr(mRoot, "ll_one_reward");
        rewardListView = (ListView) findViewByStr(mRoot, "rv_multiple_reward");
        ll_next_reward = (LinearLayout) findViewByStr(mRoot, "ll_next_reward");
        scrollView = (ScrollView) findViewByStr(mRoot, "scrollView");
        adContainer = (FrameLayout) findViewByStr(mRoot, "adContainer");
        iv_close = (ImageView) findViewByStr(mRoot, "iv_close");

    }


    private void bindData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key matches the one written by newInstance.
            MissionUserLoopTask missionUserLoopTask = arguments.getParcelable("bundle_alert");
            missionTask = missionUserLoopTask.getMission();
            currentRewardList = missionUserLoopTask.getMissionUserLoopTaskReward();
            if (currentRewardList != null) {
                int rewardSize = currentRewardList.size();
                // One reward uses the card layout and more than one uses the list. Zero rewards
                // leave both layouts as inflated and onlyOneReward true.
                if (rewardSize == 1) {
                    onlyOneReward = true;
                    bindCurrentSingleReward();
                } else if (rewardSize > 1) {
                    onlyOneReward = false;
                    bindCurrentMultiReward();
                }
            }
            bindNextReward();

        }
        final View content = findViewByStr(mRoot, "content");
        if (SDKData.getAiWanAdProvider() != null && content != null) {
            // Posted so the content view has been measured. Banner height is half its width in dp
            // in portrait and 5/6 of it in landscape, so a 300 dp width gives 150 or 250.
            content.post(new Runnable() {
                @Override
                public void run() {
                    int px2dip = ResourceUtils.px2dip(getContext(), content.getMeasuredWidth());
                    int height = 0;
                    if (isOrientationLandscape()) {
                        height = px2dip * 5 / 6;
                    } else {
                        height = px2dip / 2;
                    }
                    SDKData.getAiWanAdProvider()
                            .providerBannerAd(getActivity(), adContainer, px2dip, height, null);
                }
            });
        }
    }

    /**
     * Wraps each loop reward in a Reward that starts unpicked, with rate 2 when the mission has
     * multiple reward enabled and 1 otherwise.
     */
    private void bindCurrentMultiReward() {

        ll_one_reward.setVisibility(View.GONE);
        rewardListView.setVisibility(View.VISIBLE);
        for (MissionUserLoopTaskReward alertReward : currentRewardList) {
            Reward reward = new Reward();
            reward.setMission(alertReward);
            reward.setTaskName(missionTask.getTitle());
            if (missionTask.isOpenMultipleReward()) {
                reward.setRewardRate(2);
            } else {
                reward.setRewardRate(1);
            }
            multiRewardList.add(reward);
        }

        //重新设置listview 的高度
        int orientation = getResources().getConfiguration().orientation;
        // Caps the list height: 188 dp in portrait with three or more rows, 112 dp in landscape
        // with two or more. Otherwise the layout's height stays.
        if (orientation == Configuration.ORIENTATION_PORTRAIT && multiRewardList.size() >= 3) {
            ViewGroup.LayoutParams layoutParams = rewardListView.getLayoutParams();
            layoutParams.height = ResourceUtils.dip2px(getContext(), 188);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE && multiRewardList.size() >= 2) {
            ViewGroup.LayoutParams layoutParams = rewardListView.getLayoutParams();
            layoutParams.height = ResourceUtils.dip2px(getContext(), 112);
        }

        rewardListView.setAdapter(adapter);


    }

    private void bindCurrentSingleReward() {

        // Lets the scroll view shrink to the single card instead of keeping the layout's height.
        ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        scrollView.setLayoutParams(layoutParams);

        ll_one_reward.setVisibility(View.VISIBLE);
        rewardListView.setVisibility(View.GONE);
        MissionUserLoopTaskReward missionUserLoopTaskReward = currentRewardList.get(0);
        tv_taskAmount.setText(new StringBuilder().append("+").append(missionUserLoopTaskReward.getTaskAmount()).toString());
        Wallet wallet = missionUserLoopTaskReward.getWallet();
        tv_taskAmount_unit.setText(wallet.getUnit() + wallet.getTitle());
        tv_task_name.setText(missionTask.getTitle());
        // The extra-reward line appears only when loopAmount is non-zero, e.g. loopAmount 5
        // appends 5 and the wallet title.
        if (missionUserLoopTaskReward.getLoopAmount() == 0) {
            tv_loop_amount.setVisibility(View.GONE);
        } else {
            tv_loop_amount.setText(new StringBuilder().append("连续完成额外奖励").append(missionUserLoopTaskReward.getLoopAmount()).append(missionUserLoopTaskReward.getWallet().getTitle()).toString());
            tv_loop_amount.setVisibility(View.VISIBLE);
        }
        // The doubled label gets the ad icon on its left, which matches the video ad that the
        // click handler starts.
        if (missionTask.isOpenMultipleReward()) {
            qrb_pickup_one_reward.setText("双倍领取");
            qrb_pickup_one_reward.setCompoundDrawablePadding(ResourceUtils.dip2px(getContext(), 6));
            qrb_pickup_one_reward.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableId(getContext(), "aw_tc_xyh_guanggao"), 0, 0, 0);
            qrb_pickup_one_reward.setGravity(Gravity.CENTER_VERTICAL);

        } else {
            qrb_pickup_one_reward.setText("领取");
            qrb_pickup_one_reward.setGravity(Gravity.CENTER);
        }
    }

    /**
     * type==1 直接领取
     * type==2 看广告后双倍领取
     *
     * @param reward
     * @param type
     */
    private void pickUpMutilTypeReward(final Reward reward, int type) {
        // Drives one list Reward through its states and redraws the list after each change, so its
        // button shows picking, picked, or tappable again.
        getMainApi().pickUpReward(new PickUpRewardParams(reward.getMission().getId(), type))
                .observe(CommonRewardFragment.class.getName(), new BaseCallback<MissionUserLoopTaskReward>() {
                    @Override
                    public void onSuccess(@Nullable MissionUserLoopTaskReward missionUserLoopTaskReward) {
                        reward.setReceivedStatus(PICKED_UP_REWARD);
                        adapter.notifyDataSetChanged();
                        TaskUtils.showToast(CommonRewardFragment.this, missionUserLoopTaskReward);
                        // Sends a local broadcast announcing that user data changed after a
                        // successful pickup.
                        LocalBroadcastManager.getInstance(getContext()).
                                sendBroadcast(new Intent("com.awsdk.broadcast.update.user"));
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        reward.setReceivedStatus(PICKING_UP_REWARD);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@Nullable CommonResponse<MissionUserLoopTaskReward> backE) {
                        super.onError(backE);
                        // Error and failure reset the reward to unpicked, so its button can be
                        // tapped again.
                        reward.setReceivedStatus(UNPICK_UP_REWARD);
                        adapter.notifyDataSetChanged();
                        ToastUtils.toast("领取失败");

                    }

                    @Override
                    public void onFailure(@Nullable AwRequestException e) {
                        super.onFailure(e);
                        reward.setReceivedStatus(UNPICK_UP_REWARD);
                        adapter.notifyDataSetChanged();
                        ToastUtils.toast("领取失败");
                    }
                });
    }

    private void pickUpSingleTypeReward(int id, int type) {
        // Used for the one-reward card and for the close shortcut; success, error and failure all
        // close the dialog.
        getMainApi().pickUpReward(new PickUpRewardParams(id, type))
                .observe(CommonRewardFragment.class.getName(), new BaseCallback<MissionUserLoopTaskReward>() {

                    @Override
                    public void onSuccess(@Nullable MissionUserLoopTaskReward missionUserLoopTaskReward) {
                        TaskUtils.showToast(CommonRewardFragment.this, missionUserLoopTaskReward);
                        LocalBroadcastManager.getInstance(getContext()).
                                sendBroadcast(new Intent("com.awsdk.broadcast.update.user"));
                        close();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Only the label changes here; repeat taps are already blocked by
                        // pickUpBtnClicked.
                        qrb_pickup_one_reward.setText("领取中...");
                    }

                    @Override
                    public void onError(@Nullable CommonResponse<MissionUserLoopTaskReward> backE) {
                        super.onError(backE);
                        ToastUtils.toast("领取失败");
                        close();

                    }

                    @Override
                    public void onFailure(@Nullable AwRequestException e) {
                        super.onFailure(e);
                        ToastUtils.toast("领取失败");
                        close();
                    }
                });
    }

    /**
     * Packs the alert into the arguments so bindData can read it when the view is created.
     */
    public static CommonRewardFragment newInstance(MissionUserLoopTask alert) {
        CommonRewardFragment commonRewardFragment = new CommonRewardFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_alert", alert);
        commonRewardFragment.setArguments(bundle);
        return commonRewardFragment;
    }

    @Override
    public void onDestroy() {
        // Releases the banner ad and cancels the timer, so onTick and onFinish do not run after
        // the fragment is destroyed.
        super.onDestroy();
        if (SDKData.getAiWanAdProvider() != null) {
            SDKData.getAiWanAdProvider().releaseBannerAd();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public String getRealPageName() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        // In landscape, the dialog window height is set to the value from ResourceUtils.getHeight.
        if (getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.height = ResourceUtils.getHeight(getContext());
            window.setAttributes(attributes);
        }
    }

    @Override
    public float getDialogWidthMultipleLand() {
        // Landscape width factor that overrides the base dialog's value.
        return 1.6f;
    }

    private boolean isOrientationLandscape() {
        return getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }


    /**
     * Reads multiRewardList directly, so every status change must be followed by
     * notifyDataSetChanged to show up.
     */
    public BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return multiRewardList.size();
        }

        @Override
        public Object getItem(int position) {
            return multiRewardList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            Context context = parent.getContext();
            // Inflates a row and caches its views in a ViewHolder only when no recycled view is
            // given; otherwise it reuses the cached holder.
            if (convertView == null) {
                convertView = View.inflate(context,
                        ResourceUtils.getLayoutId(context, "aw_item_dialog_reward"), null);
                viewHolder = new ViewHolder();
                viewHolder.tv_reward_count = convertView.findViewById(ResourceUtils.getResourceId(context, "tv_reward_count"));
                viewHolder.tv_reward_unit = convertView.findViewById(ResourceUtils.getResourceId(context, "tv_reward_unit"));
                viewHolder.tv_task_name = convertView.findViewById(ResourceUtils.getResourceId(context, "tv_task_name"));

                viewHolder.tv_has_picked = convertView.findViewById(ResourceUtils.getResourceId(context, "tv_has_picked"));
                viewHolder.tv_not_picked = convertView.findViewById(ResourceUtils.getResourceId(context, "tv_not_picked"));
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final Reward reward = multiRewardList.get(position);
            // Shows the sum of the base and extra amounts, e.g. 10 plus 5 shows "15".
            viewHolder.tv_reward_count.setText(String.valueOf(reward.getMission().getTaskAmount() + reward.getMission().getLoopAmount()));
            Wallet wallet = reward.getMission().getWallet();
            viewHolder.tv_reward_unit.setText(wallet.getUnit() + wallet.getTitle());
            viewHolder.tv_task_name.setText(reward.getTaskName());
            // Every row gets the same rate, because bindCurrentMultiReward takes it from the one
            // missionTask, so recycled rows never mix the plain and doubled labels.
            if (reward.getRewardRate() == 1) {
                viewHolder.tv_not_picked.setText("领取");
                viewHolder.tv_not_picked.setGravity(Gravity.CENTER);
            } else {
                //双倍领取-->看视频广告后再领取
                viewHolder.tv_not_picked.setText("双倍领取");
                viewHolder.tv_not_picked.setGravity(Gravity.CENTER_VERTICAL);
                viewHolder.tv_not_picked.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableId(getContext(), "aw_tc_xyh_guanggao"), 0, 0, 0);
                viewHolder.tv_not_picked.setCompoundDrawablePadding(ResourceUtils.dip2px(getContext(), 2));
            }
            int receivedStatus = reward.getReceivedStatus();
            // While a request is in flight the button stays visible but disabled and reads
            // "领取中...". Once picked, it is replaced by tv_has_picked.
            switch (receivedStatus) {
                case UNPICK_UP_REWARD:
                    viewHolder.tv_has_picked.setVisibility(View.GONE);
                    viewHolder.tv_not_picked.setVisibility(View.VISIBLE);
                    viewHolder.tv_not_picked.setEnabled(true);
                    break;
                case PICKING_UP_REWARD:
                    viewHolder.tv_has_picked.setVisibility(View.GONE);
                    viewHolder.tv_not_picked.setVisibility(View.VISIBLE);
                    viewHolder.tv_not_picked.setEnabled(false);
                    viewHolder.tv_not_picked.setText("领取中...");
                    break;
                case PICKED_UP_REWARD:
                    viewHolder.tv_has_picked.setVisibility(View.VISIBLE);
                    viewHolder.tv_not_picked.setVisibility(View.GONE);
                    viewHolder.tv_not_picked.setEnabled(false);
                    break;

            }
            // The listener is set again on every bind, so it always refers to this position's
            // Reward, even in a recycled view.
            viewHolder.tv_not_picked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored once close has been pressed, leaving the remaining rewards
                    // to the automatic pickup.
                    if (startClickCloseBtn) {
                        return;
                    }

                    // A doubled rate starts the video ad and waits for the "video_ad" broadcast
                    // before sending the type 2 pickup.
                    if (reward.getRewardRate() > 1) {
                        TaskUtils.startVideoAd(getContext());
                        registerReceiver("video_ad", new BaseDialog.StartBoxBroadcastCallback() {
                            @Override
                            public void onReceive(Bundle data) {
                                pickUpMutilTypeReward(reward, 2);
                            }
                        });
                    } else {
                        pickUpMutilTypeReward(reward, 1);
                    }

                }
            });
            return convertView;
        }
    };

    /**
     * Holds the row's views so recycled rows skip the lookups by name.
     */
    public static final class ViewHolder {
        public TextView tv_reward_count, tv_reward_unit,
                tv_task_name, tv_has_picked, tv_not_picked;

        private ViewHolder() {
        }
    }
}

/*
 * Shows a dialog that prompts the user to complete one mission task, which it reads back from the
 * fragment arguments. initView first resolves the views by their resource-name strings, then fills
 * the title, memo and buttons, then wires the clicks, and the fill and click steps depend on the
 * fields set by the lookup. The row of reward items is built only after the container has been
 * laid out, because item size depends on its width. Every button ends by dismissing the dialog and
 * finishing the host activity, so the dialog and its activity close together.
 */
package com.normevo.sdk.view.task.task;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.kwhttp.data.task.NextTaskReward;
import com.normevo.kwhttp.image.AWImage;
import com.normevo.sdk.arch.BaseDialogFragment;
import com.normevo.sdk.tools.BoxUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.url.UrlUtils;
import com.normevo.sdk.view.task.utils.HtmlUtils;
import com.normevo.sdk.view.task.utils.TaskUtils;
import com.normevo.sdk.widget.HorizontalSimpleListView;

/**
 * 前往完成任务
 */
@Deprecated
public class CommonDoTaskFragment extends BaseDialogFragment {

    public TextView tv_title;
    public TextView tv_memo;
    public HorizontalSimpleListView ll_container;
    public TextView tv_do_other_task;
    public TextView qrb_do_task;
    public ImageView iv_close;
    public LinearLayout qrll_container;
    public MissionTask missionTask;

    public CommonDoTaskFragment() {
    }

    /**
     * The task is stored under "bundle_remind_do_work", and bindData reads it back under the same
     * key, so the two strings must stay identical.
     */
    public static CommonDoTaskFragment newInstance(MissionTask missionTask) {
        CommonDoTaskFragment fragment = new CommonDoTaskFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("bundle_remind_do_work", missionTask);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public float getDialogWidthMultipleLand() {
        return 0.8F;
    }

    @Override
    public String getRealPageName() {
        return "CommonDoTaskFragment";
    }

    /**
     * returns id of layout res
     *
     * @return layout id
     */
    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_fragment_remind_do_task");
    }

    @Override
    public void initView(View view) {
        // The order matters: bindData and handleClickEvent use the view fields that findViewById
        // assigns.
        findViewById(view);
        bindData();
        handleClickEvent();
    }

    private void handleClickEvent() {
        tv_do_other_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BoxUtils.startGameBox(getContext(), 10);
                finishActivity();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        qrb_do_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TaskUtils.attemptDoTask(missionTask, getActivity());
                finishActivity();
            }
        });
    }

    /**
     * Dismissing with state loss allowed avoids an exception if the host's state is already saved.
     * The activity can be null once the fragment is detached, hence the check before finishing it.
     */
    private void finishActivity() {
        dismissAllowingStateLoss();
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private void bindData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only a missing arguments bundle is guarded; the task itself is used directly from
            // here on.
            missionTask = bundle.getParcelable("bundle_remind_do_work");
            tv_title.setText(missionTask.getTitle());
            tv_memo.setText(missionTask.getMemo());

            CharSequence fromHtml = HtmlUtils.fromHtml(getContext(), getString(ResourceUtils.getStringId("aw_query_other_work")));
            tv_do_other_task.setText(fromHtml);
            missionTask.getTaskEvent().hashCode();
            qrb_do_task.setEnabled(true);
            qrb_do_task.setText("去完成");
            qrb_do_task.setTextColor(0xFFF94A2C);
            // Posting defers the work until the container has been measured, so getWidth returns
            // its real width instead of 0 before layout.
            qrll_container.post(new Runnable() {
                @Override
                public void run() {
                    int padding = ResourceUtils.dip2px(getContext(), 15);
                    int width = ResourceUtils.dip2px(getContext(), 35) * 3;
                    // The width left after 15dp of padding and three 35dp blocks is split into 3.5
                    // item widths. For example, at density 1 a 360px container gives (360 - 15 -
                    // 105) / 3.5 = 68.57, which casts to 68px.
                    int size = (int) ((qrll_container.getWidth() - padding - width) / 3.5f);
                    // Existing children are cleared first so the row holds exactly one view per
                    // reward, even if this runnable runs again.
                    ll_container.removeAllViews();
                    for (NextTaskReward missionUserAppointTask : missionTask.getNextTaskReward()) {
                        // Inflating with attachToRoot false takes layout params from the list, and
                        // the view is then added explicitly on the next line.
                        View view = LayoutInflater.from(getContext()).inflate(ResourceUtils.getLayoutId(getContext(), "aw_item_remind_do_task_reward"), ll_container, false);
                        ll_container.addView(view);
                        ImageView iv_cover = (ImageView) findViewByStr(view, "iv_cover");
                        TextView tv_amount = (TextView) findViewByStr(view, "tv_amount");
                        TextView tv_amount_unit = (TextView) findViewByStr(view, "tv_amount_unit");
                        int taskAmount = missionUserAppointTask.getTaskAmount();
                        // The shown amount is the loop amount plus the task amount, so 5 and 10
                        // display as "15".
                        tv_amount.setText(String.valueOf(missionUserAppointTask.getLoopAmount() + taskAmount));
                        tv_amount_unit.setText(missionUserAppointTask.getWallet().getUnit() + missionUserAppointTask.getWallet().getTitle());
                        ViewGroup.LayoutParams layoutParams = iv_cover.getLayoutParams();
                        // Both dimensions get the same value, so each cover is a square sized from
                        // the container width computed above.
                        layoutParams.width = layoutParams.height = size;
                        iv_cover.setLayoutParams(layoutParams);
                        AWImage.getInstance().show(UrlUtils.getImageUrl(missionUserAppointTask.getWallet().getIcon()), iv_cover);
                    }
                }
            });
        }
    }

    private void findViewById(View view) {
        tv_title = (TextView) findViewByStr(view, "tv_title");
        tv_memo = (TextView) findViewByStr(view, "tv_memo");
        ll_container = (HorizontalSimpleListView) findViewByStr(view, "ll_container");
        tv_do_other_task = (TextView) findViewByStr(view, "tv_do_other_task");
        qrb_do_task = (TextView) findViewByStr(view, "qrb_do_task");
        iv_close = (ImageView) findViewByStr(view, "iv_close");
        qrll_container = (LinearLayout) findViewByStr(view, "qrll_container");
    }
}

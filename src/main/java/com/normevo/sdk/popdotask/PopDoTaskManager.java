/*
 * Shows one PopDoTaskView as an application window over an Activity and removes it again, through
 * a process-wide singleton. showWindow builds the view, sizes it to the display width less a side
 * margin, pins it top-left at that margin and adds it; the view then animates its own y and calls
 * back into dismissWindow once it has slid away. isWindowDismiss links the calls: it is false only
 * between a completed showWindow and the next dismissWindow, and each method returns early in the
 * wrong state.
 */
package com.normevo.sdk.popdotask;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.sdk.mission.MissionTaskManager;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.view.task.utils.TaskUtils;

/**
 * 展示做任务的弹出框
 */
public class PopDoTaskManager {
    public static final String TAG = "PopRewardManager";

    public volatile static PopDoTaskManager instance;

    public boolean isWindowDismiss = true;

    public WindowManager windowManager = null;
    public WindowManager.LayoutParams mParams = null;

    public PopDoTaskView floatView = null;


    public static PopDoTaskManager getInstance() {
        // Double-checked locking on the volatile field builds the instance lazily; the inner check
        // stops two threads that both passed the outer one from each creating one.
        if (instance == null) {
            synchronized (PopDoTaskManager.class) {
                if (instance == null) {
                    instance = new PopDoTaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * 显示弹出框
     *
     * @param context  用于获取WindowManager，应为Activity
     * @param mission 任务
     */
    public void showWindow(Context context, MissionTask mission) {
        // The flag is cleared once the view is added, so a second call while a popup is up only
        // logs and returns.
        if (!isWindowDismiss) {
            AWLog.e(TAG, "view is already added here");
            return;
        }

        // 获取WindowManager
        if (context instanceof Activity) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        floatView = new PopDoTaskView(context, mission);
        // Measuring with unspecified specs gives the view a measured height before attach, which
        // it needs to work out how far to slide in.
        floatView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        floatView.setOnFloatViewClickCallback(new PopDoTaskView.OnPopRewardClickListener() {
            @Override
            public void onClickSubmit(View view) {
                // The view tags both its submit button and its layout root with the mission, so
                // taps on either reach this branch.
                if (view.getTag() != null && view.getTag() instanceof MissionTask) {
                    if (context instanceof Activity) {
                        TaskUtils.attemptDoTask((MissionTask) view.getTag(), (Activity) context);
                    }
                }
            }
        });



        Point point = new Point();
        getSize(point);

        int w = point.x;
        int h = point.y;
        // The 12dp margin is used as the left x offset and, doubled, as the width taken off the
        // screen, centring the popup; with a 1080px real width and a 36px margin in rotation 0 the
        // width is 1008.
        int yOffset = ResourceUtils.dip2px(context, 12);

        mParams = new WindowManager.LayoutParams();
        mParams.packageName = context.getPackageName();

        // 设置自动宽度和高度
        final int rotation = windowManager.getDefaultDisplay().getRotation();
        final int mWidth;
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            mWidth = h - (yOffset * 2);
        } else {
            mWidth = w - (yOffset * 2);
        }
        mParams.width = mWidth;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Touches outside pass through to the Activity because the window is neither focusable nor
        // touch-modal, and no-limits layout lets y go below zero so the card can sit above the
        // screen while sliding.
        mParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        mParams.format = PixelFormat.RGBA_8888;

        mParams.gravity = Gravity.TOP | Gravity.LEFT;
        mParams.x = yOffset;

        floatView.setParams(mParams);
        windowManager.addView(floatView, mParams);
        isWindowDismiss = false;
    }

    public void dismissWindow() {
        if (isWindowDismiss) {
            AWLog.e(TAG, "window can not be dismiss cause it has not been added");
            return;
        }
        // The flag is set before the view is removed, and the mission manager is notified even
        // when there was no view or window manager to remove.
        isWindowDismiss = true;
        if (windowManager != null && floatView != null) {
            windowManager.removeViewImmediate(floatView);
            floatView = null;
        }

        MissionTaskManager.INSTANCE.onPopRewardDismiss();
    }

    public boolean isShow() {
        return !isWindowDismiss && (windowManager != null) && (floatView != null) && floatView.isAttachedToWindow();
    }

    private void getSize(Point point) {
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getRealSize(point);
        AWLog.d(TAG, "getSize " + point);
    }

}

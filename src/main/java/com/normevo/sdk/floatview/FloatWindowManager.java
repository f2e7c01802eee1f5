/*
 * Manages one floating view that is added to the current Activity's window through WindowManager,
 * and passes red-pack commands on to it. showWindow builds the layout params and places the view
 * at the left edge, at a remembered or default height. It then wires the click callback, applies
 * the configuration switch, and starts a countdown that it pauses shortly after. dismissWindow
 * removes the view. The isWindowDismiss flag, windowManager and floatView are shared state, and
 * isShow needs all three to hold.
 */
package com.normevo.sdk.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.tools.AWLog;

import java.util.HashMap;

/**
 *
 * Description:浮窗的管理类
 *
 */
public class FloatWindowManager {
    public static final String TAG = "FloatWindowManager";
    /**
     * The singleton is created lazily with double-checked locking; volatile makes sure other
     * threads see a fully built instance.
     */
    public static volatile FloatWindowManager instance;
    public Handler mHandler;
    public AVCallFloatView.OnFloatViewCallback mOnFloatViewCallback;

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    public FloatWindowManager() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * True while no view is added; showWindow and dismissWindow check it so the view is never
     * added or removed twice.
     */
    public boolean isWindowDismiss = true;

    public WindowManager windowManager = null;
    public WindowManager.LayoutParams mParams = null;

    public AVCallFloatView floatView = null;
    /**
     * dp to pixel
     * @param context
     * @param dp
     * @return
     */
    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives 27.5 + 0.5,
        // truncated to 28.
        return (int) (dp * scale + 0.5f);
    }


    /**
     * get the real size of screen
     */
    private void getSize(Point point) {
        // Needs windowManager to be set already; the real size includes system decoration areas.
        windowManager.getDefaultDisplay().getRealSize(point);
        AWLog.d("FloatWindowManager", "getSize "+point);
    }



    public void showWindow(Context context) {
        if (!isWindowDismiss) {
            AWLog.e(TAG, "view is already added here");
            return;
        }
        isWindowDismiss = false;
        // windowManager is only fetched for an Activity context; otherwise the value from an
        // earlier call is reused.
        if(context instanceof Activity){
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        Point point = new Point();
        getSize(point);
        int sizeHigh = point.y;
        mParams = new WindowManager.LayoutParams();
        mParams.packageName = context.getPackageName();
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        if (context instanceof Activity) {
            // Copies the host window's flags, such as fullscreen, so the overlay follows the
            // host's layout.
            mParams.flags = mParams.flags | ((Activity) context).getWindow().getAttributes().flags;
        }
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        mParams.format = PixelFormat.RGBA_8888;
        mParams.gravity = Gravity.LEFT | Gravity.TOP;
        // The horizontal position is always reset to the left edge.
        if (AVCallFloatView.X != 0) {
            AVCallFloatView.X = 0;
        }
        mParams.x = 0;
        // A Y of 0 means no height is remembered, so it defaults to two thirds of the screen, e.g.
        // 2400 px gives 1600. That value is stored back so later shows reuse it.
        if (AVCallFloatView.Y == 0) {
            AVCallFloatView.Y = mParams.y = 2 * sizeHigh / 3;
        } else {
            mParams.y = AVCallFloatView.Y;
        }

        floatView = new AVCallFloatView(context);
        floatView.setParams(mParams);
        floatView.setOnFloatViewClickCallback(mOnFloatViewCallback);
        // Runs after floatView and the flag are set, so isShow is already true here.
        setRedPackIfEnable();

        windowManager.addView(floatView, mParams);
        // Starts a 60 countdown as the first run, then pauses it 500 ms later on the view's
        // message queue.
        startRedPack(60, true);
        floatView.postDelayed(new Runnable() {
            @Override
            public void run() {
                pauseRedPack();
            }
        },500);


    }

    private void setRedPackIfEnable() {
        HashMap<String, Object> configuration = AwUserManager.getAwStartInfo().getConfiguration();
        if (configuration == null || !getInstance().isShow()) {
            hideRedPack();
            return;
        }
        Object open = configuration.get("isOpenRedPackMission");
        // Only a Boolean true turns the feature on; any other value hides it.
        if (open instanceof Boolean && (Boolean) open) {
            showRedPack();
        } else {
            hideRedPack();
        }
    }

    public boolean isConfiged() {
        if (isShow()) {
            return floatView.isConfiged();
        }
        return false;
    }

    /**
     * The forwarding methods below call floatView directly, so they need an earlier showWindow.
     */
    public void startRedPack() {
        floatView.start();
    }

    public void pauseRedPack() {
        floatView.pauseRedPack();
    }

    public void showRedPack() {
        floatView.showRedPack();
    }

    public void startRedPack(long countDown, boolean isFirst) {
        floatView.startRedPack(countDown, isFirst);
    }

    public void hideRedPack() {
        floatView.hideRedPack();
    }

    /**
     * 移除浮窗
     */
    public void dismissWindow() {
        if (isWindowDismiss) {
            AWLog.e(TAG, "window can not be dismiss cause it has not been added");
            return;
        }
        isWindowDismiss = true;
        // The flag is set first, so a repeat call returns early even if removal throws.
        if (windowManager != null && floatView != null) {
            windowManager.removeViewImmediate(floatView);
        }
    }

    public boolean isShow() {
        return !isWindowDismiss && windowManager != null && floatView != null;
    }


    /**
     * 更新浮窗位置
     *
     * @param x
     * @param y
     */
    public void update(int x, int y) {
        // Needs showWindow to have created mParams and floatView.
        mParams.x = x;
        mParams.y = y;
        windowManager.updateViewLayout(floatView, mParams);
    }

    public void release() {
        // Clearing the static position makes the next showWindow use the default height.
        AVCallFloatView.X = 0;
        AVCallFloatView.Y = 0;
    }

    public void setOnFloatViewClickCallback(AVCallFloatView.OnFloatViewCallback onFloatViewCallback) {
        // The callback only reaches a view created by a later showWindow.
        mOnFloatViewCallback = onFloatViewCallback;
    }

    public void start() {
        // Unlike startRedPack(), this does nothing when no view is shown.
        if (isShow()) {
            floatView.start();
        }
    }
}

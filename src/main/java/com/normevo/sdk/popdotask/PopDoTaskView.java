/*
 * Provides the sliding popup card: a FrameLayout around an inflated layout, positioned by
 * rewriting the y of its own window LayoutParams. On attach it slides down from above the screen
 * to rest at a top padding while fading in, then schedules a slide back up after five seconds. A
 * touch cancels that timer, a tap or an upward drag slides it out, and the end of the slide-out
 * asks PopDoTaskManager to remove the window. The manager must pass its LayoutParams through
 * setParams before adding the view, since every move writes into that object.
 */
package com.normevo.sdk.popdotask;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.normevo.kwhttp.data.task.MissionTask;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;

public class PopDoTaskView extends FrameLayout {
    public static final String TAG = "PopRewardView";


    public TextView mTitle;
    public TextView mDes;
    public int mPaddingTop;
    public TextView mReward;
    public ImageView mIvIcon;
    public TextView mBtSubmit;

    public float xInScreen;
    public float yInScreen;
    public float xDownInScreen;
    public float yDownInScreen;
    /**
     * Null until a drag passes the touch slop, then latched to whether the motion was more
     * vertical than horizontal; reset on release or cancel.
     */
    public Boolean mTouchVertical;
    public int scaledTouchSlop;
    public ViewGroup floatView;
    public OnPopRewardClickListener mClickListener;
    public Point mScreenPoint = new Point();

    /**
     * hideAnim runs 0 to 1 and drives the slide-in in animToShow; showAnim runs 1 to 0 and drives
     * the slide-out in animToHide. The animated value is also used as the view's alpha.
     */
    public ValueAnimator hideAnim = ValueAnimator.ofFloat(0.f, 1.f);
    public ValueAnimator showAnim = ValueAnimator.ofFloat(1.0f, 0f);
    /**
     * Auto-hide delay in milliseconds; the runnable is posted with TAG as its token so
     * cancelAutoClose can remove it.
     */
    public static final int INT = 5 * 1000;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public final MissionTask mMissionTask;

    public interface OnPopRewardClickListener {
        void onClickSubmit(View view);
    }

    public PopDoTaskView(Context context, MissionTask mission) {
        super(context);
        mMissionTask = mission;
        // initParams runs first so mPaddingTop and the animator timings are set before the layout
        // is built and bound.
        initParams();

        initView();
        if (mMissionTask != null) {
            PopDoTaskBinding binding = new PopDoTaskBinding(mTitle, mDes, mReward, mIvIcon, mBtSubmit);
            binding.bindData(mMissionTask);
            mBtSubmit.setTag(mission);
            floatView.setTag(mission);
            mBtSubmit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A button tap starts the slide-out first, then passes the button view, tagged
                    // with the mission, to the manager's callback.
                    PopDoTaskView.this.animToHide();
                    if (mClickListener != null) {
                        mClickListener.onClickSubmit(v);
                    }
                }
            });
        }
        scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private void initParams() {
        mPaddingTop = ResourceUtils.dip2px(getContext(), 10);
        showAnim.setDuration(300);
        showAnim.setInterpolator(new AccelerateInterpolator());
        hideAnim.setDuration(300);
        hideAnim.setInterpolator(new AccelerateInterpolator());
    }

    private void initView() {
        // The card starts transparent; the slide-in raises alpha to 1 as it moves the window into
        // place.
        setAlpha(0);
        // 初始化布局
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        floatView = (ViewGroup) LayoutInflater.from(getContext()).inflate(ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_pop_reward"), null);
        mTitle = floatView.findViewById(ResourceUtils.getResourceId(getContext(), "tv_title"));
        mDes = floatView.findViewById(ResourceUtils.getResourceId(getContext(), "tv_des"));
        mReward = floatView.findViewById(ResourceUtils.getResourceId(getContext(), "tv_reward"));
        mIvIcon = floatView.findViewById(ResourceUtils.getResourceId(getContext(), "iv_icon"));
        mBtSubmit = floatView.findViewById(ResourceUtils.getResourceId(getContext(), "bt_submit"));

        addView(floatView);
    }

    public WindowManager windowManager = null;
    public WindowManager.LayoutParams mParams = null;
    public int mShowMoveDistance;

    public void setParams(WindowManager.LayoutParams params) {
        mParams = params;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        final boolean isMoveWindow = windowManager != null;
        if (isMoveWindow) {
            getSize(mScreenPoint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY();
                // Touching down removes the pending auto-hide, so a held or dragged popup stays
                // up.
                cancelAutoClose();
                break;
            case MotionEvent.ACTION_MOVE: {
                if (mTouchVertical == null) {
                    final float offsetY = Math.abs(event.getRawY() - yDownInScreen);
                    final float offsetX = Math.abs(event.getRawX() - xDownInScreen);
                    if (offsetY > scaledTouchSlop || offsetX > scaledTouchSlop) {
                        mTouchVertical = offsetY > offsetX;
                    }
                }

                // Deltas are taken from the previous event rather than the down point, so each
                // move shifts the window by the finger's incremental travel; only the vertical
                // part is applied.
                onMoveToPosition(event.getRawX() - xInScreen, event.getRawY() - yInScreen);

                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                break;
            }
            case MotionEvent.ACTION_UP:
                // xInScreen and yInScreen hold the last move position, so a release under 5px from
                // the down point on both axes counts as a tap: the card hides and the
                // mission-tagged layout root goes to the callback.
                final float offsetX = Math.abs(xDownInScreen - xInScreen);
                final float offsetY = Math.abs(yDownInScreen - yInScreen);
                if (offsetX < 5f && offsetY < 5f) {
                    animToHide();
                    if (mClickListener != null) {
                        mClickListener.onClickSubmit(floatView);
                    }
                    break;
                }
                // 不是点击时按取消处理
            case MotionEvent.ACTION_CANCEL:
                AWLog.d(TAG, "onTouchEvent: " + mParams.y + "-" + mTouchVertical);
                // updateView never lets y exceed mPaddingTop, so a drag that ends with the card
                // above its rest position slides it out; otherwise it stays at the padding.
                if (mParams.y < mPaddingTop) {
                    animToHide();
                }

                mTouchVertical = null;
                break;
            default:
                break;
        }
        return true;
    }

    private void animToHide() {
        // A slide-out already running is left alone, so the timer or a second tap mid-slide starts
        // no second run.
        if (showAnim.isStarted()) {
            return;
        }
        cancelAutoClose();
        hideAnim.cancel();
        int hideMoveDistance;
        // Each branch makes the first frame land on the current y: frames set y to distance times
        // value minus measured height, and every branch works out to currentY plus that height.
        // Example: height 200 and padding 34 give mShowMoveDistance 234; resting at 34 uses 234,
        // so y falls from 34 to -200 as value goes from 1 to 0; from y -50 the distance is 150.
        int currentY = mParams.y;
        if (currentY > 0) {
            if (mPaddingTop != currentY) {
                hideMoveDistance = currentY + (mShowMoveDistance - mPaddingTop);
            } else {
                hideMoveDistance = mShowMoveDistance;
            }
        } else {
            hideMoveDistance = mShowMoveDistance - Math.abs(currentY) - mPaddingTop;
        }
        Log.d(TAG, "hide|" + "before currentY " + currentY + " mShowMoveDistance " + mShowMoveDistance + " hideMoveDistance " + hideMoveDistance);
        final int finalHideMoveDistance = hideMoveDistance;
        showAnim.removeAllUpdateListeners();
        showAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                int tmp = (int) (finalHideMoveDistance * value);
                // Both branches give tmp minus the measured height, so the last frame leaves the
                // card exactly one height above the screen.
                if (tmp > getMeasuredHeight()) {
                    tmp = Math.abs(tmp - getMeasuredHeight());
                } else {
                    tmp = -(getMeasuredHeight() - tmp);
                }

                mParams.y = tmp;
                PopDoTaskView.this.setAlpha(value);
                PopDoTaskView.this.updateView();
                Log.d(TAG, "hide|onAnimationUpdate " + tmp + "]");
                // The final frame's value is exactly 0, where the manager removes the window and
                // resets its shown flag.
                if (value.floatValue() == 0f) {
                    PopDoTaskView.this.close();
                }
            }
        });
        showAnim.start();
    }

    private void close() {
        PopDoTaskManager.getInstance().dismissWindow();
    }

    private void animToShow(final int stableInsetTop) {

        hideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                // y rises from mPaddingTop minus mShowMoveDistance, which is minus the measured
                // height, to mPaddingTop; with height 200 and padding 34 it runs from -200 to 34.
                int i = (int) (mShowMoveDistance * (1 - value));
                mParams.y = mPaddingTop + (-i);

                Log.d(TAG, "show|" + "onAnimationUpdate mParams.y = " + mParams.y + " stableInsetTop " + stableInsetTop
                        + " mShowMoveDistance " + mShowMoveDistance + " animY " + i + " mPaddingTop " + mPaddingTop);
                PopDoTaskView.this.setAlpha(value);
                PopDoTaskView.this.updateView();
                if (value.floatValue() == 1f) {
                    // 设置自动隐藏
                    mHandler.postAtTime(new Runnable() {
                        @Override
                        public void run() {
                            animToHide();
                        }
                    }, TAG, SystemClock.uptimeMillis() + INT);
                }
            }
        });
        hideAnim.start();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        int stableInsetTop = 0;
        // Stable insets need API 23; adding the top inset keeps the resting card below the system
        // bar area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            stableInsetTop = getRootWindowInsets().getStableInsetTop();
            mPaddingTop += stableInsetTop;
        }

        // Needs the measurement the manager made before adding the view; the distance is card
        // height plus padding, the travel from fully hidden to rest.
        mShowMoveDistance = getMeasuredHeight() + mPaddingTop;
        animToShow(stableInsetTop);
    }

    private void cancelAutoClose() {
        mHandler.removeCallbacksAndMessages(TAG);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAutoClose();
    }

    /**
     * 将悬浮窗的参数传入，用于更新小悬浮窗的位置。
     *
     * @param xOffset 小悬浮窗横坐标方向的偏移(x方向)
     * @param yOffset 小悬浮窗纵坐标方向的偏移(y方向)
     */
    private void onMoveToPosition(float xOffset, float yOffset) {
        // Only the vertical offset is used; the compound assignment casts the float sum back to
        // int.
        mParams.y += yOffset;
        updateView();
    }

    /**
     * 如果x,y坐标落在当前View上，则返回true
     *
     * @return true if x,y in ViewRect
     */
    private Boolean isClickView(float x, float y, View v) {
        // 此处获取的是屏幕坐标 x,y
        int[] location = new int[]{0, 0};
        v.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        return x >= left && x <= left + v.getMeasuredWidth()
                && y >= top && y <= top + v.getMeasuredHeight();
    }

    /**
     * 更新小悬浮窗在屏幕中的位置。
     */
    private void updateView() {
        // y不超过顶部间距
        if (mParams.y > mPaddingTop) {
            mParams.y = mPaddingTop;
        }
        AWLog.e(TAG, "updateView x  " + mParams.x + "   y  " + mParams.y);
        // WindowManager only updates views it holds, so frames outside attach just leave the new y
        // in mParams.
        if (ViewCompat.isAttachedToWindow(this)) {
            windowManager.updateViewLayout(this, mParams);
        }
    }

    private void getSize(Point point) {
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getRealSize(point);
        AWLog.d(TAG, "getSize " + point);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final boolean isMoveWindow = windowManager != null;
        if (isMoveWindow) {
            AWLog.d(TAG, "onConfigurationChanged() called with: point = [" + mScreenPoint + "] y" + mParams.y + " x " + mParams.x + " newConfig " + newConfig);
            getSize(mScreenPoint);
        }
    }

    public void setOnFloatViewClickCallback(OnPopRewardClickListener clickListener) {
        // Receives both button taps and body taps, each passing a different mission-tagged view.
        mClickListener = clickListener;
    }
}

/*
 * The ball and menu move as one window: drags are tracked from raw screen coordinates and passed
 * to FloatWindowManager, and a release after a drag snaps the window to the nearer side. A tap
 * that never crossed the touch slop toggles the menu instead. The red-pack countdown is a Runnable
 * that reposts itself on the view every TICK while it runs, adding TICK to the elapsed time. The
 * static X, Y and redPackCurrentTime outlive any single view. Dragging does nothing until
 * setParams is called, and start does nothing until startRedPack has set a total.
 */
package com.normevo.sdk.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.normevo.sdk.tools.ResourceUtils;

/**
 * The floating ball over the game: drag it anywhere (it settles on the nearest side edge), tap it
 * to open the account and service menu. Its red-pack ring fills while the countdown runs and
 * reports progress and completion through {@link OnFloatViewCallback}.
 */
public class AVCallFloatView extends FrameLayout {

    /**
     * Last position of the window, kept while the view is gone.
     */
    public static int X;
    public static int Y;
    /**
     * Red-pack progress (0..1) carried over to the next float view.
     */
    public static float redPackCurrentTime;

    /**
     * Countdown step in milliseconds; each tick adds exactly this to mElapsedMillis, so a 30
     * second countdown takes 300 ticks.
     */
    public static final long TICK = 100L;

    /**
     * These are called from click listeners and from the posted tick, so they run on the thread
     * that handles this view's events.
     */
    public interface OnFloatViewCallback {
        void onServiceClick(TextView click);

        void onAccountClick(TextView click);

        boolean onRedPackClick(RoundProgress click);

        void onRedPackProgress(float percent);

        void onRedPackComplete();
    }

    public WindowManager.LayoutParams mParams;
    public OnFloatViewCallback mCallback;
    public View mBall;
    public View mMenu;
    public TextView mAccount;
    public TextView mService;
    public RoundProgress mRedPack;

    /**
     * Set once startRedPack has given a total and never cleared here, so later start calls reuse
     * that total.
     */
    public boolean mConfiged;
    public boolean mRunning;
    public long mTotalMillis;
    /**
     * Time counted so far in the current countdown; divided by mTotalMillis to get the fraction
     * the ring shows.
     */
    public long mElapsedMillis;

    /**
     * Raw finger position and window position at ACTION_DOWN. Each move is measured from these,
     * not from the previous move, so the window follows the finger's total offset.
     */
    public float mDownRawX;
    public float mDownRawY;
    public int mDownX;
    public int mDownY;
    /**
     * Turns true once the finger passes mTouchSlop on either axis and stays true until the next
     * down; it decides whether a release is a tap or the end of a drag.
     */
    public boolean mMoved;
    public final int mTouchSlop;

    public final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            mElapsedMillis += TICK;
            // A total of zero or less counts as already full, so the first tick completes it.
            // Otherwise, for example, a total of 5000 with 2500 elapsed gives 0.5.
            float percent = mTotalMillis <= 0 ? 1f : Math.min(1f, mElapsedMillis / (float) mTotalMillis);
            mRedPack.setProgress(percent);
            if (mCallback != null) {
                mCallback.onRedPackProgress(percent);
            }
            // On completion the counter, the static carry-over and the ring all go back to zero
            // and no tick is reposted. A new run needs start or startRedPack.
            if (percent >= 1f) {
                mRunning = false;
                mElapsedMillis = 0;
                redPackCurrentTime = 0;
                mRedPack.setProgress(0);
                if (mCallback != null) {
                    mCallback.onRedPackComplete();
                }
            } else {
                // Reposts only while the ring is not full; pauseRedPack removes a pending repost.
                postDelayed(this, TICK);
            }
        }
    };

    public AVCallFloatView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Inflating with attachToRoot true makes the layout's views children of this one, so the
        // findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, "aw_float_view"), this, true);
        mBall = findViewById(ResourceUtils.getResourceId(context, "iv_float_ball"));
        mMenu = findViewById(ResourceUtils.getResourceId(context, "ll_float_menu"));
        mAccount = findViewById(ResourceUtils.getResourceId(context, "tv_float_account"));
        mService = findViewById(ResourceUtils.getResourceId(context, "tv_float_service"));
        mRedPack = findViewById(ResourceUtils.getResourceId(context, "rp_red_pack"));
        mAccount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenu.setVisibility(GONE);
                if (mCallback != null) {
                    mCallback.onAccountClick(mAccount);
                }
            }
        });
        mService.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenu.setVisibility(GONE);
                if (mCallback != null) {
                    mCallback.onServiceClick(mService);
                }
            }
        });
        mRedPack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onRedPackClick(mRedPack);
                }
            }
        });
        // A new view starts its ring at the carried-over progress before any countdown runs.
        mRedPack.setProgress(redPackCurrentTime);
    }

    public void setParams(WindowManager.LayoutParams params) {
        this.mParams = params;
    }

    public void setOnFloatViewClickCallback(OnFloatViewCallback callback) {
        this.mCallback = callback;
    }

    public boolean isConfiged() {
        return mConfiged;
    }

    /**
     * Sets a countdown of countDown seconds; the first one resumes from the carried-over
     * progress. Then runs it.
     */
    public void startRedPack(long countDown, boolean isFirst) {
        mTotalMillis = countDown * 1000L;
        // For example, with isFirst, redPackCurrentTime 0.4 and countDown 60, the total is 60000
        // and elapsed is 24000, so the ring resumes at 40%. Otherwise it starts from zero. If a
        // run is already going, start returns early and the running tick simply uses the new
        // values.
        mElapsedMillis = isFirst ? (long) (redPackCurrentTime * mTotalMillis) : 0;
        mConfiged = true;
        start();
    }

    /**
     * Runs the countdown if one is set and the ring is shown.
     */
    public void start() {
        // The running check stops a second tick chain, which would double the speed. A hidden ring
        // does not count down.
        if (!mConfiged || mRunning || mRedPack.getVisibility() != VISIBLE) {
            return;
        }
        mRunning = true;
        postDelayed(mTick, TICK);
    }

    public void pauseRedPack() {
        // Clearing the flag also stops a tick that is already executing from reposting. Elapsed
        // time is kept, so start resumes where it left off.
        mRunning = false;
        removeCallbacks(mTick);
    }

    public void showRedPack() {
        mRedPack.setVisibility(VISIBLE);
    }

    public void hideRedPack() {
        // Pauses before hiding so no tick runs behind a gone ring. showRedPack does not restart
        // it; start must be called.
        pauseRedPack();
        mRedPack.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children keep their touches until a drag begins. Once mMoved is set, moves are taken
        // from them and reach onTouchEvent instead.
        return ev.getAction() == MotionEvent.ACTION_MOVE && mMoved;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // dispatchTouchEvent sees every event before children and interception, so the drag is
        // tracked whichever child got the down.
        trackDrag(event);
        // Claiming the down even when no child consumed it keeps the rest of the gesture coming to
        // this view.
        return super.dispatchTouchEvent(event) || event.getAction() == MotionEvent.ACTION_DOWN;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !mMoved) {
            mMenu.setVisibility(mMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
        }
        return true;
    }

    private void trackDrag(MotionEvent event) {
        if (mParams == null) {
            return;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mDownX = mParams.x;
                mDownY = mParams.y;
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                if (mMoved || Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                    mMoved = true;
                    // For example, a window at (100, 200) on down and a finger offset of (+30,
                    // -10) moves the window to (130, 190).
                    moveTo(mDownX + (int) dx, mDownY + (int) dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mMoved) {
                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    // Compares the view's centre with half the screen. On a 1080 px screen with a
                    // 100 px wide view, x 400 gives a centre of 450 < 540 and snaps to 0; x 600
                    // gives 650 and snaps to 980. y is kept.
                    int x = mParams.x + getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - getWidth();
                    moveTo(x, mParams.y);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The position is stored in X and Y even while detached, but the window is only updated while
     * the view has a parent.
     */
    private void moveTo(int x, int y) {
        X = x;
        Y = y;
        if (getParent() != null) {
            FloatWindowManager.getInstance().update(x, y);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks once the view has left its window; elapsed time is kept.
        pauseRedPack();
    }
}

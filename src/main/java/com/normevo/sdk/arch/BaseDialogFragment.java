/*
 * Base for SDK dialogs that wraps a subclass layout in a PageStatusManager status view and
 * switches loading, empty, error and content states from two ObservableLoadStatus objects.
 * mLoadingStatus swaps the in-page status views, while mOnlyLoadingStatus only shows or hides a
 * modal ProgressDialog. The notifiers and the PageStatusManager they call are set up in
 * onCreateView, so status changes should only be fired after it has run. onCreateDialog builds a
 * non-cancelable TouchDialog sized to a share of the screen. onDestroy releases the receiver, the
 * spinner and pending HTTP requests.
 */
package com.normevo.sdk.arch;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.kwhttp.AwHttpClient;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.net.ObservableLoadStatus;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.VisibleInject;
import com.normevo.sdk.view.dialog.ProgressDialog;

public abstract class BaseDialogFragment extends DialogFragment implements IPageStatusHelper {

    /**
     * Drives the page views: LOADING shows the loading view, and LOADED shows content once enough
     * loads have reported. EMPTY and ERROR show their own views unless the subclass opts out.
     */
    public ObservableLoadStatus mLoadingStatus = new ObservableLoadStatus();
    /**
     * Separate channel for a blocking spinner: LOADING shows mProgressDialog and every other
     * status hides it, without touching the page views.
     */
    public ObservableLoadStatus mOnlyLoadingStatus = new ObservableLoadStatus();

    public TextView mLoadingTextView;
    /**
     * Number of LOADED events to absorb before content is shown; copied from getLoadingCount() in
     * onCreateView.
     */
    public int mLoadingCount;
    /**
     * LOADED events absorbed so far; onClickErrorReload resets it to 0 so a retry counts from the
     * start again.
     */
    public int mLoadedCount;
    /**
     * Wall-clock and elapsed-realtime stamps taken on every onResume; the elapsed one is not moved
     * by changes to the device clock.
     */
    public long mStartTime;
    public long mStartTimeReal;
    public ProgressDialog mProgressDialog;
    public PageStatusManager mPageStatusManager;
    public View statusView;
    /**
     * Receiver from registerReceiver; null when none is pending.
     */
    public BroadcastReceiver mReceiver = null;

    public abstract int getLayoutId();

    public abstract void initView(View rootView);

    public abstract String getRealPageName();

    /**
     * Default 0 means the first LOADED shows content. With 2, the first two LOADED events only
     * raise mLoadedCount to 2, and the third shows content.
     */
    public int getLoadingCount() {
        return 0;
    }

    /**
     * Portrait width as a share of the screen width; 0.92 of 1080 px gives 993 px after the int
     * cast in onCreateDialog.
     */
    public float getDialogWidthMultiple() {
        return 0.92f;
    }

    public float getDialogWidthMultipleLand() {
        return 0.92f;
    }

    /**
     * Called by the dialog key listener for back presses; returning true consumes the key, so by
     * default back never closes the dialog.
     */
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout params are not applied here; the
        // status wrapper built below becomes the returned view.
        View rootView = inflater.inflate(getLayoutId(), null);
        mProgressDialog = new ProgressDialog(getActivity());
        // Back cancels the spinner but an outside touch does not; showProgress later overwrites
        // both flags with its cancel argument.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage("\u6b63\u5728\u52a0\u8f7d\u4e2d...");
        mLoadingCount = getLoadingCount();
        // The notifiers call mPageStatusManager, which is only created on the next line, so no
        // status change should be fired before onCreateView returns.
        manageLoadingStatus();
        mPageStatusManager = new PageStatusManager(getContext(), this);
        statusView = mPageStatusManager.genStatusView(inflater, rootView);
        // Subclasses get the wrapper, which contains the inflated layout, so their lookups reach
        // their own views.
        initView(statusView);
        VisibleInject.injectVisible(this);

        // Returning true for every touch means touches that no child handles stop at the root.
        statusView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 屏蔽透传
                return true;
            }
        });

        this.mLoadingTextView = (TextView)this.statusView.findViewById(ResourceUtils.getResourceId(this.getContext(), "loadingTxt"));
        return statusView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // TouchDialog reports every touch to AwSDKExtend before normal dispatch.
        Dialog dialog = new TouchDialog(getActivity(), this.getTheme());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            int windowAnimations = getDialogWindowAnimations();
            if (windowAnimations != 0) {
                dialog.getWindow().getAttributes().windowAnimations = windowAnimations;
            }
            // Clearing the window and decor backgrounds leaves only the layout's own drawing, so
            // whatever is behind shows around it.
            dialog.getWindow().setBackgroundDrawable(null);
            dialog.getWindow().getDecorView().setBackground(null);

            // Editing a copy of the current attributes keeps the animation set above and the other
            // flags, and changes only the width.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());

            // Portrait scales the screen width; any other orientation scales
            // ResourceUtils.getHeight by the landscape multiple instead.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                lp.width = (int) (ResourceUtils.getWidth(getContext()) * getDialogWidthMultiple());
            } else {
                lp.width = (int) (ResourceUtils.getHeight(getContext()) * getDialogWidthMultipleLand());
            }

            dialog.getWindow().setAttributes(lp);
            // Neither back nor an outside touch dismisses the dialog; back is handled only through
            // the key listener below.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Only non-UP back events reach onBackPressed, so a press calls it on the down
                // event (and on key repeats), while the up event returns false.
                if ((keyCode == KeyEvent.KEYCODE_BACK)
                        && event.getAction() != KeyEvent.ACTION_UP) {   //注意 这里我只是监听了屏幕上返回键的点击事件
                    return onBackPressed();
                }
                return false;
            }
        });

        return dialog;
    }

    /**
     * Looks up the fade animation theme by name; onCreateDialog skips a zero id, leaving the
     * theme's own animation.
     */
    public int getDialogWindowAnimations() {
        return ResourceUtils.getThemeId(getContext(), "DialogAnimationFade");
    }

    /**
     * Dialog whose only change is passing each touch event to AwSDKExtend.onNewTouchEvent before
     * normal dispatch.
     */
    public final class TouchDialog extends Dialog {

        public TouchDialog(@NonNull Context context) {
            super(context);
        }

        public TouchDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }

        public TouchDialog(@NonNull Context context, boolean cancelable,
                @Nullable OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
        }

        @Override
        public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
            AwSDKExtend.onNewTouchEvent(ev);
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTime = System.currentTimeMillis();
        mStartTimeReal = SystemClock.elapsedRealtime();
    }

    @Override
    public void onDestroy() {
        // Skipped when no receiver is pending or the fragment no longer has a context.
        if (mReceiver != null && getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
        AWLog.d("BaseFragment",(this.getClass().getSimpleName() + "onDestroy() called"));
        // Dismisses the spinner so it does not stay up on the activity after the dialog is gone.
        hideProgress();
        super.onDestroy();
        // Asks AwHttpClient to cancel what is keyed by this class's fully qualified name, after
        // the fragment's own teardown.
        AwHttpClient.newInstance().cancelAll(this.getClass().getName());
    }

    /**
     * Asks HappyHttp for a MainApi on each call; keep the result if it is needed repeatedly.
     */
    public MainApi getMainApi() {
        return HappyHttp.getInstance().create(MainApi.class);
    }

    public ObservableLoadStatus getLoadingStatus() {
        return mLoadingStatus;
    }

    /**
     * Attaches one notifier to each status object; it is called from onCreateView.
     */
    private void manageLoadingStatus() {
        mLoadingStatus.addNotifier(new ObservableLoadStatus.Notifier() {
            @Override
            public void OnChanged(ObservableLoadStatus.LoadStatus loadStatus) {
                switch (loadStatus) {
                    case LOADING_STATUS_LOADING:
                        mPageStatusManager.showLoadingView();
                        break;
                    case LOADING_STATUS_LOADED:
                        // Once mLoadingCount events are absorbed the counter stops rising, so
                        // every later LOADED shows content again until onClickErrorReload resets
                        // it.
                        if (mLoadedCount == mLoadingCount) {
                            mPageStatusManager.showContentView();
                        } else {
                            mLoadedCount++;
                        }
                        break;
                    case LOADING_STATUS_LOAD_EMPTY:
                        if (isNeedAutoEmpty()) {
                            mPageStatusManager.showEmptyView();
                        } else {
                            mPageStatusManager.hideLoadingView();
                        }
                        break;
                    case LOADING_STATUS_LOAD_ERROR:
                        if (isNeedAutoError()) {
                            mPageStatusManager.showErrorView();
                        } else {
                            mPageStatusManager.hideLoadingView();
                        }
                        break;
                    default:
                        mPageStatusManager.hideLoadingView();
                        break;
                }
            }
        });

        mOnlyLoadingStatus.addNotifier(new ObservableLoadStatus.Notifier() {
            @Override
            public void OnChanged(ObservableLoadStatus.LoadStatus loadStatus) {
                switch (loadStatus) {
                    case LOADING_STATUS_LOADING:
                        showProgress();
                        break;
                    default:
                        hideProgress();
                        break;
                }
            }
        });
    }

    public void showContentView() {
        mPageStatusManager.showContentView();
    }

    public void showProgress() {
        this.showProgress((String)null, false);
    }

    /**
     * cancel sets both back and outside-touch cancelation. A null msg keeps the previous text, and
     * a dialog already showing only gets its flags and message updated.
     */
    public void showProgress(String msg, boolean cancel) {
        if (mProgressDialog != null) {
            mProgressDialog.setCancelable(cancel);
            mProgressDialog.setCanceledOnTouchOutside(cancel);
            if (msg != null) {
                mProgressDialog.setMessage(msg);
            }

            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    /**
     * Dismisses without checking isShowing; onDestroy and every non-LOADING status on
     * mOnlyLoadingStatus end here.
     */
    public void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public void showEmptyView() {
        mPageStatusManager.showEmptyView();
    }

    public ObservableLoadStatus getOnlyLoadingStatus() {
        return mOnlyLoadingStatus;
    }

    /**
     * Override to return false to keep the page's own views on error; the notifier then only hides
     * the loading view. isNeedAutoEmpty works the same way for EMPTY.
     */
    public boolean isNeedAutoError() {
        return true;
    }

    public boolean isNeedAutoEmpty() {
        return true;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException where
     * the result is assigned.
     */
    public <T extends View> T findViewByStr(View parent, String name) {
        return (T)parent.findViewById(ResourceUtils.getResourceId(getActivity(), name));
    }

    @Override
    public int getErrorViewLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_layout_error");
    }

    @Override
    public int getEmptyViewLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_layout_empty");
    }

    @Override
    public int getStatusContainViewId() {
        return 0;
    }

    @Override
    public int getLoadingViewLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_layout_loading");
    }

    @Override
    public void onClickErrorReload() {
        // Resets the LOADED counter, so a reload must again absorb mLoadingCount events before
        // content shows.
        mLoadedCount = 0;
    }

    /**
     * Finishes the whole host activity, not just this dialog; does nothing when detached.
     */
    public void close() {
        Activity activity;
        activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    // One-shot local receiver: unregisters itself after the first broadcast
    public void registerReceiver(@NonNull String action, @NonNull final BaseDialog.StartBoxBroadcastCallback startBoxBroadcastCallback) {
        // Only one receiver is kept; a new registration drops the previous one even if it never
        // fired.
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                startBoxBroadcastCallback.onReceive(intent.getExtras());
                // After the callback runs, the receiver removes itself and clears the field, so
                // onDestroy has nothing left to unregister.
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
                mReceiver = null;
            }
        };

        // LocalBroadcastManager delivers only broadcasts sent through it inside this process.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, new IntentFilter(action));
    }
}

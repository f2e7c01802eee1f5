/*
 * Page-status base for plain Fragments. onCreateView inflates the subclass layout, wraps it in a
 * PageStatusManager view and creates a non-cancelable ProgressDialog; two ObservableLoadStatus
 * objects then drive the status views and the spinner. Notifiers are attached once per fragment
 * instance, while PageStatusManager and the spinner are rebuilt with each new view. The one-shot
 * receiver is registered on the Context rather than through LocalBroadcastManager.
 */
package com.normevo.sdk.arch;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.kwhttp.AwHttpClient;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.net.ObservableLoadStatus;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.VisibleInject;
import com.normevo.sdk.view.dialog.ProgressDialog;

public abstract class BaseFragment extends Fragment implements IPageStatusHelper {
    /**
     * LOADING shows the loading view, and LOADED shows content once mLoadingCount earlier loads
     * are absorbed. EMPTY and ERROR show their views unless the subclass opts out.
     */
    public ObservableLoadStatus mLoadingStatus = new ObservableLoadStatus();
    /**
     * Spinner-only channel: LOADING shows mProgressDialog, and any other status dismisses it.
     */
    public ObservableLoadStatus mOnlyLoadingStatus = new ObservableLoadStatus();

    public int mLoadingCount;
    public int mLoadedCount;
    public long mStartTime;
    public long mStartTimeReal;
    public ProgressDialog mProgressDialog;
    public PageStatusManager mPageStatusManager;
    public BroadcastReceiver mReceiver = null;
    /**
     * The status objects live as long as the fragment, but views can be recreated; this flag stops
     * a second set of notifiers being added.
     */
    private boolean mNotifiersAdded;

    public abstract int getLayoutId();

    public abstract void initView(View rootView);

    public abstract String getRealPageName();

    /**
     * Default 0 shows content on the first LOADED. With 1, the first LOADED raises mLoadedCount to
     * 1 and the second shows content.
     */
    public int getLoadingCount() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), null);
        mProgressDialog = new ProgressDialog(getActivity());
        // Neither back nor an outside touch closes the spinner until showProgress sets its own
        // cancel flags.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage("\u6b63\u5728\u52a0\u8f7d\u4e2d...");
        mLoadingCount = getLoadingCount();
        if (!mNotifiersAdded) {
            manageLoadingStatus();
            mNotifiersAdded = true;
        }
        // A new manager is made for each view; the notifiers read the field when they run, so they
        // always reach the current one.
        mPageStatusManager = new PageStatusManager(getContext(), this);
        View statusView = mPageStatusManager.genStatusView(inflater, rootView);
        initView(statusView);
        VisibleInject.injectVisible(this);

        // Every touch that no child handles is consumed at the root.
        statusView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 屏蔽透传
                return true;
            }
        });
        return statusView;
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Drops the spinner together with the view; onCreateView creates a fresh one for the next
        // view.
        hideProgress();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Wall-clock and elapsed-realtime stamps refreshed on every resume.
        mStartTime = System.currentTimeMillis();
        mStartTimeReal = SystemClock.elapsedRealtime();
    }

    @Override
    public void onDestroy() {
        // Unregistered through a Context to match the registration below.
        if (mReceiver != null) {
            getContext().unregisterReceiver(mReceiver);
        }
        AWLog.d("BaseFragment",(this.getClass().getSimpleName() + "onDestroy() called"));
        super.onDestroy();
        // Cancels AwHttpClient work keyed by this class's fully qualified name.
        AwHttpClient.newInstance().cancelAll(this.getClass().getName());
    }

    public MainApi getMainApi() {
        return HappyHttp.getInstance().create(MainApi.class);
    }

    public ObservableLoadStatus getLoadingStatus() {
        return mLoadingStatus;
    }

    private void manageLoadingStatus() {
        mLoadingStatus.addNotifier(new ObservableLoadStatus.Notifier() {
            @Override
            public void OnChanged(ObservableLoadStatus.LoadStatus loadStatus) {
                switch (loadStatus) {
                    case LOADING_STATUS_LOADING:
                        mPageStatusManager.showLoadingView();
                        break;
                    case LOADING_STATUS_LOADED:
                        // After the count is reached, mLoadedCount stays equal to it, so later
                        // LOADED events keep showing content until onClickErrorReload.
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
        showProgress(null, false);
    }

    /**
     * cancel controls both back and outside-touch cancelation; a null msg keeps the earlier text,
     * and show is skipped when the dialog is already visible.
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
     * Return false to keep the page's own views on error and only hide the loading view;
     * isNeedAutoEmpty does the same for EMPTY.
     */
    public boolean isNeedAutoError() {
        return true;
    }

    public boolean isNeedAutoEmpty() {
        return true;
    }

    /**
     * Unchecked cast: the wrong requested type fails with ClassCastException where the result is
     * assigned.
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
        // Restarts the LOADED count so a reload needs the same number of events before content
        // appears.
        mLoadedCount = 0;
    }

    // One-shot receiver: unregisters itself after the first broadcast
    public void registerReceiver(@NonNull String action, @NonNull final BaseDialog.StartBoxBroadcastCallback startBoxBroadcastCallback) {
        // Replaces any earlier receiver, so only the latest action is awaited.
        if (mReceiver != null) {
            getContext().unregisterReceiver(mReceiver);
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                startBoxBroadcastCallback.onReceive(intent.getExtras());
                // Unregisters itself and clears the field after the callback, so onDestroy skips
                // it.
                getContext().unregisterReceiver(mReceiver);
                mReceiver = null;
            }
        };

        // From API 33 the receiver is registered as not exported, so broadcasts from other apps do
        // not reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            getContext().registerReceiver(mReceiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(mReceiver, new IntentFilter(action));
        }
    }
}

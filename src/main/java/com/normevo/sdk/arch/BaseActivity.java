/*
 * Provides an abstract FragmentActivity base that finishes at once unless SDKData reports it is
 * initialized, and otherwise inflates the subclass layout inside a PageStatusManager wrapper that
 * can switch between loading, empty, error and content views. Two ObservableLoadStatus objects
 * drive the screen: mLoadingStatus switches those page views, while mOnlyLoadingStatus only shows
 * or hides a ProgressDialog. onCreate runs in a fixed order: orientation lock, layout, dialog,
 * initView, then the status notifiers and the logout receiver. onDestroy dismisses the dialog,
 * calls AwHttpClient cancelAll with the class name and unregisters both local receivers.
 */
package com.normevo.sdk.arch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.kwhttp.AwHttpClient;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.net.ObservableLoadStatus;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.SdkUtils;
import com.normevo.sdk.tools.VisibleInject;
import com.normevo.sdk.view.dialog.ProgressDialog;

public abstract class BaseActivity extends FragmentActivity implements IPageStatusHelper {
    /**
     * Both stamps are reset on every onResume: this one from the wall clock, mStartTimeReal from
     * elapsedRealtime, which keeps counting through sleep and is not moved by clock changes.
     */
    public long mStartTime;
    public long mStartTimeReal;


    /**
     * Feeds the notifier added in manageLoadingStatus, which switches the loading, content, empty
     * and error views.
     */
    public ObservableLoadStatus mLoadingStatus = new ObservableLoadStatus();
    /**
     * Only toggles the progress dialog and never touches the page-status views.
     */
    public ObservableLoadStatus mOnlyLoadingStatus = new ObservableLoadStatus();
    public PageStatusManager mPageStatusManager;
    /**
     * Counts LOADED events that were absorbed before the content view was shown;
     * onClickErrorReload resets it to 0, and mLoadingCount is copied once from getLoadingCount in
     * onCreate.
     */
    public int mLoadedCount;
    public int mLoadingCount;

    /**
     * Holds at most one one-shot receiver from registerReceiver, which clears this field after its
     * first broadcast.
     */
    public BroadcastReceiver mReceiver = null;
    public ProgressDialog mProgressDialog;
    public BroadcastReceiver mLoginOutReceiver;

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化view
     */
    public abstract void initView();

    /**
     * 根据加载状态切换页面状态
     */
    private void manageLoadingStatus() {


        // Each status maps to one PageStatusManager call, so the page shows exactly one of the
        // loading, content, empty or error views.
        mLoadingStatus.addNotifier(new ObservableLoadStatus.Notifier() {
            @Override
            public void OnChanged(ObservableLoadStatus.LoadStatus status) {
                switch (status) {
                    case LOADING_STATUS_LOADING:
                        mPageStatusManager.showLoadingView();
                        break;
                    case LOADING_STATUS_LOADED:
                        // Content appears only once mLoadedCount has caught up with mLoadingCount:
                        // with getLoadingCount returning 2, the first two LOADED events raise the
                        // counter to 1 and 2, and the third shows content; with the default 0, the
                        // first LOADED shows it at once.
                        if (mLoadedCount == mLoadingCount) {
                            mPageStatusManager.showContentView();
                        } else {
                            mLoadedCount++;
                        }
                        break;
                    case LOADING_STATUS_LOAD_EMPTY:
                        // A subclass that returns false keeps its current view, and only the
                        // loading view is hidden.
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
                    // Any other status just hides the loading view.
                    default:
                        mPageStatusManager.hideLoadingView();
                        break;
                }
            }
        });

        // The only status that shows the dialog is LOADING; every other status dismisses it.
        mOnlyLoadingStatus.addNotifier(new ObservableLoadStatus.Notifier() {
            @Override
            public void OnChanged(ObservableLoadStatus.LoadStatus status) {
                switch (status) {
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

    /**
     * Overridable hooks that decide whether empty and error results replace the page with the
     * empty or error view.
     */
    public boolean isNeedAutoEmpty() {
        return true;
    }

    public boolean isNeedAutoError() {
        return true;
    }

    @Override
    public void onClickErrorReload() {
        // Restarts the LOADED count, so a reload needs the same number of LOADED events as the
        // first load before content shows.
        mLoadedCount = 0;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The orientation lock is requested before super.onCreate and before any layout is
        // inflated.
        setUpScreenOrientation();
        super.onCreate( savedInstanceState);
        // When the SDK is not initialized the activity finishes here, so mPageStatusManager,
        // mProgressDialog and both receivers stay null; the null checks in onDestroy and
        // hideProgress cover that case.
        if (!SDKData.isInit()) {
            finish();
            return;
        }
        AWLog.d(getClass().getSimpleName(), "onCreate");

        // Read before the notifiers are attached, so LOADED counting uses the subclass value from
        // the first event.
        mLoadingCount = getLoadingCount();
        mPageStatusManager = new PageStatusManager(this, this);
        // A layout id of 0 skips inflation and leaves the content to the subclass; otherwise the
        // inflated view is passed through genStatusView so the status views wrap it.
        if (getLayoutId() != 0) {
            View content = LayoutInflater.from(this).inflate(getLayoutId(), null);
            content = mPageStatusManager.genStatusView(LayoutInflater.from(this), content);
            setContentView(content);
        }

        // These are only defaults, because every showProgress call overwrites the cancel settings.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage("正在加载中...");


        // initView runs after the content view is set, so it can look up views; the status
        // notifiers and the logout receiver are attached after it.
        initView();
        VisibleInject.injectVisible(this);
        manageLoadingStatus();
        registerSessionInvalidReceiver();
    }

    /**
     * Number of extra LOADED events to absorb before content shows; see the counting in
     * manageLoadingStatus.
     */
    public int getLoadingCount() {
        return 0;
    }

    private void setUpScreenOrientation() {
        AWLog.d("gameOrientationPortrait", "setUpScreenOrientation: SCREEN_ORIENTATION_LOCKED");
        SdkUtils.lockOrientation(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is passed to AwSDKExtend before normal dispatch, and the result of normal
        // dispatch is returned unchanged.
        AwSDKExtend.onNewTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTime = System.currentTimeMillis();
        mStartTimeReal = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The progress dialog is dismissed before the activity is torn down.
        hideProgress();
        super.onDestroy();
        AwHttpClient.newInstance().cancelAll(getClass().getName());
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
        if(mLoginOutReceiver != null) {
            // Unregistering is wrapped, and the stack trace is printed only when AWLog is enabled.
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mLoginOutReceiver);
            } catch (Exception e) {
                if (AWLog.isEnable()) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState( savedInstanceState);
        if (savedInstanceState != null) {
            // The default -1 marks a missing key, so only a saved value of 0 or more is requested
            // again.
            int ori = savedInstanceState.getInt("orientation", -1);
            if (ori > -1) {
                setRequestedOrientation(ori);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current orientation under the key that onRestoreInstanceState reads.
        outState.putInt("orientation", SdkUtils.getOrientation(this));
    }

    public void showProgress() {
        // A null message keeps the dialog's previous text, and the dialog stays cancelable.
        showProgress(null, true);
    }

    public void showProgress(String msg, boolean canCancel) {
        if (mProgressDialog != null) {
            mProgressDialog.setCancelable(canCancel);
            mProgressDialog.setCanceledOnTouchOutside(canCancel);
            if (msg != null) {
                mProgressDialog.setMessage(msg);
            }
            // Repeated calls only update the cancel settings and the message, because show is
            // called only while the dialog is hidden.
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

    /**
     * Replaces any earlier one-shot receiver, so only the latest action is heard; after passing
     * the first matching broadcast's extras to the callback, the receiver unregisters itself and
     * clears mReceiver.
     */
    public void registerReceiver(@NonNull String action, @NonNull final BaseDialog.StartBoxBroadcastCallback startBoxBroadcastCallback) {
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                startBoxBroadcastCallback.onReceive(intent.getExtras());
                LocalBroadcastManager.getInstance(BaseActivity.this).unregisterReceiver(mReceiver);
                mReceiver = null;
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter(action));
    }

    @Override
    public int getErrorViewLayoutId() {
        // The status layouts are looked up by resource name at run time through ResourceUtils.
        return ResourceUtils.getLayoutId(this, "aw_layout_error");
    }

    @Override
    public int getEmptyViewLayoutId() {
        return ResourceUtils.getLayoutId(this, "aw_layout_empty");
    }

    @Override
    public int getLoadingViewLayoutId() {
        return ResourceUtils.getLayoutId(this, "aw_layout_loading");
    }

    @Override
    public int getStatusContainViewId() {
        // A container id of 0 is what this base returns to PageStatusManager; subclasses may
        // return a view id instead.
        return 0;
    }


    public void showEmptyView() {
        mPageStatusManager.showEmptyView();
    }
    public void showContentView() {
        mPageStatusManager.showContentView();
    }

    public ObservableLoadStatus getLoadingStatus() {
        return mLoadingStatus;
    }

    public ObservableLoadStatus getOnlyLoadingStatus() {
        return mOnlyLoadingStatus;
    }

    public MainApi getMainApi() {
        return HappyHttp.getInstance().create(MainApi.class);
    }

    /**
     * 通过字符串寻找View
     */
    public <T extends View> T findViewByStr(String viewName) {
        // The view id is resolved from its resource name at run time, and the view type is
        // inferred from the caller.
        return findViewById(ResourceUtils.getResourceId(this, viewName));
    }


    /**
     * 注册本地广播，收到退出登录广播时关闭页面
     */
    public void registerSessionInvalidReceiver() {
        // Any local broadcast with this action finishes the activity; registration errors are
        // printed only when AWLog is enabled.
        IntentFilter intentFilter = new IntentFilter("com.awsdk.broadcast.logout.user");
        try {
            mLoginOutReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    finish();
                }
            };
            LocalBroadcastManager.getInstance(this).registerReceiver(mLoginOutReceiver, intentFilter);
        } catch (Exception e) {
            if (AWLog.isEnable()) {
                e.printStackTrace();
            }
        }
    }


}

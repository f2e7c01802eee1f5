/*
 * Provides an abstract themed Dialog base that sets its layout and, when SDKData is not
 * initialized, dismisses itself and finishes the hosting Activity. Otherwise it sets window
 * attributes, soft-input mode, keyboard listening and cancel rules, then creates a ProgressDialog
 * that mLoadingStatus shows or hides before initView runs. dismiss is the cleanup point: it
 * unregisters the one-shot receiver, destroys the keyboard listener and calls AwHttpClient
 * cancelAll with the class name. getActivityContext unwraps the context to reach the hosting
 * Activity for receivers and finishing.
 */
package com.normevo.sdk.arch;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.normevo.happyhttp.HappyHttp;
import com.normevo.kwhttp.AwHttpClient;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.net.MainApi;
import com.normevo.sdk.net.ObservableLoadStatus;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.KeyboardChangeListener;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.VisibleInject;
import com.normevo.sdk.view.dialog.ProgressDialog;

/**
 * Keyboard show and hide events arrive through the KeyboardChangeListener created in setUpDialog.
 */
public abstract class BaseDialog extends Dialog implements KeyboardChangeListener.KeyBoardListener {
    public static final String TAG = "BaseDialog";
    public KeyboardChangeListener mKeyboardChangeListener;
    public BroadcastReceiver mReceiver = null;
    public ProgressDialog mProgressDialog;


    /**
     * Receives the extras of the first broadcast matching the action given to registerReceiver;
     * the bundle is null when the intent carries no extras.
     */
    public interface StartBoxBroadcastCallback {
        void onReceive(Bundle bundle);
    }

    public BaseDialog(@NonNull Context context) {
        // The theme is resolved by name at run time, and Dialog wraps the context in a
        // ContextThemeWrapper for it.
        super(context, ResourceUtils.getThemeId(context,  "AW.Theme.Light.NoTitle.Dialog"));
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView();

    public ObservableLoadStatus mLoadingStatus = new ObservableLoadStatus();

    public ObservableLoadStatus getLoadingStatus() {
        return mLoadingStatus;
    }


    private void manageLoadingStatus() {
        mLoadingStatus.addNotifier(new ObservableLoadStatus.Notifier() {
            @Override
            public void OnChanged(ObservableLoadStatus.LoadStatus loading) {
                AWLog.d(TAG, "OnChanged() called with: loading = [" + loading + "]");
                // LOADING shows the progress dialog, and every other status hides it.
                switch (loading) {
                    case LOADING_STATUS_LOADING:
                        showProgress();
                        break;
                    default:
                        hideProgress();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        // The layout is set before the init check, so it is in place even when the dialog closes
        // at once.
        setContentView(getLayoutId());
        // On this early return mProgressDialog and mKeyboardChangeListener stay null, so the
        // progress methods and the listener cleanup in dismiss do nothing.
        if (!SDKData.isInit()) {
            dismiss();
            if(getActivityContext() != null && getActivityContext() instanceof Activity){
                ((Activity) getActivityContext()).finish();
            }
            return;
        }
        // initView runs last, so subclass code can rely on the window setup, mProgressDialog and
        // the status notifier.
        setUpDialog();

        mProgressDialog = new ProgressDialog(getContext());
        VisibleInject.injectVisible(this);
        manageLoadingStatus();
        initView();
    }

    public void setUpDialog() {
        Window window = getWindow();
        // Without a window or window manager, layout params, soft input, keyboard listening and
        // the cancel rules are all skipped.
        if (window != null && window.getWindowManager() != null) {
            WindowManager.LayoutParams lay = window.getAttributes();
            lay = getLayoutParams(lay);
            if(AWLog.isEnable()){
                AWLog.d("width", lay);
            }
            window.setAttributes(lay);
            int softInputMode = getSoftInputMode();
            // A value of 0 or less leaves the window's own mode; the default
            // SOFT_INPUT_ADJUST_RESIZE is positive, so it is applied.
            if (softInputMode > 0) {
                window.setSoftInputMode(softInputMode);
            }

            mKeyboardChangeListener = new KeyboardChangeListener(this);
            mKeyboardChangeListener.setKeyBoardListener(this);

            // By default the dialog ignores back presses and outside taps; a subclass that returns
            // true keeps Dialog's defaults.
            if (!enableCancel()) {
                setCancelable(false);
                setCanceledOnTouchOutside(false);
            }

        }

    }

    @SuppressWarnings("WeakerAccess")
    public WindowManager.LayoutParams getLayoutParams(WindowManager.LayoutParams lay) {
        return lay;
    }

    public int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    public boolean enableCancel() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AwSDKExtend.onNewTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        AWLog.d(TAG, "onKeyboardChange() called with: isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight + "]");
    }

    @Override
    public void dismiss() {
        if (mReceiver != null) {
            // The receiver is removed from the same context it was registered on, before the
            // dialog itself is dismissed.
            getActivityContext().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        super.dismiss();
        AWLog.d("BaseDialog", "dismiss: ");
        // Null when onCreate returned early or the window was missing.
        if (mKeyboardChangeListener != null) {
            mKeyboardChangeListener.destroy();
        }
        AwHttpClient.newInstance().cancelAll(getClass().getName());
    }


    public MainApi getMainApi() {
        return HappyHttp.getInstance().create(MainApi.class);
    }

    @Override
    public void show() {
        // Exceptions from super.show, such as a BadTokenException when the host window is gone,
        // are printed and swallowed, so the dialog simply does not appear.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgress() {
        // Unlike the activity version, the default progress dialog here cannot be cancelled.
        showProgress(null, false);
    }

    public void showProgress(String msg, boolean canCancel) {
        if (mProgressDialog != null) {
            mProgressDialog.setCancelable(canCancel);
            mProgressDialog.setCanceledOnTouchOutside(canCancel);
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

    /**
     * Registers on the Activity context through the system broadcast mechanism, not
     * LocalBroadcastManager, and replaces any earlier one-shot receiver.
     */
    public void registerReceiver(@NonNull String action, @NonNull final StartBoxBroadcastCallback startBoxBroadcastCallback) {
        if (mReceiver != null) {
            getActivityContext().unregisterReceiver(mReceiver);
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                startBoxBroadcastCallback.onReceive(intent.getExtras());
                getContext().unregisterReceiver(mReceiver);
                mReceiver = null;
            }
        };
        getActivityContext().registerReceiver(mReceiver, new IntentFilter(action));
    }

    /**
     * 通过字符串寻找View
     */
    public <T extends View> T findViewByStr(String viewName) {
        return findViewById(ResourceUtils.getResourceId(getContext(), viewName));
    }

    /**
     * 获取Activity的Context
     */
    public Context getActivityContext() {
        // Returns the Activity when the context is one or directly wraps one; otherwise it falls
        // back to getContext, so callers may get a context that is not an Activity.
        if (getContext() instanceof Activity) {
            return getContext();
        } else if (getContext() instanceof ContextThemeWrapper) {
            Context baseContext = ((ContextThemeWrapper) getContext()).getBaseContext();
            if (baseContext instanceof Activity) {
                return baseContext;
            }
        }
        return getContext();
    }
}

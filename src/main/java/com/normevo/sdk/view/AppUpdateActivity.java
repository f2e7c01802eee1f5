/*
 * Shows app-update dialogs without a layout, in a mode chosen by an intent extra set by the two
 * static starters. In optional mode it asks whether to install an APK that is already downloaded.
 * In forced mode it starts AppUpdateService and shows a progress dialog the user cannot cancel. It
 * then tracks the service's local broadcasts for progress, completion and failure, offering a
 * retry on failure. After a forced download completes, coming back from a pause shows an install
 * dialog that cannot be dismissed.
 */
package com.normevo.sdk.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.sdk.arch.BaseActivity;
import com.normevo.sdk.data.ApkBean;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.SdkUtils;

import java.io.File;

public class AppUpdateActivity extends BaseActivity {

    public final static int ACTION_FORCE_UPDATE = 119;
    public final static int ACTION_OPTIONAL_UPDATE_CONFIRM = 988;

    public ApkBean mApkBean;
    public int mAction;
    public String mDownloadedFile;
    public Dialog mOptionalInstall;
    public Dialog mForceRetryDialog;
    public Dialog mForceInstallDialog;
    public BroadcastReceiver mBroadCastReceiver;
    public ProgressDialog mForceProgressDialog;
    /**
     * Set in onPause. onResume reads it so the forced-install dialog appears only when the
     * activity returns to the foreground, not on its first resume.
     */
    public boolean mPause = false;

    public static void startForceUpdate(Context context, ApkBean apkBean) {
        Intent intent = new Intent(context, AppUpdateActivity.class);
        intent.putExtra("intent_update_activity_action", ACTION_FORCE_UPDATE);
        intent.putExtra("intent_update", apkBean);
        // CLEAR_TOP removes activities above an existing instance of this activity. SINGLE_TOP
        // lets that instance be reused instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void startOptionalAsk(Context context, ApkBean apkBean, String downloadedFile) {
        Intent intent = new Intent(context, AppUpdateActivity.class);
        intent.putExtra("intent_update_downloaded_file", downloadedFile);
        intent.putExtra("intent_update", apkBean);
        intent.putExtra("intent_update_activity_action", ACTION_OPTIONAL_UPDATE_CONFIRM);
        // NEW_TASK lets this start from a context that is not an activity, such as the download
        // service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // No content view, because everything shown is a dialog built in initView.
        return 0;
    }

    @Override
    public void initView() {
        mApkBean = getIntent().getParcelableExtra("intent_update");
        // Without the APK data there is nothing to show, so the activity closes at once.
        if (mApkBean == null) {
            finish();
            return;
        }
        mAction = getIntent().getIntExtra("intent_update_activity_action", 0);
        AWLog.d("AppUpdateActivity", "mAction:" + mAction + " mApkBean:" + mApkBean);
        String message;
        // An empty memo falls back to a fixed "new version" message shared by both modes.
        if (TextUtils.isEmpty(mApkBean.getAppVersion().getMemo())) {
            message = "新版本更新";
        } else {
            message = mApkBean.getAppVersion().getMemo();
        }
        if (mAction == ACTION_OPTIONAL_UPDATE_CONFIRM) {
            mDownloadedFile = getIntent().getStringExtra("intent_update_downloaded_file");
            // A missing path or deleted file ends the activity without showing the prompt.
            if (mDownloadedFile == null || !new File(mDownloadedFile).exists()) {
                finish();
                return;
            }
            mOptionalInstall = new AlertDialog
                    .Builder(this)
                    .setTitle("更新")
                    .setMessage(message)
                    .setPositiveButton("安装更新", (dialog, which) -> {
                                startInstallGameBox(new File(mDownloadedFile));
                                finish();
                            }
                    )
                    .setNegativeButton("取消", (dialog, which) -> finish())
                    .setCancelable(false)
                    .create();
            mOptionalInstall.show();
        } else if (mAction == ACTION_FORCE_UPDATE) {
            // The download starts before the dialogs are built, so broadcasts may arrive as soon
            // as the receiver below is registered.
            AppUpdateService.start(this, mApkBean);
            mForceProgressDialog = new ProgressDialog(this);
            mForceProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mForceProgressDialog.setTitle("应用更新中");
            mForceProgressDialog.setIndeterminate(true);
            mForceProgressDialog.setMessage(message);
            mForceProgressDialog.setCancelable(false);
            mForceProgressDialog.setCanceledOnTouchOutside(false);
            mForceProgressDialog.show();
            mForceRetryDialog = new AlertDialog
                    .Builder(this)
                    .setTitle("重试")
                    .setMessage("更新下载失败，请重试")
                    .setNegativeButton("重试", (dialog, which) -> {
                                // Retry shows the progress dialog again and restarts the same
                                // download.
                                mForceProgressDialog.setInverseBackgroundForced(true);
                                mForceProgressDialog.show();
                                AppUpdateService.start(this, mApkBean);
                            }
                    )
                    .create();
            mBroadCastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    AppUpdateService.UpdateIntentBean updateIntentBean = intent.getParcelableExtra("intent_update_progress");
                    AWLog.d("AppUpdateActivity", "updateIntentBean:" + updateIntentBean);
                    if (updateIntentBean != null) {
                        // 1: download finished, 2: progress, 3: download failed
                        switch (updateIntentBean.getAction()) {
                            case 1:
                                // Only records the file and hides the progress. The install prompt
                                // comes from onResume.
                                mDownloadedFile = updateIntentBean.getDownloadFile();
                                mForceProgressDialog.dismiss();
                                break;
                            case 3:
                                mForceProgressDialog.dismiss();
                                mForceRetryDialog.show();
                                break;
                            case 2:
                                // Re-shows the progress dialog when progress arrives after a
                                // failure had hidden it, as happens during a retry.
                                if (!mForceProgressDialog.isShowing()) {
                                    mForceProgressDialog.show();
                                }
                                mForceProgressDialog.setIndeterminate(false);
                                mForceProgressDialog.setMax(100);
                                // The multiplication is done in long so large byte counts don't
                                // overflow int. For example, 512 of 2048 bytes gives 51200 / 2048
                                // = 25%.
                                mForceProgressDialog.setProgress((int) (100L * updateIntentBean.getDownload() / updateIntentBean.getTotal()));
                                break;
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter("com.awsdk.broadcast.update");
            LocalBroadcastManager.getInstance(this).registerReceiver(mBroadCastReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A receiver exists only in forced mode, so optional mode has nothing to unregister.
        if (mBroadCastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadCastReceiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean checkPause = mPause;
        // All must hold: the update is forced, the activity was paused before, and the downloaded
        // file still exists.
        if (mApkBean != null && mApkBean.getForce() != null && mApkBean.getForce() && checkPause && mDownloadedFile != null && new File(mDownloadedFile).exists()) {
            // Built once and reused on later resumes.
            if (mForceInstallDialog == null) {
                mForceInstallDialog = new AlertDialog
                        .Builder(this)
                        .setTitle("更新提示")
                        .setMessage("必须安装此更新才能继续使用")
                        .setNegativeButton("安装更新", (dialog, which) ->
                                        startInstallGameBox(new File(mDownloadedFile))
                        )
                        .setCancelable(false)
                        .create();
            }
            mForceInstallDialog.show();
        }
    }

    private void startInstallGameBox(File file) {
        SdkUtils.installApp(this, file.getAbsolutePath());
    }

}

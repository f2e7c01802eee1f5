/*
 * Opens a companion box app for an action passed in the launch intent, first downloading and
 * installing its APK when the package is missing. If the package is installed, onCreate goes
 * straight to startBox. Otherwise it shows a progress layout, downloads the APK or reuses a copy
 * cached under a hash of its URL, and hands the file to the system installer while setting
 * isStartInstall. When the user comes back, any resume after the first checks the flag. If the
 * install succeeded it opens the box and deletes downloaded files; otherwise it shows a failure
 * toast and closes.
 */
package com.normevo.sdk.view;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.normevo.kwhttp.download.DownloadRequest;
import com.normevo.kwhttp.download.DownloadResponse;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.BoxUtils;
import com.normevo.sdk.tools.DynamicSourceDownload;
import com.normevo.sdk.tools.FileUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.SdkUtils;
import com.normevo.sdk.tools.StrUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.url.UrlUtils;

import java.io.File;
import java.util.HashMap;

public class StartBoxActivity extends FragmentActivity {
    public ProgressBar mPb;
    public TextView mTvPb;
    public DownloadRequest downloadResume;
    /**
     * Bundle key under which onSaveInstanceState stores the install flag.
     */
    public static final String IS_START_INSTALL = "isStartInstall";

    /**
     * Set once the installer has been launched; on later resumes it tells whether the user is
     * returning from the installer.
     */
    public boolean isStartInstall;
    /**
     * The first onResume follows onCreate directly and must not be mistaken for a return from the
     * installer.
     */
    public boolean isFirstResume = true;


    private void startBox() {
        String activityName = null;
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = null;
            try {
                // A missing package only logs the error, leaves packageInfo null and results in no
                // activity name.
                packageInfo = packageManager.getPackageInfo(BoxUtils.getBoxPackageName(), PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo != null) {
                ActivityInfo[] activities = packageInfo.activities;
                for (ActivityInfo activity : activities) {
                    // Looks for one specific activity inside the box package; the launch animation
                    // is requested only when that activity is absent or cannot be found.
                    if (activity.name.equals("com.normevo.box.module.home.IntentFilterActivity")) {
                        activityName = activity.name;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            if (AWLog.isEnable()) {
                e.printStackTrace();
            }
        }
        boolean isPlayAnim = activityName == null;
        if (getIntent() != null) {
            // The action code and parameter map are forwarded unchanged to BoxUtils.goGameBox;
            // only a positive action launches the box and closes this screen.
            int action = getIntent().getIntExtra("sdk_key_action", 0);
            HashMap params = (HashMap) getIntent().getSerializableExtra("sdk_key_params");
            if (action > 0) {
                boolean goGameBox = BoxUtils.goGameBox(this, action, params, isPlayAnim);
                AWLog.d("StartBoxActivity", "start game box success = " + goGameBox);
                finish();
            }
        } else {
            startFail("getIntent() is null");
        }

    }

    private void onSecondResume() {
        AWLog.d("test", "onSecondResume: ");
        if (isStartInstall) {
            // Returning from the installer without the package present counts as a failed open.
            if (isInstallBox()) {
                startBox();
                clearDownloadHistory();
            } else {
                startFail("onResume isStartInstall true");
            }
        }
    }

    /**
     * 清除downloadHistory
     */
    private void clearDownloadHistory() {
        // Returns early when external storage is unavailable (null) or the path is not a
        // directory.
        File filesDir = getExternalFilesDir("download");
        if (filesDir == null) {
            return;
        }
        if (!filesDir.isDirectory()) {
            return;
        }
        // Deletes plain files only; subdirectories are left in place.
        for (File file : filesDir.listFiles()) {
            if (file.isFile()) {
                file.delete();
                AWLog.d("clearDownloadHistory", "clearDownloadHistory: " + file.getName());
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Skips the resume that follows creation and checks the install result only on later
        // resumes.
        if (!isFirstResume) {
            onSecondResume();
        }
        isFirstResume = false;
    }

    private boolean checkSign(String sign, File file) {
        // An empty expected hash is accepted without reading the file; otherwise the file's MD5
        // must equal the given value exactly.
        if (TextUtils.isEmpty(sign)) {
            return true;
        }
        String fileMD5 = FileUtils.getFileMD5(file);
        boolean result = false;
        if (sign != null) {
            result = sign.equals(fileMD5);
        }
        AWLog.d("StartBoxActivity", "check sign result|" + result + "|" + fileMD5 + "|" + sign);
        return result;
    }

    private boolean isInstallBox() {
        return SdkUtils.isInstall(AppContext.INSTANCE, BoxUtils.getBoxPackageName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            isStartInstall = savedInstanceState.getBoolean(IS_START_INSTALL);
        }
        if (isStartInstall) {
            isStartInstall = false;
        }
        // Installation is checked with the application context, so the same test works here and on
        // every resume.
        if (isInstallBox()) {
            startBox();
        } else {
            // The progress views exist only in this branch, which is why updateProgress checks
            // them for null.
            setContentView(ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_key_start_box_activity"));
            mTvPb = findViewById(ResourceUtils.getResourceId(this, "tvProgress"));
            mPb = findViewById(ResourceUtils.getResourceId(this, "pb"));
            startDownloadBox(UrlUtils.getUnionUrl("download/app/1_1.apk"));
        }
    }

    private File getApkFIle(String url) {
        // Naming the file after the MD5 hash of the URL maps each URL to a single local path, so
        // an earlier download is found and reused.
        File apkFile = DynamicSourceDownload.getDownloadUploadApkPath(getApplicationContext(), StrUtils.md5Hash(url));
        return apkFile;
    }


    private void startDownloadBox(final String url) {
        AWLog.d("StartBoxActivity", "startDownloadBox() called with: gameBoxInfo = [" + url + "]");

        File file = getApkFIle(url);
        // A non-empty file already on disk is sent to the installer without downloading it again.
        if (file.exists() && file.length() > 0) {
            startInstallGameBox(file);
        } else {
            AWLog.d("downloadcheck", "startDownloadBox: check ");
            DynamicSourceDownload.getInstance().download(url, file.getAbsolutePath(),
                    new DownloadRequest.OnDownloadListener() {
                        @Override
                        public void onProgress(long total, long current) {
                            // Progress is skipped while the total is unknown or zero; the product
                            // is taken in long before the int cast, so 500 of 2000 bytes gives 25.
                            if (total > 0 && current > 0) {
                                updateProgress((int) (current * 100 / total));
                            }
                        }

                        @Override
                        public void onCompleted(DownloadResponse response) {
                            AWLog.d("downloadcheck", "onCompleted: " + response.getResult());
                            // Installs the file reported in the response instead of the one
                            // computed before the download started.
                            startInstallGameBox(response.getResult());

                        }

                        @Override
                        public void onFailure(DownloadResponse response) {
                            AWLog.d("downloadcheck", "onFailure: ");
                            // A failed download shows the failure toast and closes the screen.
                            startFail("download fail");
                        }
                    });
        }
    }

    public void updateProgress(int progress) {
        // The percentage is appended after a localized label taken from the resources.
        if (mPb != null) {
            mPb.setProgress(progress);
        }
        if (mTvPb != null) {
            mTvPb.setText(ResourceUtils.getString(this, "aw_download_progress") + progress + "%");
        }
    }

    private void startInstallGameBox(File file) {
        SdkUtils.installApp(this, file.getAbsolutePath());
        // Raising the flag after launching the installer makes the next resume check whether the
        // package is now present.
        isStartInstall = true;
    }

    /**
     * Logs the reason, which the user never sees, and shows one generic failure toast before
     * closing.
     */
    private void startFail(String msg) {
        AWLog.d(StartBoxActivity.class.getSimpleName(), msg);
        ToastUtils.toast(ResourceUtils.getString(this, "aw_open_box_fail"));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the exit animation only when the activity is really closing, not when it is
        // merely paused, for example while the installer is in front.
        if (isFinishing()) {
            overridePendingTransition(0, 0);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the install flag in the saved state so it lasts across a process restart.
        outState.putBoolean(IS_START_INSTALL, isStartInstall);
    }

}

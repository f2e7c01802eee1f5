/*
 * Downloads an update APK described by an ApkBean, or reuses one already on disk, then either
 * installs it or hands it to AppUpdateActivity so the user can decide. start() puts the bean in
 * the intent that onStartCommand reads back. The file name is derived from the download URL and
 * the version name, so a finished file is found again on later starts. Progress, failure and
 * success all go out on the local broadcast action com.awsdk.broadcast.update under the extra
 * intent_update_progress, and the bean's action field tells them apart.
 */
package com.normevo.sdk.view;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.kwhttp.AwHttpClient;
import com.normevo.kwhttp.download.DownloadRequest;
import com.normevo.kwhttp.download.DownloadResponse;
import com.normevo.sdk.data.ApkBean;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.DynamicSourceDownload;
import com.normevo.sdk.tools.SdkUtils;
import com.normevo.sdk.tools.StrUtils;
import com.normevo.sdk.tools.url.UrlUtils;

import java.io.File;

public class AppUpdateService extends Service {

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A sticky restart after the process was killed comes with no intent.
        ApkBean apkBean = intent == null ? null : intent.getParcelableExtra("intent_update");
        // Without a bean there is nothing to fetch, so the command ends with the base class's
        // default start result and no download begins.
        if (apkBean == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // The same resolved URL is used both to name the file and to download it, so the name and
        // the content always agree.
        final String fileUrl = UrlUtils.getUnionUrl(apkBean.getUri());
        // The same URL with the same version name yields the same file, which lets the exists
        // check below skip a repeat download; a new version name gives a new file.
        final File apkFile = getApkFIle(fileUrl, apkBean.getAppVersion().getVersionName());
        // A file that exists with a non-zero length is treated as a finished download; an empty
        // file counts as missing and takes the download branch.
        if (apkFile.exists() && apkFile.length() > 0) {
            UpdateIntentBean bean = new UpdateIntentBean(apkBean, UpdateIntentBean.ACITON_SUCCESS);
            bean.setDownloadFile(apkFile.getAbsolutePath());
            Intent intent1 = new Intent("com.awsdk.broadcast.update");
            intent1.putExtra("intent_update_progress", bean);
            // Only this path adds the File itself as a second extra; the download callbacks send
            // the path inside the bean alone.
            intent1.putExtra("intent_update_downloaded_file", apkFile.getAbsoluteFile());
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
            AWLog.d("downloadcheck", "exist download file   : " + bean);
            // A forced update goes straight to the installer; otherwise AppUpdateActivity asks the
            // user and is given the file path.
            if (isForceUpdate(apkBean)) {
                startInstallGameBox(apkFile);
            } else {
                AppUpdateActivity.startOptionalAsk(this, apkBean, apkFile.getAbsolutePath());
            }
        } else {
            // The download writes to apkFile's path, so a later start with the same URL and
            // version finds the result there.
            DownloadRequest downloadRequest = DownloadRequest.getDownloadResume(fileUrl, apkFile.getAbsolutePath(), new DownloadRequest.OnDownloadListener() {
                @Override
                public void onCompleted(DownloadResponse response) {
                    AWLog.d("downloadcheck", "onCompleted: " + response.getResult());
                    UpdateIntentBean bean = new UpdateIntentBean(apkBean, UpdateIntentBean.ACITON_SUCCESS);
                    // The path is taken from response.getResult(), not from apkFile.
                    bean.setDownloadFile(response.getResult().getAbsolutePath());
                    Intent intent = new Intent("com.awsdk.broadcast.update");
                    intent.putExtra("intent_update_progress", bean);
                    LocalBroadcastManager.getInstance(AppUpdateService.this).sendBroadcast(intent);
                    if (isForceUpdate(apkBean)) {
                        startInstallGameBox(response.getResult().getAbsoluteFile());
                    } else {
                        AppUpdateActivity.startOptionalAsk(AppUpdateService.this, apkBean, response.getResult().getAbsolutePath());
                    }
                }

                @Override
                public void onFailure(DownloadResponse response) {
                    AWLog.d("downloadcheck", "onFailure: ");
                    // A failure broadcast carries only the message from the response; no file path
                    // is set, and nothing is installed or shown.
                    UpdateIntentBean bean = new UpdateIntentBean(apkBean, UpdateIntentBean.ACITON_FAIL);
                    bean.setError(response.getMsg());
                    Intent intent = new Intent("com.awsdk.broadcast.update");
                    intent.putExtra("intent_update_progress", bean);
                    LocalBroadcastManager.getInstance(AppUpdateService.this).sendBroadcast(intent);
                }

                @Override
                public void onProgress(long total, long progress) {
                    // Callbacks with a zero or unknown total, or with no bytes yet, are dropped,
                    // so every progress bean has a positive total and download.
                    if (total > 0 && progress > 0) {
                        UpdateIntentBean bean = new UpdateIntentBean(apkBean, UpdateIntentBean.ACITON_PROGRESS);
                        bean.setTotal(total);
                        bean.setDownload(progress);
                        Intent intent = new Intent("com.awsdk.broadcast.update");
                        intent.putExtra("intent_update_progress", bean);
                        LocalBroadcastManager.getInstance(AppUpdateService.this).sendBroadcast(intent);
                    }
                }
            });
            // The request is handed to a new AwHttpClient, and results arrive only through the
            // listener above.
            AwHttpClient.newInstance().call(downloadRequest);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * A null force flag counts as an optional update; the null check keeps the Boolean from
     * unboxing into a NullPointerException.
     */
    private boolean isForceUpdate(ApkBean bean) {
        return bean.getForce() != null && bean.getForce();
    }

    /**
     * For versionName 1.2.0 the name is awupdate-, then the URL's MD5 hash string, then 1.2.0 with
     * no separator; getDownloadUploadApkPath turns that name into a File using the application
     * context.
     */
    private File getApkFIle(String fileUrl, String versionName) {
        String fileName = "awupdate-" + StrUtils.md5Hash(fileUrl) + versionName;
        return DynamicSourceDownload.getDownloadUploadApkPath(getApplicationContext(), fileName);
    }

    private void startInstallGameBox(File absoluteFile) {
        SdkUtils.installApp(this, absoluteFile.getAbsolutePath());
    }

    /**
     * Message carried by every update broadcast. action holds one of the three ACITON_ constants
     * and decides which other fields are filled: downloadFile on success, total and download on
     * progress, error on failure.
     */
    public static final class UpdateIntentBean implements Parcelable {
        public static final int ACITON_SUCCESS = 1;
        public static final int ACITON_PROGRESS = 2;
        public static final int ACITON_FAIL = 3;

        public ApkBean apkBean;
        public int action;
        public String downloadFile;
        public long total, download;
        public String error;

        public UpdateIntentBean() {
        }

        public UpdateIntentBean(ApkBean apkBean, int action) {
            this.apkBean = apkBean;
            this.action = action;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here must match the read order in the Parcel constructor exactly, so a
         * new field has to go in at the same position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.apkBean, flags);
            dest.writeInt(this.action);
            dest.writeString(this.downloadFile);
            dest.writeLong(this.total);
            dest.writeLong(this.download);
            dest.writeString(this.error);
        }

        public UpdateIntentBean(Parcel in) {
            // ApkBean's own class loader is passed so the nested parcelable can be rebuilt when
            // the parcel is read.
            this.apkBean = in.readParcelable(ApkBean.class.getClassLoader());
            this.action = in.readInt();
            this.downloadFile = in.readString();
            this.total = in.readLong();
            this.download = in.readLong();
            this.error = in.readString();
        }

        /**
         * The Parcelable contract requires this CREATOR so a bean can be recreated from an intent
         * extra on the receiving side.
         */
        public static final Creator<UpdateIntentBean> CREATOR = new Creator<UpdateIntentBean>() {
            @Override
            public UpdateIntentBean createFromParcel(Parcel source) {
                return new UpdateIntentBean(source);
            }

            @Override
            public UpdateIntentBean[] newArray(int size) {
                return new UpdateIntentBean[size];
            }
        };

        public ApkBean getApkBean() {
            return apkBean;
        }

        public void setApkBean(ApkBean apkBean) {
            this.apkBean = apkBean;
        }

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public String getDownloadFile() {
            return downloadFile;
        }

        public void setDownloadFile(String downloadFile) {
            this.downloadFile = downloadFile;
        }

        public long getTotal() {
            return total;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public long getDownload() {
            return download;
        }

        public void setDownload(long download) {
            this.download = download;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        @Override
        public String toString() {
            return "UpdateIntentBean{" +
                    "apkBean=" + apkBean +
                    ", action=" + action +
                    ", downloadFile='" + downloadFile + '\'' +
                    ", total=" + total +
                    ", download=" + download +
                    ", error='" + error + '\'' +
                    '}';
        }
    }

    /**
     * Stores the bean under intent_update, the key onStartCommand reads; each call reaches
     * onStartCommand again with its own bean.
     */
    public static void start(Context context, ApkBean apkBean) {
        Intent intent = new Intent(context, AppUpdateService.class);
        intent.putExtra("intent_update", apkBean);
        context.startService(intent);
    }

    /**
     * Binding is not supported, so clients can only start the service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

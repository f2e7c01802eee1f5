/*
 * View model for the update dialog. The constructor reads an UpdateBean from the arguments,
 * normalises its URI with toUnionUrl, asks the ApkEngine for the matching ApkExtendInfo and stores
 * it on the bean. updateState turns an ApkExtendInfo into the LiveData fields the dialog observes:
 * progress, the loading and failed flags, and the status label. Later download changes arrive
 * through onApkEvent, which, once registered with the event bus, filters them by URL and runs the
 * same updateState.
 */
package update.dialog;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.data.bean.UpdateBean;
import com.peldevia.apk.ApkEngine;
import com.peldevia.apk.ApkExtendInfo;
import com.peldevia.base.arch.BaseViewModel;

import app.download.DownloadProgress;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;

public final class UpdateViewModel extends BaseViewModel {
    /**
     * The normalised download URI; events whose id URL differs from it are ignored.
     */
    public final String apkUri;

    public final ApkEngine apkEngine;

    /**
     * The LiveData fields start as progress 0, not loading and empty status text, while isFailed
     * and updateInfo start unset.
     */
    public final MutableLiveData<Integer> progress = new MutableLiveData(0);
    public final MutableLiveData<Boolean> isFailed = new MutableLiveData();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData(false);
    public final MutableLiveData<UpdateBean> updateInfo = new MutableLiveData();
    public final MutableLiveData<String> statusText = new MutableLiveData("");

    public UpdateViewModel(Bundle bundle, ApkEngine apkEngine, Application application) {
        super(application);
        this.apkEngine = apkEngine;
        // The bundle must not be null, and "bundle_update" must hold an UpdateBean with a URI, or
        // construction fails.
        this.updateInfo.setValue(bundle.getParcelable("bundle_update"));
        UpdateBean updateBean = this.updateInfo.getValue();
        String uri = updateBean != null ? updateBean.getUri() : null;
        String str2 = uri != null ? MainBindingAdapterKt.toUnionUrl(uri) : null;
        // A missing URI ends in a NullPointerException from Intrinsics.throwNpe.
        if (str2 != null) {
            this.apkUri = str2;
            ApkEngine apkEngine2 = this.apkEngine;
            String packageName = getContext().getPackageName();
            UpdateBean updateBean2 = this.updateInfo.getValue();
            Long size = updateBean2 != null ? updateBean2.getSize() : null;
            // An unknown size is passed to the engine as 0.
            long longValue = size != null ? size.longValue() : 0;
            // the app id keeps its default (0)
            ApkExtendInfo createApkInfo = apkEngine2.createApkInfo(str2, packageName, longValue, 0L);
            UpdateBean updateBean3 = this.updateInfo.getValue();
            if (!(updateBean3 == null || updateBean3.apkExtendInfo == null)) {
                updateBean3.apkExtendInfo.set(createApkInfo);
            }
            // The engine's current state is applied at once, so a download that is already under
            // way or done shows when the dialog opens.
            updateState(createApkInfo);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final void updateState(ApkExtendInfo apkExtendInfo) {
        // Only apk-state ordinal 1, which inspects the download sub-state, and ordinal 2, which
        // shows the install label at progress 100, change anything; other ordinals leave every
        // field as it is.
        int i = apkExtendInfo.getApkState().ordinal();
        if (i == 1) {
            ApkExtendInfo.DownloadingState downloadingState = apkExtendInfo.getDownloadingState();
            if (downloadingState == null) {
                return;
            }
            int i2 = downloadingState.ordinal();
            // Sub-state 0 resets progress, sub-state 1 reports a percentage, and sub-state 3 marks
            // failure with a retry label; sub-state 2 or a null sub-state changes nothing.
            if (i2 == 0) {
                this.progress.setValue(0);
            } else if (i2 == 1) {
                DownloadProgress downloadProgress = apkExtendInfo.getDownloadProgress();
                if (downloadProgress != null) {
                    // The percentage comes from the byte counts: 512 of 2048 gives 0.25 × 100 =
                    // 25, and the int cast drops any fraction, so 1000 of 3000 shows 33.
                    this.progress.setValue((int) ((((float) downloadProgress.downloaded) / downloadProgress.total) * 100));
                }
                this.isLoading.setValue(false);
            } else if (i2 == 3) {
                this.isFailed.setValue(true);
                this.isLoading.setValue(true);
                this.statusText.setValue("重试");
            }
        } else if (i == 2) {
            this.statusText.setValue("安装");
            this.isLoading.setValue(true);
            this.progress.setValue(100);
        }
    }

    @Subscribe
    public final void onApkEvent(ApkExtendInfo apkExtendInfo) {
        // Only events about the update apk (its download URI) count.
        if (!Intrinsics.areEqual(apkExtendInfo.getId().getUrl(), this.apkUri)) {
            return;
        }
        UpdateBean updateBean = this.updateInfo.getValue();
        if (!(updateBean == null || updateBean.apkExtendInfo == null)) {
            updateBean.apkExtendInfo.set(apkExtendInfo);
        }
        // The failed flag is cleared before updateState, which sets it again only for the failed
        // sub-state.
        this.isFailed.setValue(false);
        updateState(apkExtendInfo);
    }

    @Override
    public boolean isStateEnabled() {
        return true;
    }
}

/*
 * View model that only keeps an APK engine and the main API for its screen; the saved-state bundle
 * passed to the constructor is not stored.
 */
package app.ui.apk;

import android.app.Application;
import android.os.Bundle;

import com.normevo.box.data.net.MainApi;
import com.peldevia.apk.ApkEngine;
import com.peldevia.base.arch.BaseViewModel;

public final class ApkViewModel extends BaseViewModel {

    public final ApkEngine apkEngine;
    public final MainApi api;

    public ApkViewModel(Bundle savedStateHandle, ApkEngine apkEngine, MainApi api, Application application) {
        super(application);
        this.apkEngine = apkEngine;
        this.api = api;
    }

}

/*
 * Pluggable banner-ad source installed with AwSDKExtend.setAdProvider. The SDK asks it to fill a
 * ViewGroup of a given width and height inside an Activity, learns the result through
 * AdStateListener, and can ask it to release the banner.
 */
package com.normevo.sdk.extend;

import android.app.Activity;
import android.view.ViewGroup;

public interface AiWanAdProvider {
    void providerBannerAd(Activity activity, ViewGroup bannerPlace, int width, int height, AdStateListener stateListener);

    void releaseBannerAd();

    interface AdStateListener {
        void onFail();

        void onSuccess();
    }
}

/*
 * Serves banner ads to the SDK through a single BannerAdProvider, picking a layout alias from the
 * requested size and wrapping the caller's listener; releasing destroys that loader's ad.
 */
package com.normevo.box

import android.app.Activity
import android.view.ViewGroup
import com.normevo.sdk.extend.AiWanAdProvider
import ads.provider.BannerAdProvider

class AdProvider : AiWanAdProvider {
    private val bannerLoader = BannerAdProvider()

    override fun providerBannerAd(
        activity: Activity?,
        container: ViewGroup?,
        width: Int, height: Int,
        adStateListener: AiWanAdProvider.AdStateListener?
    ) {
        // Returns early without a callback, which also keeps height 0 out of the division below.
        if (activity == null || container == null ||
            width == 0 || height == 0
        ) {
            return
        }
        // Integer division truncates: 300x250 gives 1, so banner1/1 is used, and 640x100 gives 6,
        // so banner2/1 is used.
        val ratio = width / height
        val alias = if (ratio < 2) {
            "banner1/1"
        } else {
            "banner2/1"
        }
        val maps = mapOf("width" to width, "height" to height)
        bannerLoader.showBannerAd(
            activity,
            alias,
            maps,
            container,
            AdCallbackWrapper(adStateListener)
        )
    }


    override fun releaseBannerAd() {
        bannerLoader.destroyAd()
    }

}

/*
 * show picks a key by ratio from keyMap, builds the registered class by reflection and, if it is a
 * CsjAdProvider, loads a splash ad from the ad SDK into container. Each failure (no class, another
 * type, SDK error) calls show again with the map DefaultKeyMerger.withKey builds from keyMap and
 * that key.
 */
package com.ads.sdk.core.provider

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import ads.provider.DefaultKeyMerger
import ads.util.ProviderPicker
import app.registry.KeyRegistry
import app.registry.listener.KeyCallback
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import csj.CsjAdProvider
import csj.CsjCodeIds

/**
 * Splash ads, with the banner loader's provider choice: a provider key is picked by ratio, its
 * class created; remove(key) reports the request, enable(key) the shown ad, disable(key) its
 * timeout, rename(key, msg) a provider's failure (the next provider is tried) and clear() that no
 * provider is left.
 */
class AdProvider {

    fun show(
        activity: Activity, name: String, params: Map<String, Any?>?,
        container: ViewGroup, callback: KeyCallback?,
        keyMap: Map<String, Int> = KeyRegistry.getNames()
    ) {
        val key = ProviderPicker.pick(keyMap)
        // A null or empty pick means no provider is left: clear() is reported and nothing loads.
        if (key.isNullOrEmpty()) {
            callback?.clear()
            return
        }
        // Any reflection failure becomes null, and so does an instance of another class through
        // the as? cast.
        val provider = try {
            KeyRegistry.entries[key]?.classPath?.let { Class.forName(it).getConstructor().newInstance() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } as? CsjAdProvider
        if (provider == null) {
            show(activity, name, params, container, callback, DefaultKeyMerger.withKey(keyMap, key))
            return
        }
        // Posted to the main thread, so the callback runs there whichever thread called show.
        Handler(Looper.getMainLooper()).post { callback?.remove(key) }
        val slot = AdSlot.Builder()
            .setCodeId(CsjCodeIds.codeIds[name])
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .build()
        // 3000 is the load timeout in milliseconds handed to the SDK; onTimeout reports it without
        // trying another provider.
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(slot, object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String?) {
                callback?.rename(key, message)
                show(activity, name, params, container, callback, DefaultKeyMerger.withKey(keyMap, key))
            }

            override fun onTimeout() {
                callback?.disable(key)
            }

            override fun onSplashAdLoad(ad: TTSplashAd?) {
                val view = ad?.splashView
                if (view == null) {
                    // A loaded ad without a view counts as an error with code 0, so the next
                    // provider is tried.
                    onError(0, "no ad")
                    return
                }
                // Earlier children are removed so only the splash view is shown.
                container.removeAllViews()
                container.addView(view)
                callback?.enable(key)
            }
        }, 3000)
    }

    companion object {
        val instance = AdProvider()
    }
}

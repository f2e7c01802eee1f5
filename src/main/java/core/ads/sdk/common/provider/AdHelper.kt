/*
 * Tries providers for one reward slot until one loads. bind picks a key by ratio and instantiates
 * the registered class by reflection. If that class is a TtRewardProvider, bind asks the CSJ SDK
 * for one reward video with the slot's code id. A failed lookup or load calls bind again with
 * DefaultKeyMerger.withKey(ratios, key). bind stops when the picker returns no key or the weakly
 * held activity is gone.
 */
package core.ads.sdk.common.provider

import android.app.Activity
import android.os.Handler
import android.os.Looper
import ads.provider.DefaultKeyMerger
import ads.task.AdProvider
import ads.util.ProviderPicker
import app.registry.KeyRegistry
import app.registry.listener.ExtendedKeyListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import core.ads.sdk.toutiao.TtRewardProvider
import csj.CsjCodeIds
import java.lang.ref.WeakReference

/**
 * Loads the reward video of slot [name]: bind(ratios) picks a provider key by ratio and creates
 * its class; remove(key) reports the request, enable(key) the loaded video (then on [provider]),
 * rename(key, msg) a provider's failure (the next provider is tried) and clear() that no provider
 * is left.
 */
class AdHelper(
    activity: Activity,
    private val name: String,
    private val listener: ExtendedKeyListener?,
    val mapping: Map<String, Int>? = null
) {
    val mActivity = WeakReference(activity)
    /**
     * Assigned only in the load callback, so it stays null until a video has loaded.
     */
    var provider: AdProvider? = null

    fun bind(ratios: Map<String, Int>) {
        val activity = mActivity.get() ?: return
        val key = ProviderPicker.pick(ratios)
        if (key.isNullOrEmpty()) {
            listener?.clear()
            return
        }
        // Any reflection exception, or a class that is not a TtRewardProvider, yields null, and
        // the next provider is then tried.
        val reward = try {
            KeyRegistry.entries[key]?.classPath?.let { Class.forName(it).getConstructor().newInstance() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } as? TtRewardProvider
        if (reward == null) {
            bind(DefaultKeyMerger.withKey(ratios, key))
            return
        }
        // The request report is delivered on the main thread, whatever thread bind runs on.
        Handler(Looper.getMainLooper()).post { listener?.remove(key) }
        // The code id is looked up in CsjCodeIds by slot name, and one ad is requested.
        val slot = AdSlot.Builder()
            .setCodeId(CsjCodeIds.codeIds[name])
            .setSupportDeepLink(true)
            .setAdCount(1)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(slot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                // The failure is reported first, then a provider is picked again from the ratios
                // merged for this key.
                listener?.rename(key, message)
                bind(DefaultKeyMerger.withKey(ratios, key))
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                reward.rewardVideoAd = ad
                provider = reward
                listener?.enable(key)
            }

            override fun onRewardVideoCached() {
            }
        })
    }
}

/*
 * Loads one banner express ad into a container. loadBannerAd picks a key and builds the class
 * registered for it by reflection. When that yields no AdProvider, it calls itself again with a
 * merged key map. The built provider stays in currentAd for destroyAd. It also goes, with a
 * wrapping KeyListener, to BannerExpressLoadListener while the ad SDK loads the slot, and the
 * wrapper's rename starts a fresh load.
 */
package ads.provider

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.annotation.NonNull
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import app.registry.KeyRegistry
import app.registry.listener.KeyListener
import ads.task.AdProvider
import app.registry.task.RemoveTask
import ads.util.ProviderPicker
import csj.BannerExpressLoadListener
import csj.CsjAdProvider
import csj.CsjCodeIds

class BannerAdProvider: KeyMerger() {

    /**
     * Overwritten on each loadBannerAd pass, and set to null when building fails; destroyAd casts
     * it, so it must be a CsjAdProvider or null.
     */
    var currentAd: AdProvider? = null

    fun destroyAd() {
        (currentAd as CsjAdProvider?)?.expressAd?.destroy()
        // Cleared so a second destroyAd call does nothing.
        currentAd = null
    }

    fun loadBannerAd(
        @NonNull activity: Activity, @NonNull name: String,
        keyMap: Map<String, Int>?,
        params: Map<String, Any?>?,
        @NonNull container: ViewGroup, listener: KeyListener?
    ) {

        // A null keyMap ends the load silently, while a null or empty pick below is reported
        // through clear before returning.
        if (keyMap == null)
            return

        val key = ProviderPicker.pick(keyMap)

        if (key == null || key.isEmpty()) {
            listener?.clear()
            return
        }

        var ad: Any? = null
        try {
            // A missing entry or classPath, an unknown class, no public no-argument constructor or
            // a throwing constructor is printed and leaves ad null.
            val clazz = KeyRegistry.entries[key]?.classPath?.let {
                try {
                    Class.forName(it)
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                    null
                }
            }

            ad = clazz?.let {
                try {
                    it.getConstructor()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }?.newInstance()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // An instance that is not an AdProvider is handled like a failed build.
        val bannerAd = ad as? AdProvider
        currentAd = bannerAd
        if (bannerAd == null) {

            // Retries with DefaultKeyMerger.withKey(keyMap, key); the recursion stops only once a
            // provider is built, keyMap is null or the pick is null or empty.
            loadBannerAd(
                activity, name, DefaultKeyMerger.withKey(keyMap, key),
                params, container, listener
            )
            return
        }

        // Forwards each callback to the caller's listener; rename also reloads the same slot,
        // params and container with withKey(keyMap, key).
        val listenerKey = object : KeyListener {
            override fun clear() {
                listener?.clear()
            }

            override fun remove(s: String) {
                listener?.remove(key)
            }

            override fun rename(oldName: String, newName: String) {
                listener?.rename(oldName, newName)
                loadBannerAd(
                    activity, name = name, keyMap = withKey(keyMap, key),
                    params = params, container = container, listener = listener
                )
            }

            override fun add(str: String) {
                listener?.add(str)
            }

            override fun enable(str: String) {
                listener?.enable(str)
            }

            override fun disable(str: String) {
                listener?.disable(str)
            }

            override fun delete(str: String) {
                listener?.delete(str)
            }
        }
        // Every provider that reaches this point must be a CsjAdProvider, or this cast throws.
        val csjProvider = bannerAd as CsjAdProvider
        // Posted rather than run inline, so RemoveTask runs later on the main thread.
        Handler(Looper.getMainLooper()).post(RemoveTask(key, listenerKey))

        //广告的宽高，单位dp
        var expressViewWidth: Any = params?.get("width") ?: 0
        // Values may be Int or Float dp, and any other type makes the Float cast in the slot
        // builder throw. A Float 0f is not equal to Int 0 here, so only a missing value or an Int
        // 0 triggers the screen-based size.
        var expressViewHeight: Any = params?.get("height") ?: 0

        // If either side is missing, both sides are replaced. Example: a 1080 px wide screen at
        // density 3.0 gives 360 dp, minus 20 gives 340f wide and 340 × 9 / 16 = 191.25f high.
        if (expressViewWidth == 0 || expressViewHeight == 0) {
            val dm = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(dm)
            //尺寸，结合实际情况使用
            val pxToDp = { px: Int -> px / activity.resources.displayMetrics.density }
            val width = pxToDp(dm.widthPixels) - 20
            expressViewWidth = width
            expressViewHeight = (width * 9) / 16
        }


        // The code id is looked up by slot name, and exactly one ad is requested at the chosen
        // size.
        val adSlot = AdSlot.Builder()
            .setCodeId(CsjCodeIds.codeIds[name])
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(
                (expressViewWidth as? Int)?.toFloat() ?: expressViewWidth as Float,
                (expressViewHeight as? Int)?.toFloat() ?: expressViewHeight as Float
            )    //期望模板广告view的size,单位dp
            .setImageAcceptedSize(350, 350)
            .build()

        val adNativeLoadListener =
            BannerExpressLoadListener(csjProvider, key, listenerKey, container, activity)
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadBannerExpressAd(adSlot, adNativeLoadListener)
    }

    /**
     * Starts from the map KeyRegistry.getNames returns; null params means the screen-based size is
     * used.
     */
    fun showBannerAd(@NonNull activity: Activity, @NonNull name: String, params: Map<String, Any?>? = null
                     , @NonNull container: ViewGroup, listener: KeyListener? = null) {

        loadBannerAd(activity, name, KeyRegistry.getNames(), params, container, listener)
    }
}

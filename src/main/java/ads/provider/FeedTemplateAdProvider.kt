/*
 * Loads one or more native express feed ads using the same pick, reflective build and retry loop
 * as the banner path, but without keeping the built provider. Each load is wrapped in a
 * FeedAdListener that holds all the arguments, so its rename callback can restart the load with a
 * merged key map. The provider, listener, optional container and views go to
 * NativeExpressLoadListener while the ad SDK fetches count ads.
 */
package ads.provider

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import app.registry.KeyRegistry
import app.registry.listener.BasicKeyListener
import ads.task.AdProvider
import app.registry.task.RemoveEntryTask
import ads.util.ProviderPicker
import csj.CsjAdProvider
import csj.CsjCodeIds
import csj.NativeExpressLoadListener

object FeedTemplateAdProvider: KeyMerger() {


    /**
     * keyMap defaults to the registry's names, so callers can pass just the activity and slot
     * name; count sets how many ads are requested.
     */
    fun loadFeedAd(
        @NonNull activity: Activity,
        @NonNull name:String,
        keyMap: Map<String, Int>? = KeyRegistry.getNames(),
        params: Map<String, Any?>? = null,
        count:Int = 1,
        container: ViewGroup? = null,
        views: List<View>? = null,
        listener: BasicKeyListener? = null)
    {
        if (keyMap == null)
            return

        val key = ProviderPicker.pick(keyMap)

        if (key == null || key.isEmpty()) {
            listener?.clear()
            return
        }

        var ad: Any? = null
        try {
            // Lookup, class loading and construction failures are printed and leave ad null, which
            // sends the call to the retry below.
            val clazz =  KeyRegistry.entries[key]?.classPath?.let {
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

        val bannerAd = ad as? AdProvider
        if (bannerAd == null) {

            // Retries with withKey(keyMap, key); the recursion ends only when a provider is built,
            // keyMap is null, or the pick is null or empty.
            loadFeedAd(activity, name, withKey(keyMap, key),
                params, count, container, views, listener)
            return
        }

        val listenerKey = FeedAdListener(
            listener,
            key,
            keyMap,
            activity,
            name,
            params,
            count,
            container,
            views
        )
        // Any built provider must be a CsjAdProvider, or this cast throws.
        val csjProvider = bannerAd as CsjAdProvider
        Handler(Looper.getMainLooper()).post(RemoveEntryTask(key, listenerKey))

        //广告的宽高，单位dp
        var expressViewWidth: Any = params?.get("width") ?: 0
        var expressViewHeight: Any = params?.get("height") ?: 0

        // Uses the same screen fallback as banners: a 1080 px screen at density 2.75 gives about
        // 392.7 dp, minus 20 gives about 372.7 wide and about 209.7 high.
        if (expressViewWidth == 0 || expressViewHeight == 0) {
            val dm = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(dm)
            //尺寸，结合实际情况使用
            val pxToDp = { px: Int -> px / activity.resources.displayMetrics.density }
            val width = pxToDp(dm.widthPixels) - 20
            expressViewWidth = width
            expressViewHeight = (width * 9) / 16
        }


        // Unlike the banner slot, count ads are requested and the accepted image size is 1080 by
        // 1920.
        val adSlot = AdSlot.Builder()
            .setCodeId(CsjCodeIds.codeIds[name])
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .setAdCount(count)
            .setExpressViewAcceptedSize(
                (expressViewWidth as? Int)?.toFloat() ?: expressViewWidth as Float,
                (expressViewHeight as? Int)?.toFloat() ?: expressViewHeight as Float
            ).build()

        val adNativeLoadListener = NativeExpressLoadListener(csjProvider, key, listenerKey, container, views)

        TTAdSdk.getAdManager().createAdNative(activity)
            .loadNativeExpressAd(adSlot, adNativeLoadListener)
    }

    /**
     * Keeps every loadFeedAd argument so rename can repeat the load; clear and remove go to the
     * caller's listener, and remove passes the stored key.
     */
    class FeedAdListener(val listener: BasicKeyListener?,
                         val key: String,
                         val keyMap: Map<String, Int>,
                         val activity: Activity,
                         val slotKey: String,
                         val params: Map<String, Any?>?,
                         val count: Int,
                         val container: ViewGroup?,
                         val views: List<View>?
    ): BasicKeyListener{
        override fun clear() {
            listener?.clear()
        }

        override fun remove(s: String) {
            listener?.remove(key)
        }

        override fun rename(oldName: String, newName: String) {
            listener?.rename(oldName, newName)
            // Passes the caller's listener rather than this wrapper, so the next load builds a
            // fresh FeedAdListener around it instead of nesting this one.
            loadFeedAd(
                activity,
                slotKey,
                withKey(keyMap, key),
                params,
                count, container,
                views,
                this.listener
            )
        }
    }

}

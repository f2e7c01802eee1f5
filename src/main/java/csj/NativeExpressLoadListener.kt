package csj

import android.view.View
import android.view.ViewGroup
import app.registry.listener.BasicKeyListener
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * A feed load answered: ad i is rendered into views[i] when the caller gave views, else into the
 * container; an error (or no ad) is reported with rename(key, message), on which the loader
 * tries the next provider.
 */
class NativeExpressLoadListener(
    private val provider: CsjAdProvider,
    private val key: String,
    private val listener: BasicKeyListener,
    private val container: ViewGroup?,
    private val views: List<View>?
) : TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, message: String?) {
        listener.rename(key, message)
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
        if (ads.isNullOrEmpty()) {
            listener.rename(key, "no ad")
            return
        }
        provider.expressAd = ads[0]
        ads.forEachIndexed { i, ad ->
            val target = views?.getOrNull(i) as? ViewGroup ?: container
            target?.addView(ad.expressAdView)
            ad.render()
        }
    }
}

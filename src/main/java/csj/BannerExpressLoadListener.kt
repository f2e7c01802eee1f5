package csj

import android.app.Activity
import android.view.ViewGroup
import app.registry.listener.KeyListener
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * A banner load answered: the first ad is kept on the provider, rendered into the container and
 * reported with enable(key); an error (or no ad) is reported with rename(key, message), on which
 * the loader tries the next provider.
 */
class BannerExpressLoadListener(
    private val provider: CsjAdProvider,
    private val key: String,
    private val listener: KeyListener,
    private val container: ViewGroup,
    private val activity: Activity
) : TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, message: String?) {
        listener.rename(key, message)
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
        val ad = ads?.firstOrNull()
        if (ad == null || activity.isFinishing) {
            ad?.destroy()
            listener.rename(key, "no ad")
            return
        }
        provider.expressAd = ad
        container.removeAllViews()
        container.addView(ad.expressAdView)
        ad.render()
        listener.enable(key)
    }
}

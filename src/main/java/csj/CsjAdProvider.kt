package csj

import ads.task.AdProvider
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * The CSJ provider's loaded template (banner / feed) ad.
 */
open class CsjAdProvider : AdProvider() {
    var expressAd: TTNativeExpressAd? = null
}

package core.ads.sdk.toutiao

import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import csj.CsjAdProvider

/**
 * The CSJ provider's loaded reward video.
 */
open class TtRewardProvider : CsjAdProvider() {
    var rewardVideoAd: TTRewardVideoAd? = null
}

package ads.csj

import core.ads.sdk.toutiao.TtRewardProvider

/**
 * The class registered for the "csj" provider type: one instance holds what it loads for every
 * ad kind (template ads, reward videos).
 */
class CsjProvider : TtRewardProvider()

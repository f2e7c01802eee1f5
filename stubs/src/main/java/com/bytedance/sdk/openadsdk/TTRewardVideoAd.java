// Stand-in for the CSJ/Pangle ad SDK (not served by any registry; ads are not rebuilt): a reward
// video as a load listener would receive it (this stand-in never delivers one).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTRewardVideoAd {
    void showRewardVideoAd(Activity activity);
}

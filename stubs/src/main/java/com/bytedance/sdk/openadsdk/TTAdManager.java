// Stand-in for the CSJ/Pangle ad SDK (not served by any registry; ads are not rebuilt): hands out
// the ad loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {}

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}

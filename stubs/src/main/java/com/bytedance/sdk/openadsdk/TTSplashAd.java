// Stand-in for the CSJ/Pangle ad SDK (not served by any registry; ads are not rebuilt): a splash ad
// as a load listener would receive it (this stand-in never delivers one).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    View getSplashView();
}

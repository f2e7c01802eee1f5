// Stand-in for the CSJ/Pangle ad SDK (not served by any registry; ads are not rebuilt): the
// SDK's reward video screen, named by the app (this stand-in never shows it).
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;

public class TTRewardExpressVideoActivity extends Activity {
}

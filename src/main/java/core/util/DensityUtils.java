/*
 * Converts dp to px by multiplying by the density and adding 0.5 before truncating, which rounds
 * to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
package core.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to px with the display density, and the screen width in px.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Uses the system resources' density, for callers that have no Context.
     */
    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

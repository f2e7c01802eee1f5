package lib.ui.appbar.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Ends a fling of the list under an AppBarLayout once the bar is fully open (scrolling up) or
 * fully closed (scrolling down), so the bar does not jitter against the still-flinging list.
 */
public final class ApkChannelReader {

    private ApkChannelReader() {
    }

    public static void handleNestedScroll(AppBarLayout.Behavior behavior, int dy, AppBarLayout abl, View target, int type) {
        if (type != ViewCompat.TYPE_NON_TOUCH) {
            return;
        }
        int offset = behavior.getTopAndBottomOffset();
        if ((dy < 0 && offset == 0) || (dy > 0 && offset == -abl.getTotalScrollRange())) {
            ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
        }
    }
}

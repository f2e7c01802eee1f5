// Stand-in for pager2banner (com.to.aboomy.pager2banner, not served by any registry): shrinks the
// pages beside the current one towards it, so the current page stands out.
package com.to.aboomy.pager2banner;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScaleInTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1f, Math.min(1f, position));
        float scale = 1f - (1f - MIN_SCALE) * Math.abs(p);
        page.setPivotY(page.getHeight() / 2f);
        // a page on the left shrinks towards its right edge, one on the right towards its left edge
        page.setPivotX(p < 0 ? page.getWidth() : p > 0 ? 0 : page.getWidth() / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}

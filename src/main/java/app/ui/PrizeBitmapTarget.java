/*
 * Glide target for one prize's image. It stores the loaded bitmap in the panel's cache under the
 * prize's first value and posts a redraw, so the panel can draw it on its next pass.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.normevo.box.widget.LuckyPanelView;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PrizeBitmapTarget extends CustomTarget<Bitmap> {
    public final Pair prize;
    public final LuckyPanelView panel;

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        Map cache = this.panel.getMPrizeBitmapCache();
        Object key = this.prize.getFirst();
        if (key == null) {
            // If the key is null, the method throws before anything is cached or redrawn.
            Intrinsics.throwNpe();
            throw null;
        } else {
            cache.put(key, bitmap);
            // postInvalidate can be called from threads other than the UI thread.
            this.panel.postInvalidate();
        }
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) {
    }

    public PrizeBitmapTarget(Pair prize, LuckyPanelView panel) {
        this.prize = prize;
        this.panel = panel;
    }
}

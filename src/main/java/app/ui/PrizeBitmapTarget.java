package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.normevo.box.widget.LuckyPanelView;

import java.util.Map;

import kotlin.Pair;

import n.j.b.Intrinsics;

public final class PrizeBitmapTarget extends e.e.a.o.i.c {
    public final Pair prize;
    public final LuckyPanelView panel;

    @Override
    public void a(Object resource, e.e.a.o.j.d transition) {
        Bitmap bitmap = (Bitmap)resource;
        Map cache = this.panel.mPrizeBitmapCache;
        // The bitmap is cached under the prize's first value, and a null key throws instead.
        // postInvalidate works from any thread.
        Object key = this.prize.first;
        if (key == null) {
            Intrinsics.b();
            throw null;
        } else {
            cache.put(key, bitmap);
            this.panel.postInvalidate();
        }
    }

    @Override
    public void c(Drawable errorDrawable) {
    }

    public PrizeBitmapTarget(Pair prize, LuckyPanelView panel) {
        this.prize = prize;
        this.panel = panel;
    }
}

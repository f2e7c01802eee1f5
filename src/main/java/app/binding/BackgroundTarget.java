package app.binding;

import android.view.View;

/**
 * The view whose background PaletteBackgroundListener tints with a bitmap's muted color.
 */
public final class BackgroundTarget {
    public final View view;

    public BackgroundTarget(View view) {
        this.view = view;
    }
}

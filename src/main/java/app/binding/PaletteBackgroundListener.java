/*
 * Palette callback that paints a target view's background with the palette's muted colour, on a
 * shape whose top corners stay square and whose bottom corners are rounded.
 */
package app.binding;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;

import androidx.palette.graphics.Palette;

public final class PaletteBackgroundListener implements Palette.PaletteAsyncListener {
    public final BackgroundTarget target;

    public PaletteBackgroundListener(BackgroundTarget backgroundTarget, Bitmap bitmap) {
        this.target = backgroundTarget;
    }

    @Override
    public final void onGenerated(Palette palette) {
        // A null palette skips the update; otherwise the constant is the fallback when no muted
        // swatch was found.
        if (palette != null) {
            int mutedColor = palette.getMutedColor(-10647374);
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the bottom two corners get a radius of 9 pixels.
            gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, 9.0f, 9.0f, 9.0f, 9.0f});
            gradientDrawable.setColor(mutedColor);
            this.target.view.setBackground(gradientDrawable);
        }
    }
}

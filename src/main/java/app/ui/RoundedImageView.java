/*
 * Image view that rounds the corners of bitmap images. Every BitmapDrawable set through
 * setImageDrawable is wrapped in a RoundedBitmapDrawable with a fixed corner radius and
 * anti-aliasing. Drawing itself is left to the parent class.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public class RoundedImageView extends AppCompatImageView {

    /**
     * Only the context constructor exists, so layout inflation, which needs a context and an
     * AttributeSet, cannot create this view.
     */
    public RoundedImageView(Context context) {
        super(context);
    }

    //重写onDraw
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        // Only a BitmapDrawable is rounded. Any other drawable passes straight through, and null
        // clears the image.
        if (drawable instanceof BitmapDrawable)  {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The wrapper draws the same bitmap, and the original drawable object is not kept.
            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
            roundedBitmapDrawable.setAntiAlias(true);
            // setCornerRadius takes pixels, so the radius is 10 px at every screen density, not 10
            // dp.
            roundedBitmapDrawable.setCornerRadius(10);

            drawable = roundedBitmapDrawable;
        }
        super.setImageDrawable(drawable);

    }
}

/*
 * Sets a view's background drawable through ViewCompat's compatibility wrapper.
 */
package core.ui.kit.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewUtils2 {

    private ViewUtils2() {
    }

    public static void setBackgroundCompat(View view, Drawable drawable) {
        ViewCompat.setBackground(view, drawable);
    }
}

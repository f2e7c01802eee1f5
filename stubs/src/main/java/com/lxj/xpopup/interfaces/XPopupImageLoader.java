// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): how the image viewer loads an
// image into a view, and gets it as a file to save.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    /** Called off the main thread; null when the image can't be had. */
    File getImageFile(Context context, Object uri);
}

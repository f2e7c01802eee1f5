// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): builds the popups the app shows.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public final class XPopup {
    private XPopup() {}

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A full-screen viewer of urls starting at currentPosition, opened from srcView.
         * loop: paging past the last image goes on to the first; showPlaceholder: while the viewer is
         * open srcView is covered by a shape of placeholderColor, placeholderStrokeColor and
         * placeholderRadius (px; -1 each for the defaults); showSaveButton: a button saves the shown
         * image to the pictures collection.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                                  boolean loop, boolean showPlaceholder, int placeholderColor,
                                                  int placeholderStrokeColor, int placeholderRadius,
                                                  boolean showSaveButton, OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader) {
            return new ImageViewerPopupView(context, srcView, currentPosition, urls, loop, showPlaceholder,
                    placeholderColor, placeholderStrokeColor, placeholderRadius, showSaveButton,
                    srcViewUpdateListener, imageLoader);
        }
    }
}

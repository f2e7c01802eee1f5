// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): told when the image viewer
// turns to another image, so the caller can name that image's view on the page
// (ImageViewerPopupView.updateSrcView).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}

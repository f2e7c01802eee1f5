/*
 * Gives the image viewer popup its source view: for position i it hands the popup the ImageView at
 * that index in the owner's list, so viewer positions must follow that list's order.
 */
package app.binding;

import android.widget.ImageView;

import com.normevo.box.data.adapter.AppCoverSource;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

public final class AppCoverListener implements OnSrcViewUpdateListener {

    public final AppCoverSource owner;

    public AppCoverListener(AppCoverSource appCoverSource) {
        this.owner = appCoverSource;
    }

    @Override
    public final void onSrcViewUpdate(ImageViewerPopupView popupView, int i) {
        popupView.updateSrcView((ImageView) this.owner.imageViewList.get(i));
    }
}

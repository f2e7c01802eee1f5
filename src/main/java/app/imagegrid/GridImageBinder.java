/*
 * Tells the image viewer which grid cell an image came from, so it can animate back to it.
 */
package app.imagegrid;

import android.view.View;
import android.widget.ImageView;

import com.hr.ninegridimagelayout.NineGridImageLayout;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

public final class GridImageBinder implements OnSrcViewUpdateListener {
    public final NineGridImageLayout layout;

    public GridImageBinder(NineGridImageLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onSrcViewUpdate(ImageViewerPopupView holder, int position) {
        // A child that is not an ImageView is passed on as null. The position handed over is the
        // holder's own, not the callback argument.
        View view = layout.getChildAt(position);
        holder.updateSrcView(view instanceof ImageView ? (ImageView) view : null, holder.getPosition());
    }
}

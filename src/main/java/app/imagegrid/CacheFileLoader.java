/*
 * Connects the XPopup image viewer to Glide. getImageFile fetches the source into Glide's download
 * cache and returns that file, and loadImage binds the image into a view.
 */
package app.imagegrid;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

public final class CacheFileLoader implements XPopupImageLoader {
    public final Context context;

    public CacheFileLoader(Context context) {
        this.context = context;
    }


    @Override
    public File getImageFile(Context context, Object url) {
        try {
            // get() blocks the calling thread until the download ends; any failure is printed and
            // null is returned.
            return Glide.with(context).downloadOnly().load(url).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void loadImage(int position, Object url, ImageView imageView) {
        // Uses the stored context, whereas getImageFile uses the one passed in.
        Glide.with(context).asDrawable().load(url).into(imageView);
    }
}

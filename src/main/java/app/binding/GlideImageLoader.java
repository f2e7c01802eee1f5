/*
 * Image loader for the popup image viewer. Display goes through the app's setSrcToImage binding
 * helper, and file access maps the object's string form through toDefaultUrl and downloads it with
 * Glide.
 */
package app.binding;

import android.content.Context;
import android.widget.ImageView;

import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

public final class GlideImageLoader implements XPopupImageLoader {
    @Override
    public void loadImage(int i, Object obj, ImageView imageView) {
        MainBindingAdapterKt.setSrcToImage(imageView, obj.toString());
    }

    @Override
    public File getImageFile(Context context, Object obj) {
        Exception e;
        try {
            // submit().get() blocks the calling thread until Glide finishes the download; any
            // exception is printed and null is returned instead of a file.
            return Glide.with(context).downloadOnly().load(MainBindingAdapterKt.toDefaultUrl(obj.toString())).submit().get();
        } catch (Exception e2) {
            e = e2;
            e.printStackTrace();
            return null;
        }
    }
}

// Stand-in for NineGridImageLayout (com.hr.ninegridimagelayout, not served by any registry): the
// images a NineGridImageLayout shows and how each is loaded (with Glide unless overridden).
package com.hr.ninegridimagelayout;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class NineGridImageAdapter {
    private final Context context;
    private final List<? extends NineGridImageInfo> imageInfo;

    public NineGridImageAdapter(Context context, List<? extends NineGridImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public Context getContext() {
        return context;
    }

    public List<? extends NineGridImageInfo> getImageInfo() {
        return imageInfo;
    }

    /** Loads the image at position into imageView. */
    public void onDisplayImage(ImageView imageView, int position, NineGridImageInfo info) {
        Glide.with(imageView).load(info.getUrl()).into(imageView);
    }
}

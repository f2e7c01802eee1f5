/*
 * Base for loaders that fill one grid ImageView; subclasses get the cell index and URL, plus the
 * stored context and item list.
 */
package app.imagegrid;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public abstract class GridImageLoader{

    public Context context;

    public List<? extends GridImageItem> images;

    public GridImageLoader(Context context, List<? extends GridImageItem> images) {
        this.context = context;
        this.images = images;
    }

    public abstract void loadImage(ImageView imageView, int index, String url);
}

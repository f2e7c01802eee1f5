package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads an image model (a url string or a drawable resource id) into an ImageView with Glide.
 */
object ImageLoader {
    @JvmStatic
    fun loadImage(view: ImageView, model: Any) {
        Glide.with(view.context).load(model).into(view)
    }
}

/*
 * Loads grid images into ImageViews with Glide, taking one of two paths. When the entry at the
 * position has a positive width, the url loads straight into the view, and a lone image is sized
 * to that stored width and height. Otherwise the url loads as a bitmap. A lone image's view then
 * takes the bitmap's size, and a FixedHeightImageView gets tagged when the bitmap's
 * height-to-width ratio exceeds longImageRatio.
 */
package app.imagegrid

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.ui.FixedHeightImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

open class GlideImageLoader(context: Context, imageInfoList: List<ImageInfo>) : GridImageLoader(context, imageInfoList) {

    private val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

    override fun loadImage(imageView: ImageView, position: Int, url: String) {
        // A positive stored width picks the direct load, and zero picks the bitmap path that
        // measures the real size.
        if (images!![position].width > 0) Glide.with(imageView.context).load(url).apply {
            if (images?.size == 1 && position == 0) {
                // a single image is loaded at its given size
                override(images!![position].width, images!![position].height)
            }
        }.into(imageView)
        else Glide.with(imageView.context).asBitmap().load(url).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (images?.size == 1 && position == 0) {
                    // a single image takes the size of the loaded bitmap
                    imageView.layoutParams.width = resource.width
                    imageView.layoutParams.height = resource.height
                }
                imageView.setImageBitmap(resource)
                // Float division keeps the fraction: a 3000x800 bitmap gives 3.75, which beats the
                // default 3.0 and is tagged.
                val ratio = resource.height / resource.width.toFloat()
                if (ratio > longImageRatio) {
                    //长图
                    (imageView as? FixedHeightImageView)?.apply {
                        this.tag = "长图"
                    }

                }

            }
        })
    }

    companion object {
        /**
         * Shared by every loader instance, so changing it alters the long-image test everywhere.
         */
        var longImageRatio = 3.0f
    }
}

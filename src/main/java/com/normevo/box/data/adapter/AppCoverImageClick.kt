/*
 * Handles a click on a cover image by opening an XPopup image viewer over coverList at this
 * object's index, with Glide loading the images and an AppCoverListener built on this object.
 */
package com.normevo.box.data.adapter

import android.widget.ImageView
import android.widget.LinearLayout

import app.binding.AppCoverListener
import app.binding.GlideImageLoader
import app.ui.FixedHeightImageView
import com.lxj.xpopup.XPopup

class AppCoverImageClick(
        val thisApply: FixedHeightImageView,
        val index: Int,
        val linearLayout: LinearLayout,
        val height: Int,
        val coverList: List<Any>,
        imageViewList: List<ImageView>
) : AppCoverSource(imageViewList), (Any?) -> Unit {
    /**
     * The clicked view must be an ImageView, or the cast throws.
     */
    override fun invoke(view: Any?) {
        XPopup.Builder(thisApply.context)
            .asImageViewer(
                view as ImageView, index, coverList,
                false, false, -1, -1, -1, true,
                AppCoverListener(this),
                GlideImageLoader()
            ).show()
    }

}

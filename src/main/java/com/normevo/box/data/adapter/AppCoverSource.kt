package com.normevo.box.data.adapter

import android.widget.ImageView

/**
 * What the cover viewer's source-view listener (app.binding.AppCoverListener) reads from the
 * cover click: the cover image views, in the viewer's page order.
 */
abstract class AppCoverSource(@JvmField val imageViewList: List<ImageView>)

package com.app.ui.main.comment.publish

import android.app.Application
import androidx.databinding.ObservableField
import com.peldevia.base.arch.BaseViewModel

/**
 * The comment being written on the publish-comment page; the page's edit box is bound both ways to
 * oComment.
 */
class PublishCommentViewModel(application: Application) : BaseViewModel(application) {
    @JvmField
    val oComment = ObservableField<String>()
}

package com.app.ui.main.comment.publish

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.databinding.event.thread.AddCommentEvent
import app.util.ApkProgressHelper
import com.normevo.box.data.bean.content.TextContent
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.BaseViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Writes a comment on the thread given as "id": `thread/comment/add` with the text, then tells
 * the thread pages (AddCommentEvent).
 */
class PublishCommentViewModel(
    args: Bundle?,
    private val api: MainApi,
    application: Application
) : BaseViewModel(application) {

    val threadId = args?.getInt("id") ?: 0

    /** The comment text, two-way bound to the input. */
    @JvmField
    val oComment = ObservableField<String>()

    val published = MutableLiveData<Boolean>()

    fun publish() {
        val text = oComment.get()
        if (text.isNullOrBlank()) {
            ApkProgressHelper.showToast(getContext(), "请输入内容")
            return
        }
        launchRequest {
            api.addThreadComment(MainApi.AddForumThreadCommentParams(threadId, listOf(TextContent(text))))
        }.setOnSuccess {
            EventBus.getDefault().post(AddCommentEvent(threadId, it))
            published.value = true
        }.setError {
            ApkProgressHelper.showToast(getContext(), it.message ?: "")
        }
    }
}

package app.databinding.event.thread

import com.normevo.box.data.bean.content.CommentInfo

/**
 * A comment was added to thread threadId.
 */
data class AddCommentEvent(val threadId: Int, val comment: CommentInfo)

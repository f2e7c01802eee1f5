/*
 * Predicate that is true for a ForumBoardThread whose id equals the AddCommentEvent's threadId,
 * usable as (ForumBoardThread) -> Boolean.
 */
package com.normevo.box.module.thread.list

import app.databinding.event.thread.AddCommentEvent
import com.normevo.box.data.bean.content.ForumBoardThread

class AddCommentEventFilter(val addCommentEvent: AddCommentEvent) : (ForumBoardThread) -> Boolean {
    override fun invoke(it: ForumBoardThread): Boolean {
        return it.id == addCommentEvent.threadId
    }
}

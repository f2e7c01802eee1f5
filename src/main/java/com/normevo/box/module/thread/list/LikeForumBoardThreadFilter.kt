/*
 * Predicate that is true for a ForumBoardThread whose id equals the LikeForumBoardThreadEvent's
 * threadId, so it can filter or search thread lists.
 */
package com.normevo.box.module.thread.list

import app.databinding.event.thread.LikeForumBoardThreadEvent
import com.normevo.box.data.bean.content.ForumBoardThread

class LikeForumBoardThreadFilter(val likeForumBoardThreadEvent: LikeForumBoardThreadEvent) : (ForumBoardThread) -> Boolean {
    override fun invoke(it: ForumBoardThread): Boolean {
        // Plain id equality, so every thread sharing that id matches.
        return it.id == likeForumBoardThreadEvent.threadId
    }
}

/*
 * Plain data holder linking an id, two users, a forum board thread and an integer like value.
 */
package com.normevo.box.data.bean.forum

import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.sdk.data.AwUserInfo

data class ForumThreadLike(
    val id: Long,
    val user: AwUserInfo?,
    val likedUser: AwUserInfo?,
    val forumBoardThread: ForumBoardThread?,
    val like: Int,

    )

/*
 * Carries one comment: its author, its content items as a list of named parts, its creation time,
 * and optional thread details.
 */
package com.normevo.box.data.bean.content

import com.normevo.sdk.data.AwUserInfo

import java.util.Date

data class CommentInfo(
    val id: Int,
    val user: AwUserInfo?,
    val content: List<BaseContent<*>>?,
    val createAt: Date?,
    val threadUser: AwUserInfo? = null,
    val forumBoardThread:ForumBoardThread? = null,
    val isSupport:Boolean = false
)

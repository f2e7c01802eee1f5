/*
 * Loads one page of forum threads for the video list, filtered by ids and options read from the
 * arguments bundle. Each page is requested by number, then post-processed and synced with the
 * package engine's install state before BaseListViewModel receives it.
 */
package com.normevo.box.module.thread.videolist

import android.app.Application
import android.os.Bundle
import app.ext.ApkActions
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.net.MainApi
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.list.BaseListViewModel
import org.koin.java.KoinJavaComponent

class VideoThreadListViewModel(
    private var args: Bundle?,
    private val api: MainApi,
    application: Application
) : BaseListViewModel<ForumBoardThread>(application) {

    /**
     * Bundle number getters return 0 for missing keys, so takeIf turns both absent and zero ids
     * into null, which leaves that filter out of the request.
     */
    private val userId = args?.getLong("user_id")?.takeIf { it != 0L }
    private val forumId = args?.getInt("forum_id")?.takeIf { it != 0 }
    private val tagId = args?.getInt("tag_id")?.takeIf { it != 0 }
    private val boardId = args?.getInt("board_id")?.takeIf { it != 0 }
    private val boardTagId = args?.getInt("board_tag_id")?.takeIf { it != 0 }
    private var forumThreadTagTitle = args?.getString("forum_thread_tag_title")
    private val forumThreadFollowed = args?.getString("forum_thread_followed")
    override suspend fun loadData(): List<ForumBoardThread> {
        val apkData = KoinJavaComponent.inject(ApkEngine::class.java).value
        // The request asks for the page after the base class's pageIndex, for example page 1 when
        // pageIndex is 0.
        return api.getForumThreads(
            MainApi.ForumThreadListParams(
                userId,
                forumId,
                tagId,
                boardId,
                boardTagId,
                forumThreadTagTitle,
                forumThreadFollowed,
                pageIndex + 1
            )
        ).also { ApkActions.processThreads(it); ApkActions.syncApkStatus(apkData, it) }
    }

}

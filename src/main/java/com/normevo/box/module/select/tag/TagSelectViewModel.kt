/*
 * Loads one page of a board's tags from MainApi for the board id stored in the arguments, and
 * drops tags whose admin flag is set or missing.
 */
package com.normevo.box.module.select.tag

import android.app.Application
import android.os.Bundle
import com.normevo.box.data.bean.forum.ForumBoardTag
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.list.BaseListViewModel

/**
 * 版块的标签
 */
class TagSelectViewModel(
    private val arguments: Bundle,
    private val api: MainApi,
    app: Application
) : BaseListViewModel<ForumBoardTag>(
    application = app
) {

    override suspend fun loadData(): List<ForumBoardTag> {
        // The request page is one-based: pageIndex 0 asks for page 1.
        val tagParams =
            MainApi.TagParams(forumId = arguments.getInt(""), page = pageIndex + 1)
        // tags without an admin flag count as admin-only and are skipped
        val tagList = api.getForumBoardTags(tagParams).filterTo(arrayListOf()) {
            (it.isAdmin ?: true).not()
        }
        return tagList
    }
}

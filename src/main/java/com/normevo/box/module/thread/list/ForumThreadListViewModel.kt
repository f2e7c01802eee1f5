package com.normevo.box.module.thread.list

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.databinding.event.thread.AddCommentEvent
import app.databinding.event.thread.LikeForumBoardThreadEvent
import app.ext.ApkActions
import app.request.ApiRequest
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.net.MainApi
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.cache.RequestCacheStrategy
import com.peldevia.base.arch.list.BaseListViewModel
import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent

/**
 * 帖子列表: `thread` filtered by the page's arguments (user, forum, tag, board, board tag, tag
 * title, followed), with feed ads between the threads when some were loaded.
 */
class ForumThreadListViewModel(
    private val args: Bundle?,
    val api: MainApi,
    application: Application
) : BaseListViewModel<ForumBoardThread>(application) {

    private val userId = args?.getLong("user_id")?.takeIf { it != 0L }
    private val forumId = args?.getInt("forum_id")?.takeIf { it != 0 }
    private val tagId = args?.getInt("tag_id")?.takeIf { it != 0 }
    private val boardId = args?.getInt("board_id")?.takeIf { it != 0 }
    private val boardTagId = args?.getInt("board_tag_id")?.takeIf { it != 0 }
    private val followed = args?.getString("forum_thread_followed")

    /** The category the list shows (forum_thread_tag_title; null for all). */
    var title: String? = args?.getString("forum_thread_tag_title")

    val threads: MutableList<ForumBoardThread> get() = items
    val loading: MutableLiveData<Boolean> get() = loadingLiveData

    /** Banners above the list; none are served, so the banner area stays hidden. */
    val banners = MutableLiveData<List<ForumBoardThread>?>(null)
    val resetVideo = MutableLiveData<Any>()
    /** The threads again after a page the video feed popup asked for. */
    val videoThreads = MutableLiveData<List<ForumBoardThread>>()
    /** Feed ad views loaded for the next page; set to null once used, to load new ones. */
    val feedList = MutableLiveData<ArrayList<View>?>()

    var loaded = false
    var loadMoreRequested = false

    private val cacheKey = javaClass.simpleName + (title ?: "") + (boardId ?: "") + (boardTagId ?: "") + (userId ?: "") +
        (forumId ?: "") + (tagId ?: "") + (followed ?: "")

    override fun isStateEnabled(): Boolean = true

    fun load() {
        loadFirstPage()
    }

    fun reload() {
        loadFirstPage()
    }

    fun loadMore() {
        loadNextPage()
    }

    fun refreshThreads() {
        refreshData()
    }

    override fun loadData(loadType: LoadType): ApiRequest<List<ForumBoardThread>> {
        val request = super.loadData(loadType)
        if (loadType == LoadType.FETCH && items.isEmpty()) {
            // the first page shows what was cached, then refreshes from the net
            request.setCache(RequestCacheStrategy.RequestCacheOnly, ThreadListTypeToken().type, cacheKey)
            request.setOnStart(block = loadDataBlock)
            request.setFinally { startLoading(this@ForumThreadListViewModel) }
        } else if (pageIndex == 0) {
            request.setCache(RequestCacheStrategy.RequestNetAndSaveCache, ThreadListPageTypeToken().type, cacheKey)
        }
        return request
    }

    override suspend fun loadData(): List<ForumBoardThread> {
        val apkEngine = KoinJavaComponent.inject(ApkEngine::class.java).value
        return api.getForumThreads(
            MainApi.ForumThreadListParams(
                userId, forumId, tagId, boardId, boardTagId, title, followed, pageIndex + 1
            )
        ).also {
            ApkActions.processThreads(it)
            ApkActions.syncApkStatus(apkEngine, it)
        }
    }

    override fun onLoadSuccess(data: List<ForumBoardThread>, loadType: LoadType) {
        super.onLoadSuccess(withFeedAds(data), loadType)
        when (loadType) {
            LoadType.FETCH, LoadType.REFRESH -> resetVideo.value = true
            LoadType.MORE -> if (loadMoreRequested) {
                loadMoreRequested = false
                videoThreads.value = items
            }
            else -> {}
        }
    }

    /** Puts the loaded ad views after every fifth thread of the page and asks for new ones. */
    private fun withFeedAds(data: List<ForumBoardThread>): List<ForumBoardThread> {
        val ads = feedList.value
        if (ads.isNullOrEmpty() || data.isEmpty()) return data
        val page = ArrayList<ForumBoardThread>(data)
        ads.forEachIndexed { i, ad ->
            val at = (i + 1) * 5 + i
            if (at <= page.size) page.add(at, ForumBoardThread(ad))
        }
        feedList.value = null
        return page
    }

    @Subscribe
    fun onAddComment(event: AddCommentEvent) {
        items.filter(AddCommentEventFilter(event)).forEach {
            it.forumBoardThreadCommentCount?.run { set(get() + 1) }
        }
    }

    @Subscribe
    fun onLikeThread(event: LikeForumBoardThreadEvent) {
        val like = event.support == 1
        items.filter(LikeForumBoardThreadFilter(event)).forEach {
            if ((it.isSupport?.get() ?: false) != like) {
                it.isSupport?.set(like)
                it.forumBoardThreadLikeCount?.run { set(get() + if (like) 1 else -1) }
            }
        }
    }

    @Subscribe
    fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
        items.forEach { thread -> thread.app?.let { ApkActions.updateApkInfo(it, apkExtendInfo) } }
    }
}

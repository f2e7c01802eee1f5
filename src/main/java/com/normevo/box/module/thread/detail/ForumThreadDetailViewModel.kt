/*
 * Backs a forum thread detail screen by holding the thread in LiveData and paging its comments
 * through BaseListViewModel. The init block takes the thread from the "forum_thread" argument when
 * present, otherwise fetches it by the "id" argument. Empty or failed comment pages keep the page
 * state NORMAL and report the outcome through loadMoreState, so the footer shows it. EventBus
 * handlers refresh APK progress on market entries and add new comments for this thread, while
 * support() sends a like or unlike and updates the cached counts only after the server succeeds.
 */
package com.normevo.box.module.thread.detail

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import e.q.lifecycle.page.PageState
import app.databinding.event.thread.AddCommentEvent
import app.box.bus.thread.event.ThreadSupportEvent
import com.normevo.box.data.bean.content.BaseContent
import com.normevo.box.data.bean.content.CommentInfo
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.bean.content.MarketContent
import com.normevo.box.data.net.MainApi
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.PageStateType
import com.peldevia.base.arch.list.BaseListViewModel
import com.peldevia.base.arch.list.loadmore.LoadMoreState
import app.util.ApkProgressHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ForumThreadDetailViewModel(
    val apkEngine: ApkEngine,
    val args: Bundle?,
    val api: MainApi,
    application: Application
) :
    BaseListViewModel<CommentInfo>(application) {


    /**
     * 是否需要滚动到评论
     */
    val scrollToComment: Boolean

    /**
     * Starts from the "id" argument but is replaced by the parcelled thread's id when one is
     * passed, so every request uses that value.
     */
    var threadId: Int = 0

    val thread = MutableLiveData<ForumBoardThread>()

    val destroyed = MutableLiveData<Boolean>(false)

    val loadMoreState: MutableLiveData<LoadMoreState> = MutableLiveData()

    init {
        threadId = (if (args == null) 0 else args.getInt("id"))
        scrollToComment =
            if (args == null) false else args.getBoolean("scroll_comment")

        val thread1: ForumBoardThread? = if (args == null) null else
            (args.getParcelable("forum_thread"))
        if (thread1 != null) {
            thread1.app?.also {
                (thread1.content as MutableList<BaseContent<*>>).add(0, MarketContent(it))
            }
            thread.value = thread1
            threadId = thread1.id
            ApkProgressHelper.bindApkInfo(apkEngine, thread1.content)
        } else {
            // An id of 0 means no id was given, so no request is made and thread stays empty.
            threadId.takeIf { it != 0 }?.let { id ->
                launchRequest {
                    api.getThread(id).also {
                        ApkProgressHelper.bindApkInfo(apkEngine, it.content)
                    }
                }.setOnSuccess {
                    thread.value = it
                }
            }
        }
    }


    override suspend fun loadData(): List<CommentInfo> {
        // Asks for the page after pageIndex, e.g. pageIndex 0 requests page 1.
        return api.getThreadComments(MainApi.ForumThreadCommentListParams(threadId = threadId, page = pageIndex + 1))
    }

    override fun onRefreshData(data: List<CommentInfo>, isEmptyData: Boolean) {
        super.onRefreshData(data, isEmptyData)

        if (isEmptyData) {
            // NORMAL with LoadType.MORE keeps the list on screen instead of switching the whole
            // page to an empty state.
            getPageState().value = PageState(PageStateType.NORMAL).apply {
                loadType = LoadType.MORE
            }
            // An empty result shows the load-more footer's end state, not an empty page.
            loadMoreState.value = LoadMoreState.STATE_END
        }
    }

    override fun onFetchData(data: List<CommentInfo>, isEmptyData: Boolean) {
        super.onFetchData(data, isEmptyData)

        // A later page that comes back empty is handled the same way as an empty refresh.
        if (isEmptyData) {
            getPageState().value = PageState(PageStateType.NORMAL).apply {
                loadType = LoadType.MORE
            }
            loadMoreState.value = LoadMoreState.STATE_END
        }
    }

    override fun onLoadFail(e: Throwable, type: LoadType) {
        // The type argument is ignored, so even a failed first load leaves the page NORMAL.
        getPageState().value = PageState(PageStateType.NORMAL).apply {
            loadType = LoadType.MORE
        }

        //加载失败时显示错误加载更多
        loadMoreState.value = LoadMoreState.STATE_ERROR
    }

    override fun isStateEnabled(): Boolean {
        return true
    }

    override fun loadFirstPage() {
        super.loadFirstPage()

        // Set to true after every first-page load.
        destroyed.value = true
    }

    /**
     * A support value of 1 likes the thread and any other value unlikes it; cached flags and
     * counts change only in the success callback.
     */
    fun support(support: Int, onSucceed: () -> Unit) {
        threadId.let { id ->
            launchRequest {
                api.submitThreadLike(MainApi.ForumThreadLikeParams(id, support))
            }.setOnSuccess {
                thread.value?.let { value ->
                    if (support == 1) {
                        value.isSupport?.set(true)
                        value.forumBoardThreadLikeCount?.let { ApkProgressHelper.increment(it) }
                    } else {
                        value.isSupport?.set(false)
                        val likeCount = value.forumBoardThreadLikeCount
                        // Lowers the cached count by one, mirroring the increment on like.
                        likeCount?.set(likeCount.get() - 1)
                    }
                }
                // Posted after any success, even when thread holds no value.
                EventBus.getDefault().post(ThreadSupportEvent(threadId, support))
                onSucceed()
            }
        }
    }

    @Subscribe
    fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
        // Each MarketContent entry in the thread's content gets the update.
        thread.value?.content?.forEach {
            if (it is MarketContent) {
                ApkProgressHelper.updateApkInfo(it.data, apkExtendInfo)
            }
        }
    }

    @Subscribe
    fun addCommentEvent(event: AddCommentEvent) {
        // Comments for other threads are ignored.
        if (event.threadId == threadId) {
            //评论数刚好满页时重新加载，否则直接插入到顶部
            if (items.size % 20 == 0) {
                refreshData()
            } else {
                items.add(0, event.comment)
                // The same list is assigned again so observers are notified of the insertion.
                itemsLiveData.value = items
            }
        }
    }
}

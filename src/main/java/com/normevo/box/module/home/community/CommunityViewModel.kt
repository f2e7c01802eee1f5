/*
 * Loads the community forum list, reading the saved list from cache on the first load and then
 * refreshing it from the network. On that first load with no items, the request reads cache only.
 * When it finishes, the loading flag is set and refreshData runs 500 ms later. Later loads of page
 * 0 fetch from the network and save the result under the same cache key.
 */
package com.normevo.box.module.home.community

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.request.ApiRequest
import com.normevo.box.data.bean.forum.Forum
import com.normevo.box.data.net.MainApi
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.cache.RequestCacheStrategy
import com.peldevia.base.arch.cache.TypeHelper
import com.peldevia.base.arch.list.BaseListViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommunityViewModel(private val mainApi: MainApi, application: Application) :
    BaseListViewModel<Forum>(application) {

    val moreLiveData = MutableLiveData<Any>()

    /**
     * The class's simple name is the cache key, so the cache-only read and the network save share
     * one entry.
     */
    private val cacheKey = javaClass.simpleName

    /**
     * Limits the cache-only path to one run per view model, even if the cache leaves items empty.
     * Without it, each delayed refresh would again find no items and read the cache instead of the
     * network.
     */
    private var loadStarted = false

    override fun loadData(type: LoadType): ApiRequest<List<Forum>> {
        val request = super.loadData(type)
        if (items.size == 0 && !loadStarted) {
            // 首次加载只读缓存，结束后延时再刷新
            loadStarted = true
            request.setCache(
                RequestCacheStrategy.RequestCacheOnly,
                ForumListCacheType().type,
                cacheKey
            )
            request.setOnStart {

            }
            request.setFinally {
                loadingLiveData.value = true
                // The network refresh starts 500 ms after the cache-only request finishes, whether
                // or not the cache held any forums.
                launch(coroutineContext) {
                    delay(500)
                    refreshData()
                }
            }
        } else if (pageIndex == 0) {
            request.setCache(
                RequestCacheStrategy.RequestNetAndSaveCache,
                ForumListNetType().type,
                cacheKey
            )
        }
        return request
    }

    override suspend fun loadData(): List<Forum> {
        return mainApi.getForums()
    }
    /**
     * Each subclass supplies the generic List<Forum> type that is passed to setCache with its
     * matching strategy.
     */
    class ForumListCacheType: TypeHelper<List<Forum>>()
    class ForumListNetType: TypeHelper<List<Forum>>()
}

/*
 * Loads pages of search results for the result list, reading its query state from the fragment
 * arguments. For the first page, loadData reuses a result passed in the arguments if there is one;
 * otherwise it calls MainApi with the next page number. It then attaches APK size information to
 * app and thread entries and may put an ad row first. On the first page only, it also inserts hot
 * and related keyword rows. APK events received through the @Subscribe method refresh the sizes on
 * app items that are already loaded.
 */
package com.normevo.box.module.search.result

import android.app.Application
import android.os.Bundle
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.bean.search.AnySearchResultDataItem
import com.normevo.box.data.bean.search.AppSearchResultDataItem
import com.normevo.box.data.bean.search.BaseSearchResultDataItem
import com.normevo.box.data.bean.search.HotSearchSearchResultDataItem
import com.normevo.box.data.bean.search.RelativeSearchSearchResultDataItem
import com.normevo.box.data.bean.search.SearchResult
import com.normevo.box.data.bean.search.ThreadSearchResultDataItem
import com.normevo.box.data.net.MainApi
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.list.BaseListViewModel
import common.data.apk.info.ApkChannelReader
import kotlin.math.min
import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent

class SearchResultListViewModel(bundle: Bundle?,
                                val mainApi: MainApi,
                                application: Application
) : BaseListViewModel<BaseSearchResultDataItem<*>>(application) {

    /**
     * All four values are null when there are no arguments. With arguments, a missing "facet" key
     * becomes "all", and a missing "open_correct" key reads as false.
     */
    var searchAllResult: SearchResult? = bundle?.getParcelable("search_all_result")
    var searchText: String? = bundle?.getString("search_text")
    var facet: String? = bundle?.getString("facet", "all")
    var openCorrect: Boolean? = bundle?.getBoolean("open_correct")

    val apkEngine: ApkEngine = KoinJavaComponent.inject(ApkEngine::class.java).value

    override fun isStateEnabled() = true

    override suspend fun loadData(): List<BaseSearchResultDataItem<*>> {
        // Loading stops here only when the query text or the facet is missing and there is also no
        // preloaded result.
        if (searchText == null || facet == null) {
            if (searchAllResult == null) {
                return emptyList()
            }
        }

        val items = arrayListOf<BaseSearchResultDataItem<*>>()

        // An empty list means this is the first load, so the preloaded result stands in for the
        // first request. Later pages ask for pageIndex + 1, and a null openCorrect is sent as
        // true.
        val searchResult = if (searchAllResult != null && this.items.isEmpty()) {
            searchAllResult!!
        } else {
            val params = MainApi.SearchParams(searchText!!, facet!!,
                    pageIndex + 1, openCorrect ?: true)
            mainApi.search(params)
        }

        searchResult.list.forEach { searchResultDataItem ->
            if (searchResultDataItem is AppSearchResultDataItem) {
                ApkChannelReader.attachApkSize(searchResultDataItem.entity, apkEngine)
            } else if (searchResultDataItem is ThreadSearchResultDataItem) {
                ApkChannelReader.attachApkSize(searchResultDataItem.entity)
            }
        }

        if (UserManager.mAdIsOpen) {
            // While ads are enabled, each non-empty page gets a leading ad row, unless its first
            // result is already an ad.
            if (searchResult.list.isNotEmpty() && searchResult.list[0].type != "ad") {
                items.add(AnySearchResultDataItem("ad", Bundle()))
            }
        }

        items.addAll(searchResult.list)

        // 添加热恋搜索和相关搜索
        if (this.items.isEmpty()) {
            // 热门搜索
            if (!searchResult.hotKeyword.isNullOrEmpty()) {
                // The hot row goes in at index min(3, result count) of this page's list. For
                // example, with an ad plus 10 results it lands at index 3, after two results. With
                // 2 results and no ad it lands at index 2, which is the end.
                items.add(min(3,
                        searchResult.list.size), HotSearchSearchResultDataItem(searchResult.hotKeyword!!))
            }
            // 相关搜索
            if (!searchResult.relatedKeyword.isNullOrEmpty()) {
                // The related row uses the same rule with min(8, result count), applied after the
                // hot row has been inserted. With an ad, a hot row and 10 results, it goes in at
                // index 8.
                items.add(min(8,
                        searchResult.list.size), RelativeSearchSearchResultDataItem(searchResult.relatedKeyword!!))
            }
        }

        return items
    }

    @Subscribe
    fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
        items.forEach {
            if (it is AppSearchResultDataItem) {
                ApkChannelReader.attachApkSize(it.entity, apkExtendInfo)
            }
        }
    }

}

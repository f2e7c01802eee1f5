/*
 * Runs a paged list screen: each load goes through launchRequest, loaded rows collect in items,
 * and they are published through itemsLiveData along with a page state tagged with the load type.
 * loadFirstPage, loadNextPage and refreshData set the paging counters and call loadData, which
 * attaches start, success, error and finally callbacks to the request. On success, onLoadSuccess
 * picks a handler by LoadType. isLoading and isEmpty are written by those callbacks and read by
 * canLoadMore to decide whether more paging is allowed.
 */
package com.peldevia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import e.q.lifecycle.page.PageState
import app.base.list.PagedDataSource
import app.request.ApiRequest
import com.peldevia.base.arch.BaseViewModel
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.PageStateType
import timber.log.Timber

abstract class BaseListViewModel<T>(application: Application) : BaseViewModel(application), PagedDataSource<T> {


    /**
     * Set true when the request starts and cleared in its finally callback, so it is true only
     * while a load is running.
     */
    var isLoading = false
    /**
     * Set true when a fetch, more or prepend load returns no rows; an empty refresh leaves it
     * false.
     */
    var isEmpty = false

    /**
     * Offset for the next load: 0 for the first page or a refresh, items.size for a next page.
     */
    var startIndex = 0
    /**
     * Number of pages loaded so far. For example, after a fetch and one next page it is 2, so the
     * next loadNextPage requests pageIndex 2.
     */
    var pageCount = 0
    var pageIndex = 0

    val items: MutableList<T> = mutableListOf()
    /**
     * Holds the same list object as items, so changes reach observers only when notifyItems sets
     * the value again.
     */
    val itemsLiveData = MutableLiveData<List<T>>(items)

    val loadingLiveData = MutableLiveData(isLoading)


    /**
     * The request block calls the parameterless loadData. Every callback is attached before the
     * request is returned.
     */
    open fun loadData(loadType: LoadType): ApiRequest<List<T>> {
        val request = launchRequest {
            loadData()
        }
        request.setOnStart {
            // locks on the coroutine scope of the request
            synchronized(this) {
                isLoading = true
            }
            Timber.d("onLoadStart:${this@BaseListViewModel.hashCode()} loadType $loadType mPagetIndex $pageIndex mStartIndex $startIndex")

            // A refresh keeps the page state NORMAL, while every other load type reports LOADING.
            getPageState().value = PageState(
                when (loadType) {
                    LoadType.FETCH -> PageStateType.LOADING
                    LoadType.REFRESH -> PageStateType.NORMAL
                    LoadType.MORE -> PageStateType.LOADING
                    LoadType.PRE -> PageStateType.LOADING
                }
            ).apply {
                this.loadType = loadType
            }
        }
        request.setOnSuccess {
            onLoadSuccess(it, loadType)
        }
        request.setError {
            onLoadFail(it, loadType)
        }
        // Runs after both success and error, so canLoadMore can return true again.
        request.setFinally {
            synchronized(this) {
                isLoading = false
            }
        }
        return request
    }

    /**
     * Reports ERROR only; items and the paging counters stay as they were.
     */
    open fun onLoadFail(it: Throwable, loadType: LoadType) {
        Timber.d("onLoadFail:@%s loadType %s fail %s", hashCode(), loadType, it.message)
        getPageState().value = PageState(PageStateType.ERROR).apply {
            this.loadType = loadType
        }
    }

    open fun onLoadSuccess(data: List<T>, loadType: LoadType) {
        Timber.d("onLoadSuccess:@%s loadType %s datasize %s", hashCode(), loadType, data.size)
        val isEmptyData = data.isEmpty()
        when (loadType) {
            LoadType.FETCH -> {
                onFetchData(data, isEmptyData)
            }
            LoadType.REFRESH -> {
                onRefreshData(data, isEmptyData)
            }
            LoadType.MORE -> {
                onMoreData(data, isEmptyData)
            }
            LoadType.PRE -> {
                // An empty prepend leaves items unchanged but sets isEmpty, which stops
                // canLoadMore.
                if (isEmptyData) {
                    isEmpty = true
                    getPageState().value = PageState(PageStateType.EMPTY).apply {
                        this.loadType = loadType
                    }
                } else {
                    isEmpty = false
                    items.addAll(0, data)
                    // Prepending a page raises pageCount, so the next loadNextPage computes a
                    // larger pageIndex.
                    pageCount++
                    getPageState().value = PageState(PageStateType.NORMAL).apply {
                        this.loadType = loadType
                    }
                    notifyItems()
                }
            }
        }
    }

    open fun onFetchData(data: List<T>, isEmptyData: Boolean) {
        if (isEmptyData) {
            items.clear()
            // The empty list is published before the EMPTY state is set.
            notifyItems()
            isEmpty = true
            getPageState().value = PageState(PageStateType.EMPTY).apply {
                this.loadType = LoadType.FETCH
            }
        } else {
            isEmpty = false
            items.clear()
            insertData(data)
            notifyItems()
            // loadFirstPage reset this to 0, so a successful fetch leaves it at 1.
            pageCount++
            getPageState().value = PageState(PageStateType.NORMAL).apply {
                this.loadType = LoadType.FETCH
            }
        }
    }

    open fun onRefreshData(data: List<T>, isEmptyData: Boolean) {
        if (isEmptyData) {///返回空数据时，则是加载数据成功（服务器接口成功），数据为空
            items.clear()
            notifyItems()
            // Unlike an empty fetch, this leaves paging enabled.
            isEmpty = false
            getPageState().value = PageState(PageStateType.EMPTY).apply {
                this.loadType = LoadType.REFRESH
            }
        } else {
            items.clear()
            insertData(data)
            isEmpty = false
            notifyItems()
            // Set directly to 1 because refreshData does not reset the counter.
            pageCount = 1
            getPageState().value = PageState(PageStateType.NORMAL).apply {
                this.loadType = LoadType.REFRESH
            }
        }
    }

    open fun onMoreData(data: List<T>, isEmptyData: Boolean) {
        // Existing items are kept; only paging is stopped.
        if (isEmptyData) {
            isEmpty = true
            getPageState().value = PageState(PageStateType.EMPTY).apply {
                this.loadType = LoadType.MORE
            }
        } else {
            isEmpty = false
            insertData(data)
            pageCount++
            notifyItems()
            getPageState().value = PageState(PageStateType.NORMAL).apply {
                this.loadType = LoadType.MORE
            }
        }
    }

    override fun onPageEnter() {
        loadFirstPage()
    }

    open fun loadFirstPage() {
        startIndex = 0
        pageIndex = 0
        pageCount = 0
        loadData(LoadType.FETCH)
    }

    open fun loadNextPage() {
        pageIndex = pageCount
        // Items loaded by earlier pages and by prepends both count toward the offset.
        startIndex = items.size
        loadData(LoadType.MORE)
    }

    open fun refreshData() {
        startIndex = 0
        // pageCount is not reset here, so a failed refresh leaves the old count in place.
        pageIndex = 0
        loadData(LoadType.REFRESH)
    }

    fun notifyItems() {
        itemsLiveData.value = items
    }

    /**
     * Only changes the list; the caller must call notifyItems to publish it.
     */
    fun insertData(data: List<T>, pre: Boolean = false) {
        if (pre) {
            items.addAll(0, data)
        } else {
            items.addAll(data)
        }
    }

    /**
     * False once a load returned no rows or while a request is running.
     */
    open fun canLoadMore(): Boolean {
        return synchronized(this) {
            !isEmpty && !isLoading
        }
    }

}

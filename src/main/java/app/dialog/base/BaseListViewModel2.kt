package app.dialog.base

import android.app.Application
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.list.BaseListViewModel

/**
 * A list view model whose pages come from loadList, with hooks for its pages: onListLoaded after
 * a first or further page (isEnd when it brought nothing), onListRefreshed after a refresh,
 * onRefresh when a refresh starts, onLoadError on a failed load; updateItems replaces the rows.
 */
abstract class BaseListViewModel2<T>(application: Application) : BaseListViewModel<T>(application) {

    /** The rows shown. */
    val dataList: List<T>
        get() = items

    abstract suspend fun loadList(): List<T>

    override suspend fun loadData(): List<T> = loadList()

    override fun onFetchData(data: List<T>, isEmptyData: Boolean) {
        super.onFetchData(data, isEmptyData)
        onListLoaded(data, isEmptyData)
    }

    override fun onMoreData(data: List<T>, isEmptyData: Boolean) {
        super.onMoreData(data, isEmptyData)
        onListLoaded(data, isEmptyData)
    }

    override fun onRefreshData(data: List<T>, isEmptyData: Boolean) {
        super.onRefreshData(data, isEmptyData)
        onListRefreshed(data, isEmptyData)
    }

    override fun refreshData() {
        onRefresh()
        super.refreshData()
    }

    override fun onLoadFail(it: Throwable, loadType: LoadType) = onLoadError(it, loadType)

    open fun onListLoaded(list: List<T>, isEnd: Boolean) {}

    open fun onListRefreshed(list: List<T>, isEnd: Boolean) {}

    open fun onRefresh() {}

    open fun onLoadError(throwable: Throwable, loadType: LoadType) = super.onLoadFail(throwable, loadType)

    /** Shows [list] as the rows. */
    open fun updateItems(list: List<T>, loadType: LoadType) {
        items.clear()
        insertData(list)
        notifyItems()
    }
}

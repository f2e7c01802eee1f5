package app.dialog.base

import android.app.Application
import com.peldevia.base.arch.list.BaseListViewModel

/**
 * A list view model whose rows come all at once (no pages): loadList gives them.
 */
abstract class BaseListViewModel2<T>(application: Application) : BaseListViewModel<T>(application) {

    abstract suspend fun loadList(): List<T>

    override suspend fun loadData(): List<T> = loadList()
}

/*
 * Holds the search screen state as data-binding observables and LiveData. On creation it searches
 * any "search_text" argument and fetches hot search blocks. A HotSearchEvent starts a search the
 * same way. submitQuery is the one path into a search: it cleans the text, updates the query and
 * history, switches from suggestions to results, and starts requestSearch, whose result goes to
 * setSearchResult. The optional callback is told of each step in a fixed order.
 */
package app.search

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.search.Facet
import com.normevo.box.data.bean.search.HotSearchEvent
import com.normevo.box.data.bean.search.SearchResult
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.search.fetchHotSearchBlocks
import com.normevo.box.module.search.requestSearch
import com.normevo.box.module.search.setHotSearchBlocks
import com.normevo.box.module.search.setSearchResult
import com.peldevia.base.arch.BaseViewModel
import org.greenrobot.eventbus.Subscribe

class SearchViewModel(
        val arguments: Bundle?,
        val searchApi: MainApi, application: Application
) : BaseViewModel(application) {

    var searchHistory = ObservableArrayList<String>()
    var queryText = ObservableField<String>()
    var showSuggestions = ObservableBoolean(false)
    var isSearching = ObservableBoolean(false)
    var showResults = ObservableBoolean(false)
    val blocks = MutableLiveData<List<BaseBlock<*>>>()
    var callback: SearchCallback? = null
    var lastQuery: String? = null
    var searchResult = MutableLiveData<SearchResult>()
    var facet = MutableLiveData<Facet>()
    /**
     * Set by each submitQuery call from its parameter.
     */
    var isUserQuery = true

    init {
        val str = arguments?.getString("search_text")
        if (!TextUtils.isEmpty(str)) {
            // This runs inside init while callback is still null, so no callback methods fire for
            // this first query.
            submitQuery(str, true)
        }

        launchRequest { fetchHotSearchBlocks() }
            .setOnSuccess { setHotSearchBlocks(it) }
    }

    @Subscribe
    fun hotSearchEvent(hotSearchEvent: HotSearchEvent) {
        submitQuery(hotSearchEvent.searchTxt, true)
    }

    fun submitQuery(trim: String?, isUserQuery: Boolean = true) {
        // A null query returns at once and changes nothing.
        var s = trim ?: return
        // Characters up to and including space are trimmed from both ends, then every inner
        // newline is removed, so "  a\nb " becomes "ab".
        s = s.trim { it <= ' ' }.replace("\n", "")
        if (s == "") return

        this.isUserQuery = isUserQuery
        callback?.onSearchStarted()
        queryText.set(s)
        callback?.onQueryReset()

        // History keeps at most 10 entries, newest first
        var size = searchHistory.size
        // A repeated query is taken out of its old slot, so it ends up only once, at the front.
        if (searchHistory.contains(s)) {
            callback?.onHistoryItemRemoved(searchHistory.indexOf(s))
            searchHistory.remove(s)
            --size
        } else if (size > 9) {
            callback?.onHistoryItemRemoved(9)
            searchHistory.removeAt(9)
            --size
        }

        // Appending grows the list by one so the loop can shift every entry one place right. For
        // [a,b,c] and query d: [a,b,c,""] becomes [a,a,b,c], then index 0 is set to give
        // [d,a,b,c].
        searchHistory.add("")

        while (size >= 1) {
            searchHistory[size] = searchHistory[size - 1]
            --size
        }

        // At this point index 0 still holds the old front entry, because the new query is stored
        // on the next line.
        callback?.onQueryAccepted(s)
        searchHistory[0] = s
        callback?.onHistoryUpdated(searchHistory)
        showSuggestions.set(false)
        showResults.set(true)
        callback?.onQueryChanged(s)
        isSearching.set(true)

        launchRequest { requestSearch(s) }.setOnSuccess { setSearchResult(it) }
    }

    interface SearchCallback {
        fun onHistoryItemRemoved(index: Int)
        fun onQueryAccepted(query: String)
        fun onSuggestionsShown(suggestions: List<String>)
        fun onResultsCleared()
        fun onQueryChanged(query: String)
        fun onSearchStarted()
        fun onHistoryUpdated(history: List<String>)
        fun onEmptyResult()
        fun onRetry()
        fun onQueryReset()
    }

    override fun isStateEnabled(): Boolean = true
}

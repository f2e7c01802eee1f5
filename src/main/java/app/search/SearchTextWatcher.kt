/*
 * Reacts to changes in the search query field. A value equal to the last query seen is ignored. An
 * emptied query refocuses the edit box, raises the keyboard and hides both suggestions and
 * results. Other text shows the suggestions and requests them, handing the list to
 * deliverSuggestions.
 */
package app.search

import android.content.Context
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.Observable
import com.normevo.box.R
import com.normevo.box.module.search.SearchFragment
import com.normevo.box.module.search.deliverSuggestions
import com.normevo.box.module.search.fetchSearchSuggestions

class SearchTextWatcher(private val fragment: SearchFragment) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        val viewModel = fragment.getViewModel()
        // The String? equals treats two nulls as equal, so a repeated null query also returns
        // here.
        if (viewModel.queryText.get().equals(viewModel.lastQuery)) return
        // The query is recorded before branching, so a later notification with the same text stops
        // at the check above.
        viewModel.lastQuery = viewModel.queryText.get()
        // TextUtils.isEmpty is true for both null and "", so both take the cleared-query path.
        if (TextUtils.isEmpty(viewModel.queryText.get())) {
            fragment.view?.findViewById<EditText>(R.id.edit)?.let {
                val inputMethodManager = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                it.requestFocus()
                inputMethodManager.showSoftInput(it, 0)
            }
            viewModel.showSuggestions.set(false)
            viewModel.showResults.set(false)
        } else {
            viewModel.showSuggestions.set(true)
            viewModel.run {
                // A null query skips the suggestion request.
                queryText.get()?.let {
                    viewModel.launchRequest { viewModel.fetchSearchSuggestions(it) }
                        .setOnSuccess { list -> viewModel.deliverSuggestions(list) }
                }
            }
        }
    }
}

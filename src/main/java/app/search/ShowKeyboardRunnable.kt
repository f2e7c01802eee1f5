package app.search

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.normevo.box.R
import com.normevo.box.module.search.SearchFragment

/** Focuses the search box and opens the keyboard (the fragment's view may be gone by then). */
class ShowKeyboardRunnable(private val fragment: SearchFragment) : Runnable {
    override fun run() {
        val edit = fragment.view?.findViewById<EditText>(R.id.edit) ?: return
        edit.requestFocus()
        (edit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
    }
}

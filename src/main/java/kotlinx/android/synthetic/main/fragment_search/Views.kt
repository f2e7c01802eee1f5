/*
 * Getters search by id through requireView on every read, so they throw outside the fragment's
 * view lifetime or when an id is missing.
 */
package kotlinx.android.synthetic.main.fragment_search

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.normevo.box.R
import com.qmuiteam.qmui.widget.QMUIFloatLayout

// Views of layout fragment_search used through kotlinx.android.synthetic (SearchFragment).
val Fragment.edit: EditText get() = requireView().findViewById<EditText>(R.id.edit)!!
/**
 * historyLayout is QMUI's float layout, which wraps its children onto new rows.
 */
val Fragment.historyLayout: QMUIFloatLayout get() = requireView().findViewById<QMUIFloatLayout>(R.id.historyLayout)!!
val Fragment.hotRecycleView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.hotRecycleView)!!

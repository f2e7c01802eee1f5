package kotlinx.android.synthetic.main.fragment_base_list_with_header2

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.normevo.box.R

// Views of layout fragment_base_list_with_header2 used through kotlinx.android.synthetic (GameListFragment).
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

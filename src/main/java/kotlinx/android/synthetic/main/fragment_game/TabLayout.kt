package kotlinx.android.synthetic.main.fragment_game

import androidx.fragment.app.Fragment
import com.normevo.box.R
import com.normevo.box.widget.itab.IQMUITabSegment

// tabLayout of layout fragment_game (RankFragment).
val Fragment.tabLayout: IQMUITabSegment get() = requireView().findViewById<IQMUITabSegment>(R.id.tabLayout)!!

package kotlinx.android.synthetic.main.fragment_game

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.normevo.box.R

// Views of layout fragment_game used through kotlinx.android.synthetic (RankFragment).
// tabLayout (an IQMUITabSegment) is declared in TabLayout.kt of this package.
val Fragment.viewPager: ViewPager get() = requireView().findViewById<ViewPager>(R.id.viewPager)!!

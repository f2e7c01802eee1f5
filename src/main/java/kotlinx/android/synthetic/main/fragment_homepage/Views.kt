/*
 * Lookups run through requireView on every read, so use them only while the fragment has a view,
 * between onCreateView and onDestroyView.
 */
package kotlinx.android.synthetic.main.fragment_homepage

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.normevo.box.R

// Views of layout fragment_homepage used through kotlinx.android.synthetic (HomePageFragment).
val Fragment.viewPager: ViewPager get() = requireView().findViewById<ViewPager>(R.id.viewPager)!!
val Fragment.tabLayout: TabLayout get() = requireView().findViewById<TabLayout>(R.id.tabLayout)!!

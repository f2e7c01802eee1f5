/*
 * Each getter calls requireView, so it throws when the fragment has no view yet or no longer has
 * one. Each getter also searches by id on every read, and the !! throws if the layout lacks that
 * id.
 */
package kotlinx.android.synthetic.main.fragment_forum_board

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.normevo.box.R
import com.qmuiteam.qmui.widget.QMUIViewPager

// Views of layout fragment_forum_board used through kotlinx.android.synthetic (ForumBoardFragment).
val Fragment.toolbar: Toolbar get() = requireView().findViewById<Toolbar>(R.id.toolbar)!!
val Fragment.appBarLayout: AppBarLayout get() = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)!!
/**
 * Typed as QMUIViewPager, the QMUI library's pager, rather than the plain ViewPager.
 */
val Fragment.viewPager: QMUIViewPager get() = requireView().findViewById<QMUIViewPager>(R.id.viewPager)!!
val Fragment.tabLayout: TabLayout get() = requireView().findViewById<TabLayout>(R.id.tabLayout)!!

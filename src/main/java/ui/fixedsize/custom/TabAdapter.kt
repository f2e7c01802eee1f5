/*
 * Builds the tab list for FragmentTabAdapter from the shared TABS list, dropping the second entry
 * under the isOpenApk and size check. The removal changes TABS itself, so every later instance
 * sees the shorter list. The fragment classes come from the separate FRAGMENTS list.
 */
package ui.fixedsize.custom

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.normevo.box.R
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.module.home.application.ApplicationFragment
import com.normevo.box.module.home.game.RankFragment
import com.normevo.box.module.home.homepage.HomePageFragment
import com.normevo.box.module.home.playing.v2.PlayingFragmentV2
import com.normevo.box.module.home.profile.ProfileFragment
import com.normevo.box.widget.tab.StableFragmentTabHost

class TabAdapter @JvmOverloads constructor(
        tabHost: StableFragmentTabHost?,
        frgManager: FragmentManager?,
        context: Context
) : FragmentTabAdapter(tabHost!!, frgManager!!, context) {
	
	private val tabItems: Array<IntArray>
	private val context: Context
	
	init {
		this.context = context
		// the shared tab list itself is changed
		val tabs = TABS
		if (!UserManager.isOpenApk(context) && TABS.size == 4) {
			tabs.removeAt(1)
		}
		// Copies the list into an array here, so later changes to TABS do not reach this adapter.
		this.tabItems = tabs.toTypedArray()
		
	}

	/** Each tab's title string resource and icon drawable resource, in tab order. */
	val tabConfig: Array<IntArray>
		get() = tabItems
	
	/**
	 * The position is the index of the clicked tab in tabConfig order.
	 */
	interface OnTabClickListener {
		fun onTabClick(v: View?, position: Int)
	}
	
	companion object {
		/** Each tab's fragment class, in tab order. */
		val FRAGMENT_CLASSES
			get() = FRAGMENTS

		/**
		 * Each entry pairs a title string resource with an icon drawable resource. The order must
		 * line up with FRAGMENTS, because tabs and fragments are matched by index.
		 */
		private val TABS = arrayListOf(
			intArrayOf(R.string.tab_app, R.drawable.ic_tab_yingyong),
			intArrayOf(R.string.tab_thread, R.drawable.ic_tab_guangchang),
			intArrayOf(R.string.tab_make_money, R.drawable.ic_aw_tc_sguanbi),
			intArrayOf(R.string.tab_rank, R.drawable.ic_tab_ranking),
			intArrayOf(R.string.tab_profile, R.drawable.ic_tab_wode)
		)
		private val FRAGMENTS = arrayListOf(
			ApplicationFragment::class.java,
			HomePageFragment::class.java,
			PlayingFragmentV2::class.java,
			RankFragment::class.java,
			ProfileFragment::class.java
		)
	}
}

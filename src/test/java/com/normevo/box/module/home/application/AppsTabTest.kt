package com.normevo.box.module.home.application

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.normevo.box.AppStart
import com.normevo.box.BoxStandIn
import com.normevo.box.R
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.home.HomePages.await
import com.normevo.box.module.home.HomePages.openTab
import com.normevo.box.standin.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 5: the Apps tab, its index blocks and one page per app category, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // a tall phone: every block of the index is laid out
class AppsTabTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun up() { server = BoxStandIn.start() }

        @AfterClass @JvmStatic fun down() = BoxStandIn.stop(server)
    }

    private fun HomeActivity.apps() = supportFragmentManager.fragments.filterIsInstance<ApplicationFragment>().single()

    /** The view of the category page now shown. */
    private fun HomeActivity.page(): View? = apps().currentFragment?.view

    @Test
    fun theAppsTabShowsTheIndexBlocksAndEachCategorysApps() {
        val home = openTab(0)
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)!!
        await("the category tabs", { tabs }) { it == listOf("推荐", "Games", "Tools") }
        // page 0, app:index: banners, category icons, a line list, an ad (none), a big banner, a vertical list
        assertEquals(listOf("Action", "Puzzle", "Rank", "Action", "更多", "Star Runner", "Action · Action", "Pocket Racer", "Action · Action",
            "New", "Sky Garden", "Puzzle · Puzzle", "361B", "Puzzle", "更多", "Block Tower", "Puzzle · Puzzle", "Sky Garden", "Puzzle · Puzzle",
            "Tap Quiz", "Puzzle · Puzzle"), await("the index blocks", { home.page() }) { it.contains("Tap Quiz") })
        // a category's page lists the apps of its children, with its chip row
        tabs.getTabAt(1)!!.select()
        val games = await("the Games page", { home.page() }) { it.contains("Tap Quiz") }
        assertEquals(listOf("Star Runner", "Block Tower", "Sky Garden", "Pocket Racer", "Tap Quiz"), games.filter { it in titles })
        assertEquals(listOf("Style", "Hot", "New"), AppStart.texts(home.apps().mViewBinding.category))
    }

    private val titles = setOf("Star Runner", "Block Tower", "Sky Garden", "Pocket Racer", "Tap Quiz")
}

/*
 * Drives the Rank tab of the home screen against a BoxStandIn server that is started once for the
 * class and stopped after it. The test opens home tab 3 and waits for the RankFragment's single
 * "Top" block tab. It then reads the texts of the current list page and checks that each app's
 * number sits just before its title. A row tap must open that app's detail, and the rank page's
 * search view must open the search page with its hot blocks filled.
 */
package com.normevo.box.module.home.game

import com.normevo.box.BoxStandIn
import com.normevo.box.R
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.module.home.HomePages.await
import com.normevo.box.module.home.HomePages.openTab
import com.normevo.box.module.home.HomePages.opened
import com.normevo.box.module.home.HomePages.tap
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.module.search.SearchFragment
import com.normevo.box.standin.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Rank tab, one numbered list per block of rank:index, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class RankTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun up() { server = BoxStandIn.start() }

        @AfterClass @JvmStatic fun down() = BoxStandIn.stop(server)
    }

    @Test
    fun theRankTabNumbersTheAppsOfEachBlockInItsOrder() {
        val home = openTab(3)
        // A lambda, so each call looks the fragment up again; singleOrNull gives null while no
        // RankFragment is added yet, rather than throwing.
        val rank = { home.supportFragmentManager.fragments.filterIsInstance<RankFragment>().singleOrNull() }
        await("the block tabs", { rank()?.view?.findViewById(R.id.tabLayout) }) { it == listOf("Top") }
        val list = { rank()!!.currentFragment?.view }
        // The returned texts are in screen order, which the two assertions below rely on.
        val texts = await("the ranked apps", list) { it.contains("Tap Quiz") }
        // each app's number is its place in the block (Pocket Racer's own rank field says 4)
        val titles = listOf("Star Runner", "Block Tower", "Pocket Racer", "Sky Garden", "Tap Quiz")
        // Each title's number is the text just before it. For "Pocket Racer" at index i, texts[i -
        // 1] must be "3". A title missing from texts, or first in it, makes the index negative and
        // the lookup throws.
        assertEquals(listOf("1", "2", "3", "4", "5"), titles.map { texts[texts.indexOf(it) - 1] })
        // The filter keeps screen order, so this fails if the rows show in any order other than
        // the listed one.
        assertEquals(titles, texts.filter { it in titles })
        // a row opens its app's detail; the search bar the search
        tap(list()!!, "Pocket Racer")
        val detail = opened(AppDetailFragment::class.java)
        // The detail page gets the tapped app as the "app" extra, and Pocket Racer's id is 5.
        assertEquals(5L, detail.intent.getParcelableExtra<MarketInfo>("app")!!.id)
        await("its detail", { detail.window.decorView }) { it.contains("Race in your pocket.") }
        // The search view belongs to the rank fragment's own view, not to the list page, so it is
        // looked up from there.
        rank()!!.requireView().findViewById<android.view.View>(R.id.search)!!.performClick()
        val search = opened(SearchFragment::class.java)
        await("the hot blocks", { search.findViewById(R.id.hotRecycleView) }) { it.contains("Tap Quiz") }
    }
}

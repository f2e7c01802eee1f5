package com.normevo.box.module.home.application

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.normevo.box.AppStart
import com.normevo.box.BoxStandIn
import com.normevo.box.R
import com.normevo.box.awaitMain
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.databinding.ItemBlockSubitemImageBannerBinding
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.home.HomePages.await
import com.normevo.box.module.home.HomePages.openTab
import com.normevo.box.module.home.HomePages.opened
import com.normevo.box.module.home.HomePages.tap
import com.normevo.box.module.home.game.detail.AppDetailFragment
import com.normevo.box.module.home.game.list.GameListFragment
import com.normevo.box.module.home.profile.task.backpack.BackpackFragment
import com.normevo.box.module.search.SearchFragment
import com.normevo.box.module.setting.protocol.ProtocolActivity
import com.normevo.box.signInBox
import com.normevo.box.standin.StandInServer
import com.to.aboomy.pager2banner.Banner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Apps tab, its index blocks and one page per app category, against the stand-in. */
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
        // page 0, app:index: banners, category icons, a line list, an ad (none), a big banner, a vertical list, a tag grid
        assertEquals(listOf("Action", "Puzzle", "Rank", "Action", "更多", "Star Runner", "Action · Action", "Pocket Racer", "Action · Action",
            "New", "Sky Garden", "Puzzle · Puzzle", "4KB", "Puzzle", "更多", "Block Tower", "Puzzle · Puzzle", "Sky Garden", "Puzzle · Puzzle",
            "Tap Quiz", "Puzzle · Puzzle", "Hot", "New", "H5"), await("the index blocks", { home.page() }) { it.contains("H5") })
        // the banner list's two banners (pictures only)
        assertEquals(2, home.page()!!.findViewOfType(Banner::class.java)!!.realCount)
        // a category's page lists the apps of its children, with its chip row
        tabs.getTabAt(1)!!.select()
        val games = await("the Games page", { home.page() }) { it.contains("Tap Quiz") }
        assertEquals(listOf("Star Runner", "Block Tower", "Sky Garden", "Pocket Racer", "Tap Quiz"), games.filter { it in titles })
        assertEquals(listOf("Style", "Hot", "New"), AppStart.texts(home.apps().mViewBinding.category))
    }

    @Test
    fun theChipRowRefiltersTheCategoryPage() {
        val home = openTab(0)
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)!!
        await("the category tabs", { tabs }) { it.contains("Games") }
        tabs.getTabAt(1)!!.select()
        await("the Games page", { home.page() }) { it.contains("Tap Quiz") }
        val chips = home.apps().mViewBinding.category
        tap(chips, "Hot")
        assertEquals(listOf("Star Runner"), await("the Hot apps", { home.page() }) { !it.contains("Tap Quiz") }.filter { it in titles })
        tap(chips, "New")
        assertEquals(listOf("Sky Garden"), await("the New apps", { home.page() }) { !it.contains("Star Runner") }.filter { it in titles })
        // the group's own chip (prepended, id 0) lists the whole category again
        tap(chips, "Style")
        await("all of Games", { home.page() }) { it.filter { t -> t in titles }.size == 5 }
        // a category without a nav group has no chip row; the index neither
        tabs.getTabAt(2)!!.select()
        awaitMain("the chip row hidden") { !chips.isShown }
        tabs.getTabAt(1)!!.select()
        awaitMain("the chip row back") { chips.isShown }
        tabs.getTabAt(0)!!.select()
        awaitMain("the chip row hidden on the index") { !chips.isShown }
    }

    @Test
    fun aCategoryPageThatFailsToLoadOffersARetry() {
        val home = openTab(0)
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)!!
        await("the category tabs", { tabs }) { it.contains("Games") }
        server.failNext("app", 500)
        tabs.getTabAt(1)!!.select()
        val retry = { home.page()?.findViewById<View>(R.id.state_view_bt_retry) }
        awaitMain("the error view") { retry()?.isShown == true }
        retry()!!.performClick()
        await("the Games page", { home.page() }) { it.contains("Tap Quiz") }
        assertEquals(null, retry())
    }

    @Test
    fun aNextPageThatFailedIsLoadedAgainByATapOnItsRow() {
        val home = openTab(0)
        await("the index blocks", { home.page() }) { it.contains("Tap Quiz") }
        tap(home.page()!!, "Puzzle")
        val puzzle = opened(GameListFragment::class.java)
        val page = { puzzle.window.decorView }
        await("the Puzzle apps", page) { it.contains("Tap Quiz") }
        val list = puzzle.supportFragmentManager.fragments.filterIsInstance<GameListFragment>().single()
        // the page after the last is empty: the list's end row says so
        list.getViewModel().loadNextPage()
        await("the end row", page) { it.contains("没有更多数据") }
        server.failNext("app", 500)
        list.getViewModel().loadNextPage()
        await("the error row", page) { it.contains("加载错误，点击重试") }
        tap(page()!!, "加载错误，点击重试")
        await("the end row again", page) { it.contains("没有更多数据") }
    }

    @Test
    fun theIndexBlocksOpenTheirPages() {
        val home = openTab(0)
        val index = { home.page() }
        await("the index blocks", index) { it.contains("Tap Quiz") }
        // a category icon: its tag's list on a page of its own
        tap(index()!!, "Puzzle")
        val puzzle = opened(GameListFragment::class.java)
        assertEquals("Puzzle", puzzle.intent.getStringExtra("tag"))
        await("the Puzzle apps", { puzzle.window.decorView }) { it.containsAll(listOf("Block Tower", "Sky Garden", "Tap Quiz")) }
        // a list's 更多: the list's tag
        tap(index()!!, "更多")
        val action = opened(GameListFragment::class.java)
        assertEquals("Action", action.intent.getStringExtra("tag"))
        await("the Action apps", { action.window.decorView }) { it.containsAll(listOf("Star Runner", "Pocket Racer")) }
        // the big banner (titled New): its app's detail page
        tap(index()!!, "Sky Garden")
        val detail = opened(AppDetailFragment::class.java)
        assertEquals(4L, detail.intent.getParcelableExtra<MarketInfo>("app")!!.id)
        await("its detail", { detail.window.decorView }) { it.contains("大家还下载了") }
        // a banner of the banner list (it turns on its own): the detail of the app on the page shown
        val banner = index()!!.findViewOfType(Banner::class.java)!!
        val page = (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(banner.viewPager2.currentItem)!!.itemView
        val shown = DataBindingUtil.getBinding<ItemBlockSubitemImageBannerBinding>(page)!!.viewModel!!.app.id
        assertTrue(shown in setOf(2L, 3L))
        page.performClick()
        assertEquals(shown, opened(AppDetailFragment::class.java).intent.getParcelableExtra<MarketInfo>("app")!!.id)
        // a tag of the tag grid: its list
        tap(index()!!, "H5")
        val h5 = opened(GameListFragment::class.java)
        await("the H5 apps", { h5.window.decorView }) { it.contains("Tap Quiz") }
        // the link icon: its page on the web host
        tap(index()!!, "Rank")
        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ProtocolActivity::class.java.name, link.component!!.className)
    }

    @Test
    fun theHeaderOpensTheWalletAndTheSearchAndBackReturnsToTheIndex() {
        signInBox("alice", "alice123")
        val home = openTab(0)
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)!!
        await("the category tabs", { tabs }) { it.contains("Games") }
        // the signed-in user's coins
        assertEquals("120", home.findViewById<TextView>(R.id.coinCount)!!.text.toString())
        home.findViewById<View>(R.id.coinPic)!!.performClick()
        val wallets = opened(BackpackFragment::class.java)
        await("the wallets", { wallets.window.decorView }) { it.contains("Coin") }
        home.findViewById<View>(R.id.searchLayout)!!.performClick()
        val search = opened(SearchFragment::class.java)
        await("the hot blocks", { search.findViewById(R.id.hotRecycleView) }) { it.contains("Tap Quiz") }
        // back on a category page goes to the index, and stays in the app
        tabs.getTabAt(2)!!.select()
        home.onBackPressed()
        assertEquals(0, home.findViewById<ViewPager>(R.id.viewPager)!!.currentItem)
        assertEquals(false, home.isFinishing)
    }

    private fun <V : View> View.findViewOfType(type: Class<V>): V? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewOfType(type) }
        else -> null
    }

    private val titles = setOf("Star Runner", "Block Tower", "Sky Garden", "Pocket Racer", "Tap Quiz")
}

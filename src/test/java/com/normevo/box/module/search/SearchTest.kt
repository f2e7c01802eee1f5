/*
 * Robolectric tests that drive the search page opened from the Apps tab's search bar, using a
 * server started once for the class. Each test calls openSearch first. It builds or reuses a
 * HomeActivity, taps the search bar, checks that the container page hosts SearchFragment, and
 * waits for the hot blocks. The tests then type keywords, tap suggestions, hot keywords or result
 * rows, and read the facet tabs, the result pages and the history. Network answers arrive off the
 * main thread, so checks go through await. await repeatedly idles the main looper and re-reads the
 * visible texts until a condition holds.
 */
package com.normevo.box.module.search

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.normevo.box.BoxStandIn
import com.normevo.box.R
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.search.result.SearchResultListFragment
import com.normevo.box.standin.StandInServer
import com.peldevia.base.arch.fragment.FragmentContainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The search page opened from the Apps tab's search bar, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * The server is shared by every test in the class: it is started before the first test and
     * stopped after the last.
     */
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun start() {
            server = BoxStandIn.start()
        }

        @AfterClass @JvmStatic
        fun stop() = BoxStandIn.stop(server)
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Gives up after 10 s of real time. Each pass advances the main looper by 100 ms, reads the
     * texts under root, and returns them once condition accepts them. The 5 ms sleep gives
     * background threads time to deliver responses. On timeout the failure message lists what was
     * on screen.
     */
    private fun await(what: String, root: () -> View?, condition: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // root is called again on each pass because the view may not exist yet; for example,
            // resultPage is null until the pager creates that page. A missing view counts as no
            // texts.
            val texts = root()?.let { texts(it) } ?: emptyList()
            if (condition(texts)) return texts
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; on screen: $texts")
            Thread.sleep(5)
        }
    }

    /**
     * Depth-first, in child order, keeping only shown TextViews with non-empty text. Assertions
     * that compare whole lists therefore depend on layout order.
     */
    private fun texts(v: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(v)
        return out
    }

    /**
     * Returns the first match in depth-first order, and only a shown TextView whose whole text
     * equals the given text.
     */
    private fun find(v: View, text: String): View? {
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** A tap on the text: the nearest view that takes clicks gets it. */
    private fun tap(root: View, text: String) {
        var v: View = find(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        // Climbs from the matched view through its parents until one has a click listener. At the
        // top of the hierarchy the parent is not a View, so the cast gives null and the tap fails
        // with an error.
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: throw AssertionError("\"$text\" takes no tap")
        v.performClick()
    }

    /** The page the last click started, created and shown. */
    private fun <A : Activity> started(type: Class<A>): A {
        // nextStartedActivity removes the intent from the queue, so each call checks the next
        // start. The intent is then used to build that activity, and setup takes it through to
        // resumed and visible.
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing started")
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * JUnit creates a new test instance for each test, so this field caches the home only within
     * one test. A second openSearch in the same test reuses it instead of building another
     * HomeActivity.
     */
    private var home: HomeActivity? = null

    /** Home (after the consent of an earlier run), its Apps tab, a tap on the search bar. */
    private fun openSearch(): FragmentContainActivity {
        val home = home ?: run {
            // Stores 901 as the agreed version before the home is built. This is the value
            // FirstRunConsentTest reads back after agreeing, so no consent dialog stops the home
            // here.
            app.getSharedPreferences("SYS", 0).edit().putInt("sf_version_code", 901).commit()
            UserManager.setOpenRecommendAppState(app, true)
            Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { home = it }
        }
        // The condition ignores the texts and only waits for the search bar to exist in the home's
        // window.
        await("the Apps tab", { home.window.decorView }) { home.findViewById<View>(R.id.searchLayout) != null }
        home.findViewById<View>(R.id.searchLayout)!!.performClick()
        val page = started(FragmentContainActivity::class.java)
        // The container page takes the class name of the fragment it hosts from this extra.
        assertEquals(SearchFragment::class.java.name, page.intent.getStringExtra("INTENT_FRAGMENT_NAME"))
        // the hot blocks of search:index: its tags and apps
        await("the hot blocks", { page.findViewById(R.id.hotRecycleView) }) {
            // Exact order: the three tags come first, then the three apps.
            it == listOf("Action", "Puzzle", "H5", "Star Runner", "Block Tower", "Tap Quiz")
        }
        return page
    }

    private fun FragmentContainActivity.edit() = findViewById<EditText>(R.id.edit)!!

    /** Types the keyword and presses the keyboard's search key. */
    private fun FragmentContainActivity.search(keyword: String) {
        edit().setText(keyword)
        // Sends IME_ACTION_SEARCH to the field's editor action handling, as the keyboard's search
        // key would.
        edit().onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * single() fails the test if there is no SearchFragment or more than one.
     */
    private fun FragmentContainActivity.searchFragment() =
        supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()

    /** The view of the result page of this facet, once the pager has it. */
    private fun FragmentContainActivity.resultPage(facet: String) =
        searchFragment().childFragmentManager.fragments.filterIsInstance<SearchResultListFragment>()
            .singleOrNull { it.arguments?.getString("facet") == facet }?.view

    /** The history entries, shown or not (the results cover them). */
    private fun FragmentContainActivity.history(): List<String> =
        findViewById<ViewGroup>(R.id.historyLayout)!!.let { h -> (0 until h.childCount).map { (h.getChildAt(it) as TextView).text.toString() } }

    /**
     * Results count as shown when the facet tab layout is on screen.
     */
    private fun FragmentContainActivity.resultsShown() = findViewById<View>(R.id.tabLayout)!!.isShown

    /**
     * Runs one second of main-looper time without checking anything.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun aSearchFromTheAppsTabListsTheMatchingAppsAndThreads() {
        val page = openSearch()
        page.search("tower")
        // one tab per facet of search/submit, with its count
        await("the facet tabs", { page.findViewById(R.id.tabLayout) }) {
            // The tab texts alternate label and count: All is 2, Games is 1 and Posts is 1.
            it == listOf("All", "2", "Games", "1", "Posts", "1")
        }
        // Waits for the thread's title. The app row is then expected on the same All page.
        val all = await("the results", { page.resultPage("all") }) { it.contains("Tower at 100 blocks") }
        assertTrue(all.toString(), all.contains("Block Tower"))
        // the Posts tab searches the thread facet: the thread alone
        tap(page.findViewById(R.id.tabLayout)!!, "Posts")
        // The Posts tab's page carries the facet argument "thread".
        val posts = await("the posts", { page.resultPage("thread") }) { it.contains("Tower at 100 blocks") }
        assertTrue(posts.toString(), !posts.contains("Puzzle")) // the app row's category
    }

    @Test
    fun typingAPrefixShowsSuggestionsAndATapSearchesOne() {
        val page = openSearch()
        page.edit().setText("sky")
        // Waits until any suggestion appears, then requires that it is the only one.
        assertEquals(listOf("Sky Garden"), await("suggestions", { page.findViewById(R.id.autoComplete) }) { it.isNotEmpty() })
        tap(page.findViewById(R.id.autoComplete)!!, "Sky Garden")
        await("its results", { page.resultPage("all") }) { it.contains("Sky Garden") }
        // A tapped suggestion is recorded in the history, just like a typed search.
        assertEquals(listOf("Sky Garden"), page.history())
    }

    @Test
    fun aHotKeywordInTheResultsSearchesIt() {
        val page = openSearch()
        page.search("sky")
        // For "sky", the All result page also lists the hot keywords under the "热门搜索" heading.
        await("the hot keywords", { page.resultPage("all") }) { it.containsAll(listOf("热门搜索", "Star Runner")) }
        tap(page.resultPage("all")!!, "Star Runner")
        // After searching "Star Runner" the counts are 1, 1 and 0: one game and no posts.
        await("its results", { page.findViewById(R.id.tabLayout) }) { it == listOf("All", "1", "Games", "1", "Posts", "0") }
        assertEquals("Star Runner", page.edit().text.toString())
        // The newest keyword comes first, so "Star Runner" precedes "sky".
        assertEquals(listOf("Star Runner", "sky"), page.history())
    }

    @Test
    fun anEmptyKeywordSearchesNothing() {
        val page = openSearch()
        page.search("")
        // Idling after each blank search lets any queued work run before the checks below.
        idle()
        page.search("   ")
        idle()
        // submitQuery drops a blank keyword: no results, no history
        assertTrue(!page.resultsShown())
        assertEquals(emptyList<String>(), page.history())
        // The stored history must be empty as well, not only the one on screen.
        assertEquals(emptyList<String>(), UserManager.getSearchHistory(app))
    }

    @Test
    fun theHistoryKeepsTheLastTen() {
        var page = openSearch()
        // No idle runs between or after these searches, so the history layout has to update within
        // each search call.
        for (i in 1..11) page.search("k$i")
        // newest first, the oldest dropped
        assertEquals((11 downTo 2).map { "k$it" }, page.history())
        // a keyword searched again moves to the front
        page.search("k5")
        // k5 is moved rather than added twice. It goes to the front and the rest keep their order,
        // leaving ten entries.
        assertEquals(listOf("k5", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2"), page.history())
        // kept in the SYS prefs (as a set) for the next search page
        page.finish()
        // openSearch reuses the cached home and taps its search bar again, which builds a new
        // search page.
        page = openSearch()
        // The history is compared as a set because the stored form keeps no order.
        assertEquals((2..11).map { "k$it" }.toSet(), page.history().toSet())
    }

    @Test
    fun aResultRowOpensTheDetail() {
        val page = openSearch()
        page.search("tower")
        await("the results", { page.resultPage("all") }) { it.contains("Tower at 100 blocks") }
        tap(page.resultPage("all")!!, "Block Tower")
        // This local app names the opened detail page and hides the application property in the
        // rest of the test.
        val app = started(FragmentContainActivity::class.java)
        await("the app detail", { app.window.decorView }) { it.contains("Stack the blocks high.") }
        // Taps on the first page again; the detail page built above stays open.
        tap(page.resultPage("all")!!, "Tower at 100 blocks")
        val thread = started(FragmentContainActivity::class.java)
        await("the thread detail", { thread.window.decorView }) { it.contains("Slow drops keep it straight.") }
    }
}

package com.normevo.box.module.home.homepage

import android.app.Activity
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.util.FragmentLauncher
import app.binding.UserNameClickSpan
import com.google.android.material.tabs.TabLayout
import com.normevo.box.AppStart
import com.normevo.box.BoxStandIn
import com.normevo.box.R
import com.normevo.box.awaitMain
import com.normevo.box.boxApi
import com.normevo.box.data.adapter.setForumBoardList
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.home.community.CommunityViewModel
import com.normevo.box.module.home.community.board.ForumBoardFragment
import com.normevo.box.module.home.profile.task.backpack.BackpackFragment
import com.normevo.box.module.person.PersonFragment
import com.normevo.box.module.search.SearchFragment
import com.normevo.box.module.thread.detail.ForumThreadDetailFragment
import com.normevo.box.module.thread.list.ForumThreadListFragment
import com.normevo.box.signInBox
import com.normevo.box.standin.StandInServer
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.fragment.FragmentContainActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 11, 12, 13 and 15: the Community tab, a board, a thread's page, another user's page. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {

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

    private fun texts(view: View?) = view?.let { AppStart.texts(it) } ?: emptyList()

    private fun Activity.texts() = texts(window.decorView)

    private fun Activity.await(vararg text: String) =
        awaitMain("${text.toList()} on screen (${texts()})") { texts().containsAll(text.toList()) }

    private fun find(v: View, text: String): View? {
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** A tap on the text: the nearest view that takes clicks (or a tab) gets it. */
    private fun Activity.tap(text: String) {
        var v: View = find(window.decorView, text) ?: throw AssertionError("no \"$text\" in ${texts()}")
        while (!v.hasOnClickListeners() && v !is TabLayout.TabView) v = v.parent as? View ?: throw AssertionError("\"$text\" takes no tap")
        v.performClick()
        AppStart.idle()
    }

    /** The page the last tap started: its fragment's name, and the page created and shown. */
    private fun started(fragment: Class<*>): FragmentContainActivity {
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing started")
        assertEquals(fragment.name, intent.getStringExtra("INTENT_FRAGMENT_NAME"))
        return Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
    }

    /** Home after an earlier run's consent, on the Community tab (广场). */
    private fun community(): HomeActivity {
        AppStart.notFirstRun()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        awaitMain("the tabs") { home.tabHelper != null }
        home.getBinding().tabhost.tabWidget.getChildTabViewAt(1).performClick()
        home.await("Hello everyone")
        // the feed shows its first answer, then refreshes once half a second later: let that end first
        awaitMain("the feed's refresh") { feed(home).run { getPageState().value?.loadType == LoadType.REFRESH && !isLoading } }
        return home
    }

    /** The view model of the feed (最新). */
    private fun feed(home: HomeActivity) = home.supportFragmentManager.fragments.filterIsInstance<HomePageFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<ForumThreadListFragment>().first { it.arguments == null }.getViewModel()

    /** The view of the board's thread list page of this board tag. */
    private fun page(board: FragmentContainActivity, boardTagId: Int) =
        board.supportFragmentManager.fragments.filterIsInstance<ForumBoardFragment>().single().childFragmentManager.fragments
            .filterIsInstance<ForumThreadListFragment>().singleOrNull { it.arguments?.getInt("board_tag_id") == boardTagId }?.view

    private fun thread(id: Int) = runBlocking { boxApi().getThread(id) }

    @Test
    fun theFeedShowsTheLatestThreadsAPageForEachCategoryAndOpensAThread() {
        val home = community()
        // "最新" plus one page per thread category of tag/category
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)!!
        assertEquals(listOf("最新", "Guides", "News"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        home.tap("Guides")
        home.await("Beating level 3", "Jump twice at the gap.", "Star Runner")
        AppStart.quiet { home.window.decorView }
        // the pages lie side by side: the Guides page (thread?tagTitle=Guides) repeats its threads, not the Chat one
        assertEquals(listOf(2, 1), listOf("Tower at 100 blocks", "Hello everyone").map { t -> home.texts().count { it == t } })
        home.tap("Beating level 3")
        val detail = started(ForumThreadDetailFragment::class.java)
        // the thread, its embedded app and its comments
        detail.await("Jump twice at the gap.", "Thanks, it works.")
        assertTrue(detail.texts().contains("Star Runner"))
        // search and the coin open their pages
        home.findViewById<View>(R.id.searchLayout)!!.performClick()
        assertEquals(SearchFragment::class.java.name, shadowOf(app).nextStartedActivity.getStringExtra("INTENT_FRAGMENT_NAME"))
        home.findViewById<View>(R.id.coinCount)!!.performClick()
        assertEquals(BackpackFragment::class.java.name, shadowOf(app).nextStartedActivity.getStringExtra("INTENT_FRAGMENT_NAME"))
    }

    @Test
    fun aThreadIsLikedUnlikedAndCommentedOn() {
        signInBox("alice", "alice123")
        val home = community()
        home.tap("Hello everyone")
        val detail = started(ForumThreadDetailFragment::class.java)
        detail.await("First post in the lounge.", "0", "写评论")
        // like: forum/thread/like/submit, the count goes up; a second tap takes it back
        detail.tap("0")
        detail.await("1")
        assertEquals(true, thread(3).isSupport?.get())
        assertEquals(1L, thread(3).forumBoardThreadLikeCount?.get()?.toLong())
        // the feed follows the like (ThreadSupportEvent)
        val feed = feed(home).threads.first { it.id == 3 }
        assertEquals(true to 1L, feed.isSupport?.get() to feed.forumBoardThreadLikeCount?.get()?.toLong())
        detail.tap("1")
        detail.await("0")
        assertEquals(false, thread(3).isSupport?.get())
        // comment: the editor, thread/comment/add, the comment on top of the list
        detail.tap("写评论")
        val editor = started(com.normevo.box.module.thread.comment.CommentPublishFragment::class.java)
        fun edit(v: View): EditText? = v as? EditText
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(editor.window.decorView)!!.setText("Nice lounge")
        editor.tap("发布")
        awaitMain("the editor closing") { editor.isFinishing }
        detail.await("Nice lounge")
        val stored = runBlocking { boxApi().getThreadComments(MainApi.ForumThreadCommentListParams(threadId = 3, page = 1)) }
        assertEquals(listOf("Alice"), stored.map { it.user?.nickname })
    }

    @Test
    fun aThreadKnownOnlyByItsIdIsFetched() {
        val home = community()
        FragmentLauncher(home).apply { put("id", 2) }.launch(ForumThreadDetailFragment::class.java)
        started(ForumThreadDetailFragment::class.java).await("Tower at 100 blocks", "Slow drops keep it straight.")
    }

    @Test
    fun aBoardOfTheForumGridShowsItsTagsThreadsAndIsFollowed() {
        signInBox("alice", "alice123")
        val home = community()
        // the board grid as the forum list (CommunityViewModel: forum) binds it
        val forums = KoinJavaComponent.get(CommunityViewModel::class.java).apply { loadFirstPage() }
        awaitMain("the forums") { forums.items.isNotEmpty() }
        val grid = RecyclerView(home).also { home.setContentView(it) }
        setForumBoardList(grid, forums.items.flatMap { it.forumBoard.orEmpty() })
        home.await("Star Runner", "Block Tower", "Lounge")
        home.tap("Star Runner")
        val board = started(ForumBoardFragment::class.java)
        // forum/board/{id}: a tab for all, one per tag with its count; each a thread list
        board.await("Star Runner", "Guides", "News", "Beating level 3", "已关注")
        board.tap("News")
        awaitMain("the News page") { page(board, 2) != null }
        AppStart.quiet { board.window.decorView }
        assertFalse(texts(page(board, 2)).contains("Beating level 3"))
        board.tap("Guides")
        awaitMain("the Guides page") { texts(page(board, 1)).contains("Beating level 3") }
        // follow toggles forum/board/{id}/follow (Alice follows it)
        board.tap("已关注")
        board.await("关注")
        assertEquals(false to 1, runBlocking { boxApi().getForumBoard(1).let { it.isFollowed?.get() to it.followByCount } })
        board.tap("关注")
        board.await("已关注")
        assertEquals(true to 2, runBlocking { boxApi().getForumBoard(1).let { it.isFollowed?.get() to it.followByCount } })
    }

    @Test
    fun aUsersPageShowsTheirThreadsCommentsAndRepliesAndOpensAnotherUser() {
        signInBox("bob", "bob123")
        val home = community()
        // as a user name in the lists opens it (UserNameClickSpan)
        FragmentLauncher(home).apply { put("id", 1001L) }.launch(PersonFragment::class.java)
        val alice = started(PersonFragment::class.java)
        alice.await("Alice", "帖子", "评论", "回复", "Tower at 100 blocks")
        alice.tap("评论")
        alice.await("回复@BobThanks, it works.")
        val reply = find(alice.window.decorView, "回复@BobThanks, it works.") as TextView
        (reply.text as Spanned).getSpans(0, reply.text.length, UserNameClickSpan::class.java).single().onClick(reply)
        val bob = started(PersonFragment::class.java)
        // Bob's replies: the comments of others on his threads (thread/comment action commentBy)
        bob.await("Bob", "Beating level 3", "Hello everyone", "回复@BobThanks, it works.")
        assertFalse(bob.texts().contains("Tower at 100 blocks"))
    }
}

package com.normevo.box.module.post.standard

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.util.FragmentLauncher
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.normevo.box.AppStart
import com.normevo.box.BoxStandIn
import com.normevo.box.R
import com.normevo.box.awaitMain
import com.normevo.box.boxApi
import com.normevo.box.data.bean.content.ImageContent
import com.normevo.box.data.bean.content.TextContent
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.home.community.board.ForumBoardFragment
import com.normevo.box.module.select.forumboard.ForumSelectedActivity
import com.normevo.box.module.select.tag.TagSelectFragment
import com.normevo.box.signInBox
import com.normevo.box.standin.StandInServer
import com.peldevia.base.arch.fragment.FragmentContainActivity
import com.peldevia.base.navigation.Navigator
import com.peldevia.net.upload.FileType
import com.peldevia.net.upload.Task
import com.peldevia.net.upload.UploadClient
import com.peldevia.net.upload.UploadResult
import org.koin.java.KoinJavaComponent
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MatisseActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** A thread written, with a picture, from a board's post button; chosen boards and tags; an edit. */
@RunWith(RobolectricTestRunner::class)
class PostStandardTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun start() {
            server = BoxStandIn.start()
        }

        @AfterClass @JvmStatic
        fun stop() = BoxStandIn.stop(server)

        /** A 4×3 PNG. */
        private val clip: Uri = Uri.parse("content://box.test.gallery/clip.mp4")
        /** Past the 10 MiB a single upload takes: two chunks. */
        private val clipBytes = ByteArray(10 * 1024 * 1024 + 3) { it.toByte() }
        /**
         * A 4×3 RGB image encoded as PNG in memory and served for every gallery uri except the
         * clip; the first test expects its 4 by 3 size back.
         */
        private val picture = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
    }

    /** The gallery the picker reads from: a picture and a clip. */
    class Gallery : ContentProvider() {
        /**
         * The clip uri gets the clip's bytes; every other uri gets the picture.
         */
        private fun bytes(uri: Uri) = if (uri == clip) clipBytes else picture
        override fun onCreate() = true
        override fun getType(uri: Uri) = if (uri == clip) "video/mp4" else "image/png"
        /**
         * Answers any query with a single row holding the uri's last segment as the name and its
         * byte count as the size, whatever columns are asked for.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, bytes(uri).size.toLong())) }
        /**
         * Each open writes the bytes to a new temp file and hands out a read-only descriptor for
         * it.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
            File.createTempFile("media", null).apply { writeBytes(bytes(uri)) }, ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Writes are refused: insert returns null, and delete and update change no row.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * The picture's uri, for which the provider serves the PNG.
     */
    private val shot = Uri.parse("content://box.test.gallery/shot.png")

    private val app get() = RuntimeEnvironment.getApplication()

    private fun Activity.texts() = AppStart.texts(window.decorView)

    /**
     * Pre-order search for the first shown TextView whose whole text equals text; hidden views and
     * partial matches are passed over.
     */
    private fun find(v: View, text: String): View? {
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun Activity.tap(text: String) {
        var v: View = find(window.decorView, text) ?: throw AssertionError("no \"$text\" in ${texts()}")
        // Climbs from the text to the nearest ancestor with a click listener, and fails once it
        // passes the window's root.
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: throw AssertionError("\"$text\" takes no tap")
        v.performClick()
        AppStart.idle()
    }

    /** The intent the last tap started, of this activity (and fragment). */
    private fun startedIntent(type: Class<*>, fragment: Class<*>? = null): Intent {
        // nextStartedActivity consumes the intent it returns, so each start is checked once and in
        // order.
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing started")
        assertEquals(type.name, intent.component!!.className)
        // Checked only when a fragment is given, for pages hosted by FragmentContainActivity.
        fragment?.let { assertEquals(it.name, intent.getStringExtra("INTENT_FRAGMENT_NAME")) }
        return intent
    }

    /**
     * Builds the activity from the app's own intent so that its extras reach it, and runs it to
     * resumed and visible.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent): A = Robolectric.buildActivity(type, intent).setup().get()

    private fun home(): HomeActivity {
        // The provider is registered before the home is built so that the picker's uris resolve.
        Robolectric.setupContentProvider(Gallery::class.java, "box.test.gallery")
        AppStart.notFirstRun()
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { home ->
            awaitMain("the tabs") { home.tabHelper != null }
        }
    }

    private fun threadsOf(board: Int) = runBlocking { boxApi().getForumThreads(MainApi.ForumThreadListParams(forumBoardId = board, page = 1)) }

    /** Types the title (shown by its button) and the text, then publishes. */
    private fun PostStandardActivity.write(title: String, text: String) {
        // The title field stays hidden until its button is tapped, so the tap is skipped when the
        // field already shows.
        if (!getBinding().editTitle.isShown) getBinding().tvTitleShow.performClick()
        getBinding().editTitle.setText(title)
        getBinding().editMemo.setText(text)
        // Idles so that anything the edits posted runs before publishing.
        AppStart.idle()
    }

    private fun PostStandardActivity.publish() = tap("发布")

    @Test
    fun aThreadWithAPictureWrittenFromABoardIsListedInIt() {
        signInBox("alice", "alice123")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val home = home()
        // the Lounge's page as the board grid opens it, its post button
        FragmentLauncher(home).apply { put("id", 3) }.launch(ForumBoardFragment::class.java)
        val board = open(FragmentContainActivity::class.java, startedIntent(FragmentContainActivity::class.java, ForumBoardFragment::class.java))
        // fab returns null until a FloatingActionButton is in the tree, so it is looked up on each
        // poll.
        awaitMain("the post button") { fab(board)?.isShown == true }
        fab(board)!!.performClick()
        val post = open(PostStandardActivity::class.java, startedIntent(PostStandardActivity::class.java))
        post.await("Lounge")
        post.write("Evening chat", "Who is around?")
        // a picture through the picker: uploaded at once (upload)
        post.getBinding().btImg.performClick()
        val pick = startedIntent(MatisseActivity::class.java)
        // Hands the picker's result back to the editor as if the user had picked the shot.
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, arrayListOf(shot)))
        // The test waits until an item holds an upload result before publishing.
        awaitMain("the upload") { post.getViewModel().items.any { it.uploadResult.get() != null } }
        post.publish()
        awaitMain("the post published") { post.isFinishing }
        // forum/thread/add stored it in the board, text and picture
        val thread = threadsOf(3).first { it.title == "Evening chat" }
        assertEquals(listOf("Who is around?"), thread.content.filterIsInstance<TextContent>().map { it.data })
        // The stored picture keeps the 4×3 size of the PNG.
        assertEquals(listOf(4 to 3), thread.content.filterIsInstance<ImageContent>().single().data.map { it.w to it.h })
        assertTrue(!post.getViewModel().items.any { it.uploadProgress.get() == -1 })
    }

    private fun fab(board: Activity): View? {
        // Depth-first, this returns the first FloatingActionButton in child order, or null.
        fun walk(v: View): View? = v as? FloatingActionButton
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        return walk(board.window.decorView)
    }

    /**
     * The texts in the message are taken when await is called, so a timeout shows the screen as it
     * was before waiting.
     */
    private fun Activity.await(vararg text: String) =
        awaitMain("${text.toList()} on screen (${texts()})") { texts().containsAll(text.toList()) }

    @Test
    fun withNoBoardChosenThePostAsksForOneWhichIsChosenWithItsTags() {
        // Bob runs the Star Runner board: admin boards are left out of the choice
        signInBox("bob", "bob123")
        val home = home()
        PostStandardActivity.start(home, null, null)
        val post = open(PostStandardActivity::class.java, startedIntent(PostStandardActivity::class.java))
        post.write("No board yet", "Where does this go?")
        post.publish()
        // Without a board, publishing only shows a toast and leaves the editor open.
        assertEquals("请点击右下角选择板块", ShadowToast.getTextOfLatestToast())
        assertTrue(!post.isFinishing)
        // the tag button without a board chooses the board first (forum, then forum/board/tag)
        post.getBinding().btTagSelect.performClick()
        val chooseIntent = startedIntent(ForumSelectedActivity::class.java)
        val choose = open(ForumSelectedActivity::class.java, chooseIntent)
        choose.await("Games", "Block Tower")
        assertTrue(!choose.texts().contains("Star Runner"))
        choose.tap("Block Tower")
        val tagsIntent = startedIntent(FragmentContainActivity::class.java, TagSelectFragment::class.java)
        val tags = open(FragmentContainActivity::class.java, tagsIntent)
        tags.await("Guides")
        tags.tap("Guides")
        tags.findViewById<View>(R.id.submit)!!.performClick()
        // The tag page's result goes back to the chooser by hand, which then finishes with its own
        // result; that result in turn goes back to the editor.
        shadowOf(choose).receiveResult(tagsIntent, shadowOf(tags).resultCode, shadowOf(tags).resultIntent)
        assertTrue(choose.isFinishing)
        shadowOf(post).receiveResult(chooseIntent, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)
        post.await("Block Tower", "#Guides ")
        post.publish()
        awaitMain("the post published") { post.isFinishing }
        // Block Tower is board 2, so the thread is read back from there with its one tag.
        val thread = threadsOf(2).first { it.title == "No board yet" }
        assertEquals(listOf("Guides"), thread.tag?.map { it.title })
    }

    @Test
    fun anEditOfOnesOwnThreadChangesTheStoredThread() {
        signInBox("alice", "alice123")
        val home = home()
        val thread = runBlocking { boxApi().getThread(2) }
        // the editor as start() opens it, with the thread to edit
        Navigator(home).put("board", thread.forumBoard).put("tag_list", thread.forumBoardTag).put("forum_thread", thread)
            .navigate(PostStandardActivity::class.java)
        val post = open(PostStandardActivity::class.java, startedIntent(PostStandardActivity::class.java))
        // filled in from the thread
        post.await("Tower at 100 blocks", "Slow drops keep it straight.", "Block Tower", "#Guides ")
        post.getBinding().editMemo.setText("Slow drops, then a fast one.")
        post.publish()
        awaitMain("the edit published") { post.isFinishing }
        val edited = runBlocking { boxApi().getThread(2) }
        assertEquals("Tower at 100 blocks", edited.title)
        assertEquals(listOf("Slow drops, then a fast one."), edited.content.filterIsInstance<TextContent>().map { it.data })
        // The edit changed thread 2 in place, so it is still listed only once in its board.
        assertEquals(1, threadsOf(2).count { it.id == 2 })
    }

    @Test
    fun aVideoIsUploadedInChunksJoinedByTheServer() {
        signInBox("alice", "alice123")
        home()
        // the uploader the editor's view model gets (Koin): a file of 10 MiB or more goes in 10 MiB chunks
        val uploader = KoinJavaComponent.get(UploadClient::class.java)
        // The listener records the clip's task and result, and rethrows any upload error.
        uploader.addListener(object : UploadClient.UploadListener {
            override fun onProgress(task: Task, total: Long, uploaded: Long) {}
            override fun onSuccess(task: Task, result: UploadResult) {
                if (task.uri == clip) done = task to result
            }
            override fun onError(task: Task, throwable: Throwable) = throw throwable
        })
        // The Fragment task type asks for the chunked upload of the clip as a video.
        uploader.addTask(clip, FileType.video, Task.TaskType.Fragment)
        // done is set by the listener, so the wait ends once the clip's upload succeeds.
        awaitMain("the chunked upload") { done != null }
        // upload/chunk/done checked the joined file's size and MD5
        assertEquals(clipBytes.size, done!!.second.size)
        // 10 MiB plus 3 bytes makes one full 10 MiB chunk and one 3-byte chunk: two parts.
        assertEquals(2, done!!.first.part.partCount)
    }

    /**
     * Set only by the listener in the chunked-upload test; JUnit makes a new instance for each
     * test, so it starts null in each.
     */
    private var done: Pair<Task, UploadResult>? = null
}

/*
 * Checks the app's network layer against a StandInServer that the companion starts once for the
 * class and stops after its last test. MainApi and Moshi come from the Koin graph that the
 * application starts, so these are the same converters and adapters the screens use. One test
 * fetches the apps tab's blocks, checks that each maps to its bean in order and that a few nested
 * fields parsed, then calls a user endpoint with no session and checks the error it raises. The
 * other checks that unknown kinds fall back to catch-all beans and that a banner survives a JSON
 * round trip.
 */
package com.normevo.box.data

import com.normevo.box.data.bean.block.AdBlock
import com.normevo.box.data.bean.block.BannerListBlock
import com.normevo.box.data.bean.block.BigBannerBlock
import com.normevo.box.data.bean.block.GameListBlock
import com.normevo.box.data.bean.block.MenuListBlock
import com.normevo.box.data.bean.block.TagListBlock
import com.normevo.box.data.bean.block.menu.LinkMenu
import com.normevo.box.data.bean.block.menu.TagMenu
import com.normevo.box.BoxStandIn
import com.normevo.box.data.bean.BannerInfo
import com.normevo.box.data.bean.content.AnyContent
import com.normevo.box.data.bean.content.BaseContent
import com.normevo.box.data.bean.search.AnySearchResultDataItem
import com.normevo.box.data.bean.search.BaseSearchResultDataItem
import com.normevo.box.data.net.MainApi
import com.normevo.box.standin.StandInServer
import com.peldevia.net.NetConfig
import com.peldevia.net.exception.ErrorKind
import com.peldevia.net.exception.RetrofitException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainApiTest {

    /**
     * server is lateinit and shared by every test of the class, so any read before startServer has
     * run throws.
     */
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BoxStandIn.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = BoxStandIn.stop(server)
    }

    /** MainApi as the app's netModule builds it in the Koin that MyApplication starts. */
    private fun mainApi(): MainApi = KoinJavaComponent.get(MainApi::class.java)

    @Test
    fun appsTabBlocksParseIntoTheirBeansAndAUserCallWithoutSessionFails() = runBlocking {
        val api = mainApi()

        // The blocks come back already mapped to beans. Comparing their classes in order checks
        // two things: that each kind picks its subtype, and that no block is dropped or reordered.
        val blocks = api.getAppBlocks(MainApi.AppBlockParams("app:index", 1))
        assertEquals(
            listOf(BannerListBlock::class, MenuListBlock::class, GameListBlock::class, AdBlock::class,
                BigBannerBlock::class, GameListBlock::class, TagListBlock::class),
            blocks.map { it::class })
        // content!! fails the test if the banner list's content did not parse; the titles and
        // image uri show that the nested app and banner objects were read.
        val banners = (blocks[0] as BannerListBlock).content!!
        assertEquals(listOf("Star Runner", "Block Tower"), banners.map { it.app.title })
        assertEquals("image/banner/2.png", banners[0].banner.imageInfo!!.uri)
        val menus = (blocks[1] as MenuListBlock).content!!
        // Menu entries are polymorphic too: the first must be a tag menu and the third a link
        // menu, and the link menu's shown title is checked next.
        assertTrue(menus[0] is TagMenu && menus[2] is LinkMenu)
        assertEquals("Rank", menus[2].getShowTitle())
        val line = (blocks[2] as GameListBlock).content!!
        assertEquals("Action", line.getMoreTag())
        assertEquals("com.example.starrunner", line.app[0].android!!.packageName)
        // The ad block keeps the type string the server sent.
        assertEquals("csj", (blocks[3] as AdBlock).content!!.type)

        // The try yields null when the call returns, so error!! below fails the test if nothing
        // was thrown. Any exception other than RetrofitException propagates and fails it as well.
        val error = try {
            api.getCurrentUser()
            null
        } catch (e: RetrofitException) {
            e
        }
        // No session was stored in this test, so the call must fail as a SERVER kind error that
        // still carries the parsed common response with the login-required status.
        assertEquals(ErrorKind.SERVER, error!!.errorKind)
        assertEquals(NetConfig.ERROR_CODE.NEED_LOGIN.code, error.commonResponse!!.status)
    }

    @Test
    fun unknownKindsParseIntoTheirFallbacksAndABannerIsWrittenAsItIsRead() = runBlocking {
        // Taking Moshi from Koin means the polymorphic adapters under test are the ones the app
        // registers.
        val moshi = KoinJavaComponent.get(Moshi::class.java)
        // The adapter is asked for BaseContent<Any>. An unlisted name such as "poll" must give an
        // AnyContent that keeps the name, not a failure or null.
        val content = moshi.adapter<BaseContent<*>>(Types.newParameterizedType(BaseContent::class.java, Any::class.java))
            .fromJson("""{"name": "poll", "data": {"question": "Best level?"}}""")
        assertTrue(content is AnyContent && content.name == "poll")
        // Search items follow the same rule: an unlisted type gives an AnySearchResultDataItem
        // with that type.
        val item = moshi.adapter<BaseSearchResultDataItem<*>>(Types.newParameterizedType(BaseSearchResultDataItem::class.java, Any::class.java))
            .fromJson("""{"type": "ad", "entity": {"id": 1}}""")
        assertTrue(item is AnySearchResultDataItem && item.type == "ad")

        // a banner, as the block lists cache it and read it back
        val banner = (mainApi().getAppBlocks(MainApi.AppBlockParams("app:index", 1))[4] as BigBannerBlock).content!!.banner
        // Writing with this adapter and reading the result back must give an object equal to the
        // first (by BannerInfo's equals), so every field has to be both written and read.
        val adapter = moshi.adapter(BannerInfo::class.java)
        assertEquals(banner, adapter.fromJson(adapter.toJson(banner)))
    }
}

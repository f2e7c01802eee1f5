package com.normevo.box.data

import android.app.Application
import app.databinding3.ResponseDispatcher
import app.net.auth.AuthHeaderInterceptor
import app.net.converter.MoshiConverterFactory
import com.normevo.box.data.bean.block.AdBlock
import com.normevo.box.data.bean.block.BannerListBlock
import com.normevo.box.data.bean.block.BigBannerBlock
import com.normevo.box.data.bean.block.GameListBlock
import com.normevo.box.data.bean.block.MenuListBlock
import com.normevo.box.data.bean.block.menu.LinkMenu
import com.normevo.box.data.bean.block.menu.TagMenu
import com.normevo.box.data.bean.block.sublist.SubListClassJsonAdapter
import com.normevo.box.data.net.CustomizeJsonAdapters
import com.normevo.box.data.net.MainApi
import com.normevo.box.standin.StandInServer
import com.peldevia.net.NetConfig
import com.peldevia.net.exception.ErrorKind
import com.peldevia.net.exception.RetrofitException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainApiTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start(0)
            System.setProperty("box.api.url", server.baseUrl("box"))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    /**
     * MainApi as netModule (di/AppModuleKt.kt) builds it; that module is still in pending because
     * its appModule needs GlobalActivityLifecycle. Replace with startKoin(netModule) once it is in.
     */
    private fun mainApi(): MainApi {
        NetConfig.domain = System.getProperty("box.api.url")!!
        val moshi = Moshi.Builder()
            .add(SubListClassJsonAdapter.FACTORY)
            .add(KotlinJsonAdapterFactory())
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .add(CustomizeJsonAdapters())
            .build()
        val dispatcher = ResponseDispatcher(moshi)
        return Retrofit.Builder()
            .baseUrl(NetConfig.domain)
            .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(NetConfig.sessionStore)).build())
            .addConverterFactory(MoshiConverterFactory(dispatcher.scheduler, false, false, false, dispatcher))
            .build()
            .create(MainApi::class.java)
    }

    @Test
    fun appsTabBlocksParseIntoTheirBeansAndAUserCallWithoutSessionFails() = runBlocking {
        val api = mainApi()

        val blocks = api.getAppBlocks(MainApi.AppBlockParams("app:index", 1))
        assertEquals(
            listOf(BannerListBlock::class, MenuListBlock::class, GameListBlock::class, AdBlock::class,
                BigBannerBlock::class, GameListBlock::class),
            blocks.map { it::class })
        val banners = (blocks[0] as BannerListBlock).content!!
        assertEquals(listOf("Star Runner", "Block Tower"), banners.map { it.app.title })
        assertEquals("image/banner/2.png", banners[0].banner.imageInfo!!.uri)
        val menus = (blocks[1] as MenuListBlock).content!!
        assertTrue(menus[0] is TagMenu && menus[2] is LinkMenu)
        assertEquals("Rank", menus[2].getShowTitle())
        val line = (blocks[2] as GameListBlock).content!!
        assertEquals("Action", line.getMoreTag())
        assertEquals("com.example.starrunner", line.app[0].android!!.packageName)
        assertEquals("csj", (blocks[3] as AdBlock).content!!.type)

        val error = try {
            api.getCurrentUser()
            null
        } catch (e: RetrofitException) {
            e
        }
        assertEquals(ErrorKind.SERVER, error!!.errorKind)
        assertEquals(NetConfig.ERROR_CODE.NEED_LOGIN.code, error.commonResponse!!.status)
    }
}

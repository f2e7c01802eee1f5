/*
 * Backs a home list of the user's games. loadList fetches a page of games through MainApi and
 * binds each game's app to the ApkEngine; on the first page it also appends the app blocks. The
 * list callbacks keep the page in NORMAL and report the end of the list or errors through
 * loadMoreState. EventBus events refresh the header's user info and push apk events into every app
 * already held in dataList. Further LiveData carry the rotating earnings text and whether the list
 * starts with a block.
 */
package com.normevo.box.module.home.playing.v2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import e.q.lifecycle.page.PageState
import app.box.apk.util.ApkActions
import app.dialog.base.BaseListViewModel2
import com.normevo.box.data.bean.MyGame
import com.normevo.box.data.bean.block.BannerListBlock
import com.normevo.box.data.bean.block.BaseBlock
import com.normevo.box.data.bean.block.BigBannerBlock
import com.normevo.box.data.bean.block.GameListBlock
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.net.MainApi
import com.normevo.sdk.data.AwUserInfo
import com.peldevia.apk.ApkEngine
import com.peldevia.apk.ApkExtendInfo
import com.peldevia.base.arch.LoadType
import com.peldevia.base.arch.PageStateType
import com.peldevia.base.arch.list.loadmore.LoadMoreState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class PlayingViewModelV2(
        val apkEngine: ApkEngine,
        val mainApi: MainApi,
        app: Application
) : BaseListViewModel2<Any>(app) {

    /**
     * Footer state for paging, kept apart from the page state: STATE_END once a load reports the
     * last page, and STATE_ERROR on any load failure.
     */
    val loadMoreState : MutableLiveData<LoadMoreState> = MutableLiveData()


    /**
     * Acts only when isEnd is true: the page stays NORMAL with loadType MORE and the footer gets
     * STATE_END. A page that is not the last changes neither value.
     */
    override fun onListLoaded(list: List<Any>, isEnd: Boolean) {
        super.onListLoaded(list, isEnd)
        if (isEnd){
            getPageState().value = PageState(PageStateType.NORMAL).apply { loadType = LoadType.MORE }
            loadMoreState.value=LoadMoreState.STATE_END
        }

    }

    /**
     * One entry of the rotating text posted to userMakeMoneyInfo.
     */
    class StringQuad(val first: String, val second: String, val third: String, val unit: String)

    val todayReward by lazy { MutableLiveData<Int>() }
    val userMakeMoneyInfo by lazy { MutableLiveData<StringQuad>() }
    val firstItemIsBlock by lazy { MutableLiveData(false) }

    /** Holds a value from the start: the list gets its divider decoration once, when observed. */
    val decorationLiveData by lazy { MutableLiveData(true) }

    /**
     * The header's avatar, cash and coin counts: the stored user, then every user info change.
     */
    val userInfo by lazy { MutableLiveData<AwUserInfo>(UserManager.getUserInfo(getApplication())) }

    @Subscribe
    fun onUserInfoChange(info: AwUserInfo) {
        // postValue hands the value to the main thread, so this works from whichever thread
        // EventBus delivers on.
        userInfo.postValue(info)
    }

    companion object {

    }

    /**
     * Same end handling as onListLoaded, for a refresh result that is already the last page.
     */
    override fun onListRefreshed(list: List<Any>, isEnd: Boolean) {
        super.onListRefreshed(list, isEnd)
        if (isEnd){
            getPageState().value = PageState(PageStateType.NORMAL).apply { loadType = LoadType.MORE }
            loadMoreState.value=LoadMoreState.STATE_END
        }
    }


    @Subscribe
    fun onApkEvent(apkExtendInfo: ApkExtendInfo) {
        Timber.d("onApkEvent() called with: apkExtendInfo = [$apkExtendInfo]")
        // Updates the app objects in place. Of the blocks, only BigBannerBlock, BannerListBlock
        // and GameListBlock are visited, and other block types are passed over. Null content lists
        // count as empty.
        for (t in dataList) {
            if (t is MyGame) {
                ApkActions.applyApkEvent(t.app, apkExtendInfo)
            } else if (t is BaseBlock<*>) {
                when (t) {
                    is BigBannerBlock -> ApkActions.applyApkEvent(t.content?.app, apkExtendInfo)
                    is BannerListBlock -> {
                        for (i in t.content.orEmpty())
                            ApkActions.applyApkEvent(i.app, apkExtendInfo)
                    }
                    is GameListBlock -> {
                        for (i in t.content?.app.orEmpty())
                            ApkActions.applyApkEvent(i, apkExtendInfo)
                    }
                }
            }
        }
    }


    class DeleteAction(private val viewModel: PlayingViewModelV2, private val myGame: MyGame) {
        suspend fun run() =
            viewModel.run {
                // myGame.app must be non-null, or the !! throws before any request. Only the
                // server call is made here; dataList is left unchanged.
                mainApi.removeGame(myGame.app!!.id)
            }

    }

    fun deleteMyGame(myGame: MyGame) {
        launchRequest { DeleteAction(this@PlayingViewModelV2, myGame).run() }
    }

    class SwitchTextAction(private val viewModel: PlayingViewModelV2, private val list: List<StringQuad>) {

        suspend fun run() {
            viewModel.run {
                // cycles through the first 30 texts, one every 3 seconds
                for (i in 0 until 3000) {
                    userMakeMoneyInfo.postValue(list[i % 30])
                    delay(3000L)
                }
            }
        }
    }

    fun initSwitchText(list: List<StringQuad>) {
        // Each call starts another rotation, so a second call runs alongside the first and both
        // post to userMakeMoneyInfo.
        launch { SwitchTextAction(this@PlayingViewModelV2, list).run() }
    }

    class SwitchTextTailAction() {
        suspend fun run() {

        }
    }

    override suspend fun loadList(): List<Any> {
        return loadMyGameList().toMutableList().apply {
            // Only the first page (a first load or a refresh) brings the blocks; a further page
            // returns its games alone, so the blocks are not appended a second time.
            //首条数据时有 需要跳过
            if (pageIndex > 0) {

            } else {
                // The blocks go after this page's games.
                addAll(requestBlocks())
            }
        }
    }

    /** Registered on the EventBus by the fragment, for onApkEvent and onUserInfoChange. */
    override fun isStateEnabled(): Boolean = true

    /**
     * Always true; the end of paging is signalled instead by isEnd in onListLoaded and
     * onListRefreshed.
     */
    override fun canLoadMore(): Boolean {
        return true
    }

    override fun onLoadError(throwable: Throwable, loadType: LoadType) {
        // The loadType argument is ignored. Every failure, a first load or refresh included,
        // leaves the page NORMAL and shows STATE_ERROR in the footer.
        getPageState().value = PageState(PageStateType.NORMAL).apply { this.loadType = LoadType.MORE }
        loadMoreState.value = LoadMoreState.STATE_ERROR
    }

    override fun onRefresh() {
        super.onRefresh()
        // pageNumber starts at 0, so this keeps the current value and writes 1 only if the value
        // was null. It still reassigns the value, which notifies observers again.
        pageNumber.value=pageNumber.value?:1
    }

    private suspend fun loadMyGameList(): List<Any> {
        // pageIndex counts from 0 and the API from 1, so pageIndex 0 asks for Page(1). Each game's
        // app is bound to apkEngine before the list is returned.
        return mainApi.getMyGames(MainApi.Page(pageIndex + 1))
                .onEach { ApkActions.bindApkEngine(it.app, apkEngine) }
    }


    override fun onLoadSuccess(list: List<Any>, type: LoadType) {
        super.onLoadSuccess(list, type)
        // True when the current first item is a block. With loadList's order of games first and
        // blocks after, that happens when page one brought no games.
        val value = dataList.firstOrNull() is BaseBlock<*>
        firstItemIsBlock.value = value
    }

    /**
     * Fetches the blocks with the fixed parameters shown and binds their apps to apkEngine. apply
     * returns the same list.
     */
    private suspend fun requestBlocks() =
            mainApi.getAppBlocks(MainApi.AppBlockParams("mineApp:index", 1))
                    .apply { ApkActions.bindBlocks(apkEngine, this) }

    val pageNumber=MutableLiveData(0)

}

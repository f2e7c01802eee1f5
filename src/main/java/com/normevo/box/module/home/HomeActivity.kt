/*
 * Runs the app's main screen: a tab host whose pages are fragments, with a splash fragment laid
 * over it until closeSplash removes or hides it. Startup begins in initData, which handles any
 * action extra and adds the splash. closeSplash then waits briefly, builds the tabs through
 * setupTabs and runs checkUpdateAndRecommend, which handles a pending update, the logout receiver
 * and the recommend page. Later intents reach handleIntentAction through onNewIntent and can
 * rebuild, clear or switch tabs, or finish the screen. currentTabIndex is shared by the tab
 * listener, onPause and onResume so that StatService page start and end calls stay paired by tab
 * name.
 */
package com.normevo.box.module.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.normevo.box.GlobalErrorHandler
import app.databinding.KeepTaskUnique
import app.home.MissionTaskAlertRunnable
import com.normevo.box.R
import com.normevo.box.UpdateChecker
import com.normevo.box.bus.event.TabReselectEvent
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.UpdateBean
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.databinding.ActivityHomeBinding
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.home.application.ApplicationFragment
import com.normevo.box.module.home.game.list.GameListFragment
import com.normevo.box.module.splash.SplashFragment
import com.normevo.box.module.update.XForceUpdateActivity
import com.normevo.box.module.webviewapp.WebAppActivity
import com.normevo.box.ui.tab.DefaultTabChangeListener
import com.normevo.box.ui.tab.TabClickListener
import com.normevo.box.widget.tab.SimpleMenuItem
import com.normevo.box.widget.tab.StableFragmentTabHost
import ui.fixedsize.custom.TabAdapter as HomeTabHelper
import com.normevo.sdk.AiWanSDK
import com.normevo.sdk.data.ApkBean
import com.normevo.sdk.data.AwUserInfo
import com.normevo.sdk.extend.AwSDKExtend
import com.normevo.sdk.extend.GlobalErrorCodeListener
import com.normevo.sdk.extend.RequestCallback
import com.normevo.sdk.tools.ResourceUtils
import app.base.util.FragmentLauncher
import app.util.ApkChannelReader
import app.util.ApkProgressHelper
import com.baidu.mobstat.StatService
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.squareup.moshi.Moshi
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity
import com.google.gson.Gson
import com.peldevia.base.ui.BaseVMActivity
import com.peldevia.net.CommonResponse
import com.peldevia.net.NetConfig
import kotlinx.android.synthetic.main.activity_home.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Home screen activity; its ViewModel comes from Koin and its tab pages live in the
 * StableFragmentTabHost from the binding.
 */
class HomeActivity : BaseVMActivity<ActivityHomeBinding,HomeViewModel>() {

    companion object {
        /**
         * Page names for StatService, looked up by tab index, so their order has to match the tab
         * order; the five entries cover indices 0 to 4.
         */
        val TAB_FRAGMENT_NAMES: Array<String> = arrayOf(
            "ApplicationFragment",
            "CommunityFragment",
            "PlayingFragmentV2",
            "RankFragment",
            "ProfileFragment"
        )
        /**
         * Intent extra key holding one of the ACTION_ values below; handleIntentAction reads a
         * missing key as 0, which matches no action.
         */
        const val KEY_ACTION = "key_action"
        const val ACTION_UPDATE_CHECKED = 1
        const val ACTION_FINISH = 2
        const val ACTION_SWITCH_TAB = 3
        const val ACTION_CLEAR_TAB_FRAGMENT = 4
        /**
         * Extra read with ACTION_SWITCH_TAB; a missing value reads as -1 and causes no switch.
         */
        const val KEY_TAB_INDEX = "key_tab_index"
        /**
         * CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity forward through onNewIntent
         * instead of creating a second one; no action extra is set here.
         */
        fun startFromActivity(activity: Activity){
            val launcher = FragmentLauncher(activity)
            launcher.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            launcher.start(HomeActivity::class.java)
        }
        /**
         * Uses the same flags as startFromActivity plus ACTION_CLEAR_TAB_FRAGMENT, so a running
         * home screen drops its tab fragments through clearTabFragments.
         */
        fun startFromContext(context: Context){
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(KEY_ACTION, ACTION_CLEAR_TAB_FRAGMENT)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }

        /**
         * Leaves the given page for the home page, which rebuilds its tab pages for the session now
         * stored.
         */
        fun quitAndLogout(activity: Activity) {
            // The caller is finished only when it is another page; the home screen itself stays
            // open and takes the new intent in onNewIntent.
            startFromContext(activity)
            if (activity !is HomeActivity) {
                activity.finish()
            }
        }

        /**
         * closeSplash calls this after its delay. It consumes a non-forced update left by the
         * start api, shows the float view, registers the logout receiver once, and then either
         * opens the recommend page or posts the mission task alert. A forced update result is left
         * untouched in KeepTaskUnique.
         */
        fun checkUpdateAndRecommend(act:HomeActivity){
            val isForce = KeepTaskUnique.getInstance().updateResult?.force ?: false
            // an update found by the start api that is not forced is shown once here
            if (KeepTaskUnique.getInstance().updateResult != null && !isForce){
                val result: ApkBean = KeepTaskUnique.getInstance().updateResult
                result.force = false
                // Wraps the stored bean in a response carrying the UPDATE error code and an empty
                // message, which is passed to UpdateChecker.
                val response = CommonResponse(result,
                    NetConfig.ERROR_CODE.UPDATE.code,"", null, null)

                // The result is cleared and its task removed before the check, so a later call
                // finds nothing and the update is not offered twice.
                KeepTaskUnique.getInstance().updateResult = null
                KeepTaskUnique.getInstance().removeTask(NetConfig.ERROR_CODE.UPDATE)
                Timber.d("app:update:from start api $result")

                val cacheService: Moshi by act.inject()
                UpdateChecker(act,response,cacheService).check()
            }

            AiWanSDK.showFloatView(act)

            // The null check keeps a single receiver registered however often this runs; onDestroy
            // unregisters it.
            if (act.logoutReceiver == null){
                val filter = IntentFilter()
                filter.addAction("com.awsdk.broadcast.logout.user")
                act.logoutReceiver = act.LogoutReceiver()
                LocalBroadcastManager.getInstance(act).registerReceiver(act.logoutReceiver!!, filter)
            }

            // m is true only when the second app has not been opened and the recommend page has
            // not been opened yet; openRecommendApp records the latter, so later runs take the
            // else branch.
            val m = !ApkChannelReader.isSecondAppOpened(act) && !UserManager.getOpenRecommendAppState(
                act
            )

            if (m) {
                // With a null value nothing is opened. With an empty list, an observer bound to
                // the activity's lifecycle waits for later values, and openRecommendApp ignores
                // any that are still empty.
                val v = act.getViewModel().marketInfos.value
                if (v != null){
                    val nullOrEmpty =  act.getViewModel().marketInfos.value.isNullOrEmpty()
                    if (nullOrEmpty){
                        act.getViewModel().marketInfos.observe(act, Observer { act.openRecommendApp(it) })
                    } else{
                        act.openRecommendApp(v)
                    }
                }
            } else {
                act.runOnUiThread(MissionTaskAlertRunnable.INSTANCE)
            }
        }
    }

    /**
     * Koin viewModel delegate; getViewModel returns it, so the companion code works on the same
     * instance.
     */
    private val viewModelLazy: HomeViewModel by viewModel()
    override fun useTopBar(): Boolean {
        return false
    }

    override fun getViewModel(): HomeViewModel {
        return viewModelLazy
    }

    /**
     * Null until setupTabs builds the tabs. handleIntentAction sets it back to null so the next
     * setupTabs rebuilds them, and ACTION_SWITCH_TAB acts only while it is set.
     */
    var tabHelper: HomeTabHelper? = null
    /**
     * Index of the last selected tab, used to end its StatService page and remove its icon tint
     * when another tab is chosen.
     */
    private var currentTabIndex: Int = 0

    /**
     * Set by checkUpdateAndRecommend on first registration and unregistered in onDestroy.
     */
    private var logoutReceiver : LogoutReceiver? = null
    /**
     * Handles the local logout broadcast: it drops the box session, asks the sdk to log in again
     * and, on success, stores the sdk session and restarts the home screen with its tab fragments
     * cleared.
     */
    inner class LogoutReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Timber.d("awaccount, Box accept login out message, NetConfig.loginOut()|reloadTab")
            NetConfig.clearSession()
            AwSDKExtend.login(this@HomeActivity,object :RequestCallback<AwUserInfo>{
                override fun onSuccess(t: AwUserInfo?) {
                    t as AwUserInfo
                    // The session and id are read back from AwSDKExtend rather than from t.
                    NetConfig.saveSession(AwSDKExtend.getUserSession().session,AwSDKExtend.getUserSession().id)
                    Companion.startFromContext(this@HomeActivity)
                }

                override fun onFail(error: Throwable?) {
                    ApkProgressHelper.toast(this@HomeActivity,"登录失败")
                }

            })
        }
    }

    /**
     * Builds the tab host once per tabHelper value, then refreshes icon tints on every call. Each
     * tabConfig row yields one tab whose tag is its text string; onBackPressed uses that tag to
     * find the first tab's fragment.
     */
    fun setupTabs() {
        if (tabHelper == null) {
            val helper = HomeTabHelper(getBinding().tabhost, supportFragmentManager, this)

            val host = helper.mTabHost
            // lay_content is the container the tab fragments are placed in.
            host.setup(host.context, helper.mFragmentManager, R.id.lay_content)
            // each tabConfig row holds the text resource and the icon resource of a tab
            for (index in helper.tabConfig.indices) {
                val textRes = helper.tabConfig[index][0]
                val iconRes = helper.tabConfig[index][1]
                val view = LayoutInflater.from(helper.mContext).inflate(R.layout.layout_tab_item, null)
                val tabText = view.findViewById<TextView>(R.id.tvTabText)!!
                val tabIcon = view.findViewById<SimpleMenuItem>(R.id.ivTabIcon)!!
                // The make-money tab gets its own text colour list.
                if (textRes == R.string.tab_make_money) {
                    tabText.setTextColor(ResourceUtils.getColorStateList(R.color.tab_text_color_red_envolope))
                }
                tabText.setText(textRes)
                tabIcon.setIcon(ContextCompat.getDrawable(helper.mActivity, iconRes))
                // This listener is set again on each iteration and replaced after the loop, so any
                // tab change fired while tabs are being added goes to DefaultTabChangeListener.
                helper.mTabHost.setOnTabChangedListener(DefaultTabChangeListener)
                val tabSpec = helper.mTabHost.newTabSpec(helper.mContext.getString(helper.tabConfig[index][0]))
                    .setIndicator(view)
                val tabHost = helper.mTabHost
                val fragmentClasses = HomeTabHelper.FRAGMENT_CLASSES
                // removeAt changes FRAGMENT_CLASSES itself, so once it has shrunk from four
                // entries to three the check no longer matches, on later iterations or on later
                // rebuilds. A position in this list must line up with the same row index in
                // tabConfig.
                if (fragmentClasses.size == 4 && !UserManager.isOpenApk(helper.mActivity)) {
                    fragmentClasses.removeAt(1)
                }
                val fragmentClass = fragmentClasses.toTypedArray()[index]
                tabSpec.setContent(StableFragmentTabHost.DummyTabFactory(tabHost.mContext))
                val tag = tabSpec.tag
                val tabInfo = StableFragmentTabHost.TabInfo(tag, fragmentClass, null)
                // When the host is already attached, a fragment with this tag may survive from
                // before. It is detached with its arguments cleared, so the host starts this tab
                // from a detached fragment.
                if (tabHost.mAttached) {
                    tabInfo.fragment = tabHost.mFragmentManager?.findFragmentByTag(tag)
                    val fragment = tabInfo.fragment
                    if (fragment != null && !fragment.isDetached) {
                        val transaction = tabHost.mFragmentManager!!.beginTransaction()
                        tabInfo.fragment!!.arguments = null
                        transaction.detach(tabInfo.fragment!!)
                        transaction.commit()
                    }
                }
                // The TabInfo goes into mTabs before addTab, so the entry already exists when the
                // host registers the tab.
                tabHost.mTabs!!.add(tabInfo)
                tabHost.addTab(tabSpec)
            }
            helper.mTabHost.tabWidget.showDividers = LinearLayout.SHOW_DIVIDER_NONE

            // Replaces the per-row listener. Each change ends the page of currentTabIndex, logs a
            // tab_change event with the tag, starts the new tab's page, recolours the fake status
            // bar, retints the icons and stores the new index. Example: going from tab 0 to tab 3
            // ends ApplicationFragment, starts RankFragment and turns the bar white in light mode.
            helper.mTabHost.setOnTabChangedListener(object : TabHost.OnTabChangeListener {
                override fun onTabChanged(s: String) {
                    Timber.d("onTabChanged() called with: tabId = [$s]")
                    StatService.onPageEnd(this@HomeActivity, TAB_FRAGMENT_NAMES[currentTabIndex])
                    StatService.onEvent(this@HomeActivity, "tab_change", s, 1, null)

                    val currentTab = getBinding().tabhost.currentTab
                    StatService.onPageStart(this@HomeActivity, TAB_FRAGMENT_NAMES[currentTab])

                    // Tab 3 uses a white bar with light status bar mode, tab 2 a fixed colour
                    // value with dark mode, and every other tab colorPrimary with dark mode.
                    if (currentTab == 3) {
                        fakeStatusBar.setBackgroundColor(
                            resources.getColor(R.color.white)
                        )
                        QMUIStatusBarHelper.setStatusBarLightMode(this@HomeActivity)
                    } else if(currentTab == 2){
                        fakeStatusBar.setBackgroundColor(0xFFEC694E.toInt())
                        QMUIStatusBarHelper.setStatusBarDarkMode(this@HomeActivity)
                    }else {
                        fakeStatusBar.setBackgroundColor(
                            getResources().getColor(R.color.colorPrimary)
                        )
                        QMUIStatusBarHelper.setStatusBarDarkMode(this@HomeActivity)
                    }

                    // The old index is read before currentTabIndex is overwritten and is untinted
                    // only when it differs, so reselecting a tab keeps its tint.
                    val lastTabIndex = currentTabIndex
                    updateTabIcon(currentTab, true)
                    if (lastTabIndex != currentTab) {
                        updateTabIcon(lastTabIndex, false)
                    }
                    currentTabIndex = currentTab
                }
            })

            // clicking the already selected tab is posted as an event
            val clickListener = object : HomeTabHelper.OnTabClickListener {
                // A click on the tab that is already current posts TabReselectEvent with its
                // index; other clicks post nothing here.
                override fun onTabClick(tabWdiget: View?, index: Int) {
                    if (getBinding().tabhost.currentTab == index) {
                        EventBus.getDefault().post(TabReselectEvent(index))
                    }
                }
            }
            val tabWidget = helper.mTabHost.tabWidget
            // Each tab view gets a TabClickListener built with its own index.
            for (index in 0 until tabWidget.childCount) {
                helper.mTabHost.tabWidget.getChildTabViewAt(index)
                    .setOnClickListener(TabClickListener(helper, clickListener, index))
            }
            tabHelper = helper
        }

        // Runs on every call, even when the tabs already existed: the current tab is tinted and
        // every other tab is untinted.
        val tabhost = tabHelper
        for (i in 0 until tabhost!!.mTabHost.tabWidget.tabCount) {
            val currentTab = getBinding().tabhost.currentTab
            updateTabIcon(currentTab, true)
            if (i != currentTab) {
                updateTabIcon(i, false)
            }
        }
    }


    /**
     * Removes every created tab fragment in one transaction and nulls its reference, then passes
     * the current tab tag and that same transaction to doTabChanged before committing.
     * commitAllowingStateLoss lets the commit go through even after the state has been saved.
     * Nothing happens when there is no fragment manager or no tab.
     */
    fun clearTabFragments() {
        with(getBinding().tabhost){
            if (this.mFragmentManager != null) {
                val tabs = this.mTabs
                if (tabs != null && tabs.size > 0) {
                    val transaction = this.mFragmentManager!!.beginTransaction()
                    tabs.forEach {
                        if (it.fragment != null){
                            transaction.remove(it.fragment!!)
                            Timber.tag("TABHOST").d("remove tab %s", it.fragment?.tag)
                            it.fragment = null
                        }
                    }
                    this.doTabChanged(this.getCurrentTabTag(), transaction)
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }
    override fun onBackPressed() {
        // A negative current tab means no tab has been added yet, as while the splash is up before
        // setupTabs runs; back is ignored then.
        if (tabhost.getCurrentTab() < 0) {
            return
        }
        // On any tab other than the first, back returns to tab 0 instead of leaving.
        if (tabhost.getCurrentTab() != 0) {
            tabhost.setCurrentTab(0)
        } else {
            var fragment: Fragment? = null
            if (tabHelper != null) {
                // The first tab's fragment is found by the text string of tabConfig[0], the tag
                // that setupTabs gave it; if handleBackPress returns true, the press is consumed.
                fragment = tabHelper!!.mFragmentManager.findFragmentByTag(
                    tabHelper!!.mContext
                        .getString(tabHelper!!.tabConfig[0][0])
                )
            }
            var flag = false
            if (fragment is ApplicationFragment) {
                val app = fragment as ApplicationFragment?
                flag = app!!.handleBackPress(false)
            }
            if (flag) {
                return
            }
            // Leaving needs two presses within 3000 ms. Example: presses at 10000 and 12500 ms are
            // 2500 apart and finish with result -1, while presses at 10000 and 14000 are 4000
            // apart and only show the toast again. lastBackPressTime starts at 0, so the first
            // press always shows the toast.
            nowTime = System.currentTimeMillis()
            if (nowTime - lastBackPressTime < 3000) {
                val activity = this
                if (activity != null && !activity.isFinishing) {
                    activity.setResult(-1)
                    activity.finish()
                } else {
                    Timber.d("IntentUtils activity is null or is finishing")
                }
            } else {
                ApkProgressHelper.toast(this,"再按一次退出" + getResources().getString(R.string.app_name))
            }
            lastBackPressTime = nowTime
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.d("$TAG onConfigurationChanged() called with: newConfig = [$newConfig]")
    }

    /**
     * Paired with onResume, so the current tab's StatService page is ended while the screen is in
     * the background and started again on return.
     */
    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, TAB_FRAGMENT_NAMES[currentTabIndex])
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, TAB_FRAGMENT_NAMES[currentTabIndex])
    }

    /**
     * Makes the status bar translucent and sizes fakeStatusBar to the status bar height so it
     * fills the space behind it. Intent extras are handled before the splash is added;
     * ACTION_UPDATE_CHECKED also adds a splash, and addSplashFragment drops any existing one
     * first.
     */
    override fun initData(bundle: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        fakeStatusBar.layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(this as Context)
        val intent = this.intent
        if (intent != null) {

            val extras = intent.extras
            if (extras != null) {
                handleIntentAction(extras)
            }
        }
        addSplashFragment()

        // a forced update reported by the sdk is turned into an update response for the box
        AwSDKExtend.setGlobalErrorCodeListener(object : GlobalErrorCodeListener {
            // Only the UPDATE code is handled. Its payload becomes an UpdateBean, is marked forced
            // and is passed as a box CommonResponse to GlobalErrorHandler, and the method returns
            // true. Other codes, and any exception during conversion, including a null response,
            // return false.
            override fun onGlobalErrorEvent(
                code: Int,
                commonResponse: com.normevo.kwhttp.CommonResponse<Any>?
            ): Boolean {
                if (code == NetConfig.ERROR_CODE.UPDATE.code) {
                    Timber.d("app:update:from sdk global error code $commonResponse")
                    try {
                        val response = commonResponse!!
                        // An ApkBean result is converted directly. Otherwise content is used as
                        // JSON text if it is already a String, or is first serialised with Gson,
                        // and is then parsed into UpdateBean.
                        val bean: UpdateBean = if (response.result != null && response.result is ApkBean) {
                            ApkChannelReader.toUpdateInfo(response.result as ApkBean)
                        } else {
                            val gson = Gson()
                            val json = if (response.content is String) response.content as String
                            else gson.toJson(response.content)
                            gson.fromJson(json, UpdateBean::class.java)
                        }
                        bean.force = true
                        val errorResponse = CommonResponse(bean, code, response.msg)
                        val globalErrorHandler: GlobalErrorHandler by this@HomeActivity.inject()
                        globalErrorHandler.handle(errorResponse)
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return false
                    }
                }
                return false
            }
        })

        //when this activity is front ,task alert will not show
        AwSDKExtend.addToMissionTaskBlackList(XForceUpdateActivity::class.java.simpleName)
        AwSDKExtend.addToMissionTaskBlackList(WebAppActivity::class.java.simpleName)
        AwSDKExtend.addToMissionTaskBlackList(VideoAdActivity::class.java.simpleName)
        AwSDKExtend.addToMissionTaskBlackList(TTRewardExpressVideoActivity::class.java.simpleName)

        //the same for float view
        AwSDKExtend.addToFloatViewBlackList(XForceUpdateActivity::class.java.simpleName)

        // The statistics channel comes from ApkProgressHelper.getChannel with argument 1 and is
        // set before StatService.start.
        StatService.setAppChannel(
            this,
            ApkProgressHelper.getChannel(this, 1).toString(),
            true
        )
        StatService.start(this)

        // Plays the centre bottom GIF in iv_bottom_center.
        Glide.with(this)
            .asGif()
            .load(R.drawable.gif_tab_bottom_center)
            .into(iv_bottom_center)

        // checkUpdateAndRecommend later reads marketInfos; if its value is still null at that
        // point, no recommend page is opened.
        getViewModel().requestRecommendApp()
    }

    private val cacheService: Moshi by inject()

    /**
     * Tints the first compound drawable of the tab's icon view with colorPrimary when selected and
     * clears the tint otherwise. index must be a valid tab position, and that drawable must be
     * non-null.
     */
    fun updateTabIcon(index: Int, selected: Boolean) {
        val view = getBinding().tabhost.tabWidget.getChildTabViewAt(index)
            .findViewById<View>(R.id.ivTabIcon) as SimpleMenuItem
        val drawables = view.compoundDrawables
        if (selected) {
            DrawableCompat.setTint(
                drawables[0],
                getResources().getColor(R.color.colorPrimary)
            )
        } else {
            DrawableCompat.setTintList(drawables[0], null)
        }
    }

    /**
     * Dispatches on the KEY_ACTION extra; each branch returns, and unknown or absent actions do
     * nothing.
     */
    fun handleIntentAction(extras : Bundle) {
        when (extras.getInt(KEY_ACTION, 0)) {
            // Rebuild path. tabHelper is cleared so that setupTabs builds the tabs anew and the
            // splash is removed; a coroutine then clears all tabs from the host, removes their
            // fragments and adds a new splash. Unlike clearTabFragments, this path recreates no
            // current-tab content.
            ACTION_UPDATE_CHECKED -> {
                tabHelper = null
                removeSplashFragment(false)
                launch {
                    tabHelper = null
                    with(getBinding().tabhost) {
                        if (this.mFragmentManager != null) {
                            val tabs = this.mTabs
                            if (tabs != null && tabs.size > 0) {
                                this.clearAllTabs()
                                val transaction = this.mFragmentManager!!.beginTransaction()
                                tabs.forEach {
                                    if (it.fragment != null) {
                                        transaction.remove(it.fragment!!)
                                        Timber.tag("TABHOST").d("remove tab %s", it.fragment?.tag)
                                        it.fragment = null
                                    }
                                }
                                transaction.commitAllowingStateLoss()
                            }
                        }
                    }
                    addSplashFragment()
                }
                return
            }
            ACTION_FINISH -> {
                finish()
                return
            }
            ACTION_SWITCH_TAB -> {
                // The switch happens only for a non-negative index and only once the tabs exist.
                val selectTab = extras.getInt(KEY_TAB_INDEX, -1)
                if (selectTab >= 0) {
                    if (tabHelper != null) {
                        getBinding().tabhost.setCurrentTab(selectTab)
                    }
                }
                return
            }
            ACTION_CLEAR_TAB_FRAGMENT -> {
                clearTabFragments()
                return
            }
            else -> {
                return
            }
        }
    }

    /**
     * Time in ms of the previous back press; 0 until the first one.
     */
    private var lastBackPressTime: Long = 0
    /**
     * isSecond hides the splash instead of removing it and skips setupTabs. setupTabs and
     * checkUpdateAndRecommend run in a coroutine 300 ms later, and the status bar mode is posted
     * to the decor view so it is applied after the current main-thread work.
     */
    fun closeSplash(isSecond:Boolean){
        removeSplashFragment(isSecond)
        launch {
            delay(300L)
            if (!isSecond) setupTabs()
            checkUpdateAndRecommend(this@HomeActivity)
        }
        window.decorView.post{
            QMUIStatusBarHelper.setStatusBarDarkMode(this@HomeActivity)
        }
    }

    /**
     * Only a non-empty list opens the page, a GameListFragment started with fixed strings. The
     * stored state then makes checkUpdateAndRecommend skip the recommend branch on later runs.
     */
    fun openRecommendApp(v: List<MarketInfo>?) {
        if (!v.isNullOrEmpty()){
            UserManager.setOpenRecommendAppState(this, true)
            GameListFragment.start(
                this,"奥特曼",true,"奥特曼")
        }

    }

    /**
     * Acts only when the splash is visible. commitNow applies the change at once, so code that
     * runs next already sees it. A hidden splash stays in the fragment manager until
     * addSplashFragment replaces it.
     */
    fun removeSplashFragment(isSecond: Boolean) {
        val mSplashFragment = supportFragmentManager.findFragmentByTag(SplashFragment::class.java.simpleName)
        mSplashFragment?.apply {
            if (mSplashFragment.isVisible){
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.splash_close, R.anim.splash_close)
                .apply { if (isSecond) hide(mSplashFragment) else remove(mSplashFragment) }
                .commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * Turns off the sdk mission task alert. Then, in one immediate transaction, it removes any
     * splash with the same tag and adds a new one in R.id.splash_fragment, so repeated calls don't
     * stack splashes under that tag.
     */
    fun addSplashFragment(){
        AwSDKExtend.disableMissionTaskAlert()

        val tag = SplashFragment::class.java.simpleName
        val transaction = supportFragmentManager.beginTransaction()
        val old = supportFragmentManager.findFragmentByTag(tag)
        old?.apply {
            transaction.remove(old)
        }
        transaction.add(R.id.splash_fragment, SplashFragment(),tag)
            .commitNowAllowingStateLoss()
    }
    /**
     * Unregisters the logout receiver only if checkUpdateAndRecommend registered it, then calls
     * AiWanSDK.exit.
     */
    override fun onDestroy() {
        super.onDestroy()
        logoutReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        AiWanSDK.exit(this)

    }

    /**
     * Time in ms of the current back press, compared against lastBackPressTime.
     */
    private var nowTime=0L
    /**
     * Reached when a SINGLE_TOP launch from the companion finds this activity on top. super
     * receives the intent already stored, while the extras handled come from the new intent;
     * getIntent is not replaced.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(getIntent())
        intent?.let {
            val extras = it.extras
            if (extras != null) {
                handleIntentAction(extras)
            }
        }

    }

}

/*
 * Splash screen that gates SDK start-up behind a protocol dialog on first install, then shows a
 * thread list with scroll-driven video playback and reacts to integer action codes from the view
 * model. If no version code is saved yet in the "SYS" preferences, a non-cancelable dialog with
 * clickable privacy and agreement links is shown, and the agree and not-agree listeners take over
 * from there. Otherwise initSdk runs at once. The actionLiveData observer is the central
 * dispatcher: it routes each code to navigation, list refresh, lucky wheel setup, dialogs or stats
 * events. navigateNext either closes the splash directly or after a splash ad, and view lookups go
 * through a per-view cache that is cleared on onDestroyView.
 */
package com.normevo.box.module.splash

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevo.box.R
import com.normevo.box.data.adapter.toDefaultUrl
import com.normevo.box.data.adapter.toUnionUrl
import com.normevo.box.data.bean.content.ForumBoardThread
import com.normevo.box.data.bean.task.RuseReward
import com.normevo.box.data.net.MainApi
import com.normevo.box.databinding.DialogUserProtocolBinding
import com.normevo.box.databinding.FragmentSplashBinding
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.home.HomeActivity
import com.normevo.box.module.home.profile.task.center.TaskCenterFragment
import com.normevo.box.module.setting.protocol.ProtocolActivity
import com.normevo.box.module.thread.list.ListVideoPlayManager
import com.normevo.box.module.thread.list.ListenRecyclerViewScrollVideoScrollView
import com.normevo.box.widget.LuckyPanelView
import com.normevo.sdk.AiWanSDK
import com.baidu.mobstat.StatService
import e.q.lifecycle.page.FragmentRetryAction
import e.q.lifecycle.page.ViewModelFragment
import com.peldevia.base.arch.list.adapter.CommonAdapter
import com.peldevia.base.arch.stateview.StateView
import com.app.main.module.splash.AgreeClickListener
import app.dialog.promo.ContextHolder
import app.dialog.promo.LuckyRewardDialog
import com.app.main.module.splash.NotAgreeClickListener
import com.app.main.module.splash.RetryClickListener
import app.dialog.promo.SpeedDialog
import com.app.main.module.splash.ThreadItemClickCallback
import com.app.main.module.splash.ThreadListAdapter
import app.thread.list.VideoPlayManagerProvider
import app.image.ListDiffUtil
import core.util.DensityUtils
import app.common.util.android.ext.context.showToast
import com.ads.sdk.core.provider.AdProvider
import app.registry.listener.KeyCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Collections
import java.util.HashMap
import java.util.regex.Pattern

class SplashFragment : ViewModelFragment<FragmentSplashBinding, SplashViewModel>(), VideoPlayManagerProvider {

    /**
     * The view model is injected lazily by Koin, and getViewModel just returns it, so every call
     * sees the same instance.
     */
    private val viewModelLazy: SplashViewModel by viewModel()

    override fun getViewModel() = viewModelLazy
    private var luckyWheelDialog: LuckyRewardDialog? = null

    /**
     * The lazy block caches its first result, so if the first access happens while the fragment
     * has no context, the manager stays null for the life of this fragment.
     */
    private val mListVideoPlayManager by lazy {
        context?.let { ListVideoPlayManager(it) }
    }
    private var speedDialog: SpeedDialog? = null

    /**
     * Set by fetchPrizePosition from the submitRuse response and read later in onLotteryFinished,
     * so it always reflects the most recent draw.
     */
    private var ruseReward: RuseReward? = null

    override val hasTopBar: Boolean
        get() = false

    override val pageName: String?
        get() = "SplashFragment"

    override fun createStateConfig(): StateView.StateViewConfig {
        return StateView.StateViewConfig(this, retryListener = FragmentRetryAction(this), loadingLayoutId = R.layout.splash_loading)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // Setting lifecycleOwner lets LiveData used in the layout expressions update the views;
        // without it, bound LiveData values would not refresh.
        mViewBinding.viewModel = getViewModel()
        mViewBinding.onClickListener = getViewModel().clickListener
        mViewBinding.lifecycleOwner = this

        // A null LiveData value counts as false here, so the preference check below decides in
        // that case.
        if (getViewModel().getShowSecondAppLiveData().value == true) {
            getViewModel().initSdk()
        } else {
            val contextHolder = ContextHolder(context!!)
            //首次安装时还没有保存版本号
            if (contextHolder.context.getSharedPreferences("SYS", 0).getInt("sf_version_code", -1) == -1) {
                StatService.setAuthorizedState(getViewModel().getContext(), false)
                val protocolViewBinding = DialogUserProtocolBinding.inflate(layoutInflater)
                protocolViewBinding.tvProtocol.text = this.getString(R.string.procotol, "示例应用")
                val spannableString = SpannableString(protocolViewBinding.tvProtocol.text)
                // Counts matches of the link phrase: the first match opens the privacy policy
                // (origin 2), and every later match opens the user agreement (origin 1). With two
                // matches, the text reads privacy then agreement.
                var matchCount = 0
                Pattern.compile("点击链接").matcher(spannableString).apply {
                    val color = ContextCompat.getColor(context!!, R.color.colorPrimary)
                    while (find()) {
                        matchCount++
                        val start = start()
                        val end = end()
                        spannableString.apply {
                            setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//给指定区域字体设置颜色
                            setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//下划线
                            setSpan(PrivacyLinkSpan(if (matchCount == 1) 2 else 1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//设置点击文字
                        }
                        // LinkMovementMethod is what routes taps to ClickableSpan. It is only set
                        // when at least one match exists, so with no match the text stays
                        // non-clickable.
                        protocolViewBinding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
                    }
                    // The spanned copy must be assigned back, because the spans were added to a
                    // new SpannableString, not to the TextView's own text.
                    protocolViewBinding.tvProtocol.text = spannableString
                }
                // Not cancelable, so back presses and outside taps cannot dismiss it; only the
                // agree or not-agree buttons can close it.
                val dialog: AlertDialog = AlertDialog.Builder(context!!)
                    .setView(protocolViewBinding.root)
                    .setCancelable(false)
                    .create()

                //对话框背景透明
                val alertWindow = dialog.window
                val colorTr = ContextCompat.getColor(dialog.context, android.R.color.transparent)
                ColorDrawable(colorTr).let { alertWindow?.setBackgroundDrawable(it) }
                // The width is applied after show(), and the current height attribute is kept. For
                // example, a 1080 px wide screen gives 1080 × 0.78 = 842.4, truncated to 842.
                dialog.show()
                val height = dialog.window?.attributes?.height
                dialog.window?.setLayout(
                    (DensityUtils.getScreenWidth(dialog.context) * 0.78f).toInt(),
                    height!!
                )

                protocolViewBinding.tvNotAgree.setOnClickListener(NotAgreeClickListener(this, dialog))
                protocolViewBinding.tvAgree.setOnClickListener(AgreeClickListener(this, dialog, contextHolder))

            } else {
                getViewModel().initSdk()
            }
        }

        // The DiffUtil item callback lets submitList in action 5 compute per-item changes instead
        // of rebinding the whole list.
        getCachedView<RecyclerView>(R.id.recyclerView)!!.let {
            it.layoutManager = LinearLayoutManager(context)
            val itemCallback = ListDiffUtil.createItemCallback<ForumBoardThread>()
            val clickCallback = ThreadItemClickCallback(this)
            //数据绑定的变量 id
            val dataBindingAdapter: CommonAdapter<ForumBoardThread> =
                ThreadListAdapter(
                    this,
                    itemCallback,
                    clickCallback,
                    19,
                    12,
                    Collections.singletonMap(21, ListVideoPlayManager.getVolumeSwitcher())
                )
            it.adapter = dataBindingAdapter
        }

        // Ties video playback to scrolling of the list inside the scroll view. The lambda maps a
        // position to that thread's first video, or null when out of range; with three threads,
        // position 3 or -1 yields null.
        mListVideoPlayManager?.listenRecyclerViewScrollVideoPlay(
            this,
            getCachedView<RecyclerView>(R.id.recyclerView)!!,
            getCachedView<ListenRecyclerViewScrollVideoScrollView>(R.id.scrollView)
        ) { position ->
            if (getViewModel().threadList.size > position && position >= 0) {
                getViewModel().threadList[position].videoList.firstOrNull()
            } else {
                null
            }
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the
        // cached views used below are not touched after that.
        getViewModel().actionLiveData.observe(viewLifecycleOwner, {
            when(it?.action) {
                2 -> (activity as? HomeActivity)?.setupTabs()
                8 -> (activity as? HomeActivity)?.clearTabFragments()
                1 -> navigateNext(false)
                3 -> navigateNext(true)
                // Pushes the view model's current threadList to the adapter, which diffs it
                // against the displayed list.
                5 -> getCachedView<RecyclerView>(R.id.recyclerView)!!.run {
                    (adapter as CommonAdapter<ForumBoardThread>).submitList(getViewModel().threadList)
                }
                6 -> getCachedView<LuckyPanelView>(R.id.lucky)!!.run {
                    mLuckyPanelListener = object: LuckyPanelView.LuckyPanelListener {
                        // Logs the event, submits the draw, stores the reward for
                        // onLotteryFinished, and returns the server's prize index, falling back to
                        // 0 when idx is null.
                        override suspend fun fetchPrizePosition(): Int {
                            this@SplashFragment.context!!.apply {
                                StatService.onEvent(
                                    this,
                                    "download_page_click",
                                    "抽奖",
                                    1,
                                    null
                                )
                            }
                            val ruseRewardResult =
                                getViewModel().api.submitRuse(MainApi.SubmitRuseParams("newUserLuckyWheel")).apply {
                                    this@SplashFragment.ruseReward = this.ruseReward
                                }
                            return ruseRewardResult.idx ?: 0
                        }

                        override fun onNoRestTimes() {
                            showToast(this@SplashFragment, "你的抽奖次数已用完，快去做任务吧")
                        }

                        // If a reward dialog with this tag is already attached, it is removed
                        // synchronously and nothing is shown; only when none is attached is the
                        // dialog shown with the new reward.
                        override fun onLotteryFinished(prizePosition: Int) {
                            //更新对话框的中奖信息并显示
                            luckyWheelDialog?.reward = ruseReward
                            (childFragmentManager.findFragmentByTag(LuckyRewardDialog::class.java.simpleName)?.let {
                                childFragmentManager.beginTransaction().remove(it).run {
                                    // Committing now, and allowing state loss, removes the
                                    // fragment immediately even if state has already been saved,
                                    // so the check above does not see a stale dialog.
                                    commitNowAllowingStateLoss()
                                }
                                true
                            } ?:false
                            ).apply {
                                if (!this) {
                                    luckyWheelDialog?.show(
                                        childFragmentManager.beginTransaction(),
                                        LuckyRewardDialog::class.java.simpleName
                                    )
                                }
                            }
                        }
                    }
                    // Each prize becomes an icon and label pair; an entry without a wallet gets an
                    // empty icon and the no-prize text. For example, amount 5 with unit u and
                    // title t gives the label "5ut".
                    mPrizeList =
                        getViewModel().lucky?.configuration?.map {
                            Pair(
                                it.wallet?.icon ?: "",
                                if (it.wallet != null) "${it.amount}${it.wallet?.unit}${it.wallet?.title}" else "谢谢参与"
                            )
                        }
                    // Remaining spins are the wallet balance divided by the cost per spin,
                    // truncated: a balance of 25 at a cost of 10 gives 2. A zero or missing cost
                    // gives 10000, and a missing balance gives 0 spins.
                    mRestTimes =
                        if ((getViewModel().lucky?.useWalletAmount
                                ?: 0) > 0
                        )
                            (((getViewModel().lucky?.useWallet?.walletUser?.amount ?: 0f) / (getViewModel().lucky?.useWalletAmount!!)).toInt())
                        else 10000
                }
                // Uses the same attached-or-not toggle as the reward dialog: an attached speed
                // dialog is removed, otherwise one is shown.
                9 -> {
                    context!!.apply {
                        StatService.onEvent(
                            this,
                            "download_page_click",
                            "加速",
                            1,
                            null
                        )
                    }

                    (childFragmentManager.findFragmentByTag(SpeedDialog::class.java.simpleName)?.let {
                        childFragmentManager.beginTransaction().remove(it).run {
                            commitNowAllowingStateLoss()
                        }
                        true
                    } ?:false
                    ).apply {
                        if (!this) {
                            speedDialog?.show(
                                childFragmentManager.beginTransaction(),
                                SpeedDialog::class.java.simpleName
                            )
                        }
                    }
                }
                // Action 7 only records a stats event.
                7 -> {
                    context!!.apply {
                        StatService.onEvent(
                            this,
                            "download_page_click",
                            "提现",
                            1,
                            null
                        )
                    }
                }
                4 -> {
                    context!!.apply {
                        StatService.onEvent(
                            this,
                            "download_page_click",
                            "赚取更多",
                            1,
                            null
                        )
                    }

                    // Video is paused because the task center covers this page while the list
                    // would otherwise keep playing.
                    TaskCenterFragment.start(this, false)
                    mListVideoPlayManager?.pause()
                }
                19 -> {
                    // With no context, the observer lambda returns early and no dialog is shown.
                    AlertDialog.Builder(context ?: return@observe)
                        .setTitle("提示")
                        .setMessage("加载失败请重试")
                        .setNegativeButton("重试", RetryClickListener(this))
                        .show()
                }
            }
        })


        // Shared by the speed dialog. Both ad buttons log the same event and launch the video ad,
        // and every click reports as handled by returning true.
        val onClickListener: (view: View?) -> Boolean = { view: View? ->
            when(view?.id) {
                R.id.gotoAd, R.id.gotoSpeedDownload -> {
                    context!!.apply {
                        StatService.onEvent(
                            this,
                            "download_page_click",
                            "加速观看广告",
                            1,
                            null
                        )
                    }

                    VideoAdActivity.launch(this)
                }
            }
            true
        }
        speedDialog = SpeedDialog(onClickListener)
        // Dismissing the reward dialog calls the panel's clickLottery.
        luckyWheelDialog = LuckyRewardDialog(object: LuckyRewardDialog.DismissCallback {
            override fun onDismiss() {
                getCachedView<LuckyPanelView>(R.id.lucky)!!.clickLottery()
            }
        }).apply { prizeName = "幸运大转盘" }

        // Hides the SDK's floating view while the splash is on screen.
        AiWanSDK.hideFloatView(activity)
    }

    /**
     * With skipAd, the splash closes at once and list video is paused. Otherwise a "splash" ad is
     * shown in adContainer, and the splash closes on its add, clear or disable callbacks, or when
     * show throws; the other callbacks do nothing.
     */
    fun navigateNext(skipAd: Boolean) {
        if (skipAd) {
            context!!.apply {
                StatService.onEvent(
                    this,
                    "download_page_click",
                    "随便看看",
                    1,
                    null
                )
            }

            (activity as? HomeActivity)?.closeSplash(skipAd)
            mListVideoPlayManager?.pause()
        } else {
            // Any exception from show, including a null activity or container hitting !!, falls
            // through to closing the splash instead of leaving the user on it.
            try {
                AdProvider.instance.show(activity!!, "splash", null, getCachedView<FrameLayout>(R.id.adContainer)!!, object: KeyCallback {
                    override fun rename(key: String, name: String) {
                    }

                    override fun add(key: String) {
                        (activity as? HomeActivity)?.closeSplash(skipAd)
                    }

                    override fun remove(key: String) {
                    }

                    override fun clear() {
                        (activity as? HomeActivity)?.closeSplash(skipAd)
                    }

                    override fun disable(key: String) {
                        (activity as? HomeActivity)?.closeSplash(skipAd)
                    }

                    override fun enable(key: String) {
                    }

                    override fun delete(key: String) {
                    }
                })
            } catch (e: Exception) {
                (activity as? HomeActivity)?.closeSplash(skipAd)
            }
        }
    }

    /**
     * Lazily created on the first lookup. Only non-null results are stored, so a missing id is
     * searched again on every call.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Returns a cached view when present, otherwise calls findViewById on the current root view.
     * The cast to T is unchecked, so a wrong type parameter fails where the result is used.
     */
    fun <T : View> getCachedView(@IdRes viewId: Int): T? {
        viewCache?.get(viewId)?.let {
            return it as T?
        }
        return (if (viewCache == null) {
            viewCache = hashMapOf()
            view
        } else view)?.findViewById<T>(viewId)?.also {
            viewCache?.put(viewId, it)
        }
    }

    /**
     * Cached views belong to the destroyed hierarchy; clearing them makes the next view's lookups
     * go back to findViewById instead of returning detached views.
     */
    override fun onViewDestroyed() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    /**
     * For request 1 with RESULT_OK, converts the market info's Android URL. If the conversion
     * gives a URL, it enables skipping, starts the countdown and sets a speed limit of 10 × 1024 ×
     * 1024 = 10485760 for that URL.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when(requestCode) {
                1 -> getViewModel().getMarketInfo()?.apply {
                    android?.let {
                        if (it.url != null) {
                            toUnionUrl(it.url!!)?.let { url ->
                                getViewModel().skipEnabledLiveData.value = true
                                getViewModel().startCountDownTime()
                                getViewModel().apkEngine.updateSpeedLimit(url, 10 * 1024 * 1024.toLong())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getVideoPlayManager(): ListVideoPlayManager? {
        return mListVideoPlayManager
    }

    /**
     * origin 2 opens the privacy policy page; any other value opens the user agreement.
     */
    inner class PrivacyLinkSpan(val origin: Int): ClickableSpan() {
        override fun onClick(widget: View) {
            context!!.apply {
                if (origin == 2) {
                     ProtocolActivity.start(
                        this,
                        "隐私政策",
                        toDefaultUrl("start/privacy")
                    )
                } else {
                    ProtocolActivity.start(
                        this,
                        "用户协议",
                        toDefaultUrl("start/agreement")
                    )
                }

            }
        }
    }

    companion object
}

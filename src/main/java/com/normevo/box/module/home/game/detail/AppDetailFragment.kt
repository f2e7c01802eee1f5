/*
 * Binds the detail view model to the layout and turns two one-shot flags (downloadRequested,
 * showDownloadConfirm) into actions: the download handler or the speed-up dialog. Each flag is set
 * back to false before its action runs, so the observer does not repeat the action when it sees
 * the same value again. The dialog's buttons launch VideoAdActivity. An OK result for request 1
 * lifts the speed limit on the view model's apkEngine and starts the view model's countdown.
 * Clicks on the top bar, the memo toggle, the coupon and task popups and the lottery entry are
 * routed through onClick.
 */
package com.normevo.box.module.home.game.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import ads.provider.BannerAdProvider
import app.base.util.FragmentLauncher
import app.block.adapter.BlockAdapter
import app.dialog.promo.SpeedDialog
import app.image.ListDiffUtil
import app.mission.popup.CouponPopup
import app.mission.popup.DetailClickListener
import app.mission.popup.TaskPopup
import com.normevo.box.R
import com.normevo.box.data.adapter.toUnionUrl
import com.normevo.box.data.bean.MarketInfo
import com.normevo.box.data.bean.profile.UserManager
import com.normevo.box.data.net.MainApi
import com.normevo.box.databinding.FragmentAppDetailBinding
import com.normevo.box.module.ad.luttery.LutteryFragment
import com.normevo.box.module.ad.video.VideoAdActivity
import com.normevo.box.module.search.SearchFragment
import com.normevo.box.utils.ApkClickHandler
import e.q.lifecycle.page.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * An app's detail page (arguments: "app" a MarketInfo, or "id" with "from_task_center"). Its
 * download button goes through [AppDetailViewModel.onDownloadClick]: a download started or
 * running here is held at 128 KiB/s; the speed-up (a video ad) lifts it to 10 MiB/s for a 60 s
 * countdown, and leaving the page lifts it for good.
 */
class AppDetailFragment : ViewModelFragment<FragmentAppDetailBinding, AppDetailViewModel>(), View.OnClickListener {

    /**
     * Koin builds the view model with this fragment's arguments as its parameter, so the "app" or
     * "id" the page was started with reaches it.
     */
    private val mViewModel: AppDetailViewModel by viewModel { parametersOf(arguments) }

    override fun getViewModel(): AppDetailViewModel = mViewModel

    override val hasTopBar: Boolean
        get() = false

    override val pageName: String?
        get() = "AppDetailFragment"

    private val adManager = BannerAdProvider()

    private var speedDialog: SpeedDialog? = null

    private val recommendAdapter by lazy {
        // Item clicks in the recommended list go to a DetailClickListener that holds this
        // fragment.
        BlockAdapter(ListDiffUtil.createItemCallback(), 19, 12, null, DetailClickListener(this), null)
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.onClickListener = this
        // The memo view folds and unfolds with showAllMemo as its toggle; onClick flips the folded
        // state when that view is tapped.
        mViewBinding.memoAll.toggleView = mViewBinding.showAllMemo

        mViewBinding.recommendRecycleView.layoutManager = LinearLayoutManager(context)
        mViewBinding.recommendRecycleView.adapter = recommendAdapter
        mViewModel.tagAppList.observe(this, Observer { recommendAdapter.submitList(it) })

        // The click handler only runs once marketInfo has loaded; the flag is cleared first so
        // that a second delivery of true does not start the download twice.
        mViewModel.downloadRequested.observe(this, Observer { requested ->
            val app = mViewModel.marketInfo.value
            if (requested == true && app != null) {
                mViewModel.downloadRequested.value = false
                // MainApi is taken from Koin at the moment of the click, and the view model's
                // apkEngine is passed so the download runs on the same engine whose speed limit
                // this page changes.
                ApkClickHandler.handleMarkClick(
                    this, app,
                    KoinJavaComponent.inject(MainApi::class.java).value, mViewModel.apkEngine
                )
            }
        })
        // This is the same one-shot pattern: the flag is cleared before the dialog is toggled.
        mViewModel.showDownloadConfirm.observe(this, Observer { show ->
            if (show == true) {
                mViewModel.showDownloadConfirm.value = false
                toggleDialogFragment(this)
            }
        })

        // The banner is requested only while ads are switched on, and adManager is destroyed in
        // onDestroy.
        if (UserManager.mAdIsOpen) {
            activity?.let { adManager.showBannerAd(it, "banner2/1", container = mViewBinding.adContainer) }
        }
    }

    override fun onClick(v: View) {
        val app = mViewModel.marketInfo.value
        when (v) {
            mViewBinding.back -> finishActivity()
            mViewBinding.search -> SearchFragment.startSearch(this)
            mViewBinding.showAllMemo -> mViewBinding.memoAll.setIsFolded(!mViewBinding.memoAll.isFolded)
            // Each popup opens only when the app has loaded, its list is non-null and the fragment
            // is attached to an activity.
            mViewBinding.coupon -> app?.wallet?.let { list -> activity?.let { CouponPopup(it, list).show() } }
            mViewBinding.mission -> app?.mission?.let { list -> activity?.let { TaskPopup(it, list).show() } }
            // LutteryViewModel reads "ruse_name", so this opens the new-user lucky wheel.
            mViewBinding.lottery -> FragmentLauncher(this).apply {
                put("ruse_name", "newUserLuckyWheel")
                put("finish_without_anim", false)
            }.launch(LutteryFragment::class.java)
        }
    }

    /** The video ad watched (request 1): full speed for the countdown. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The URL goes through toUnionUrl before it is used as the engine's key, as
            // ApkDownloadService does for its downloads. Without a URL nothing changes.
            val url = mViewModel.marketInfo.value?.android?.url ?: return
            mViewModel.countingDown.value = true
            // 10 × 1024 × 1024 = 10,485,760 bytes per second.
            mViewModel.apkEngine.updateSpeedLimit(toUnionUrl(url), 10L * 1024L * 1024L)
            mViewModel.startCountDownTime()
        }
    }

    override fun onDestroy() {
        // The banner is destroyed before the fragment's own teardown.
        adManager.destroyAd()
        super.onDestroy()
    }

    companion object {
        fun start(page: Any, app: MarketInfo) {
            FragmentLauncher(page).apply {
                put("app", app)
            }.start(AppDetailFragment::class.java)
        }

        /** Shows the speed-up dialog (a second call closes it); its buttons play the video ad. */
        @JvmStatic
        fun toggleDialogFragment(fragment: AppDetailFragment) {
            val shown = fragment.speedDialog
            // A dialog that is already added is dismissed, and no new one is built.
            if (shown != null && shown.isAdded) {
                shown.dismiss()
                return
            }
            // A new dialog is built on each opening. Its callback returns true for every click,
            // and only the gotoAd and gotoSpeedDownload buttons launch the video ad.
            fragment.speedDialog = SpeedDialog { view ->
                if (view.id == R.id.gotoAd || view.id == R.id.gotoSpeedDownload) {
                    VideoAdActivity.launch(fragment)
                }
                true
            }.also {
                it.show(fragment.childFragmentManager.beginTransaction(), SpeedDialog::class.java.simpleName)
            }
        }
    }
}

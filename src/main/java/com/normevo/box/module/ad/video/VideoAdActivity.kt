/*
 * Plays the "reward" placement full screen and reports completion back to whoever launched it. The
 * companion launch packs from_sdk, bundle_action, event and finish_without_anim into the start
 * request, and initData reads them back. When UserManager.mAdIsOpen is set, an AdHelper is bound
 * to a list of names and its listener drives the rest: enable shows the provider's reward video,
 * delete completes, and clear shows a toast and finishes. Otherwise completion happens after a
 * one-second delay. Completion means a task broadcast carrying bundle_action and event when
 * from_sdk is true, or RESULT_OK otherwise, followed by finish.
 */
package com.normevo.box.module.ad.video

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.normevo.box.data.bean.profile.UserManager
import com.baidu.mobstat.StatService
import com.peldevia.base.arch.BaseViewModel
import app.registry.KeyRegistry
import app.registry.listener.ExtendedKeyListener
import core.ads.sdk.common.provider.AdHelper
import core.ads.sdk.toutiao.TtRewardProvider
import app.intent.filter.IntentFilterDelegate
import app.viewmodel.settings.SettingsViewModel
import e.q.lifecycle.page.ViewModelActivity
import app.base.util.FragmentLauncher
import app.util.ApkProgressHelper
import com.normevo.box.databinding.ActivityVideoAdBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class VideoAdActivity : ViewModelActivity<ActivityVideoAdBinding, BaseViewModel>() {

    private val viewModel: SettingsViewModel by viewModel()

    private lateinit var adHelperReward: AdHelper

    /**
     * Set from the from_sdk extra in initData; it picks broadcast over setResult on completion and
     * also feeds the statistics label.
     */
    private var fromSdk = false

    companion object {

        fun launch(
            any: Any?,
            fromSdk: Boolean = false,
            openWithoutAnim: Boolean = false,
            requestCode: Int = 1,
            bundleAction: Int? = null,
            event: String? = null) {
            // Here any is forced non-null; bundle_action and event may stay null, in which case
            // initData later reads 0 and an empty string for them.
            FragmentLauncher(any!!).also {
                it["from_sdk"] = fromSdk
                it["bundle_action"] = bundleAction
                it["event"] = event
                it["finish_without_anim"] = openWithoutAnim
                it.requestCode = requestCode
            }.start(VideoAdActivity::class.java)
        }
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun useTopBar(): Boolean {
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {

        fromSdk = intent?.getBooleanExtra("from_sdk", false) ?: false

        val finishWithoutAnim =
            intent?.getBooleanExtra("finish_without_anim", false) ?: false

        if (UserManager.mAdIsOpen) {
            // The label comes from two flags: fromSdk true with finishWithoutAnim true gives GAME,
            // fromSdk true alone gives BOX_SDK, and fromSdk false gives BOX whatever the other
            // flag is.
            StatService.onEvent(this, "reward_video", if (fromSdk) if(finishWithoutAnim) "GAME" else "BOX_SDK" else "BOX", 1, null)

            adHelperReward = AdHelper(this, "reward",  object : ExtendedKeyListener {
                override fun add(providerType: String) {
                }

                override fun enable(providerType: String) {
                    // The provider must be a TtRewardProvider for this cast to succeed; nothing is
                    // shown when provider or rewardVideoAd is null.
                    adHelperReward.provider?.let {
                        val activity = adHelperReward.mActivity.get()!!
                        (it as TtRewardProvider).rewardVideoAd?.showRewardVideoAd(activity)
                    }
                    overridePendingTransition(0, 0)
                    Timber.d("onAdLoaded, providerType: $providerType")
                }

                override fun disable(providerType: String) {
                }

                // This is the completion path, the same steps the delayed branch below runs.
                override fun delete(providerType: String) {
                    if (fromSdk) {
                        val action = intent.getIntExtra("bundle_action", 0)
                        val event = intent.getStringExtra("event")
                        IntentFilterDelegate.sendTaskBroadcast(this@VideoAdActivity, action, event ?: "")
                    } else {
                        setResult(Activity.RESULT_OK)
                    }
                    finish()
                }

                override fun clear() {
                    Timber.d("onAdFailedAll")
                    // No result is set before finishing, so a caller waiting on requestCode gets
                    // RESULT_CANCELED.
                    ApkProgressHelper.showToast(this@VideoAdActivity, "广告播放失败，请稍后再试")
                    finish()
                }

                override fun remove(providerType: String) {
                }

                override fun rename(providerType: String, message: String?) {
                }

                override fun start(providerType: String) {
                }

                override fun stop(providerType: String) {
                }

                override fun pause(providerType: String) {
                }

                override fun resume(providerType: String) {
                }
            })
            // The helper's own mapping is used when it is non-null and has entries; a null or
            // empty mapping falls back to KeyRegistry.getNames().
            adHelperReward.bind(adHelperReward.mapping
                    ?.takeIf { it.isNotEmpty() }
                    ?: KeyRegistry.getNames())
        } else {
            launch {
                // With ads off, the caller still receives the same completion signal, just one
                // second after start.
                delay(1000L)
                if (fromSdk) {
                    val action = intent.getIntExtra("bundle_action", 0)
                    val event = intent.getStringExtra("event")
                    IntentFilterDelegate.sendTaskBroadcast(this@VideoAdActivity, action, event ?: "")
                } else {
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, because the system bars can come back while the activity is
        // away; IMMERSIVE_STICKY lets a swipe reveal them only briefly.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val decorView = window.decorView
        val option =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = option
    }

    /**
     * Back press is swallowed, so the screen closes only through the listener callbacks or the
     * delayed branch.
     */
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content is set, hence it comes ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    /**
     * This is the same exit without animation as the splash screen, applied only when finishing.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            overridePendingTransition(0, 0)
        }
    }
}

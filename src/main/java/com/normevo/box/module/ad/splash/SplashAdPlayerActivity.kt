/*
 * Shows the "splash" placement full screen: initData hands the activity and the binding's appRoot
 * view to AdManager.show with a KeyCallback, and the activity closes itself as soon as that
 * callback reports add, clear or disable, while the remaining callbacks do nothing.
 */
package com.normevo.box.module.ad.splash

import android.os.Bundle
import com.normevo.box.databinding.ActivitySplashPlayerBinding
import com.peldevia.base.arch.BaseViewModel
import app.registry.listener.KeyCallback
import core.ads.sdk.common.provider.AdManager
import app.viewmodel.home.HomeViewModel2
import e.q.lifecycle.page.ViewModelActivity
import core.widget.kit.util.ActivityUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashAdPlayerActivity : ViewModelActivity<ActivitySplashPlayerBinding, BaseViewModel>() {

    private val viewModel: HomeViewModel2 by viewModel()

    companion object {}

    override fun useTopBar(): Boolean {
        return false
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Zero animations are applied only when the pause comes from finishing, so ordinary
     * backgrounding keeps the default transition.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            overridePendingTransition(0, 0)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Any one of add, clear or disable ends the screen; remove, rename, enable and delete are
        // ignored, so if none of those three fires the activity stays open.
        AdManager
            .show(this, "splash", null, getBinding().appRoot, object : KeyCallback {

                    override fun add(providerType: String) {

                        finish()
                    }

                    override fun remove(providerType: String) {
                    }

                override fun clear() {

                    finish()
                }

                override fun rename(providerType: String, message: String?) {
                }

                override fun enable(providerType: String) {
                }

                override fun disable(providerType: String) {

                    finish()
                }

                override fun delete(providerType: String) {
                }
            })
        ActivityUtils.startKilling(this)
    }
}

/*
 * A screen with no top bar that only forwards to the home screen and then finishes itself.
 */
package com.normevo.box.module.empty

import android.os.Bundle
import com.normevo.box.databinding.ActivityEmptyBinding
import com.normevo.box.module.home.HomeActivity
import e.q.lifecycle.page.BaseActivity2

open class EmptyActivity : BaseActivity2<ActivityEmptyBinding>() {

    override fun useTopBar(): Boolean = false

    override fun initData(bundle: Bundle?) {
        HomeActivity.startFromActivity(activity = this)
        // Finishing here removes this screen, so going back from home skips it.
        finish()
    }

}

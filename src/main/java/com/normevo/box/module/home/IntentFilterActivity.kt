/*
 * Handles an incoming launch intent. A sdk_key_action value of 13 just closes the screen.
 * Otherwise, if no SDK start configuration is stored yet, it initialises the SDK first and then
 * passes the intent extras to IntentFilterDelegate; if one is stored, it passes them at once.
 */
package com.normevo.box.module.home

import android.os.Bundle
import com.normevo.box.databinding.ActivityEmptyBinding
import com.normevo.sdk.data.AwStartInfo
import com.normevo.sdk.data.AwUserManager
import com.normevo.sdk.extend.AwSDKExtend
import com.normevo.sdk.extend.RequestCallback
import app.intent.filter.IntentFilterDelegate
import app.util.ApkProgressHelper
import e.q.lifecycle.page.BaseActivity2
import timber.log.Timber

class IntentFilterActivity : BaseActivity2<ActivityEmptyBinding>() {

    companion object {}
    override fun useTopBar(): Boolean = false

    override fun initData(bundle: Bundle?) {
        val onlyStartBox = intent.extras?.get("sdk_key_action")
        // The extra is read as Any?, so only an Int 13 matches; a missing key or a value of
        // another type falls through.
        if (onlyStartBox == 13) {
            finish()
            Timber.d("onActivityCreated: onlyAwakeBox")
            return
        }

        val awStartInfo = AwUserManager.getAwStartInfo()
        if (awStartInfo.configuration == null) {
            AwSDKExtend.init(this@IntentFilterActivity, object : RequestCallback<AwStartInfo> {
                override fun onSuccess(data: AwStartInfo?) {
                    val extras = intent.extras
                    // With no extras nothing is shown, and the screen stays open.
                    if (extras != null) {
                        IntentFilterDelegate(this@IntentFilterActivity).showFragment(extras)
                    }
                }

                override fun onFail(error: Throwable) {
                    // On init failure a toast is shown and the screen closes without showing
                    // anything.
                    ApkProgressHelper.showToast(this@IntentFilterActivity, "调起失败")
                    finish()
                }
            }, true)
        } else {
            val extras = intent.extras
            if (extras != null) {
                IntentFilterDelegate(this).showFragment(extras)
            }
        }
    }

}

package com.normevo.box.ui.tab

import android.widget.TabHost
import timber.log.Timber

/**
 * The home tab host's listener while its tabs are being added.
 */
object DefaultTabChangeListener : TabHost.OnTabChangeListener {
    override fun onTabChanged(tabId: String?) {
        Timber.d("onTabChanged() called with: tabId = [$tabId]")
    }
}

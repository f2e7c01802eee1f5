package com.normevo.box.ui.tab

import android.view.View
import ui.fixedsize.custom.TabAdapter

/**
 * A home tab's click: the listener hears it while the tab selected before the click is still
 * current (so it can tell a reselect), then the tab is selected.
 */
class TabClickListener(
    private val helper: TabAdapter,
    private val listener: TabAdapter.OnTabClickListener?,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener?.onTabClick(v, index)
        helper.mTabHost.currentTab = index
    }
}

package com.normevo.box

import android.widget.TabHost
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * Android's own TabHost under Robolectric (robolectric.properties): the default shadow keeps its
 * own tab list, puts the tab views in the host instead of its TabWidget and never calls the
 * host's own tab switching, which the home screen's tab host builds on. Without members, these
 * shadows let every call through to the framework's code.
 */
@Implements(TabHost::class)
class RealTabHost : ShadowViewGroup()

@Implements(TabHost.TabSpec::class)
class RealTabSpec

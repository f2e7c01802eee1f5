package com.normevo.box

import android.content.ContentResolver
import android.content.UriPermission
import android.widget.TabHost
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowViewGroup

/*
 * Where Robolectric's default shadows fall short of Android for the app (named in
 * robolectric.properties).
 */

/**
 * Android's own TabHost: the default shadow keeps its own tab list, puts the tab views in the host
 * instead of its TabWidget and never runs the host's own tab switching, which the home screen's tab
 * host builds on. Without members, these shadows let every call through to the framework's code.
 */
@Implements(TabHost::class)
class RealTabHost : ShadowViewGroup()

@Implements(TabHost.TabSpec::class)
class RealTabSpec

/**
 * The default ContentResolver shadow plus the outgoing persisted Uri grants (none), which Baidu
 * statistics reads on a worker thread at StatService.start; without it the call dies on the
 * missing system service, and once the SDK's CrashHandle is the default handler that ends the JVM.
 */
@Implements(ContentResolver::class)
class BoxContentResolver : ShadowContentResolver() {
    @Implementation
    protected fun getOutgoingPersistedUriPermissions(): List<UriPermission> = emptyList()
}

/*
 * Each property looks its view up by id on every read and is never cached. Read these only after
 * this layout is set as the content view; the !! throws if the id is absent.
 */
package kotlinx.android.synthetic.main.activity_home

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.normevo.box.R

// Views of layout activity_home used through kotlinx.android.synthetic (HomeActivity).
val Activity.fakeStatusBar: View get() = findViewById<View>(R.id.fakeStatusBar)!!
val Activity.iv_bottom_center: ImageView get() = findViewById<ImageView>(R.id.iv_bottom_center)!!
/**
 * Typed as the app's StableFragmentTabHost, so callers get its methods without a cast.
 */
val Activity.tabhost: com.normevo.box.widget.tab.StableFragmentTabHost
    get() = findViewById<com.normevo.box.widget.tab.StableFragmentTabHost>(R.id.tabhost)!!

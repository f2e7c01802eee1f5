package ui.fixedsize.custom

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.normevo.box.widget.tab.StableFragmentTabHost

/**
 * The tab host, fragment manager and context a set of fragment tabs is built with.
 */
open class FragmentTabAdapter(
    val mTabHost: StableFragmentTabHost,
    val mFragmentManager: FragmentManager,
    val mContext: Context
) {
    val mActivity: Activity
        get() = mContext as Activity
}

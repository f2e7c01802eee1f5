@file:JvmName("ShowToast")

package app.common.util.android.ext.context

import androidx.fragment.app.Fragment

/** Shows a short toast from the given page, when it is still attached. */
fun showToast(fragment: Fragment, message: CharSequence) = fragment.toast(message)

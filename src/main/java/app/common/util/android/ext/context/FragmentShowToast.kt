@file:JvmName("FragmentShowToast")

package app.common.util.android.ext.context

import androidx.fragment.app.Fragment

/** Shows a short toast from this page, when it is still attached. */
fun Fragment.showToast(message: CharSequence) = toast(message)

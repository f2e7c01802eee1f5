package app.common.util.android.ext.context

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows a short toast from a page, when it is still attached. */
fun Fragment.toast(message: CharSequence) {
    context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}

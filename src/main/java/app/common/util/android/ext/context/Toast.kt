package app.common.util.android.ext.context

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows a short toast from a page, when it is still attached. */
fun Fragment.toast(message: CharSequence) {
    context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}

/** Shows a short toast from any context (an activity, the application). */
fun Context.toast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/*
 * Shows a toast by passing the context and message on to ApkProgressHelper.toast.
 */
package app.widget.toast

import android.content.Context
import app.util.ApkProgressHelper

object ToastUtil {
    fun show(context: Context, message: CharSequence) = ApkProgressHelper.toast(context, message)
}

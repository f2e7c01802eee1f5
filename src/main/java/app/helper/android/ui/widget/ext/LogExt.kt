package app.helper.android.ui.widget.ext

import timber.log.Timber

/** Logs this text as an error line. */
fun String.logE() = Timber.e(this)

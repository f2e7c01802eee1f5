package app.dialog.base

import android.app.Application
import com.peldevia.base.arch.BaseViewModel

/**
 * The view model of the protocol / web pages: the application only (one instance app-wide).
 */
class DialogViewModel(application: Application) : BaseViewModel(application)

package app.intent.filter

import android.app.Application
import com.peldevia.base.arch.BaseViewModel
import r.c.e.a

/**
 * Takes no constructor arguments; the Application handed to the base class is the value returned
 * by a.a.
 */
class ApplicationViewModel2 : BaseViewModel(a.a(Application::class.java).value) {
    interface DataCallback
}

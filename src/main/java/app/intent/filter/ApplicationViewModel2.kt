package app.intent.filter

import android.app.Application
import com.normevo.app.ui.home.intentfilter.ReLoginHelper
import com.normevo.box.module.home.intentfilter.IntentFilterViewModel
import org.koin.java.KoinJavaComponent

/**
 * Takes no constructor arguments; the Application handed to the base class is the value returned
 * by KoinJavaComponent.inject.
 */
class ApplicationViewModel2 : IntentFilterViewModel(KoinJavaComponent.inject(Application::class.java).value) {
    interface DataCallback : ReLoginHelper.DataCallback
}

package core.ads.sdk.common.provider

import android.app.Activity
import android.view.ViewGroup
import app.registry.listener.KeyCallback
import com.ads.sdk.core.provider.AdProvider

/**
 * Shows a splash ad in the container (see AdProvider.show).
 */
object AdManager {
    fun show(activity: Activity, name: String, params: Map<String, Any?>?, container: ViewGroup, callback: KeyCallback?) =
        AdProvider.instance.show(activity, name, params, container, callback)
}

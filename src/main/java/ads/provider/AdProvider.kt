package ads.provider

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import app.registry.listener.BasicKeyListener

/**
 * One feed ad of slot [name] shown in [container] (see FeedTemplateAdProvider); the context is the
 * page's activity.
 */
object AdProvider {
    fun loadAd(
        context: Context, name: String, keyMap: Map<String, Int>?, params: Map<String, Any?>?,
        container: ViewGroup, listener: BasicKeyListener?
    ) {
        FeedTemplateAdProvider.loadFeedAd(context as Activity, name, keyMap, params, 1, container, null, listener)
    }
}

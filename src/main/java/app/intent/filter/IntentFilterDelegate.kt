/*
 * Shows IntentFilterFragment inside the host activity and keeps a map of pending tasks keyed by
 * action. A caller registers a task's string map first. sendTaskBroadcast then sends an Intent
 * whose action name ends with the task's game id, carrying the event name, count, task name and
 * action, and forgets the task.
 */
package app.intent.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class IntentFilterDelegate(private val activity: AppCompatActivity) {

    fun showFragment(bundle: Bundle?) {
        activity.supportFragmentManager.let {
            val fragment = it.findFragmentByTag("IntentFilterFragment")
            // Removing the old fragment and adding the new one in one transaction leaves at most
            // one fragment under this tag.
            it.beginTransaction().apply {
                fragment?.let {
                    remove(it)
                }
                add(IntentFilterFragment().apply {
                    arguments = bundle
                }, "IntentFilterFragment")
            }.commitAllowingStateLoss()
        }
    }

    companion object {

        /**
         * This map is in the companion object, so every delegate shares it.
         */
        private val pendingTasks = HashMap<Int, Map<String, String>>()

        fun registerTask(action: Int, m: Map<String, String>) {
            // Registering the same action again replaces the earlier map.
            pendingTasks[action] = m
        }

        // The registered task is dropped after one dispatch attempt
        fun sendTaskBroadcast(context: Context, action: Int, event: String, count: Int = 1) {
            pendingTasks[action]?.let {
                if (!event.contains("app:start:") || !event.contains("app:open:")) {
                    // If the map has no "sdk_key_game_id" entry, Kotlin string concatenation
                    // appends the text "null" to the action name.
                    val intent = Intent("com.awsdk.broadcast.box.callback" + it["sdk_key_game_id"]).apply {
                        putExtra("broadcast_task_event", event)
                        putExtra("broadcast_task_event_count", count)
                        putExtra("sdk_key_task_name", it["sdk_key_task_name"])
                        putExtra("sdk_key_action", action)
                    }
                    context.sendBroadcast(intent)
                }
            }
            pendingTasks.remove(action)
        }
    }
}

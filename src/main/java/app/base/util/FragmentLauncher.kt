package app.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.peldevia.base.arch.fragment.FragmentContainActivity

/**
 * Opens a page from an activity, a fragment or any context. A Fragment class is shown inside
 * FragmentContainActivity, which hands the extras to it as its arguments; an Activity class is
 * started directly. With a requestCode (from an activity or fragment) the result comes back to
 * the caller.
 */
class FragmentLauncher(private val from: Any) {
    var flags = 0
    var requestCode = -1
    private val extras = Bundle()

    fun put(key: String, value: Any?): FragmentLauncher {
        extras.putAll(IntentUtils.buildArgs(key, value))
        return this
    }

    fun putExtra(key: String, value: Any?) = put(key, value)

    fun withParam(key: String, value: Any?) = put(key, value)

    operator fun set(key: String, value: Any?) {
        put(key, value)
    }

    fun launch(target: Class<*>) {
        val context = when (from) {
            is Fragment -> from.requireContext()
            is Context -> from
            else -> throw IllegalArgumentException("cannot launch from $from")
        }
        val intent = if (Fragment::class.java.isAssignableFrom(target)) {
            Intent(context, FragmentContainActivity::class.java).putExtra("INTENT_FRAGMENT_NAME", target.name)
        } else {
            Intent(context, target)
        }
        intent.putExtras(extras)
        intent.addFlags(flags)
        when {
            requestCode >= 0 && from is Fragment -> from.startActivityForResult(intent, requestCode)
            requestCode >= 0 && from is Activity -> from.startActivityForResult(intent, requestCode)
            else -> {
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    fun start(target: Class<*>) = launch(target)

    fun startFragment(target: Class<*>) = launch(target)
}

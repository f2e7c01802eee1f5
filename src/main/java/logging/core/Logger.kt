/*
 * Each instance holds an optional tag fixed at construction. ROOT logs through Timber untagged,
 * while tag() builds a new tagged Logger on each call; debug forwards to log without format
 * arguments.
 */
package logging.core

import timber.log.Timber

/**
 * Debug logging through Timber, untagged (root) or under a tag.
 */
class Logger private constructor(private val tag: String?) {

    fun debug(message: String) {
        log(message)
    }

    fun log(message: String, vararg args: Any?) {
        (if (tag == null) Timber else Timber.tag(tag)).d(message, *args)
    }

    companion object {
        @JvmField
        val ROOT = Logger(null)

        val root: Logger get() = ROOT

        fun tag(tag: String): Logger = Logger(tag)

        fun debug(message: String) {
            ROOT.debug(message)
        }
    }
}

/*
 * Holds a logging flag and a Timber DebugTree subclass whose log override discards every message.
 */
package app.log

/**
 *
 * 日志配置
 *
 */
object LogConfig {
    var enabled = false

    class DebugTree : timber.log.Timber.DebugTree() {
        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?
        ) {
            // 不输出任何日志
        }
    }
}

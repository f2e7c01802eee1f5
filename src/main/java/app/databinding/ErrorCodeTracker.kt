package app.databinding

import com.peldevia.net.NetConfig

/**
 * The error codes whose handling (a login prompt, an update flow) is under way, so that further
 * responses with the same code wait until it ends.
 */
class ErrorCodeTracker private constructor() {
    val handling: MutableSet<NetConfig.ERROR_CODE> = mutableSetOf()

    fun add(code: NetConfig.ERROR_CODE) {
        handling.add(code)
    }

    fun remove(code: NetConfig.ERROR_CODE) {
        handling.remove(code)
    }

    companion object {
        val instance = ErrorCodeTracker()
    }
}

/*
 * Adapts a KeyListener to an ad state listener: clear() reports failure, enable() reports success,
 * and every other callback does nothing; a null listener makes both calls no-ops.
 */
package com.normevo.box

import app.registry.listener.KeyListener
import com.normevo.sdk.extend.AiWanAdProvider

class AdCallbackWrapper(private val listener: AiWanAdProvider.AdStateListener?) : KeyListener {
    override fun clear() {
        listener?.onFail()
    }

    override fun remove(key: String) {

    }

    override fun rename(key: String, name: String) {

    }

    override fun add(key: String) {
    }

    override fun enable(key: String) {
        listener?.onSuccess()
    }

    override fun disable(key: String) {

    }

    override fun delete(key: String) {

    }

}

package app.dialog.base

import app.registry.listener.KeyListener
import timber.log.Timber

/**
 * A dialog's banner: its load is only logged; a dialog shows the same with or without it.
 */
class AdShowCallback : KeyListener {
    override fun add(key: String) {}

    override fun clear() {
        Timber.d("dialog banner: no ad")
    }

    override fun delete(key: String) {}

    override fun disable(key: String) {}

    override fun enable(key: String) {
        Timber.d("dialog banner shown: $key")
    }

    override fun remove(key: String) {}

    override fun rename(key: String, name: String?) {}
}

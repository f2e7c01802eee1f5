/*
 * Callable that logs a sub-item lacking market info at debug level.
 */
package com.normevo.box.module.home.block

import timber.log.Timber

class MissingMarketInfoLog(private val blockSubItem: Any?) : () -> Unit {

    override fun invoke() {
        Timber.d("onGameListClick not find MarketInfo find $blockSubItem")
    }
}

/*
 * An internal suspending CoroutineScope block with an empty body; invoking it does nothing.
 */
package com.normevo.box.module.thread.list

import kotlinx.coroutines.CoroutineScope

internal val loadDataBlock: suspend CoroutineScope.() -> Unit =  {  }

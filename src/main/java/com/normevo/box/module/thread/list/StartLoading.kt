/*
 * Sets the view model's loading flag at once, then a coroutine in this scope waits 500 ms before
 * calling refreshThreads.
 */
package com.normevo.box.module.thread.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CoroutineScope.startLoading(viewModel: ForumThreadListViewModel) {
    viewModel.loading.value = true
    launch(coroutineContext) {
        delay(500)
        viewModel.refreshThreads()
    }

}

/*
 * Forwards one thread id per thread UI state. createdThreadId is preferred, and bundleThreadId is
 * used only when createdThreadId is null.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import kotlinx.coroutines.flow.FlowCollector
import state.ThreadUiState

class ThreadNameMapCollector<T>(private val downstream: FlowCollector<String>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        val threadId = (value as ThreadUiState).createdThreadId
            ?: value.bundleThreadId
        downstream.emit(threadId)
    }
}

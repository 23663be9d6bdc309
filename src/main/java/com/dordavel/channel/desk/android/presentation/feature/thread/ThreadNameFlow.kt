/*
 * Derives a flow of thread ids from a flow of thread UI states. Each collect wraps the collector
 * in ThreadNameMapCollector, so every state yields exactly one id.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import state.ThreadUiState

class ThreadNameFlow constructor(private val upstream: Flow<ThreadUiState>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ThreadNameMapCollector(collector))
    }
}

/*
 * Produces a flow of membership flags from a flow of Thread values, checking each one against a
 * fixed thread id. Every collect restarts upstream through a new JoinedMapCollector.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import io.channel.desk.android.domain.model.Thread
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JoinedStateFlow constructor(
    private val upstream: Flow<Thread>,
    private val threadId: String,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(JoinedMapCollector(collector, threadId))
    }
}

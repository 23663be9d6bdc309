/*
 * Filters an arbitrary flow down to its IdleState values by collecting upstream through
 * IdleStateFilterCollector; the element type stays Any? despite the filtering.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdleStateFilterFlow constructor(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(IdleStateFilterCollector(collector))
    }
}

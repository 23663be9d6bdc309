/*
 * Maps each upstream Thread to whether it reports membership for the thread id given at
 * construction, forwarding one Boolean per value. A value that is not a Thread makes the cast
 * throw.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import io.channel.desk.android.domain.model.Thread
import kotlinx.coroutines.flow.FlowCollector

class JoinedMapCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val threadId: String
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val isMember = (value as Thread).isMember(threadId)
        downstream.emit(isMember)
    }
}

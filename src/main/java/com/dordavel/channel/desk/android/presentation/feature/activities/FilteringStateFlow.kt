/*
 * Wraps a connection-event flow so that its collectors see only Joined events, with the filtering
 * done by JoinedStateCollector.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities

import account.socket.ConnectionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteringStateFlow(
    private val upstream: Flow<ConnectionEvent>
) : Flow<ConnectionEvent> {
    /**
     * Each collect call starts its own collection of upstream.
     */
    override suspend fun collect(collector: FlowCollector<ConnectionEvent>) {
        upstream.collect(JoinedStateCollector(collector = collector))
    }
}

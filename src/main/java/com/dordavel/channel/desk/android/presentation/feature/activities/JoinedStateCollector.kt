/*
 * Filters connection events so that only Joined reaches the wrapped collector; FilteringStateFlow
 * places one around each downstream collector.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities

import account.socket.ConnectionEvent
import kotlinx.coroutines.flow.FlowCollector

// Forwards only the Joined event to the downstream collector.
internal class JoinedStateCollector(
    private val collector: FlowCollector<ConnectionEvent>
) : FlowCollector<ConnectionEvent> {
    override suspend fun emit(value: ConnectionEvent) {
        // Any other event is dropped without calling the wrapped collector.
        if (value == ConnectionEvent.Joined) {
            collector.emit(value)
        }
    }
}

/*
 * Adapts the reducer's state stream to LoadState output. Each state is sent on the producer
 * channel as an IdleState of its items, except states whose threads have not yet mapped to any
 * item.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import app.thread.ThreadSetItem
import app.thread.ThreadsScreenStatePrototype

internal class IdleStateCollector(
    val producer: ProducerScope<LoadState<List<ThreadSetItem>>>,
) : FlowCollector<ThreadsScreenStatePrototype> {

    override suspend fun emit(value: ThreadsScreenStatePrototype) {
        // Threads are known but not yet mapped to items: nothing to show yet.
        if (value.threads.isNotEmpty() && value.items.isEmpty()) {
            return
        }
        // An empty thread list still sends IdleState with no items, so a load that finds nothing
        // ends idle.
        producer.send(IdleState(value.items))
    }
}

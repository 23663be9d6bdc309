/*
 * Forwards only ParticipantLeftEvent values to the downstream collector; any other value, null
 * included, is dropped without error.
 */
package com.dordavel.channel.desk.android.feature.meet

import kotlinx.coroutines.flow.FlowCollector
import io.livekit.android.events.RoomEvent.ParticipantDisconnected as ParticipantLeftEvent

internal class LeavingParticipantFilter(
    private val downstream: FlowCollector<ParticipantLeftEvent>
) : FlowCollector<Any?> {
    override suspend fun emit(it: Any?) {
        when(it) {
            is ParticipantLeftEvent -> downstream.emit(it)
            else -> {}
        }
    }
}

/*
 * Passes only ParticipantJoinedEvent values from an untyped stream on to the downstream collector
 * and drops everything else without error, null included.
 */
package com.dordavel.channel.desk.android.feature.meet

import kotlinx.coroutines.flow.FlowCollector
import io.livekit.android.events.RoomEvent.ParticipantConnected as ParticipantJoinedEvent

internal class JoiningParticipantFilter(
    private val downstream: FlowCollector<ParticipantJoinedEvent>
) : FlowCollector<Any?> {
    override suspend fun emit(it: Any?) {
        when(it) {
            is ParticipantJoinedEvent -> {
                downstream.emit(it)
            }
            else -> {}
        }
    }
}

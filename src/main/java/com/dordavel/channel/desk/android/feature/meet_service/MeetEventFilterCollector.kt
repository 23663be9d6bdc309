/*
 * Passes only participant-joined events to the wrapped collector, dropping every other value,
 * including null.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import io.livekit.android.events.RoomEvent
import kotlinx.coroutines.flow.FlowCollector

class MeetEventFilterCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(ele: Any?) {
        if (ele is RoomEvent.ParticipantConnected) {
            collector.emit(ele)
        }
    }
}

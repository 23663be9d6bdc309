/*
 * On each participant-joined event, reads the presenter's current session and asks the service to
 * start screen share when the room is small and not a call.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import app.extensions.livekitRoomMetadata
import io.livekit.android.events.RoomEvent
import kotlinx.coroutines.flow.FlowCollector

class ParticipantCountChecker(private val presenter: DeskMeetPresenter) : FlowCollector<RoomEvent.ParticipantConnected> {
    override suspend fun emit(ele: RoomEvent.ParticipantConnected) {
        checkParticipantCount(ele)
    }

    private suspend fun checkParticipantCount(ele: RoomEvent.ParticipantConnected) {
        // Counts remote participants only, and 0 when there is no session or room; e.g. 4 passes
        // the check below and 5 does not.
        val count = presenter.session?.room?.remoteParticipants?.size ?: 0
        // Missing room, metadata or meet type counts as not a call.
        val isCallByCount = presenter.session?.room?.let { room ->
            room.livekitRoomMetadata?.meetType?.isCall()
        } ?: false
        if (count < 5 && !isCallByCount) {
            presenter.service.startScreenShare()
        }
    }
}

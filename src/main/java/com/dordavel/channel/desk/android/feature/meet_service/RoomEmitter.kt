/*
 * Turns each emitted screen-sharing value, including null, into a request that the presenter
 * disable screen share for its local or current participant.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import app.meet.model.ScreenSharingParticipant
import kotlinx.coroutines.flow.FlowCollector

class RoomEmitter(private val presenter: DeskMeetPresenter) : FlowCollector<ScreenSharingParticipant?> {
    override suspend fun emit(ele: ScreenSharingParticipant?) {
        handleRoom(ele)
    }

    private suspend fun handleRoom(ele: ScreenSharingParticipant?) {
        // When that participant lookup returns null, the emission is dropped and the presenter is
        // not called.
        presenter.disableScreenShare(presenter.getLocalParticipant() ?: return)
    }
}

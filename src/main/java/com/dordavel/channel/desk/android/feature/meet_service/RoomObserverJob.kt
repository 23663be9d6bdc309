/*
 * Subscribes to screen-share stop events for the presenter's session and hands each one to a
 * RoomEmitter, which disables local screen sharing.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import meet.usecase.GetScreenShareStopEventFlowUseCase

class RoomObserverJob(
    private val stopEventFlowUseCase: GetScreenShareStopEventFlowUseCase,
    private val presenter: DeskMeetPresenter
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The session is read once, when collection starts, and this call suspends until the
        // stop-event flow completes.
        stopEventFlowUseCase
            .invoke(presenter.sessionState.filterNotNull())
            .collect(RoomEmitter(presenter))
    }
}

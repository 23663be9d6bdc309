/*
 * Collects the room's B0() flow, logging every value through DraroBexEmitter until the
 * flow completes.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import io.livekit.android.room.Room
import kotlinx.coroutines.CoroutineScope

class ConnectRoomJob(
    private val room: Room,
    private val presenter: DeskMeetPresenter,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        room.events.events.collect(DraroBexEmitter(presenter))
    }
}

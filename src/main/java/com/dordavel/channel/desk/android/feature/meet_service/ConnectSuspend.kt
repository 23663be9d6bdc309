/*
 * Suspends while collecting the room's state flow, handing every emitted state to one
 * RoomStateChangeCollector built from these arguments; it returns only if that flow completes, the
 * collector throws or the coroutine is cancelled.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import app.extensions.stateFlow
import com.dordavel.channel.desk.android.feature.ring.CameraState
import com.dordavel.channel.desk.android.model.api.LiveKitRoomMetadata
import io.livekit.android.room.Room
import java.util.concurrent.atomic.AtomicBoolean

internal suspend fun connectSuspend(
    presenter: DeskMeetPresenter,
    room: Room,
    time: Long,
    metadata: LiveKitRoomMetadata,
    flag: Boolean,
    connected: AtomicBoolean,
    value: Boolean?,
    camera: CameraState,
    flag2: Boolean,
    text: String,
) {
    // One collector instance sees every state, so the caller's AtomicBoolean is shared across all
    // emissions.
    room.stateFlow.collect(
        RoomStateChangeCollector(
            presenter = presenter,
            startTime = time,
            metadata = metadata,
            once = flag,
            connectHandled = connected,
            room = room,
            micEnabled = value,
            cameraState = camera,
            autoJoin = flag2,
            meetId = text,
        ),
    )
}

/*
 * Hands the screen-share track to the local participant's publishVideoTrack, suspending until it returns.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.track.LocalVideoTrack as ScreenShareTrack

internal suspend fun publishScreenShareSuspend(
    participant: LocalParticipant,
    track: ScreenShareTrack,
) {
    participant.publishVideoTrack(track)
}

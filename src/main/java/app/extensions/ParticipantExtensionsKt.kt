/*
 * Reads LiveKit participants. One property picks a published camera track, and the other decodes
 * the participant's JSON string into a LivePerson, giving null when the string is absent or
 * invalid.
 */
package app.extensions

import io.channel.desk.android.domain.model.LivePerson
import io.channel.desk.android.domain.serialization.core.channelJson
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.Track
import io.livekit.android.room.participant.LocalParticipant

public val Participant.enabledCameraVideoTrack: LocalVideoTrack?
    get() = videoTrackPublications.firstOrNull { (trackPublication, _) -> trackPublication.subscribed && trackPublication.source == Track.Source.CAMERA && trackPublication.muted.not() }?.second as? LocalVideoTrack

public val Participant.livePerson: LivePerson?
    get() = metadata?.let { json ->
        runCatching { channelJson.decodeFromString(LivePerson.serializer(), json) }.getOrNull()
    }

/**
 * The local participant's published camera track, or null while the camera is not published.
 */
fun LocalParticipant.localVideoTrack(): LocalVideoTrack? =
    getTrackPublication(Track.Source.CAMERA)?.track as? LocalVideoTrack

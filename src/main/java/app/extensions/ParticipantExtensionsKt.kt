/*
 * Reads LiveKit participants. One property picks a published camera track, and the other decodes
 * the participant's JSON string into a LivePerson, giving null when the string is absent or
 * invalid.
 */
package app.extensions

import io.channel.desk.android.domain.model.LivePerson
import io.channel.desk.android.domain.serialization.core.channelJson
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.a_2
import zu0.a0_2
import zu0.m_2

public val a_2.enabledCameraVideoTrack: m_2?
    get() = s().firstOrNull { (trackPublication, _) -> trackPublication.g() && trackPublication.f() == a0_2.c_2.CAMERA && trackPublication.b().not() }?.second as? m_2

public val Participant.livePerson: LivePerson?
    get() = l()?.let { json ->
        runCatching { channelJson.decodeFromString(LivePerson.serializer(), json) }.getOrNull()
    }

/*
 * Builds the meeting's tile list for remote participants. Each participant's l() string is decoded
 * as LivePerson JSON. Managers become DalreLinManagerItem, users become UserItem, and a
 * ScreenShareItem is appended when the sharer has a usable screen-share track. Participants whose
 * JSON is missing or undecodable are dropped. All per-participant lookups into trackSubscriptions,
 * trackPublications and publicationService are keyed by participant.i().
 */
package meet.usecase

import app.extensions.plus
import app.selratro.DalreLinManagerItem
import app.selratro.MeetItem
import app.selratro.UserItem
import app.selratro.ScreenShareItem
import com.dordavel.channel.desk.android.model.api.LiveKitRoomMetadata
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.LivePerson
import io.channel.desk.android.domain.serialization.core.channelJson
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import kotlinx.serialization.decodeFromString
import meet.state.TimestampProvider
import meet.state.TimestampedEvent
import zu0.a0_2
import zu0.b0_2
import zu0.j0_2

internal suspend fun GetDraroBexFlowUseCase.combine(
    roomMetadata: LiveKitRoomMetadata,
    remoteParticipants: List<RemoteParticipant>,
    participants: List<Participant>,
    audioLevels: Map<String, Boolean>,
    trackSubscriptions: Map<String, Set<b0_2>>,
    trackPublications: Map<String, Set<b0_2>>,
    screenSharingInfos: TimestampedEvent?,
    publicationService: TimestampProvider
): List<MeetItem> {
    // mutableMapOf keeps insertion order, so tile order follows remoteParticipants. A null value
    // marks a participant without a decodable profile, and that participant is skipped later.
    val participantsMap = mutableMapOf<RemoteParticipant, LivePerson?>()

    remoteParticipants.forEach { participant ->
        val serviceInfoJson = participant.l()
        // runCatching turns a malformed payload into null, so one bad participant cannot fail the
        // whole combine.
        participantsMap[participant] = serviceInfoJson?.let { data ->
            runCatching { channelJson.decodeFromString<LivePerson>(data) }.getOrNull()
        }
    }

    // Matches the trackPublications key to screenSharingInfos?.id(). A null event matches nothing
    // because the keys are non-null Strings. Only a SCREEN_SHARE publication whose h() is a j0_2
    // yields an item. The name falls back to an empty string when d().get() has no decoded
    // profile.
    val screenSharingItem = trackPublications
        .entries
        .firstOrNull { it.key == screenSharingInfos?.id() }
        ?.let { (_, publications) -> publications.firstOrNull { it.f() == a0_2.c_2.SCREEN_SHARE } }
        ?.let { publication ->
            (publication.h() as? j0_2)?.let { videoTrack ->
                ScreenShareItem(
                    name = participantsMap.get(publication.d().get())?.getName()
                        ?: "",
                    videoTrack = videoTrack
                )
            }
        }

    // The screen-share tile, if any, always goes last, after the person tiles.
    return participantsMap
        .mapNotNull { (participant, user) ->
            if (user == null) return@mapNotNull null
            // Only the exact strings "manager" and "user" produce tiles. For managers, highlight
            // means i() also appears in participants. For users, highlight is read from
            // audioLevels by personId and defaults to false. muted is true when trackSubscriptions
            // has no entry or an empty set.
            when (user.personType) {
                "manager" -> DalreLinManagerItem(
                    itemId = participant.i()
                        ?: "",
                    joinedAt = participant.k(),
                    managerId = user.personId,
                    connectionQuality = participant.f(),
                    highlight = participants.map { it.i() }.contains(participant.i()),
                    muted = trackSubscriptions[participant.i()].orEmpty().isEmpty(),
                    avatarUrl = user.avatarUrl,
                    name = user.getName(),
                    isMe = false,
                    sortConditionChangedAt = publicationService.get(participant.i().orEmpty()),
                    shouldDisplayChannelProfile = user.displayAsChannel && roomMetadata.meetType.isNotTeam(),
                    channelAvatarUrl = roomMetadata.channelAvatarUrl,
                    channelName = roomMetadata.getName(),
                    videoTrack = trackPublications[participant.i()].orEmpty()
                        .firstOrNull { trackPublication -> trackPublication.f() == a0_2.c_2.CAMERA }
                        ?.h() as? j0_2
                )

                "user" -> UserItem(
                    id = participant.i()
                        ?: "",
                    joinedAt = participant.k(),
                    userId = user.personId,
                    connectionQuality = participant.f(),
                    highlight = audioLevels.get(user.personId)
                        ?: false,
                    muted = trackSubscriptions[participant.i()].orEmpty().isEmpty(),
                    userType = user.userType,
                    avatarUrl = user.avatarUrl,
                    name = user.getName(),
                    videoTrack = trackPublications[participant.i()].orEmpty()
                        .firstOrNull { it.f() == a0_2.c_2.CAMERA }
                        ?.h() as? j0_2
                )

                else -> null
            }
        }
        .plus(
            screenSharingItem
        )
}

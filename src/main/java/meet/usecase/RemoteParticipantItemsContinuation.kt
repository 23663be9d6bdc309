/*
 * Builds the meeting's tile list for remote participants. Each participant's l() string is decoded
 * as LivePerson JSON. Managers become DalreLinManagerItem, users become UserItem, and a
 * ScreenShareItem is appended when the sharer has a usable screen-share track. Participants whose
 * JSON is missing or undecodable are dropped. The lookups into trackSubscriptions and
 * trackPublications are keyed by participant identity, those into publicationService by sid.
 */
package meet.usecase

import app.extensions.plus
import app.selratro.DalreLinManagerItem
import app.selratro.MeetItem
import app.selratro.DalreLinUserItem
import app.selratro.DalreLinScreenShareItem
import com.dordavel.channel.desk.android.model.api.LiveKitRoomMetadata
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.LivePerson
import io.channel.desk.android.domain.serialization.core.channelJson
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import kotlinx.serialization.decodeFromString
import meet.state.TimestampProvider
import meet.state.TimestampedEvent
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication
import io.livekit.android.room.track.VideoTrack

internal suspend fun GetDraroBexFlowUseCase.combine(
    roomMetadata: LiveKitRoomMetadata,
    remoteParticipants: List<RemoteParticipant>,
    participants: List<Participant>,
    audioLevels: Map<String, Boolean>,
    trackSubscriptions: Map<String, Set<TrackPublication>>,
    trackPublications: Map<String, Set<TrackPublication>>,
    screenSharingInfos: TimestampedEvent?,
    publicationService: TimestampProvider
): List<MeetItem> {
    // mutableMapOf keeps insertion order, so tile order follows remoteParticipants. A null value
    // marks a participant without a decodable profile, and that participant is skipped later.
    val participantsMap = mutableMapOf<RemoteParticipant, LivePerson?>()

    remoteParticipants.forEach { participant ->
        val serviceInfoJson = participant.metadata
        // runCatching turns a malformed payload into null, so one bad participant cannot fail the
        // whole combine.
        participantsMap[participant] = serviceInfoJson?.let { data ->
            runCatching { channelJson.decodeFromString<LivePerson>(data) }.getOrNull()
        }
    }

    // Matches the trackPublications key to screenSharingInfos?.id(). A null event matches nothing
    // because the keys are non-null Strings. Only a SCREEN_SHARE publication whose track is a
    // VideoTrack yields an item. The name falls back to an empty string when the publication's
    // participant has no decoded profile.
    val screenSharingItem = trackPublications
        .entries
        .firstOrNull { it.key == screenSharingInfos?.id() }
        ?.let { (_, publications) -> publications.firstOrNull { it.source == Track.Source.SCREEN_SHARE } }
        ?.let { publication ->
            (publication.track as? VideoTrack)?.let { videoTrack ->
                DalreLinScreenShareItem(
                    name = participantsMap.get(publication.participant.get())?.getName()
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
            // means its sid also appears in participants. For users, highlight is read from
            // audioLevels by personId and defaults to false. muted is true when trackSubscriptions
            // has no entry or an empty set.
            when (user.personType) {
                "manager" -> DalreLinManagerItem(
                    id = participant.sid.value,
                    joinedAt = participant.joinedAt,
                    managerId = user.personId,
                    connectionQuality = participant.connectionQuality,
                    highlight = participants.map { it.sid }.contains(participant.sid),
                    muted = trackSubscriptions[participant.identity?.value].orEmpty().isEmpty(),
                    avatarUrl = user.avatarUrl,
                    name = user.getName(),
                    isMe = false,
                    sortConditionChangedAt = publicationService.get(participant.sid.value),
                    shouldDisplayChannelProfile = user.displayAsChannel && roomMetadata.meetType.isNotTeam(),
                    channelAvatarUrl = roomMetadata.channelAvatarUrl,
                    channelName = roomMetadata.getName(),
                    videoTrack = trackPublications[participant.identity?.value].orEmpty()
                        .firstOrNull { trackPublication -> trackPublication.source == Track.Source.CAMERA }
                        ?.track as? VideoTrack
                )

                "user" -> DalreLinUserItem(
                    id = participant.sid.value,
                    joinedAt = participant.joinedAt,
                    userId = user.personId,
                    connectionQuality = participant.connectionQuality,
                    highlight = audioLevels.get(user.personId)
                        ?: false,
                    muted = trackSubscriptions[participant.identity?.value].orEmpty().isEmpty(),
                    userType = user.userType,
                    avatarUrl = user.avatarUrl,
                    name = user.getName(),
                    videoTrack = trackPublications[participant.identity?.value].orEmpty()
                        .firstOrNull { it.source == Track.Source.CAMERA }
                        ?.track as? VideoTrack
                )

                else -> null
            }
        }
        .plus(
            screenSharingItem
        )
}

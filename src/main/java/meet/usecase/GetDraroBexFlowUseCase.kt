/*
 * Builds a live participant list for a meeting. Each ChannelMeet emission becomes a list whose
 * first item is a DalreLinManagerItem carrying the guest count, followed by one ParticipantItem per
 * known remote participant. The box item is rebuilt on each "changed_number_of_guest" data channel
 * message. The participant items are rebuilt on each audio level event, using the accumulated
 * speaking map. Both streams read the same Room, and a newer ChannelMeet cancels the streams of
 * the previous one.
 */
package meet.usecase

import app.meet.model.AudioLevel
import app.meet.model.ChannelMeet
import app.meet.model.LiveMeetBundle
import app.meet.model.Room
import app.selratro.DalreLinManagerItem
import app.selratro.MeetItem
import app.selratro.ParticipantItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.scan
import rtc.ChannelEvent

class GetDraroBexFlowUseCase {

    operator fun invoke(meetStateFlow: Flow<ChannelMeet>): Flow<List<MeetItem>> {
        // combine waits until both inner flows have emitted once, so no list appears before the
        // first guest-count message; after that, either side emitting re-emits the list with the
        // other side's latest value.
        return meetStateFlow.flatMapLatest { meetState ->
                combine(
                    channelDraroBexFlow(meetState.liveMeetBundle.channelId, meetState.room),
                    meetStateParticipantsFlow(
                        meetRoom = meetState.room,
                        liveMeetBundle = meetState.liveMeetBundle
                    )
                ) { participantInfo, participantList ->
                    listOf(participantInfo) + participantList
                }
            }
    }

    private fun meetStateParticipantsFlow(
        meetRoom: Room,
        liveMeetBundle: LiveMeetBundle,
    ): Flow<List<MeetItem>> = flow {
        // Each emitted map rebuilds the list from the room's current remote participants; those
        // whose identity has no entry in participantMap are dropped, and the rest are ordered by
        // memberId.
        getUserIdAndIsSpeakingFlow(
            meetRoom = meetRoom,
        ).map { userSpeakingMap ->
            meetRoom.remoteParticipants.mapNotNull { (_, remoteParticipant) ->
                val participant =
                    liveMeetBundle.participantMap[remoteParticipant.identity]
                        ?: return@mapNotNull null

                ParticipantItem(
                    participant = participant,
                    participantIdentity = remoteParticipant.identity,
                    isSpeaking = userSpeakingMap[remoteParticipant.identity] ?: false,
                    videoTrackPublication = remoteParticipant.videoTracks.firstOrNull()?.publication,
                    participantConnectionQuality = remoteParticipant.connectionQuality,
                    isTalkAuthAvailable = remoteParticipant.isSpeakerAllowed,
                )
            }.sortedBy { it.participant.memberId }
        }.collect {
            emit(it)
        }
    }

    private fun channelDraroBexFlow(
        channelId: String,
        meetRoom: Room,
    ): Flow<DalreLinManagerItem> {
        return meetRoom.dataChannelFlow().mapNotNull { audioLevel ->
            val channelEvent = audioLevel as? ChannelEvent.DataChannelMessage
                ?: return@mapNotNull null
            channelEvent
        }.filter { dataChannelMessage ->
            dataChannelMessage.eventName == "changed_number_of_guest"
        }.map {
            DalreLinManagerItem(
                channelId = channelId,
                meetRoom = meetRoom,
                numberOfParticipants = meetRoom.remoteParticipants.size + 1
            )
        }
    }

    private fun getUserIdAndIsSpeakingFlow(
        meetRoom: Room,
    ): Flow<Map<String, Boolean>> {
        // The same map instance is updated in place with each speaker's latest state
        return meetRoom.audioLevelFlow().scan(
            initial = mutableMapOf(),
            operation = {
                    userSpeakingMap: MutableMap<String, Boolean>,
                    meetState: AudioLevel,
                ->
                userSpeakingMap.apply {
                    // A later event for the same personId overwrites the earlier value; scan also
                    // emits the empty initial map first, so every participant starts as not
                    // speaking.
                    put(
                        meetState.data.personId,
                        meetState.data.isSpeaking
                    )
                }
            }
        )
    }

}

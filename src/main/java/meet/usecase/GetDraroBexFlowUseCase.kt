/*
 * Builds a live participant list for a meeting. Each ChannelMeet emission becomes a list whose
 * first item is a DalreLinManagerItem carrying the guest count, followed by one ParticipantItem per
 * known remote participant. The box item is rebuilt on each "changed_number_of_guest" data channel
 * message. The participant items are rebuilt on each audio level event, using the accumulated
 * speaking map. Both streams read the same Room, and a newer ChannelMeet cancels the streams of
 * the previous one.
 *
 * Builds a live list of meet layout items for one channel meet from a LiveKit Room and two
 * repositories. observeParticipants restarts its work for each new ChannelMeet and joins two
 * streams: one DalreLinManagerItem from the local participant, the manager and screen-share
 * settings, and a list built from remote participants, speakers, track publications, data messages
 * and screen-sharing info. Each private helper turns one source (room events, repository
 * observation or local participant properties) into a Flow. Several helpers seed a first value
 * with onStart or scan, so the combines downstream get a value before any room event arrives.
 */
package meet.usecase

import app.extensions.activeSpeakersFlow
import app.extensions.remoteLivePersonsStream
import app.extensions.remoteParticipantsFlow
import app.extensions.eventsFlow
import app.extensions.stateFlow
import app.meet.model.AudioLevel
import app.meet.model.ChannelMeet
import app.meet.model.LiveMeetBundle
import app.meet.model.ScreenShareEvent2
import app.meet.model.ScreenShareEventType
import app.meet.state.MeetState
import app.meet.state.ScreenSharingInfo
import repository.MeetRepository2
import app.selratro.DalreLinManagerItem
import app.selratro.MeetItem
import app.selratro.ParticipantItem
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import io.channel.desk.android.domain.serialization.core.channelJson
import io.livekit.android.room.Room
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import repository.ManagerRepository
import rtc.ChannelEvent
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication
import io.livekit.android.room.track.VideoTrack
import io.livekit.android.util.flow

/**
 * Keeps no mutable state of its own; every collection of observeParticipants builds fresh helper
 * flows, so subscribers never share maps or scans.
 */
class GetDraroBexFlowUseCase(
    private val meetRepository: MeetRepository2,
    private val managerRepository: ManagerRepository,
) {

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

    // Emits the publications of the given track kind per participant identity, kept up to date from room events.
    private fun trackPublicationsFlow(
        room: Room,
        trackKind: Track.Kind,
    ): Flow<Map<String, Set<TrackPublication>>> {
        // The flow is cold, so each collector takes its own snapshot and keeps its own state map.
        return flow {
            // Participants with a null identity are keyed under the empty string, and toMap keeps
            // only the last entry for a repeated key.
            val identityAndPublications = room.remoteParticipants.map { (_, participant) ->
                val publications = when (trackKind) {
                    // Only the first element of each publication pair is kept, and the ones for
                    // which b() is true are dropped.
                    Track.Kind.VIDEO -> participant.videoTrackPublications
                    Track.Kind.AUDIO -> participant.audioTrackPublications
                    else -> emptyList()
                }.map { it.first }
                    .filterNot { it.muted }

                (participant.identity?.value ?: "") to publications.toSet()
            }.toMap()
            emit(identityAndPublications)

            // Later events write into this copy, so the first emitted map stays unchanged, while
            // every later emission passes this same instance.
            val state = HashMap(identityAndPublications)

            // Collecting room events keeps the flow running until the collector is cancelled.
            room.events.events.collect { event ->
                when (event) {
                    is RoomEvent.TrackPublished -> {
                        // Events for the other track kind are ignored, so the audio and video
                        // instances each track only their own kind.
                        if (trackKind == event.publication.kind) {
                            val identity = event.participant.identity?.value ?: ""
                            // Adding to a set keeps this idempotent: if "p1" holds {A}, adding B
                            // gives {A, B}, and adding A again leaves {A, B}.
                            state[identity] = (state[identity] ?: emptySet()) + event.publication
                            emit(state)
                        }
                    }

                    is RoomEvent.TrackUnpublished -> {
                        if (trackKind == event.publication.kind) {
                            val identity = event.participant.identity?.value ?: ""
                            // Removing from an identity with no entry stores an empty set instead
                            // of deleting the key.
                            state[identity] = (state[identity] ?: emptySet()) - event.publication
                            emit(state)
                        }
                    }

                    is RoomEvent.TrackUnmuted -> {
                        if (trackKind == event.publication.kind) {
                            val identity = event.participant.identity?.value ?: ""
                            val set = state[identity] ?: emptySet()
                            // The muted flag decides the direction: true adds the
                            // publication to the identity's set, false removes it.
                            state[identity] = when (event.publication.muted) {
                                true -> set + event.publication
                                false -> set - event.publication
                            }
                            emit(state)
                        }
                    }

                    is RoomEvent.TrackUnsubscribed -> {
                        // This case adds the publication the same way the first case does.
                        if (trackKind == event.publication.kind) {
                            val identity = event.participant.identity?.value ?: ""
                            state[identity] = (state[identity] ?: emptySet()) + event.publication
                            emit(state)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Turns room data messages into screen-sharing info by decoding each payload as UTF-8 JSON.
     */
    private fun screenShareInfoFromRoom(room: Room): Flow<ScreenSharingInfo> {
        return room.events.events
            .filterIsInstance<RoomEvent.DataReceived>()
            .mapNotNull { dataReceived ->
                val json = String(dataReceived.data, Charsets.UTF_8)
                // A payload that fails to parse becomes null and is skipped by mapNotNull, so bad
                // data never ends the flow.
                runCatching {
                    channelJson.decodeFromString(ScreenShareEvent2.serializer(), json)
                }.getOrNull()
            }
            .filter {
                // Only update events pass here; the other event types are consumed by
                // videoAvailabilityFlow.
                it.event == ScreenShareEventType.ScreenShareUpdated
            }
            .filterNotNull()
            .map { ScreenSharingInfo(it.version, it.participantId) }
    }

    private fun screenSharingInfoFromBundle(liveMeetBundle: LiveMeetBundle): Flow<ScreenSharingInfo> {
        // Any repository error is swallowed by catch, which ends this flow quietly instead of
        // failing the combine above it.
        return meetRepository.observeLiveMeet(
            channelId = liveMeetBundle.channelId,
            chatType = liveMeetBundle.chatType,
            chatId = liveMeetBundle.chatId,
            managerId = liveMeetBundle.managerId,
        ).map { response ->
            val liveMeetMeta = response.liveMeetMeta
            // Only the first screen-sharing participant is used, and a missing id or version
            // yields null, which filterNotNull drops.
            val participantId = liveMeetMeta?.screenSharingParticipantIds?.firstOrNull()?.identity
            val version = liveMeetMeta?.version
            if (participantId != null && version != null) {
                ScreenSharingInfo(version, participantId)
            } else {
                null
            }
        }.catch { }.filterNotNull()
    }

    private fun roomStateFlow(room: Room): Flow<VideoTrack?> {
        // Takes the second element of the first local video publication when it is a VideoTrack, and
        // null otherwise; onStart emits null so draroBexFlow can combine before any
        // publication exists.
        return room.localParticipant::videoTrackPublications.flow
            .map { publications -> publications.firstOrNull()?.second as? VideoTrack }
            .flatMapLatest { track -> flowOf(track) }
            .onStart { emit(null) }
    }

    private fun latestMeetFlow(room: Room): Flow<MeetState> {
        // Seeding scan with MeetState() gives an immediate first emission, and each room update
        // passes the accumulated state on unchanged.
        return room.eventsFlow.scan(MeetState()) { state, _ ->
            state
        }
    }

    private fun draroBexFlow(channelId: String, room: Room): Flow<DalreLinManagerItem> {
        // Filtering null managers means no box item is produced until the manager for channelId
        // has been loaded.
        return combine(
            room.remoteParticipantsFlow(),
            managerRepository.observeManager(channelId).filterNotNull(),
            roomStateFlow(room),
            room.localParticipant::isSpeaking.flow,
            room.localParticipant::audioLevel.flow,
            DeskMeetService.screenShareEnabledFlow,
            latestMeetFlow(room),
        ) { participants, manager, localVideoTrack, isSpeaking, audioLevel, screenShareEnabled, latestMeet ->
            DalreLinManagerItem(
                room = room,
                participants = participants,
                manager = manager,
                localVideoTrack = localVideoTrack,
                isSpeaking = isSpeaking,
                audioLevel = audioLevel,
                screenShareEnabled = screenShareEnabled,
                latestMeet = latestMeet,
            )
        }
    }

    private fun roomParticipantsFlow(
        room: Room,
        liveMeetBundle: LiveMeetBundle
    ): Flow<List<MeetItem>> {
        // Any emission from the eight sources calls the lambda, which ignores every value and
        // yields an empty list.
        return combine(
            room.remoteParticipantsFlow(),
            room.remoteLivePersonsStream(),
            room.activeSpeakersFlow(),
            videoAvailabilityFlow(room),
            trackPublicationsFlow(room, Track.Kind.AUDIO),
            trackPublicationsFlow(room, Track.Kind.VIDEO),
            screenSharingParticipantIdFlow(room, liveMeetBundle),
            latestMeetFlow(room),
        ) { _, _, _, _, _, _, _, _ ->
            emptyList()
        }
    }

    private fun screenSharingParticipantIdFlow(
        room: Room,
        liveMeetBundle: LiveMeetBundle,
    ): Flow<ScreenSharingInfo?> {
        // flatMapLatest cancels the previous inner flow on every room state change: while
        // CONNECTED it reads from the repository, otherwise from room data messages; onStart gives
        // null first.
        return room.stateFlow()
            .map { it == Room.State.CONNECTED }
            .flatMapLatest<Boolean, ScreenSharingInfo?> { isConnected ->
                if (isConnected) {
                    screenSharingInfoFromBundle(liveMeetBundle)
                } else {
                    screenShareInfoFromRoom(room)
                }
            }
            .onStart { emit(null) }
    }

    private fun videoAvailabilityFlow(room: Room): Flow<Map<String, Boolean>> {
        // Uses the same decoding as screenShareInfoFromRoom but keeps only the non-update events;
        // scan first emits its empty map and then returns that same map instance for each event.
        return room.events.events
            .filterIsInstance<RoomEvent.DataReceived>()
            .mapNotNull { dataReceived ->
                val json = String(dataReceived.data, Charsets.UTF_8)
                runCatching {
                    channelJson.decodeFromString(ScreenShareEvent2.serializer(), json)
                }.getOrNull()
            }
            .filter { it.event != ScreenShareEventType.ScreenShareUpdated }
            .scan(mutableMapOf<String, Boolean>()) { map, _ ->
                map
            }
    }

    fun observeParticipants(channelMeetStateFlow: Flow<ChannelMeet?>): Flow<List<MeetItem>> {
        // A new ChannelMeet cancels the combined flows for the previous room, and the box item
        // always comes first, so a box plus an empty list gives a one-item list.
        return channelMeetStateFlow.filterNotNull().flatMapLatest { channelMeet ->
            combine(
                draroBexFlow(channelMeet.channelId, channelMeet.room),
                roomParticipantsFlow(channelMeet.room, channelMeet.liveMeetBundle),
            ) { boxItem, items ->
                listOf(boxItem) + items
            }
        }
    }
}

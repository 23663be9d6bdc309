/*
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
import app.extensions.livekitRoomMetadataFlow
import app.extensions.TypedFilterFlow
import app.meet.model.AudioLevel
import app.meet.model.ChannelMeet
import app.meet.model.LiveMeetBundle
import app.meet.model.ScreenShareEvent2
import app.meet.model.ScreenShare
import app.meet.state.ScreenSharingInfo
import repository.MeetRepository2
import app.selratro.DalreLinManagerItem
import app.selratro.MeetItem
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import io.channel.desk.android.domain.serialization.core.channelJson
import com.dordavel.channel.desk.android.model.api.LiveKitRoomMetadata
import io.channel.desk.android.domain.model.Manager
import io.livekit.android.room.participant.ConnectionQuality
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import model.SortState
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

    private fun getUserIdAndIsSpeakingFlow(
        meetRoom: Room,
    ): Flow<Map<String, Boolean>> {
        // The same map instance is updated in place with each speaker's latest state
        return UserAudioLevelFlow(flow { TypedFilterFlow(meetRoom.events.events).collect(DataChannelEventCollector(this)) }).scan(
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
                            // The muted flag decides the direction: true removes the
                            // publication from the identity's set, false adds it.
                            state[identity] = when (event.publication.muted) {
                                true -> set - event.publication
                                false -> set + event.publication
                            }
                            emit(state)
                        }
                    }

                    is RoomEvent.TrackUnsubscribed -> {
                        // This case removes the publication the same way the unpublished case does.
                        if (trackKind == event.publications.kind) {
                            val identity = event.participant.identity?.value ?: ""
                            state[identity] = (state[identity] ?: emptySet()) - event.publications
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
    internal fun screenShareInfoFromRoom(room: Room): Flow<ScreenSharingInfo> {
        return room.events.events
            .filterIsInstance<RoomEvent.DataReceived>()
            .mapNotNull { dataReceived ->
                val json = String(dataReceived.data, Charsets.UTF_8)
                // A payload that fails to parse becomes null and is skipped by mapNotNull, so bad
                // data never ends the flow.
                runCatching {
                    channelJson.decodeFromString(ScreenShare.serializer(), json)
                }.getOrNull()
            }
            .filter {
                // Only update events pass here; the other event types are consumed by
                // videoAvailabilityFlow.
                it.event == ScreenShareEvent2.ScreenShareUpdated
            }
            .mapNotNull { share -> share.data.participantIds.firstOrNull()?.identity?.let { ScreenSharingInfo(share.data.version, it) } }
    }

    internal fun screenSharingInfoFromBundle(liveMeetBundle: LiveMeetBundle): Flow<ScreenSharingInfo> {
        // Any repository error is swallowed by catch, which ends this flow quietly instead of
        // failing the combine above it.
        return meetRepository.observeLiveMeet(
            channelId = liveMeetBundle.channelId,
            chatType = liveMeetBundle.chatType,
            chatId = liveMeetBundle.chatId,
            meetId = liveMeetBundle.meetId,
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

    private fun latestMeetFlow(room: Room): Flow<SortState> {
        // Seeding scan with SortState() gives an immediate first emission, and each room update
        // is applied to the accumulated state by SortConditionFlow.
        return room.eventsFlow.scan(SortState(), SortConditionFlow()::invoke)
    }

    private fun draroBexFlow(managerId: String, room: Room): Flow<DalreLinManagerItem> {
        // Filtering null managers means no box item is produced until the manager for managerId
        // has been loaded. The item is highlighted while the local participant speaks.
        return combine(
            room.livekitRoomMetadataFlow,
            managerRepository.observeManager(managerId).filterNotNull(),
            roomStateFlow(room),
            room.localParticipant::connectionQuality.flow,
            DeskMeetService.micEnabledFlow.map { !it },
            room.localParticipant::isSpeaking.flow.map { !it },
            latestMeetFlow(room),
        ) { values ->
            ParticipantItemBuilder(room).create(
                values[0] as LiveKitRoomMetadata,
                values[1] as Manager,
                values[2] as VideoTrack?,
                values[3] as ConnectionQuality,
                values[4] as Boolean,
                values[5] as Boolean,
                values[6] as SortState,
            )
        }
    }

    private fun roomParticipantsFlow(
        room: Room,
        liveMeetBundle: LiveMeetBundle
    ): Flow<List<MeetItem>> {
        // Any emission from the eight sources rebuilds the list from the latest value of each.
        return combine(
            room.livekitRoomMetadataFlow,
            room.remoteParticipantsFlow,
            room.activeSpeakersFlow,
            getUserIdAndIsSpeakingFlow(room),
            trackPublicationsFlow(room, Track.Kind.AUDIO),
            trackPublicationsFlow(room, Track.Kind.VIDEO),
            screenSharingParticipantIdFlow(room, liveMeetBundle),
            latestMeetFlow(room),
        ) { values ->
            @Suppress("UNCHECKED_CAST")
            combine(
                values[0] as LiveKitRoomMetadata,
                values[1] as List<RemoteParticipant>,
                values[2] as List<Participant>,
                values[3] as Map<String, Boolean>,
                values[4] as Map<String, Set<TrackPublication>>,
                values[5] as Map<String, Set<TrackPublication>>,
                values[6] as ScreenSharingInfo?,
                values[7] as SortState,
            )
        }
    }

    private fun screenSharingParticipantIdFlow(
        room: Room,
        liveMeetBundle: LiveMeetBundle,
    ): Flow<ScreenSharingInfo?> {
        // flatMapLatest cancels the previous inner flow on every room state change: while
        // CONNECTED it reads from the repository, otherwise from room data messages; onStart gives
        // null first.
        return room.stateFlow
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
                    channelJson.decodeFromString(ScreenShare.serializer(), json)
                }.getOrNull()
            }
            .filter { it.event != ScreenShareEvent2.ScreenShareUpdated }
            .scan(mutableMapOf<String, Boolean>()) { map, _ ->
                map
            }
    }

    fun observeParticipants(channelMeetStateFlow: Flow<ChannelMeet?>): Flow<List<MeetItem>> {
        // A new ChannelMeet cancels the combined flows for the previous room, and the box item
        // always comes first, so a box plus an empty list gives a one-item list.
        return channelMeetStateFlow.filterNotNull().flatMapLatest { channelMeet ->
            combine(
                draroBexFlow(channelMeet.liveMeetBundle.managerId, channelMeet.room),
                roomParticipantsFlow(channelMeet.room, channelMeet.liveMeetBundle),
            ) { boxItem, items ->
                listOf(boxItem) + items
            }
        }
    }
}

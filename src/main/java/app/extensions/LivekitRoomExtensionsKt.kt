/*
 * Exposes LiveKit Room properties as Kotlin flows through the library's property-flow helper and
 * decodes JSON metadata into app models. Decoding failures are swallowed by runCatching. Malformed
 * metadata therefore reads as null for the single value and produces no emission in the flow,
 * because mapNotNull drops it.
 */
package app.extensions

import com.dordavel.channel.desk.android.model.api.LiveKitRoomMetadata
import io.channel.desk.android.domain.model.LivePerson
import io.channel.desk.android.domain.serialization.core.channelJson
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.util.flow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import io.livekit.android.events.RoomEvent

public val Room.stateFlow: StateFlow<Room.State>
    get() = this::state.flow

public val Room.livekitRoomMetadata: LiveKitRoomMetadata?
    get() = metadata?.let { json ->
        runCatching { channelJson.decodeFromString(LiveKitRoomMetadata.serializer(), json) }.getOrNull()
    }

public val Room.livekitRoomMetadataFlow: Flow<LiveKitRoomMetadata>
    get() = this::metadata.flow.mapNotNull {
        it?.let { json ->
            runCatching { channelJson.decodeFromString(LiveKitRoomMetadata.serializer(), json) }.getOrNull()
        }
    }

public val Room.activeSpeakersFlow: StateFlow<List<Participant>>
    get() = this::activeSpeakers.flow

public val Room.eventsFlow: SharedFlow<RoomEvent>
    get() = events.events

public fun Room.eventsFlow(): SharedFlow<RoomEvent> = events.events

public val Room.remoteParticipantsFlow: Flow<List<RemoteParticipant>>
    get() = this::remoteParticipants.flow.map { it.values.toList() }

public val Room.remoteLivePersonsStream: Flow<List<LivePerson>>
    get() = remoteParticipantsFlow.map { participants -> participants.mapNotNull(RemoteParticipant::livePerson) }

public fun Room.liveKitRoomMetadata(): LiveKitRoomMetadata? = livekitRoomMetadata

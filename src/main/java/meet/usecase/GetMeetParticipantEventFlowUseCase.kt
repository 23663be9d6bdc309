/*
 * Turns a stream of meetings into a stream of UI notices naming managers who join or leave the
 * call. Each meeting's room supplies three flows: LiveKit room metadata, connection state and room
 * events. These are merged, gated by a metadata flag and the connected state, and then decoded.
 * Only joined or left events whose payload decodes to a LivePerson with personType "manager"
 * produce a ParticipantJoinedName or ParticipantLeftName, and everything else is dropped.
 */
package meet.usecase

import app.extensions.eventsFlow
import app.extensions.livekitRoomMetadataFlow
import app.extensions.stateFlow
import app.meet.model.ChannelMeet
import com.dordavel.channel.desk.android.model.api.LiveKitRoomMetadata
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.LivePerson
import io.channel.desk.android.domain.serialization.core.channelJson
import io.livekit.android.room.Room
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import io.livekit.android.events.RoomEvent
import meet.uistate.ParticipantJoinedName
import meet.uistate.ParticipantLeftName
import kotlinx.serialization.decodeFromString

internal class GetMeetParticipantEventFlowUseCase {
    /**
     * combine emits nothing until all three room flows have emitted once, then emits again
     * whenever any one of them changes, pairing it with the latest values of the other two.
     * flatMapLatest drops the old room's flows when a different ChannelMeet arrives, and
     * distinctUntilChanged stops an equal meet from restarting them.
     */
    fun observeParticipantEvents(channelMeetFlow: Flow<ChannelMeet>): Flow<Any> =
        combine(
            channelMeetFlow.distinctUntilChanged().flatMapLatest { it.room.livekitRoomMetadataFlow },
            channelMeetFlow.distinctUntilChanged().flatMapLatest { it.room.stateFlow },
            channelMeetFlow.distinctUntilChanged().flatMapLatest { it.room.eventsFlow() },
        ) { metadata, state, event ->
            ParticipantEventBundle(
                metadata = metadata,
                state = state,
                event = event,
            )
        }
            .distinctUntilChanged { old, new -> old.event === new.event }
            .filter { bundle -> bundle.shouldEmitParticipantEvent() }
            .mapNotNull { bundle ->
                when (val event = bundle.event) {
                    is RoomEvent.ParticipantConnected -> {
                        // A null json, or one that fails to decode, yields null here, so the event
                        // is skipped without failing the flow.
                        val livePerson = event.participant.metadata?.let { json ->
                            runCatching { channelJson.decodeFromString<LivePerson>(json) }.getOrNull()
                        } ?: return@mapNotNull null
                        // Exact string match: any other personType, including a differently cased
                        // "Manager", maps to null and is dropped by mapNotNull.
                        when (livePerson.personType) {
                            "manager" -> ParticipantJoinedName(name = livePerson.getName())

                            else -> null
                        }
                    }

                    is RoomEvent.ParticipantDisconnected -> {
                        // Decodes the same way as the joined branch, so a missing or malformed
                        // payload drops the event.
                        val livePerson = event.participant.metadata?.let { json ->
                            runCatching { channelJson.decodeFromString<LivePerson>(json) }.getOrNull()
                        } ?: return@mapNotNull null
                        when (livePerson.personType) {
                            "manager" -> ParticipantLeftName(name = livePerson.getName())

                            else -> null
                        }
                    }

                    else -> null
                }
            }

    /**
     * Holds the latest value of each combined flow, so the gate can read metadata and state while
     * only event stays visible to the mapping step.
     */
    private data class ParticipantEventBundle(
        private val metadata: LiveKitRoomMetadata,
        private val state: Room.State,
        val event: RoomEvent,
    ) {
        /**
         * UI 이벤트 방출 정책 (Gating Rule)
         * 1. Room 연결 상태가 [Room.State.CONNECTED]인 것을 감지.
         * 2. 참가자 이탈(Participant Left) 시 UI 이벤트 방출 허용.
         * 3. 그 외(메타데이터 변경, 연결 전 이벤트 등) 참가자 변동 이벤트 무시.
         */
        fun shouldEmitParticipantEvent(): Boolean =
            metadata.updateParticipantLeft && state == Room.State.CONNECTED
    }
}

/*
 * Emits a Unit each time the meet waiting-connection sound should stop. Three coroutines in one
 * channelFlow watch separate conditions and send into the shared channel, so their signals
 * interleave and can repeat.
 */
package meet.usecase

import app.extensions.eventsFlow
import app.extensions.livekitRoomMetadataFlow
import app.meet.model.ChannelMeet
import app.meet.model.InvitationData
import com.dordavel.channel.desk.android.model.api.LiveKitRoomMetadata
import io.livekit.android.events.RoomEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class GetStopMeetWaitingConnectionSoundEventFlowUseCase {
    /**
     * The meet flow is collected three separate times, once in the second coroutine and twice in
     * the third.
     */
    operator fun invoke(
        channelMeetFlow: Flow<ChannelMeet>,
        inviteesFlow: Flow<List<InvitationData>>,
    ): Flow<Unit> =
        channelFlow {
            launch {
                // Every emitted empty invitee list sends a signal, not just the first one.
                inviteesFlow
                    .filter { it.isEmpty() }
                    .collect {
                        send(Unit)
                    }
            }

            launch {
                // A repeated equal meet is skipped, and flatMapLatest cancels the old room's
                // metadata subscription when the meet changes.
                channelMeetFlow
                    .distinctUntilChanged()
                    .flatMapLatest { channelMeet ->
                        channelMeet.room.livekitRoomMetadataFlow
                    }
                    .filter {
                        it.meetType.isFront() && it.engaged
                    }
                    .collect {
                        send(Unit)
                    }
            }

            // Direct 채팅방 한정 참가자가 1명 도달 시
            launch {
                // combine runs the lambda when either side emits, pairing the newest metadata with
                // the newest event; nothing runs until both have emitted.
                combine(
                    channelMeetFlow
                        .distinctUntilChanged()
                        .flatMapLatest { channelMeet ->
                            channelMeet.room.livekitRoomMetadataFlow
                        },
                    channelMeetFlow
                        .distinctUntilChanged()
                        .flatMapLatest { channelMeet ->
                            channelMeet.room.eventsFlow()
                        },
                ) { metadata: LiveKitRoomMetadata, event ->
                    if (
                        metadata.chatType.isDirectChat.not() ||
                        (event is RoomEvent.ParticipantConnected).not()
                    ) {
                        // This skips only this pair, and collect() just keeps combine running.
                        return@combine
                    }

                    send(Unit)
                }.collect()
            }
        }
}

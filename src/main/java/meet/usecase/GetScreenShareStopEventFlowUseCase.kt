/*
 * Emits a screen sharing participant each time a meeting room's data channel reports that
 * participant's screen sharing as removed, following only the newest meeting state.
 */
package meet.usecase

import app.extensions.TypedFilterFlow
import app.meet.model.ChannelMeet
import app.meet.model.ScreenSharingParticipant
import app.meet.model.ScreenSharingParticipantEvent
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import io.livekit.android.events.RoomEvent as ChannelEvent2

class GetScreenShareStopEventFlowUseCase {

    operator fun invoke(channelMeetStateFlow: Flow<ChannelMeet>): Flow<ScreenSharingParticipant> {
        // Consecutive equal ChannelMeet values are skipped so the room's event subscription is not
        // restarted; a changed value cancels collection on the old room and starts on the new one.
        return channelMeetStateFlow
            .distinctUntilChanged()
            .flatMapLatest { meetState ->
                TypedFilterFlow(meetState.room.events.events)
                    .mapNotNull { event ->
                        // Data channel payloads are UTF-8 JSON; undecodable ones are skipped
                        val payload = String((event as ChannelEvent2.DataReceived).data, Charsets.UTF_8)
                        runCatching {
                            // Decoded messages of every event kind pass here; only removals
                            // survive the filter below.
                            channelJson.decodeFromString(
                                ScreenSharingParticipant.serializer(),
                                payload
                            )
                        }.getOrNull()
                    }
            }
            .filter { it.event == ScreenSharingParticipantEvent.ScreenSharingParticipantRemoved }
    }
}

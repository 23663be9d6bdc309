/*
 * Turns incoming RoomEvent.DataReceived values into AudioLevel. Each payload's bytes are decoded to a string
 * and parsed as JSON, and only successful parses reach the wrapped collector. Malformed payloads
 * are skipped without failing the flow.
 */
package meet.usecase

import app.meet.model.AudioLevel
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import io.livekit.android.events.RoomEvent

internal class DataChannelEventCollector(
    private val collector: FlowCollector<AudioLevel>
) : FlowCollector<RoomEvent.DataReceived> {

    override suspend fun emit(value: RoomEvent.DataReceived) {
        val data = value.data
        val json = runCatching {
            channelJson.decodeFromString<AudioLevel>(data.decodeToString())
        }.getOrNull()
        if (json != null) {
            collector.emit(json)
        }
    }
}

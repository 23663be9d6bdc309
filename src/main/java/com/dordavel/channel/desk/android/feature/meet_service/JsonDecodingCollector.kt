/*
 * Decodes each data channel message's bytes as UTF-8 JSON into a FreePlanPelroNia and forwards
 * only successful results to the wrapped collector, one message at a time.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import io.livekit.android.events.RoomEvent
import app.meet.model.FreePlanPelroNia
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.coroutines.flow.FlowCollector

class JsonDecodingCollector(
    private val collector: FlowCollector<FreePlanPelroNia>
) : FlowCollector<RoomEvent.DataReceived> {
    override suspend fun emit(event: RoomEvent.DataReceived) {
        // Malformed UTF-8 sequences are replaced rather than thrown, so every message reaches the
        // decoder.
        val json = event.data.toString(Charsets.UTF_8)
        // Messages that fail to decode are skipped
        val decoded = runCatching {
            // The JSON instance is fetched per message inside runCatching, so a failure there also
            // just skips the message.
            val channelJson = channelJson
            channelJson.decodeFromString(FreePlanPelroNia.serializer(), json)
        }.getOrNull()
        if (decoded != null) {
            collector.emit(decoded)
        }
    }
}

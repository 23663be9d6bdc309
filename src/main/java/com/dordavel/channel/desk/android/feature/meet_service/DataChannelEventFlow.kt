/*
 * A cold flow: each collect subscribes to the data channel message source anew and wraps the
 * downstream in JsonDecodingCollector, so collectors see only decoded free-plan values.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import io.livekit.android.events.RoomEvent
import app.meet.model.FreePlanPelroNia
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataChannelEventFlow(
    private val source: Flow<RoomEvent.DataReceived>
) : Flow<FreePlanPelroNia> {
    override suspend fun collect(collector: FlowCollector<FreePlanPelroNia>) {
        source.collect(JsonDecodingCollector(collector))
    }
}

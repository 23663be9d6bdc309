/*
 * Used as a flat-map step: for each meet, it forwards into the downstream collector every
 * free-plan value decoded from that meet's room flow.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import app.extensions.TypedFilterFlow
import app.meet.model.ChannelMeet
import app.meet.model.FreePlanPelroNia
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DataChannelFlatMapCollector {
    /**
     * emitAll suspends, so this call returns only after the room's flow completes.
     */
    suspend operator fun invoke(collector: FlowCollector<FreePlanPelroNia>, value: ChannelMeet) {
        // Only data channel messages of the room's events are decoded
        collector.emitAll(DataChannelEventFlow(TypedFilterFlow(value.room.events.events)))
    }
}

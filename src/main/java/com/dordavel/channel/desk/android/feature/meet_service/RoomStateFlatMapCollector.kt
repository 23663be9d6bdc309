/*
 * Flat-map step that forwards every event of a meet's room into the downstream collector,
 * returning only when that events flow completes.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import app.extensions.eventsFlow
import app.meet.model.ChannelMeet
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class RoomStateFlatMapCollector {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: ChannelMeet) {
        val eventsFlow = value.room.eventsFlow
        collector.emitAll(eventsFlow)
    }
}

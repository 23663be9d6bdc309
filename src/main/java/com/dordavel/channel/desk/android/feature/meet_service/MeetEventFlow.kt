/*
 * Wraps a source flow so each collector receives only its participant-joined events, filtered
 * through MeetEventFilterCollector.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MeetEventFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(MeetEventFilterCollector(collector))
    }
}

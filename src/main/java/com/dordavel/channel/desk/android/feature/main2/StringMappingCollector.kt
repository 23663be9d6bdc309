/*
 * Forwards only the channelId of each ActionType2 downstream, one string per upstream value.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlinx.coroutines.flow.FlowCollector

internal class StringMappingCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<ActionType2> {
    override suspend fun emit(value: ActionType2) {
        collector.emit(value.channelId)
    }
}

/*
 * Adapts a flow of ActionType2 into a flow of channel id strings by wrapping each downstream
 * collector in StringMappingCollector.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StringMappingFlow(
    private val source: Flow<ActionType2>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(StringMappingCollector(collector))
    }
}

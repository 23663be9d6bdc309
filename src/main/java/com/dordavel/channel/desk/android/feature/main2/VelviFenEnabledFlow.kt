/*
 * Turns each ActionType2 from the source into a Boolean from VelviFenEnabledCollector, which reads
 * a feature flag through the given view model.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VelviFenEnabledFlow(
    private val source: Flow<ActionType2>,
    private val viewModel: MainViewModel,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(VelviFenEnabledCollector(collector, viewModel))
    }
}

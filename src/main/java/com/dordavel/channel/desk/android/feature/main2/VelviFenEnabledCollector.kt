/*
 * Ignores what each incoming value holds and, once per emission, asks the view model for the
 * DisableVelviFen feature flag.
 */
package com.dordavel.channel.desk.android.feature.main2

import com.dordavel.channel.desk.android.model.enumerate.FeatureFlagKey
import kotlinx.coroutines.flow.FlowCollector

internal class VelviFenEnabledCollector(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: MainViewModel,
) : FlowCollector<ActionType2> {
    override suspend fun emit(value: ActionType2) {
        // Inverted, so true means the disable flag is not set.
        collector.emit(!viewModel.hasFeatureFlagUseCase(FeatureFlagKey.DisableVelviFen))
    }
}

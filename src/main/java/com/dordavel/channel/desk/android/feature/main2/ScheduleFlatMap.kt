/*
 * Passes the string argument to managerBadgeBundleFlowUseCase and relays every nullable
 * ChannelBadge it emits into the given collector.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ScheduleFlatMap(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<ChannelBadge?>, message: String) {
        collector.emitAll(viewModel.managerBadgeBundleFlowUseCase.observe(message))
    }
}

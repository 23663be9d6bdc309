/*
 * Forwards the channel status flow for one selected channel id into the collector, including null
 * statuses, until that flow completes or is cancelled.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import channel.ChannelOperatorStatus.ChannelStatus

internal class SelectedChannelFlatMap(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<ChannelStatus?>, selectedChannelId: String) {
        collector.emitAll(viewModel.channelStatusFlowUseCase.observe(selectedChannelId))
    }
}

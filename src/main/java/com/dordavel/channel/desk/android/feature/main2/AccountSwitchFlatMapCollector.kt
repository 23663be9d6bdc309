/*
 * Forwards every value of the permission-change flow observed for one state's channel and manager
 * ids into the given collector, suspending until that flow completes or is cancelled.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class AccountSwitchFlatMapCollector(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>, managerBadgeState: ChannelIdState) {
        val channelId = managerBadgeState.channelId
        val managerId = managerBadgeState.managerId
        collector.emitAll(viewModel.observeMyPermissionChangesOnSocketReconnectionUseCase.observe(channelId, managerId))
    }
}

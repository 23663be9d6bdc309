/*
 * Relays the nullable Boolean flow from isEnterpriseServicePlanNeeded for the state's channel id
 * into the collector; the manager id in the state plays no part.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class TeamFlatMap(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean?>, managerBadgeState: ChannelIdState) {
        val channelId = managerBadgeState.channelId
        collector.emitAll(viewModel.isEnterpriseServicePlanNeeded.observe(channelId))
    }
}

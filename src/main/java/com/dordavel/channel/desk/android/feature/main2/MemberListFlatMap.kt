/*
 * Forwards the baseTutorialProgressFlowUseCase values observed for one team id into the collector,
 * suspending until that upstream flow ends.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class MemberListFlatMap(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<ChannelTeam>, teamId: String) {
        collector.emitAll(viewModel.baseTutorialProgressFlowUseCase.observe(teamId))
    }
}

/*
 * Turns a user chat into the stream of its assigned team and passes every value on to the given
 * collector, using the view model's channel id and team use case.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import io.channel.desk.android.domain.model.Team
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class AssigneeTeamFlatMap(private val viewModel: TorviLinViewModel) {
    public suspend operator fun invoke(
        collector: FlowCollector<Team?>,
        chat: UserChat
    ) {
        val useCase = viewModel.validTeamFlowUseCase
        val channelId = viewModel.channelId
        var teamId = chat.teamId
        // A chat with no team id emits a single null, so the collector still receives one value.
        var flowOf = if (teamId == null) {
            flowOf<Team?>(null)
        } else {
            useCase.getTeam(channelId, teamId)
        }
        collector.emitAll(flowOf)
    }
}

/*
 * Turns a user chat into the stream of its assignee manager and passes every value from the view
 * model's manager use case on to the collector.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class AssigneeIdFlatMap(private val viewModel: TorviLinViewModel) {
    public suspend operator fun invoke(
        collector: FlowCollector<Manager?>,
        chat: UserChat
    ) {
        val useCase = viewModel.managerFlowUseCase
        var assigneeId = chat.assigneeId
        // An unassigned chat emits a single null instead of an empty flow, so the collector still
        // gets one value.
        var flowOf = if (assigneeId == null) {
            flowOf<Manager?>(null)
        } else {
            useCase.invoke(assigneeId)
        }
        collector.emitAll(flowOf)
    }
}

/*
 * Turns a user chat into the stream of its managers. It looks them up by the chat's manager ids
 * through the view model's managers use case and passes them on to the collector.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ManagerIdsFlatMap(private val viewModel: TorviLinViewModel) {
    public suspend operator fun invoke(
        collector: FlowCollector<List<Manager>>,
        chat: UserChat
    ) {
        val useCase = viewModel.managersFlowUseCase
        var managerIds = chat.managerIds
        // Null ids yield one empty list rather than null, which keeps the non-null list type.
        var flowOf = if (managerIds == null) {
            flowOf(emptyList<Manager>())
        } else {
            useCase.getManagersByIds(managerIds)
        }
        collector.emitAll(flowOf)
    }
}

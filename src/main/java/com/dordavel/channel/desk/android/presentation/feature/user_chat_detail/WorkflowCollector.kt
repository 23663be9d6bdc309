/*
 * Maps each UserChat to its Workflow. It emits null when the chat has no workflow id, and
 * otherwise emits the result of the view model's workflow lookup.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import io.channel.desk.android.domain.model.UserChat
import io.channel.desk.android.domain.model.Workflow
import kotlinx.coroutines.flow.FlowCollector

internal class WorkflowCollector(
    private val viewModel: TorviLinViewModel,
    private val collector: FlowCollector<Workflow?>,
) : FlowCollector<UserChat> {

    override suspend fun emit(value: UserChat) {
        val workflowId = value.workflowId
        if (workflowId == null) {
            collector.emit(null)
            return
        }
        // The lookup uses the view model's channelId, not the chat's own channelId.
        val workflow = viewModel.getWorkflowUseCase(
            channelId = viewModel.channelId,
            workflowId = workflowId,
        )
        collector.emit(workflow)
    }
}

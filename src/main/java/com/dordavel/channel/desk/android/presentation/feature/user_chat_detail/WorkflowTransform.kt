/*
 * Used as the body of a transform. It collects upstream chats through WorkflowCollector and emits
 * one Workflow or null per chat into this collector, in order.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import io.channel.desk.android.domain.model.UserChat
import io.channel.desk.android.domain.model.Workflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Workflow?>.transformWorkflow(
    upstream: Flow<UserChat>,
    viewModel: TorviLinViewModel,
) {
    upstream.collect(WorkflowCollector(viewModel, this))
}

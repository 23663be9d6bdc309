/*
 * For each chat id, fetches the manager's chat sessions for the current page state and emits what
 * SessionByChatFlow derives for that id.
 */
package app.presentation.group

import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.ChatSession
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ChatSessionTransformCollector(
    private val collector: FlowCollector<ChatSession>,
    private val viewModel: GroupViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val sessions = viewModel.chatSessionsFlowUseCase.invoke(viewModel.pageState, PersonType.Manager, viewModel.managerId)
        // emitAll holds back the next upstream id until this flow completes.
        collector.emitAll(
            SessionByChatFlow(sessions, value)
        )
    }
}

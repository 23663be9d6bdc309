/*
 * Emits into a collector the Unit values of one or two delete flows, chosen by a flag, for the
 * chat that the stored ChatKey identifies.
 */
package app.presentation.group

import app.group.ChatKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.merge

class LeaveChatFlatMapper(
    private val viewModel: GroupViewModel,
    private val chatKey: ChatKey
) {
    suspend operator fun invoke(
        collector: FlowCollector<@JvmSuppressWildcards Unit>,
        shouldRemoveChatList: @JvmSuppressWildcards Boolean
    ) {
        // True runs only the leave-delete flow; false merges it with the session delete for the
        // user's manager id, so values from both interleave as they arrive.
        val flow: Flow<Unit> = if (shouldRemoveChatList) {
            viewModel.leaveDeleteUseCase(chatId = chatKey.chatId)
        } else {
            merge(
                viewModel.leaveDeleteUseCase(chatId = chatKey.chatId),
                viewModel.myChatSessionDeleteUseCase(
                    channelId = chatKey.channelId,
                    chatType = chatKey.chatType,
                    chatId = chatKey.chatId,
                    userId = chatKey.myManagerId
                )
            )
        }
        collector.emitAll(flow)
    }
}

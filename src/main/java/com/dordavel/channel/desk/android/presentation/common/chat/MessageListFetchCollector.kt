/*
 * On each trigger, loads the previous page of messages when the paging state allows it. It sends
 * Loading, fetches, loads the bundle, stores the messages, and then reports the new cursor. Any
 * failure other than cancellation is caught, and the old cursor is reported instead, so paging
 * always leaves the loading step.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import com.dordavel.channel.desk.android.model.response.toBundle
import app.keys.MessageNeighbor
import app.chat.state.ChatBundle
import app.chat.state.ChatMetadata
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.flow.FlowCollector
import app.extensions.ProducerScopeWrapper
import app.chat.action3.ChatAction2 as ChatAction
import kotlin.coroutines.cancellation.CancellationException

internal class MessageListFetchCollector(
    private val producerScope: ProducerScopeWrapper<ChatAction, ChatStatePrototype<*, *, *>>,
    private val chatPage: ChatViewModel<*, *, *>.ChatPage,
    private val chatViewModel: ChatViewModel<*, *, *>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val state = producerScope.produceResult()
        // Returns without sending any action when canLoadMore is false or next is null.
        val next = state.takeIf { it.canFetchPrevious }?.prev ?: return

        // Logs are folded only in user chats
        val isLogFolded = chatPage.chatBundle.chat.chatType == ChatType.UserChat &&
            (chatPage.myManager.defaultUserChatLogFolded || state.logFoldingStates.any { it.value == LogFoldingState.FOLD })

        // Errors are wrapped in a Result so that the fallback below can run after any failed step.
        val result = try {
            producerScope.send(ChatAction.RefreshChat)
            val response = (chatViewModel as ChatViewModel<ChatMetadata, Chat, ChatBundle<Chat>>).requestMessageList(
                chatPage.metadata,
                chatPage.chatBundle,
                next,
                30,
                "desc",
                isLogFolded
            )
            // await makes the bundle finish loading before the messages are set.
            chatViewModel.addMessages(
                with(chatViewModel) { response.toBundle().withApplicableTranslations() },
                MessageNeighbor.Previous(response.next)
            ).await()
            chatViewModel.processAutoTranslation(
                chatPage.metadata,
                response.messages ?: emptyList(),
                response.translatedMessages ?: emptyList()
            )
            // Reached only if every step above succeeded.
            producerScope.send(ChatAction.EnableFetchPrevious(response.next))
            Result.success(Unit)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the collecting coroutine ends it, instead of being
            // treated as a fetch failure.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        // On failure the previous cursor is reported again
        if (result.exceptionOrNull() != null) {
            producerScope.send(ChatAction.EnableFetchPrevious(next))
        }
    }
}

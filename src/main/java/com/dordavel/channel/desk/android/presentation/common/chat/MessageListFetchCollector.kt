/*
 * On each trigger, loads the next page of messages when the paging state allows it. It sends
 * Loading, fetches, loads the bundle, stores the messages, and then reports the new cursor. Any
 * failure other than cancellation is caught, and the old cursor is reported instead, so paging
 * always leaves the loading step.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import com.dordavel.channel.desk.android.model.response.toBundle
import cursor.PageCursor
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.flow.FlowCollector
import paging.PagingAction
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
        val next = state.takeIf { it.canLoadMore }?.next ?: return

        // Logs are folded only in user chats
        val isLogFolded = chatPage.chatData.chat.chatType == ChatType.UserChat &&
            (chatPage.settings.defaultUserChatLogFolded || state.foldStates.any { it.value == FoldState.FOLD })

        // Errors are wrapped in a Result so that the fallback below can run after any failed step.
        val result = try {
            producerScope.send(PagingAction.Loading)
            val response = chatViewModel.fetchMessages(
                chatPage.metadata,
                chatPage.chatData,
                next,
                30,
                "desc",
                isLogFolded
            )
            // await makes the bundle finish loading before the messages are set.
            chatViewModel.loadBundleAsync(
                chatViewModel.prepareBundle(response.toBundle()),
                PageCursor.Next(response.next)
            ).await()
            chatViewModel.setMessages(
                chatPage.metadata,
                response.messages ?: emptyList(),
                response.translatedMessages ?: emptyList()
            )
            // Reached only if every step above succeeded.
            producerScope.send(PagingAction.Loaded(response.next))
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
            producerScope.send(PagingAction.Loaded(next))
        }
    }
}

/*
 * Drives paging by running MessageListFetchCollector for each value of the view model's load-more
 * trigger, turned into a flow.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import kotlinx.coroutines.CoroutineScope
import app.extensions.ProducerScopeWrapper
import app.chat.action3.ChatAction2 as ChatAction

internal class ChatMessageListLoader(
    private val chatViewModel: ChatViewModel<*, *, *>,
    private val producerScope: ProducerScopeWrapper<ChatAction, ChatStatePrototype<*, *, *>>,
    private val chatPage: ChatViewModel<*, *, *>.ChatPage
) {
    suspend fun observe(scope: CoroutineScope) {
        // Each trigger value causes at most one page fetch, using the paging state as it is at
        // that moment.
        chatViewModel.fetchPreviousEvents.collect(
            MessageListFetchCollector(
                producerScope = producerScope,
                chatPage = chatPage,
                chatViewModel = chatViewModel
            )
        )
    }
}

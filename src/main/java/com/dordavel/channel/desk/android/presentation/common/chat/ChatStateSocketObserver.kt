/*
 * Connects the view model's socket message flow to the chat state. FilteredSocketFlow keeps only
 * this page's update events, and ChatStateMessageCollector applies them.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import kotlinx.coroutines.CoroutineScope
import app.extensions.ProducerScopeWrapper
import app.chat.action3.ChatAction2 as ChatAction

internal class ChatStateSocketObserver(
    private val chatViewModel: ChatViewModel<*, *, *>,
    private val chatPage: ChatViewModel<*, *, *>.ChatPage,
    private val producerScope: ProducerScopeWrapper<ChatAction, ChatStatePrototype<*, *, *>>
) {
    /**
     * Suspends for as long as the socket flow emits, applying each passing event in turn.
     */
    suspend fun observe(scope: CoroutineScope) {
        FilteredSocketFlow(
            chatViewModel.chatDelegate.getHandleNewMessageSocketUseCase.observe(),
            chatPage
        ).collect(
            ChatStateMessageCollector(
                producerScope = producerScope,
                chatViewModel = chatViewModel,
                chatPage = chatPage
            )
        )
    }
}

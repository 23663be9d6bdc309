/*
 * Starts loading the session's message bundle for its channel, running a new ChatLogCollector on
 * every bundle that setMessages hands back.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.extensions.ProducerScopeWrapper
import app.chat.action3.ChatAction2 as ChatAction

class ChatLogLoader(
    private val viewModel: ChatViewModel<*, *, *>,
    private val session: ChatViewModel<*, *, *>.ChatPage,
    private val scope: ProducerScopeWrapper<ChatAction, ChatStatePrototype<*, *, *>>,
) {
    suspend operator fun invoke() {
        viewModel.setMessages(session.metadata.channelId, session.messagesBundle) { ChatLogCollector(scope)(it) }
    }
}

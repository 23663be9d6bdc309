/*
 * Starts loading the session's message bundle for its channel, running a new ChatLogCollector on
 * every bundle that setMessages hands back.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.extensions.ProducerScopeWrapper

class ChatLogLoader(
    private val viewModel: ChatViewModel<*, *, *>,
    private val session: ChatViewModel<*, *, *>.ChatSession,
    private val scope: ProducerScopeWrapper,
) {
    suspend operator fun invoke() {
        viewModel.setMessages(session.metadata.channelId, session.messagesBundle) { ChatLogCollector(scope)(it) }
    }
}

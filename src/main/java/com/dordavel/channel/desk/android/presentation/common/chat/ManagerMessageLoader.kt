/*
 * For every chat type except DirectChat, feeds the chat's incoming actions into a
 * ManagerMessageCollector; collect suspends invoke until that flow completes.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.extensions.ProducerScopeWrapper
import app.chat.action3.ChatAction2 as ChatAction
import io.channel.desk.android.domain.enumerate.ChatType

class ManagerMessageLoader(
    private val session: ChatViewModel<*, *, *>.ChatPage,
    private val viewModel: ChatViewModel<*, *, *>,
    private val scope: ProducerScopeWrapper<ChatAction, ChatStatePrototype<*, *, *>>,
) {
    suspend operator fun invoke() {
        // A DirectChat session returns at once without subscribing.
        if (session.metadata.chatType != ChatType.DirectChat) {
            viewModel.chatDelegate.getSenderEventFlow(session.metadata.chatKey())
                .collect(ManagerMessageCollector(viewModel, scope)::emit)
        }
    }
}

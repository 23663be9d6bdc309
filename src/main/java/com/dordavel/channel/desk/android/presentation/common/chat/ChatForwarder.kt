/*
 * Wraps each chat it receives in an UpdateChat action and sends it through the producer scope.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.action3.ChatAction2 as ChatAction
import app.extensions.ProducerScopeWrapper
import io.channel.desk.android.domain.entity.Chat

class ChatForwarder(
    private val scope: ProducerScopeWrapper<ChatAction, *>,
) {
    suspend fun emit(chat: Chat) {
        scope.send(ChatAction.UpdateChat(chat))
    }
}

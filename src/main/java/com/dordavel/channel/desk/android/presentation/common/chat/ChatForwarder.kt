/*
 * Wraps each chat it receives in an UpdateChat action and sends it through the producer scope.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import action.ChatAction
import app.extensions.ProducerScopeWrapper
import io.channel.desk.android.domain.entity.Chat

class ChatForwarder(
    private val scope: ProducerScopeWrapper,
) {
    suspend fun emit(chat: Chat) {
        scope.send(ChatAction.UpdateChat(chat))
    }
}

/*
 * Sends each received string through the producer scope as a DeleteInviteItem action.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.action3.ChatAction2 as ChatAction
import app.extensions.ProducerScopeWrapper

class TextForwarder(
    private val scope: ProducerScopeWrapper<ChatAction, *>,
) {
    suspend fun emit(ids: String) {
        scope.send(ChatAction.DeleteInviteItem(ids))
    }
}

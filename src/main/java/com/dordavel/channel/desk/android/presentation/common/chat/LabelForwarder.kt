/*
 * Sends each received id through the producer scope as a FoldLog action.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.action3.ChatAction2 as ChatAction
import app.extensions.ProducerScopeWrapper

class LabelForwarder(
    private val scope: ProducerScopeWrapper<ChatAction, *>,
) {
    suspend fun emit(id: String) {
        scope.send(ChatAction.FoldLog(id))
    }
}

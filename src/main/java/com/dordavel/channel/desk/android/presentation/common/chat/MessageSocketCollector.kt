/*
 * Flow collector that forwards the message carried by each MessageSocketData as an
 * AddAlfThreadMessage chat action. Other fields of the socket data are not read.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.action3.ChatAction2 as ChatAction
import app.extensions.ProducerScopeWrapper
import com.dordavel.channel.desk.android.model.event.MessageSocketData
import kotlinx.coroutines.flow.FlowCollector

private class MessageSocketCollector(
    private val producerScope: ProducerScopeWrapper<ChatAction, *>
) : FlowCollector<MessageSocketData> {
    override suspend fun emit(value: MessageSocketData) {
        producerScope.send(ChatAction.AddAlfThreadMessage(value.message))
    }
}

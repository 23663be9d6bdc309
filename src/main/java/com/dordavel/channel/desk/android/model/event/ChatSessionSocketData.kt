/*
 * Pairs a MessageAction with a ChatSession in a data class that compares by value and implements
 * SocketData.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.ChatSession

data class ChatSessionSocketData(
    val messageAction: MessageAction,
    val chatSession: ChatSession
)
    : SocketData

/*
 * Pairs a DirectChat with a MessageAction in a data class that compares by value and implements
 * SocketData.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.DirectChat

data class DirectChatSocketData(
    val directChat: DirectChat,
    val messageAction: MessageAction
)
    : SocketData

/*
 * Pairs a Group with a MessageAction in a data class that compares by value and implements
 * SocketData.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.Group

data class GroupSocketData(
    val group: Group,
    val messageAction: MessageAction
)
    : SocketData

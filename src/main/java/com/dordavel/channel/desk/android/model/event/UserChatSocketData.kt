/*
 * SocketData for a MessageAction on a required UserChat, with optional Message and User, compared
 * by value as a data class.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat

data class UserChatSocketData(
    val userChat: UserChat,
    val messageAction: MessageAction,

    val message: Message?,
    val user: User?,
) : SocketData

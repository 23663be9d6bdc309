/*
 * Socket payload of action, tag, message, optional root message and optional bot, usable wherever
 * SocketData is expected.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction

import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Message

data class MessageSocketData(
    val action: MessageAction,
    val tag: String,
    val message: Message,
    val rootMessage: Message?,
    val bot: Bot?,
) : SocketData

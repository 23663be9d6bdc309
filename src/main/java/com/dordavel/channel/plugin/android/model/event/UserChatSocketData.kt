/*
 * A user chat that the plug-in's socket reports changed, with the message and the manager or bot
 * that came with it, as the lounge hears it on RxBus.
 */
package com.dordavel.channel.plugin.android.model.event

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Manager

data class UserChatSocketData(
    val userChat: UserChat,
    val message: Message? = null,
    val manager: Manager? = null,
    val bot: Bot? = null,
)

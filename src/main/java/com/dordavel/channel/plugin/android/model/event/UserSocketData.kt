/*
 * The booted user as the plug-in's socket reports it changed, with the user chat, session, message
 * and manager or bot that came with the change, as the lounge hears it on RxBus.
 */
package com.dordavel.channel.plugin.android.model.event

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Manager

data class UserSocketData(
    val user: User,
    val userChat: UserChat? = null,
    val session: Session? = null,
    val message: Message? = null,
    val manager: Manager? = null,
    val bot: Bot? = null,
)

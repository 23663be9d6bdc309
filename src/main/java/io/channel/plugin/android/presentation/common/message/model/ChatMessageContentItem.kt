/*
 * One chat as the lounge lists it: the user chat, its last message, the user's session in it and
 * who the row speaks for (the message's manager or bot, else the chat's assignee, the default bot
 * or the channel). The badge is there while the session has alerts or unread messages.
 */
package io.channel.plugin.android.presentation.common.message.model

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.desk.android.domain.entity.ProfileEntity

class ChatMessageContentItem(
    val userChat: UserChat,
    val message: Message?,
    val session: Session?,
    val profile: ProfileEntity?,
    val name: String?,
) {
    data class BadgeItem(val alert: Int, val unread: Int)

    val chatId: String get() = userChat.id

    /** The chat's last update, else its message's time. */
    val updatedAt: Long get() = userChat.updatedAt ?: message?.createdAt ?: 0L

    val isAi: Boolean get() = userChat.handlingType == "alf"

    val badgeItem: BadgeItem?
        get() = session?.takeIf { it.alert > 0 || it.unread > 0 }?.let { BadgeItem(it.alert, it.unread) }
}

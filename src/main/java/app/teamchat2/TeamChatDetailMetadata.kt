/*
 * Groups a channel id, own manager id, chat type and chat id into one immutable value.
 */
package app.teamchat2

import io.channel.desk.android.domain.enumerate.ChatType

data class TeamChatDetailMetadata(
    val channelId: String,
    val myManagerId: String,
    val chatType: ChatType,
    val chatId: String,
)

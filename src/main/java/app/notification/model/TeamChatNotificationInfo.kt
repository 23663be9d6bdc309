/*
 * Pairs the watch settings for team chat groups and direct chats.
 */
package app.notification.model

import io.channel.desk.android.domain.enumerate.WatchType

data class TeamChatNotificationInfo(
    val group: WatchType,
    val directChat: WatchType,
)

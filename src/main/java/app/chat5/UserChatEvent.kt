/*
 * Pairs a user chat with whether its change was a delete action.
 */
package app.chat5

import io.channel.desk.android.domain.model.UserChat

data class UserChatEvent(
    val isDeleteAction: Boolean,
    val chat: UserChat,
)

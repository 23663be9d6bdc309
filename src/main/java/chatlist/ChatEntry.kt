/*
 * A team chat with the title shown for it: a group's title, or the names of a direct chat's
 * members.
 */
package chatlist

import io.channel.desk.android.domain.entity.Chat

data class ChatEntry(
    val title: String?,
    val chat: Chat,
)

/*
 * Groups prototype items and finished items with the next cursor, a flag for fetching more, and
 * the initial messages and chats.
 */
package app.thread

import app.message.MessagesBundle
import io.channel.desk.android.domain.entity.Chat

data class ThreadsScreenStatePrototype(
    val prototypeItems: List<ThreadSetPrototypeItem>,
    val items: List<ThreadSetItem>,
    val next: String?,
    val canFetchNext: Boolean,
    val initMessagesBundle: MessagesBundle,
    val initChats: List<Chat>
)

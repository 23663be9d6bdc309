/*
 * Saved screen state that keeps the prototype items next to a SavedItem list, with the paging
 * cursor, the initial messages and chats, and the reversible message ids.
 */
package app.saved2

import app.message.MessagesBundle
import io.channel.desk.android.domain.entity.Chat

data class SavedScreenStatePrototype(
    val prototypeItems: List<SavedPrototypeItem>,
    val items: List<SavedItem>,
    val next: String?,
    val canFetchNext: Boolean,
    val reversibleMessageIds: Set<String>,
    val initMessagesBundle: MessagesBundle,
    val initChats: List<Chat>,
    val showNewSaved: Boolean,
)

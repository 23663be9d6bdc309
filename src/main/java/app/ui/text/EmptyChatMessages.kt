/*
 * Pairs the empty chat message resource with the new chat resource, both defaulted.
 */
package app.ui.text

import app.res.ResourceIds

data class EmptyChatMessages(
    val emptyMessage: TextRes = TextRes(ResourceIds.emptyChatMessagesEmptyMessage),
    val newChat: TextRes = TextRes(ResourceIds.emptyChatMessagesNewChat)
)

/*
 * Reports whether any message item in a list carries the id given at construction.
 */
package app.presentation.group

import log.content.ChatMessageItem as ChatMessageItem2

class MessageIdMatcher(
    private val messageId: String
) {
    suspend operator fun invoke(
        items: List<ChatMessageItem2>
    ): Boolean {
        return items.any { it.messageId == messageId }
    }
}

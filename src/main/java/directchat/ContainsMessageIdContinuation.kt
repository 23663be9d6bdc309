/*
 * Reports whether any message in the list has the stored message ID; an empty list gives false.
 */
package directchat

import log.content.ChatMessageItem as ChatMessageItem2

class ContainsMessageIdContinuation(private val messageId: String) {
    suspend operator fun invoke(messages: List<ChatMessageItem2>): Boolean {
        return messages.any { it.messageId == messageId }
    }
}

/*
 * Turns one loaded message bundle into an UpdateMessages action. Logs are sorted oldest first, the
 * last-read marker is checked, and the result is sent through the producer scope.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.action3.ChatAction2 as ChatAction
import app.extensions.ProducerScopeWrapper
import app.keys.MessageEvent
import app.keys.MessageItemsBundle

class ChatLogCollector(
    private val scope: ProducerScopeWrapper<ChatAction, ChatStatePrototype<*, *, *>>,
) {
    suspend operator fun invoke(
        items: MessageItemsBundle,
    ) {
        val sortedLogs = items.items.values.sortedWith(CreatedAtComparator)
        // Starts from the lastReadAt in the state the scope is currently producing.
        var lastRead = scope.produceResult().lastReadAt
        when(items.event) {
            is MessageEvent.SetMessages -> {
                // After sorting, this is the oldest log. For example, lastRead 100, oldest
                // createdAt 90 and next null clears the marker.
                val firstMessage = sortedLogs.firstOrNull()
                if (firstMessage != null) {
                    // Clear the last-read marker when the first log is not newer than it and there is no next page
                    if (lastRead != null && firstMessage.createdAt <= lastRead && items.next == null) {
                        lastRead = null
                    }
                }
            }
            else -> { }
        }
        val msg = ChatAction.UpdateMessages(sortedLogs, items.event, lastRead, items.prev, items.next)
        scope.send(msg)
    }
}

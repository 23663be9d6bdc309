/*
 * Checks whether a list of chat message items contains one whose messageId equals the id given at
 * construction; an empty list yields false.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import log.content.ChatMessageItem as ChatMessageItem2

internal class ContainsMessageIdFunction constructor(private val messageId: String) {
    suspend operator fun invoke(collection: List<ChatMessageItem2>): Boolean {
        return collection.isNotEmpty() && collection.any { it.messageId == messageId }
    }
}

/*
 * Folds ChatAction2 actions into ThreadsScreenStatePrototype. Actions that change threads rebuild
 * the thread list and then, through withThreads, the displayable items and paging flag. Paging
 * actions touch only next and hasNext.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import app.channel.action.ChatAction2
import log.content.ChatMessageItem as ChatMessageItem2
import app.thread.ThreadSetPrototypeItem
import app.thread.ThreadsScreenStatePrototype
import app.thread.toThreadSetItem

/**
 * MessagesUpdated looks up each thread's root and replies in the bundle and keeps only
 * ChatMessageItem2 entries. replyMessages becomes null, not empty, when none are found.
 * ChatsUpdated looks up chats by the (chatType, chatId) pair.
 */
fun ThreadsScreenStatePrototype.reduceThreadsState(action: ChatAction2): ThreadsScreenStatePrototype =
    when (action) {
        ChatAction2.RequestNext -> this
        is ChatAction2.ThreadsAdded -> copy(threads = threads + action.threads)
        is ChatAction2.MessagesUpdated -> withThreads(
            threads.map { thread ->
                thread.copy(
                    rootMessage = action.bundle.messages[thread.rootMessageId] as? ChatMessageItem2,
                    replyMessages = thread.replyMessageIds
                        .mapNotNull { action.bundle.messages[it] as? ChatMessageItem2 }
                        .takeIf { it.isNotEmpty() },
                )
            }
        )
        is ChatAction2.ChatsUpdated -> withThreads(
            threads.map { thread ->
                thread.copy(chat = action.bundle.chats[thread.chatType to thread.chatId])
            }
        )
        is ChatAction2.NextLoaded -> copy(next = action.next, hasNext = true)
        // Paging turns off here. NextLoaded above stores the new cursor and turns paging back on.
        ChatAction2.ReachedEnd -> copy(hasNext = false)
        is ChatAction2.ThreadClosed -> withThreads(
            threads.map { thread ->
                if (thread.rootMessageId == action.rootMessageId) thread.copy(closed = true) else thread
            }
        )
        is ChatAction2.TranslationUpdated -> withThreads(
            threads.map { thread ->
                if (thread.translationId == action.translationId) {
                    // Every thread that shares this translationId gets the same flag and
                    // translation.
                    thread.copy(showTranslated = action.showTranslated, translation = action.translation)
                } else {
                    thread
                }
            }
        )
    }

private fun ThreadsScreenStatePrototype.withThreads(updated: List<ThreadSetPrototypeItem>): ThreadsScreenStatePrototype {
    // Threads that toThreadSetItem cannot map are left out of items but stay in threads.
    val updatedItems = updated.mapNotNull { it.toThreadSetItem() }
    // The first non-empty page turns paging on; afterwards the current flag is kept.
    val updatedHasNext = when {
        // For example, with no items yet and two threads that map, hasNext becomes true. If none
        // map, it stays false.
        items.isEmpty() && updatedItems.isNotEmpty() -> true
        items.isNotEmpty() -> hasNext
        else -> false
    }
    // threads keeps the unmapped entries, so later message or chat updates can still complete
    // them.
    return copy(threads = updated, items = updatedItems, hasNext = updatedHasNext)
}

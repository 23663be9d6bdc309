/*
 * Pages through one channel's threads for ThreadsViewModel. open fetches the first page, openNext
 * the page after the last one fetched while that page gave a next cursor, and adds its messages to
 * the view model's message items and its chats to the chat state. items streams the threads of
 * every page fetched, in page order, each with its root and reply messages from those items and its
 * chat's profile; a thread whose root message has no item yet is left out.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import app.chat4.ChatProfileItem
import app.keys.MessageNeighbor
import app.thread.ThreadSetItem
import app.thread.ThreadSetPrototypeItem
import app.thread.ThreadsMetadata
import app.thread.toPrototypeItems
import app.thread.toThreadSetItem
import app.thread5.ThreadsBundle
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import io.channel.desk.android.domain.enumerate.ChatType
import log.content.ChatMessageItem as ChatMessageItem2
import log.content.MessageLogContent

internal class ThreadsPager(
    private val viewModel: ThreadsViewModel,
    private val metadata: ThreadsMetadata,
) {
    private var firstPage: ThreadsBundle? = null
    private var prototypeItems: List<ThreadSetPrototypeItem> = emptyList()
    private var next: String? = null
    private var messageItems: Map<String, MessageLogContent<*>> = emptyMap()
    private var chatProfileItems: Map<Pair<ChatType, String>, ChatProfileItem> = emptyMap()

    suspend fun open(): ThreadsBundle {
        val page = fetch(null)
        firstPage = page
        return page
    }

    /**
     * A failed page leaves the cursor as it was, so the next request asks for the same page again.
     */
    suspend fun openNext() {
        val since = next ?: return
        try {
            val page = fetch(since)
            viewModel.addMessages(page.buildState(), MessageNeighbor.Next(page.next)).await()
            viewModel.addChats(page.chats).await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // the cursor stays for a later request
        }
    }

    /**
     * Runs for as long as the view model's message pipeline for the first page does, so open must
     * have returned first.
     */
    fun items(): Flow<LoadState<List<ThreadSetItem>>> = channelFlow {
        val page = checkNotNull(firstPage)
        launch {
            viewModel.collectChatState(page.chats, metadata.channelId, metadata.myManagerId) { bundle ->
                chatProfileItems = bundle.items
                // Until the first message items arrive there is no thread to show.
                if (messageItems.isNotEmpty()) send(IdleState(threadSetItems()))
            }
        }
        viewModel.setMessages(metadata.channelId, page.buildState()) { bundle ->
            messageItems = bundle.items
            send(IdleState(threadSetItems()))
        }
    }

    private suspend fun fetch(since: String?): ThreadsBundle {
        val page = viewModel.threadsRequestUseCase.getThreads(metadata.channelId, metadata.myManagerId, since)
        prototypeItems = prototypeItems + page.toPrototypeItems()
        next = page.next
        return page
    }

    private fun threadSetItems(): List<ThreadSetItem> =
        prototypeItems.mapNotNull { item ->
            item.copy(
                chatProfileItem = chatProfileItems[item.chatType to item.chatId],
                rootMessageItem = messageItems[item.rootMessageId] as? ChatMessageItem2,
                messageItems = item.messageIds.mapNotNull { messageId -> messageItems[messageId] as? ChatMessageItem2 },
            ).toThreadSetItem()
        }
}

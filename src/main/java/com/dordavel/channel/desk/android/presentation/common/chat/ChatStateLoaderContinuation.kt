/*
 * Loads a chat and its messages as a stream of screen states. It may emit a loading state first,
 * then collects the socket-joined chat flow, whose init step runs InitChatStateSuspend. For each
 * chat emission it picks a reference message and a direction, requests the messages, and works out
 * the paging cursors and a scroll request. It then prepares and applies the message bundle and
 * emits an idle ChatPage. Because collectLatest cancels the work for an older emission when a
 * newer chat arrives, only the latest emission produces a page.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.state.ChatFilter
import app.chat.state.ChatBundle
import app.chat.state.ChatMetadata
import app.chat.state.ScrollRequest
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import com.dordavel.channel.desk.android.model.response.toBundle
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.withIndex
import java.util.UUID
import com.dordavel.channel.desk.android.model.loading.LoadState

internal suspend fun <M : ChatMetadata, C : Chat, B : ChatBundle<C>> ChatViewModel<M, C, B>.loadChatState(
    fetchMethod: ChatFilter,
    meta: M,
    manager: Manager,
    emit: suspend (LoadState<*>) -> Unit,
) {
    // Filters whose requiresLoading is false skip the loading state, so the current screen stays
    // until the first page is emitted.
    if (fetchMethod.requiresLoading()) {
        emit(LoadingState)
    }

    chatDelegate.getGetChatSocketJoinedFlowUseCase.invoke(
        entity = meta,
        requestChatBundle = {
            fetchChatBundle(meta)
        },
    ).withIndex().collectLatest { content ->
        val isChatLoaded = content.index == 0
        val chat = content.value

        // This is read on every emission, but it matters only after the first one; withIndex gives
        // index 0 to the first emission, and that one always uses the caller's filter.
        val firstVisibleItem = chatDelegate.getFirstVisibleMessage()

        // Later emissions resume from the first visible message when one is known
        val effectiveFetchMethod = if (isChatLoaded || firstVisibleItem == null) {
            fetchMethod
        } else {
            ChatFilter.ChatFilterFrom(
                messageId = firstVisibleItem.messageId,
                offset = firstVisibleItem.offset,
            )
        }

        // Picks the reference message id and the direction string for requestMessageList. "both"
        // loads around a reference. With no reference it is "desc", or "asc" for any filter not
        // listed here.
        val (refMessageId, action) = when (effectiveFetchMethod) {
            is ChatFilter.ChatFilterAll -> {
                val messageId = chatDelegate.getGetUniqueIdRequestUseCase
                    .invoke(effectiveFetchMethod.time)
                messageId to "both"
            }

            is ChatFilter.None -> {
                // With a lastReadAt, the message at that time becomes the reference and is loaded
                // in both directions. Without one it is a descending load with no reference.
                chat.readAt?.let { chatDelegate.getGetUniqueIdRequestUseCase.invoke(it) to "both" }
                    ?: (null to "desc")
            }

            is ChatFilter.Highlight -> {
                effectiveFetchMethod.messageId to "both"
            }

            is ChatFilter.ChatFilterFrom -> {
                effectiveFetchMethod.messageId to "both"
            }

            is ChatFilter.Latest -> {
                null to "desc"
            }

            else -> {
                null to "asc"
            }
        }

        // Log folding applies only to user chats, and only when the manager's
        // defaultUserChatLogFolded flag is set.
        val isHidden = chat.chat.chatType == ChatType.UserChat &&
            manager.defaultUserChatLogFolded

        val messagesResponse =
            requestMessageList(meta, chat, refMessageId, 50, action, isHidden)

        // Sorting ascending by createdAt makes firstOrNull below return the oldest loaded message.
        // A null message list stays null.
        val messages = messagesResponse.messages?.sortedBy { it.createdAt }

        // The pair holds (next, prev). For ascending loads, the response's next becomes prev and
        // next is null. Other filters pass both cursors through unchanged.
        val nextPrev = when {
            effectiveFetchMethod is ChatFilter.ChatFilterAsc -> null to messagesResponse.next
            else -> messagesResponse.next to messagesResponse.prev
        }

        val scrollRequest = when (effectiveFetchMethod) {
            is ChatFilter.Highlight -> {
                ScrollRequest.Anchored(
                    effectiveFetchMethod.messageId,
                    effectiveFetchMethod.offset,
                    effectiveFetchMethod.matchMessage,
                )
            }

            is ChatFilter.ChatFilterFrom -> {
                ScrollRequest.Offset(
                    effectiveFetchMethod.messageId,
                    effectiveFetchMethod.offset,
                )
            }

            is ChatFilter.Latest -> {
                ScrollRequest.None
            }

            is ChatFilter.ChatFilterAsc -> {
                ScrollRequest.Bottom
            }

            is ChatFilter.None -> {
                // For None there is no scroll when lastReadAt is missing. There is
                // also no scroll when no prev cursor exists and lastReadAt is at or after the
                // oldest loaded message. For example, lastReadAt 200, oldest 100 and prev null
                // give None. Otherwise the view anchors on the reference message.
                val bundleLast = chat.readAt
                val recentCreatedAt = messages?.firstOrNull()?.createdAt
                when {
                    bundleLast == null -> {
                        ScrollRequest.None
                    }

                    nextPrev.second == null && recentCreatedAt != null &&
                        bundleLast >= recentCreatedAt -> {
                        ScrollRequest.None
                    }

                    refMessageId != null ->
                        ScrollRequest.Anchored(refMessageId, null, false)

                    else -> ScrollRequest.None
                }
            }

            else -> {
                // This covers ChatFilterAll and other filters: it anchors on the reference message
                // when one was found, else no scroll.
                refMessageId?.let { ScrollRequest.Anchored(it, null, false) }
                    ?: ScrollRequest.None
            }
        }

        // The bundle is prepared and applied before the page is emitted, so the emitted page
        // carries the same bundle that was applied.
        val replaced = prepareMessagesBundle(
            meta,
            chat,
            messagesResponse.toBundle().withApplicableTranslations(),
        )
        processAutoTranslation(
            meta,
            replaced.rootMessages.values.toList(),
            replaced.translatedMessages,
        )
        // loadKey is a fresh random UUID on every emission, so two pages with identical content
        // still differ.
        emit(IdleState(ChatPage(
            metadata = meta,
            chatBundle = chat,
            messagesBundle = replaced,
            scrollRequest = scrollRequest,
            next = nextPrev.first,
            prev = nextPrev.second,
            fetchKey = UUID.randomUUID().toString(),
            myManager = manager,
        )))
    }
}

/*
 * Assembles the opening ChatState for a chat session from its metadata, chat bundle, paging keys
 * and scroll request, with empty message sections and hidden-log ids.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import log.content.MessageLogContent
import kotlinx.collections.immutable.persistentListOf
import app.keys.MessageEvent

class ChatStateBuilder(
    private val session: ChatViewModel<*, *, *>.ChatPage,
    private val viewModel: ChatViewModel<*, *, *>,
) {
    /**
     * Suspends only for the invitation lookup. Message loading is left to a pending SetMessages
     * event that carries the session's prev and next keys, and both paging directions start
     * paused.
     */
    suspend operator fun invoke(): ChatState<*> {
        val metadata = session.metadata
        val chat = session.chatBundle.chat
        val chatBundle = session.chatBundle

        val sectionedMessages = persistentListOf<MessageLogContent>()
        val hiddenLogNodeIds = persistentListOf<String>()

        val inviteItems = viewModel.messageLogUseCase.generateInvitationItem(metadata.chatKey())

        val setMessages = MessageEvent.SetMessages(prevKey = session.prevKey, nextKey = session.nextKey)
        // lastReadAt is the remote last-read value only when the bundle marks it valid, otherwise
        // null. Loaded keys and visibility flags start as empty maps.
        return ChatState(
            metadata = metadata,
            initialChat = chat,
            initBundle = chatBundle,
            initialSectionedItems = sectionedMessages,
            initialPreview = false,
            initialHiddenLogNodeIds = hiddenLogNodeIds,
            inviteItems = inviteItems,
            pendingMessageEvent = setMessages,
            pendingScrollRequest = session.scrollRequest,
            scrollKey = session.fetchKey,
            lastReadAt = session.chatBundle.lastReadFromRemote.takeIf { session.chatBundle.isLastReadValid },
            prevKey = session.prevKey,
            isPausedPrevLoad = true,
            nextKey = session.nextKey,
            isPausedNextLoad = true,
            loadedKeySet = mapOf(),
            logVisibilityFlags = mapOf(),
            defaultUserChatLogFolded = session.myManager.defaultUserChatLogFolded
        )
    }
}

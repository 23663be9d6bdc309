/*
 * Assembles the opening ChatState for a chat session from its metadata, chat bundle, paging keys
 * and scroll request, with empty message and invite sections.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import log.content.MessageLogContent
import kotlinx.collections.immutable.persistentListOf
import app.keys.MessageEvent
import app.chat.state.ChatBundle
import app.chat.state.ChatMetadata
import io.channel.desk.android.domain.entity.Chat
import log.content.RootMessageItem

class ChatStateBuilder(
    private val session: ChatViewModel<*, *, *>.ChatPage,
    private val viewModel: ChatViewModel<*, *, *>,
) {
    /**
     * Starts from the sending items still pending for this chat. Message loading is left to a
     * pending SetMessages event that carries the session's prev and next keys, and both paging
     * directions may fetch from them; a fetch pauses its direction until its page arrives.
     */
    suspend operator fun invoke(): ChatStatePrototype<*, *, *> {
        val metadata = session.metadata
        val chat = session.chatBundle.chat
        val chatBundle = session.chatBundle

        val sectionedMessages = persistentListOf<MessageLogContent<*>>()
        val inviteItems = persistentListOf<RootMessageItem>()

        val sendingItems = viewModel.chatDelegate.getSendingMessageItems(metadata.chatKey())

        val setMessages = MessageEvent.SetMessages(prev = session.prev, next = session.next)
        // lastReadAt is the bundle's read time. Fold states and threads start as empty maps.
        return ChatStatePrototype<ChatMetadata, Chat, ChatBundle<Chat>>(
            metadata = metadata,
            chat = chat,
            initChatBundle = chatBundle,
            messageItems = sectionedMessages,
            messageItemsInitialized = false,
            inviteItems = inviteItems,
            sendingItems = sendingItems,
            updateEvent = setMessages,
            initialScrollRequest = session.scrollRequest,
            fetchKey = session.fetchKey,
            lastReadAt = session.chatBundle.readAt,
            prev = session.prev,
            canFetchPrevious = true,
            next = session.next,
            canFetchNext = true,
            logFoldingStates = mapOf(),
            alfThreadMap = mapOf(),
            defaultUserChatLogFolded = session.myManager.defaultUserChatLogFolded
        )
    }
}

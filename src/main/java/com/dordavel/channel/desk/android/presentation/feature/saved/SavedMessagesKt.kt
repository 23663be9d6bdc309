/*
 * Turns a saved-messages response bundle into the forms the saved screen uses: chats, a messages
 * bundle, prototype items and sorted display items. toItems wraps every response entry in a
 * prototype with a fresh UUID, and toSortedItems then turns prototypes into chat-linked or basic
 * items, newest first. toState and toChats read only indexed-message entries, so other entries
 * never reach the message map or the chat list.
 */
package com.dordavel.channel.desk.android.presentation.feature.saved

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.Workflow
import java.util.UUID
import app.message.MessagesBundle
import app.chat.message.SavedsResponseBundle
import app.activities2.SavedIndexedMessageItem
import app.saved2.SavedBasicItem
import app.saved2.SavedChatItem
import app.saved2.SavedItem
import app.saved2.SavedPrototypeItem

internal fun SavedsResponseBundle.toChats(): List<Chat> {
    // Keeps response order without removing duplicates, so a chat with three saved messages
    // appears three times.
    val chats = items
        .filterIsInstance<SavedIndexedMessageItem>()
        .map { it.chat }

    return chats
}

// Items linked to a chat are kept only while their chat and message are loaded and the message is not removed.
internal fun List<SavedPrototypeItem>.toSortedItems(): List<SavedItem> {
    // Entries with no chat type or no chat id always become basic items, and sorting is by
    // indexedAt descending, so values 100, 300, 200 come out as 300, 200, 100.
    return mapNotNull {
        if (it.chatType != null && it.chatId != null) {
            val chat = it.chatProfileItem
            val message = it.chatMessageItem
            if (chat != null && message != null && !message.removed) {
                SavedChatItem(it.uuid, it.indexedMessage.indexedAt, chat, message)
            } else null
        } else {
            SavedBasicItem(it.uuid, it.indexedMessage.indexedAt)
        }
    }
        .sortedByDescending { it.indexedAt }
}

internal fun SavedsResponseBundle.toState(): MessagesBundle {
    // For a repeated message id, associateBy keeps the last message, and savedMessageIds holds each
    // id only once because it is a set.
    val messages = items.filterIsInstance<SavedIndexedMessageItem>().map { it.message }
    return MessagesBundle(
        messages = messages.associateBy { it.id },
        users = emptyMap<String, User>(),
        bots = emptyMap<String, Bot>(),
        rootMessages = emptyMap<String, Message>(),
        savedMessageIds = items.filterIsInstance<SavedIndexedMessageItem>()
            .map { it.message.id }.toSet(),
        workflows = emptyMap<String, Workflow>(),
        prev = null,
        next = next,
        translatedMessages = translatedMessages,
    )
}

internal fun SavedsResponseBundle.toItems(): List<SavedPrototypeItem> {
    return items.map { item ->
        when (item) {
            is SavedIndexedMessageItem -> SavedPrototypeItem(
                UUID.randomUUID().toString(),
                item.chat.chatType,
                item.chat.id,
                null,
                item.message.id,
                null,
                item.indexedMessage,
            )

            else -> SavedPrototypeItem(
                UUID.randomUUID().toString(),
                null,
                null,
                null,
                null,
                null,
                item.indexedMessage,
            )
        }
    }
}

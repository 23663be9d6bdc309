/*
 * Turns an activities page into chat-list data, counting only indexed message entries. getChats
 * returns their chats in page order, and toChatState keys their messages by id in a
 * MessagesBundle.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities

import app.activities.model.ActivitiesPage
import io.channel.desk.android.domain.entity.Chat
import app.activities2.ActivitiesIndexedMessageItem
import app.message.MessagesBundle

/**
 * Converts an [ActivitiesPage] into its chats and into a [MessagesBundle].
 * Only [ActivitiesIndexedMessageItem] entries are taken into account.
 */
object ChatListMapper {

    /**
     * Other entry kinds are dropped; a chat that appears in two entries is returned twice.
     */
    @JvmStatic
    fun getChats(page: ActivitiesPage): List<Chat> = page.items
        .filterIsInstance<ActivitiesIndexedMessageItem>()
        .map { it.chat }

    /**
     * associateBy keeps the last message for a repeated id. Every saved id is also a key in
     * messages, and only the page's next offset and translation carry over, with the other maps
     * left empty.
     */
    @JvmStatic
    fun toChatState(page: ActivitiesPage): MessagesBundle = page.items
        .filterIsInstance<ActivitiesIndexedMessageItem>()
        .map { activity -> activity.message }
        .associateBy { message -> message.id }
        .let { messages ->
            MessagesBundle(
                messages = messages,
                users = emptyMap(),
                bots = emptyMap(),
                rootMessages = emptyMap(),
                savedMessageIds = page.items
                    .filterIsInstance<ActivitiesIndexedMessageItem>()
                    .filter { it.isSaved }
                    .map { it.message.id }
                    .toHashSet(),
                workflows = emptyMap(),
                prev = null,
                next = page.pagination,
                translatedMessages = page.translations,
            )
        }
}

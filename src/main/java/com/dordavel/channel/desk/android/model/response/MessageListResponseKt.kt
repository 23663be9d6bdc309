/*
 * Converts a message page into lookup maps keyed by id, turning each missing list into an empty
 * collection so the bundle never holds null.
 */
@file:JvmName("MessageListResponseKt")

package com.dordavel.channel.desk.android.model.response

import app.message.MessagesBundle

/**
 * With duplicate ids, associateBy keeps the last entry, and saved entries collapse to a set of
 * message ids.
 */
fun MessageListResponse.toBundle(): MessagesBundle =
    MessagesBundle(
        messagesById = messages?.associateBy { it.id } ?: emptyMap(),
        usersById = users?.associateBy { it.id } ?: emptyMap(),
        botsById = bots?.associateBy { it.id } ?: emptyMap(),
        rootMessagesById = rootMessages?.associateBy { it.id } ?: emptyMap(),
        savedMessageIds = savedMessages?.map { it.messageId }?.toSet() ?: emptySet(),
        workflowsById = workflows?.associateBy { it.id } ?: emptyMap(),
        prevCursor = this.prev,
        nextCursor = this.next,
        translatedMessages = this.translatedMessages ?: emptyList()
    )

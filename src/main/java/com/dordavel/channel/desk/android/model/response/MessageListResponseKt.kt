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
        messages = messages?.associateBy { it.id } ?: emptyMap(),
        users = users?.associateBy { it.id } ?: emptyMap(),
        bots = bots?.associateBy { it.id } ?: emptyMap(),
        rootMessages = rootMessages?.associateBy { it.id } ?: emptyMap(),
        savedMessageIds = savedMessages?.map { it.messageId }?.toSet() ?: emptySet(),
        workflows = workflows?.associateBy { it.id } ?: emptyMap(),
        prev = this.prev,
        next = this.next,
        translatedMessages = this.translatedMessages ?: emptyList()
    )

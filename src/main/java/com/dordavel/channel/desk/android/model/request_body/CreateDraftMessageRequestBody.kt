/*
 * Serializable request body for creating a draft message in a chat, naming the chat and its type
 * and the writer and their person type.
 */
package com.dordavel.channel.desk.android.model.request_body

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.AnyMapSerializer
import kotlinx.serialization.Serializable

/**
 * The message is a free-form map written through AnyMapSerializer, and the four trailing fields
 * default to null, so a caller can leave them out.
 */
@Serializable
data class CreateDraftMessageRequestBody(
    val chatId: String,
    val chatType: ChatType,
    val writerId: String,
    val writerType: PersonType,
    @Serializable(with = AnyMapSerializer::class)
    val message: AnyMap? = null,
    val rootMessageId: String? = null,
    val broadcast: Boolean? = null,
    val isPrivate: Boolean? = null,
)

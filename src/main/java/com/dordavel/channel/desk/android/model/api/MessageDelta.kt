/*
 * Pairs a message with its delta for serialization, copying the message's id and root message id
 * into fields once at construction.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.model.Delta
import io.channel.desk.android.domain.model.Message
import kotlinx.serialization.Serializable

@Serializable
data class MessageDelta(
    val message: Message,
    val delta: Delta
) {
    val id: String = message.id
    val rootMessageId: String? = message.rootMessageId
}

/*
 * Decodes a create event as either a chat, holding only an id, or a message with its chat,
 * content, files and timestamps. The nested Serializer looks at the raw JSON object and passes it
 * to the matching generated serializer, so no type field is needed.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.serialization.serializer.RemoteAttachmentDeserializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

@Serializable
sealed interface VelviFenCreatePayload {

    @Serializable
    data class Chat(
        val id: String,
    ) : VelviFenCreatePayload

    @Serializable
    data class Message(
        val id: String,
        val chatId: String,
        val content: List<VelviFenContentEntry>? = null,
        val files: List<@Serializable(with = RemoteAttachmentDeserializer::class) RemoteAttachment>? = null,
        val requestId: String? = null,
        val createdAt: Long,
        val updatedAt: Long,
    ) : VelviFenCreatePayload

    class Serializer : JsonContentPolymorphicSerializer<VelviFenCreatePayload>(
        VelviFenCreatePayload::class,
    ) {

        // Only a message payload carries a "chatId" field; anything else is read as a chat.
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<VelviFenCreatePayload> {
            // Reading jsonObject throws if the element is an array or primitive.
            return when {
                element.jsonObject.containsKey("chatId") -> Message.serializer()
                else -> Chat.serializer()
            }
        }
    }
}

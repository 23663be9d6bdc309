/*
 * Decodes a single-thread response from one JSON object. The whole input is read as a JsonElement,
 * and each key is then decoded in isolation with channelJson.jsonForDeserialize, so only a missing
 * or broken message aborts decoding. After the message is known, its thread chat type selects how
 * ChatParser builds the chat from the same object. The result is assembled into a ThreadResponse,
 * and encoding always fails.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.IndexedMessage
import com.dordavel.channel.desk.android.model.api.TranslatedMessage
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.ThreadSession
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import app.chat.codec.ChatParser

internal object ThreadResponseDeserializer : KSerializer<ThreadResponse> {
    private val jsonElementSerializer = JsonElement.serializer()
    /**
     * Reusing the JsonElement descriptor lets any JSON format hand this serializer raw JSON
     * without a fixed schema.
     */
    override val descriptor: SerialDescriptor = jsonElementSerializer.descriptor

    override fun deserialize(decoder: Decoder): ThreadResponse {
        // Non-object input, such as a top-level array, fails here with ClassCastException before
        // any field is read.
        val jsonObject = jsonElementSerializer.deserialize(decoder) as JsonObject

        // Both an absent key and a value that does not decode as a Message reach the
        // IllegalStateException.
        val message: Message = jsonObject.runCatching {
            val element = jsonObject["message"] ?: return@runCatching null
            channelJson.jsonForDeserialize.decodeFromJsonElement(Message.serializer(), element)
        }.getOrNull() ?: throw IllegalStateException("JsonObject need element message")

        // An absent key returns null early, and a decoding failure is swallowed by getOrNull. For
        // example, managers given as an object instead of an array leaves managers null while the
        // other fields decode normally.
        val managers: List<Manager>? = jsonObject.runCatching {
            val element = jsonObject["managers"] ?: return@runCatching null
            channelJson.jsonForDeserialize.decodeFromJsonElement(ListSerializer(Manager.serializer()), element)
        }.getOrNull()

        val savedMessage: IndexedMessage? = jsonObject.runCatching {
            val element = jsonObject["savedMessage"] ?: return@runCatching null
            channelJson.jsonForDeserialize.decodeFromJsonElement(IndexedMessage.serializer(), element)
        }.getOrNull()

        val translatedMessage: TranslatedMessage? = jsonObject.runCatching {
            val element = jsonObject["translatedMessage"] ?: return@runCatching null
            channelJson.jsonForDeserialize.decodeFromJsonElement(TranslatedMessage.serializer(), element)
        }.getOrNull()

        val session: ThreadSession? = jsonObject.runCatching {
            val element = jsonObject["session"] ?: return@runCatching null
            channelJson.jsonForDeserialize.decodeFromJsonElement(ThreadSession.serializer(), element)
        }.getOrNull()

        // If the message has no thread or no chatType, chat is null and ChatParser is never
        // called. Errors thrown by ChatParser propagate, because this call sits outside
        // runCatching.
        val chat: Chat? = message.thread?.chatType?.let {
            ChatParser.parse(jsonObject, it)
        }
        return ThreadResponse(message, managers, savedMessage, translatedMessage, session, chat)
    }

    override fun serialize(encoder: Encoder, value: ThreadResponse) {
        // Always throws, so ThreadResponse can be read but never written with this serializer.
        throw IllegalStateException("ThreadResponse is not intended to serialize.")
    }
}

/*
 * Builds a ThreadBundleResponse from one JSON object by reading the whole input as a JsonElement
 * and then decoding each known key separately with channelJson.jsonForDeserialize. rootMessage is
 * required. Every other key that is absent or fails to decode becomes null, and the chat is
 * derived last from the root message's thread chat type.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.ThreadSession
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import app.chat.codec.ChatParser

object ThreadBundleResponseSerializer : KSerializer<ThreadBundleResponse> {
    private val jsonElementSerializer = JsonElement.serializer()

    /**
     * The descriptor is borrowed from JsonElement, so the format treats this serializer as plain
     * JSON.
     */
    override val descriptor: SerialDescriptor = jsonElementSerializer.descriptor

    override fun deserialize(decoder: Decoder): ThreadBundleResponse {
        // Reading a JsonElement needs a JSON decoder. The cast throws ClassCastException when the
        // payload is an array or a primitive rather than an object.
        val jsonObject = jsonElementSerializer.deserialize(decoder) as JsonObject

        // A missing key and a malformed value both become null here, and both end in the
        // IllegalStateException, so no bundle exists without a root message.
        val rootMessage: Message = jsonObject.runCatching {
            val element = jsonObject["rootMessage"] ?: return@runCatching null
            channelJson.jsonForDeserialize.decodeFromJsonElement(Message.serializer(), element)
        }.getOrNull() ?: throw IllegalStateException("JsonObject need element rootMessage")

        // Wrapping each field in its own runCatching keeps one bad value from failing the bundle.
        // For example, a malformed messages array yields null messages while next and session
        // still decode.
        val messages: List<Message>? = jsonObject.runCatching {
            val element = jsonObject["messages"] ?: return@runCatching null
            channelJson.jsonForDeserialize.decodeFromJsonElement(ListSerializer(Message.serializer()), element)
        }.getOrNull()

        val next: String? = jsonObject.runCatching {
            val element = jsonObject["next"] ?: return@runCatching null
            channelJson.jsonForDeserialize.decodeFromJsonElement(String.serializer(), element)
        }.getOrNull()

        val session: ThreadSession? = jsonObject.runCatching {
            val element = jsonObject["session"] ?: return@runCatching null
            channelJson.jsonForDeserialize.decodeFromJsonElement(ThreadSession.serializer(), element)
        }.getOrNull()

        // Chat is parsed only when the root message has a thread with a chatType. ChatParser
        // receives the whole object, and unlike the fields above, its exceptions are not caught.
        val chat: Chat? = rootMessage.thread?.chatType?.let {
            ChatParser.parse(jsonObject, it)
        }
        return ThreadBundleResponse(rootMessage, messages, next, session, chat)
    }

    override fun serialize(encoder: Encoder, value: ThreadBundleResponse) {
        // Always throws, so this serializer is read-only.
        throw IllegalStateException("ThreadBundleResponse is not intended to serialize.")
    }
}

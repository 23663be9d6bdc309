/*
 * Decodes an IndexedMessageBundle from one JSON object. The message and indexedMessage fields are
 * decoded separately with the channel JSON settings. The chat is then parsed from the whole object
 * using the indexed message's chat type. Encoding always throws.
 */
package com.dordavel.channel.desk.android.model.bundle

import com.dordavel.channel.desk.android.model.api.IndexedMessage

import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.serialization.core.channelJson

import app.chat.codec.ChatParser

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

object IndexedMessageBundleSerializer : KSerializer<IndexedMessageBundle> {
  private val jsonElementSerializer = JsonElement.serializer()
  /**
   * Reuses the JsonElement descriptor so the decoder hands over the raw JSON tree.
   */
  override val descriptor: SerialDescriptor = jsonElementSerializer.descriptor

  override fun deserialize(decoder: Decoder): IndexedMessageBundle {
    // Input that is not a JSON object fails here with a cast exception.
    val jsonObject = jsonElementSerializer.deserialize(decoder) as JsonObject

    // A missing or undecodable message yields null instead of failing the bundle.
    val message = jsonObject["message"]?.let {
      runCatching {
        channelJson.jsonForDeserialize.decodeFromJsonElement(
          deserializer = Message.serializer(),
          element = it
        )
      }.getOrNull()
    }

    // Unlike message, a missing or undecodable indexedMessage throws, because the chat type is
    // read from it.
    val indexedMessage = jsonObject["indexedMessage"]?.let {
      runCatching {
        channelJson.jsonForDeserialize.decodeFromJsonElement(
          deserializer = IndexedMessage.serializer(),
          element = it
        )
      }.getOrNull()
    } ?: throw IllegalStateException("JsonObject need element indexedMessage")

    // The chat is read from the same object, according to the message's chat type
    val chat = ChatParser.parse(jsonObject, indexedMessage.chatType)
    return IndexedMessageBundle(chat, message, indexedMessage)
  }

  override fun serialize(encoder: Encoder, value: IndexedMessageBundle) {
    throw IllegalStateException("IndexedMessageBundle is not intended to serialize.")
  }

}

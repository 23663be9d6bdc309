/*
 * Turns one JSON object into a MeetEventHistoryBundle for kotlinx.serialization. The object is
 * first read as a raw JsonElement, then each known key is decoded on its own with the shared
 * channel Json. The history entry is required, and its chatType is passed to ChatParser together
 * with the whole object to build the Chat. The meet, inviter and user entries are optional.
 * Encoding is not supported and always throws.
 */
package com.dordavel.channel.desk.android.model.response

import app.chat.codec.ChatParser
import com.dordavel.channel.desk.android.model.api.MeetEventHistory
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

object MeetEventHistoryBundleDeserializer : KSerializer<MeetEventHistoryBundle> {

  private val jsonElementSerializer = JsonElement.serializer()
  override val descriptor: SerialDescriptor = jsonElementSerializer.descriptor

  override fun deserialize(decoder: Decoder): MeetEventHistoryBundle {
    // Any JSON that is not an object fails here with a cast exception before any field is read.
    val jsonElement = jsonElementSerializer.deserialize(decoder) as JsonObject

    val eventHistoryElement = jsonElement["meetEventHistory"]
    // A missing key and a decode failure are handled alike: both end in error, since the chat
    // parsing below needs this value's chatType.
    val eventHistory = eventHistoryElement?.let { element ->
      runCatching {
        channelJson.jsonForDeserialize.decodeFromJsonElement<MeetEventHistory>(element)
      }.getOrNull()
    } ?: error("JsonObject need element meetEventHistory")

    val messageMeetElement = jsonElement["messageMeet"]
    // Unlike the history entry, a missing or undecodable messageMeet, inviter or user just becomes
    // null.
    val messageMeet = messageMeetElement?.let { element ->
      runCatching {
        channelJson.jsonForDeserialize.decodeFromJsonElement<MessageMeet>(element)
      }.getOrNull()
    }

    val managerElement = jsonElement["inviter"]
    val manager = managerElement?.let { element ->
      runCatching {
        channelJson.jsonForDeserialize.decodeFromJsonElement<Manager>(element)
      }.getOrNull()
    }

    val userElement = jsonElement["user"]
    val user = userElement?.let { element ->
      runCatching {
        channelJson.jsonForDeserialize.decodeFromJsonElement<User>(element)
      }.getOrNull()
    }

    val chat: Chat? = ChatParser.parse(jsonElement, eventHistory.chatType)

    return MeetEventHistoryBundle(eventHistory, chat, messageMeet, manager, user)
  }

  override fun serialize(encoder: Encoder, value: MeetEventHistoryBundle) {
    error("MeetEventHistoryBundle is not intended to serialize.")
  }

}

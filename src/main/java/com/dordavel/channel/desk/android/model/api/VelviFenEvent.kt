/*
 * Turns one streamed JSON text into a typed VelviFenEvent, or null when the event kind is not
 * recognised. The companion's create reads the text as a generic JSON tree only to get the "event"
 * and "type" strings. It then decodes the whole original text a second time with the channel Json
 * into the matching subtype. Callers can branch exhaustively over the sealed hierarchy.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.serialization.core.channelJson
import io.channel.desk.android.domain.serialization.core.defaultJsonDeserializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

private object ToolSelectionSerializer :
  JsonContentPolymorphicSerializer<VelviFenEvent.ToolSelection>(VelviFenEvent.ToolSelection::class) {
  override fun selectDeserializer(element: JsonElement): DeserializationStrategy<VelviFenEvent.ToolSelection> =
    when (val type = element.jsonObject["type"]?.jsonPrimitive?.content) {
      "native" -> VelviFenEvent.ToolSelection.Native.serializer()
      "mcp" -> VelviFenEvent.ToolSelection.Mcp.serializer()
      else -> throw SerializationException("Unknown tool selection type: $type")
    }
}

sealed interface VelviFenEvent {

  @Serializable
  data class Create(
    val type: String,
    @Serializable(with = VelviFenCreatePayload.Serializer::class)
    val entity: VelviFenCreatePayload,
  ) : VelviFenEvent

  @Serializable
  data class Use(
    val entity: VelviFenToolDelta
  ) : VelviFenEvent

  @Serializable
  sealed interface Delta : VelviFenEvent {
    @Serializable
    class TextDelta(
      val type: String,
      val entity: VelviFenTextDelta,
    ) : Delta

    @Serializable
    class ChatDelta(
      val type: String,
      val entity: VelviFenChat,
    ) : Delta
  }

  /**
   * ToolSelection subtypes count as Delta values, but create reaches them only through the
   * "tool_selection" event, never through "delta".
   */
  @Serializable(with = ToolSelectionSerializer::class)
  sealed interface ToolSelection : Delta {
    @Serializable
    @SerialName("native")
    data class Native(
      val type: String,
      val entity: VelviFenToolSelection.Native,
    ) : ToolSelection

    @Serializable
    @SerialName("mcp")
    data class Mcp(
      val type: String,
      val entity: VelviFenToolSelection.Mcp,
    ) : ToolSelection
  }

  @Serializable
  data class References(
    val entity: VelviFenReferenceItems,
  ) : VelviFenEvent

  @Serializable
  data class Finish(
    val type: String,
  ) : VelviFenEvent

  @Serializable
  data class Error(
    val type: String,
    val entity: VelviFenErrorPayload,
  ) : VelviFenEvent

  companion object {
    // Chooses the event class from the "event" field (and "type" for deltas); unknown events give null.
    fun create(data: String): VelviFenEvent? {
      // This first parse only looks at two fields. jsonObject throws if the text is not a JSON
      // object, and jsonPrimitive throws if "event" or "type" holds an object or an array.
      val jsonObject = defaultJsonDeserializer.parseToJsonElement(data).jsonObject

      val event = jsonObject["event"]?.jsonPrimitive?.content
      // A missing "type" gives null here, so a "delta" event without it ends in the else branch
      // and returns null.
      val type = jsonObject["type"]?.jsonPrimitive?.content

      return when (event) {
        "create" -> {
          // Every branch decodes the full string again into its chosen class, so the fields read
          // above are checked twice.
          channelJson.decodeFromString<Create>(data)
        }

        "use" -> {
          channelJson.decodeFromString<Use>(data)
        }

        "delta" -> {
          when (type) {
            "message" -> {
              channelJson.decodeFromString<Delta.TextDelta>(data)
            }

            "chat" -> {
              channelJson.decodeFromString<Delta.ChatDelta>(data)
            }

            else -> {
              null
            }
          }
        }

        "references" -> {
          channelJson.decodeFromString<References>(data)
        }

        "finish" -> {
          channelJson.decodeFromString<Finish>(data)
        }

        "error" -> {
          channelJson.decodeFromString<Error>(data)
        }

        "tool_selection" -> {
          // Decoding through the sealed interface lets the "type" value pick the subtype.
          // For example, "type":"mcp" gives Mcp.
          channelJson.decodeFromString<ToolSelection>(data)
        }

        else -> {
          null
        }
      }
    }
  }
}

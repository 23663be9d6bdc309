/*
 * Models the entries of a content stream as a sealed hierarchy, decoded by the JSON "type" field
 * into text, tool-use or tool-result entries. Every entry carries start and stop timestamps.
 * Tool-use entries keep their input as raw JSON and turn it into a typed payload only when
 * createPayload is called.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

@Serializable
@JsonClassDiscriminator("type")
sealed class VelviFenContentEntry {
  abstract val startTimestamp: Long
  abstract val stopTimestamp: Long

  @Serializable
  @SerialName("text")
  data class TextContent(
    override val startTimestamp: Long,
    override val stopTimestamp: Long,
    val text: String
  ) : VelviFenContentEntry()

  @Serializable
  @SerialName("toolUse")
  data class ToolUseContent(
    override val startTimestamp: Long,
    override val stopTimestamp: Long,
    val name: String,
    val input: JsonElement
  ) : VelviFenContentEntry() {

    // Decodes the tool input into the payload matching the tool name; null for unknown tools.
    fun createPayload(): VelviFenToolUse? {
      // Names must match exactly. A known name with input that does not fit its payload class
      // makes decoding throw instead of returning null.
      return when (name) {
        "native_Main_announcement" -> channelJson.jsonForDeserialize.decodeFromJsonElement<VelviFenToolUse.Announcement>(input)
        "native_Main_guide" -> channelJson.jsonForDeserialize.decodeFromJsonElement<VelviFenToolUse.Guide>(input)
        "native_Main_marketing" -> channelJson.jsonForDeserialize.decodeFromJsonElement<VelviFenToolUse.Marketing>(input)
        "native_Main_sns" -> channelJson.jsonForDeserialize.decodeFromJsonElement<VelviFenToolUse.SNS>(input)
        else -> null
      }
    }
  }

  @Serializable
  @SerialName("toolResult")
  data class ToolResultContent(
    override val startTimestamp: Long,
    override val stopTimestamp: Long,
    val isError: Boolean,
    val toolResultId: String
  ) : VelviFenContentEntry()
}

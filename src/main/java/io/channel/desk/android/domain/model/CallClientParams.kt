/*
 * Declares file-private string constants whose values repeat their names in camelCase, covering
 * the app, content, payload, file, medium and preview fields; being private, they are usable only
 * inside this file.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.serialization.core.channelJson
import io.channel.desk.android.domain.serialization.serializer.RemoteAttachmentDeserializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

private const val APP = "app"
private const val CONTENT = "content"
private const val CUSTOM_PAYLOAD = "customPayload"
private const val FILES = "files"
private const val MEDIUM_ID = "mediumId"
private const val MEDIUM_PROFILE = "mediumProfile"
private const val MEDIUM_TOPIC_KEY = "mediumTopicKey"
private const val MEDIUM_TOPIC_LABELS = "mediumTopicLabels"
private const val MEDIUM_TYPE = "mediumType"
private const val PREVIEW = "preview"

/*
 * Wraps a JSON element in one of three sealed, serializable variants. SelectProfile and
 * SubmitCustomMessage read their typed fields out of rawData once, while being constructed, and
 * Unknown keeps only the raw JSON. The has* helpers on SubmitCustomMessage test those derived
 * fields for presence.
 */
@Serializable
sealed interface CallClientParams {
    /**
     * The two typed variants call jsonObject on rawData during construction, so a non-object value
     * there throws.
     */
    val rawData: JsonElement

    @Serializable
    data class SelectProfile(
        override val rawData: JsonElement,
    ) : CallClientParams {
        // Derived from rawData unless present in the serialized form
        val mediumTopicKey: String? = rawData.jsonObject["mediumTopicKey"]?.jsonPrimitive?.content
        /**
         * Both maps throw if any element or value is not a JSON primitive, such as a nested array.
         */
        val mediumTopicLabels: List<String>? = rawData.jsonObject["mediumTopicLabels"]?.jsonArray?.map { it.jsonPrimitive.content }
        val mediumProfile: Map<String, String>? = rawData.jsonObject["mediumProfile"]?.jsonObject?.mapValues { it.value.jsonPrimitive.content }
    }

    @Serializable
    data class SubmitCustomMessage(
        override val rawData: JsonElement,
    ) : CallClientParams {
        // Derived from rawData unless present in the serialized form
        val customPayload: JsonElement? = rawData.jsonObject["customPayload"]
        private val previewJson: JsonElement? = rawData.jsonObject["preview"]
        val previewContent: String? = previewJson?.jsonObject?.get("content")?.jsonPrimitive?.content

        // Null when the preview files cannot be decoded
        val previewFiles: List<@Serializable(with = RemoteAttachmentDeserializer::class) RemoteAttachment>? =
            previewJson?.jsonObject?.get("files")?.let {
                // A decode failure becomes null instead of an exception, so construction still
                // succeeds.
                runCatching {
                    channelJson.jsonForDeserialize.decodeFromJsonElement<List<RemoteAttachment>?>(it)
                }.getOrNull()
            }

        fun hasCustomPayload() = customPayload != null
        /**
         * False for null, empty or whitespace-only text such as "  ".
         */
        fun hasPreviewContent() = !(previewContent.isNullOrBlank())
        fun hasPreviewFiles() = !(previewFiles.isNullOrEmpty())
    }

    @Serializable
    data class Unknown(
        override val rawData: JsonElement,
    ) : CallClientParams
}

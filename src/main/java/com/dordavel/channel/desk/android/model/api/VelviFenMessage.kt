/*
 * Holds one chat message as decoded by kotlinx.serialization: ids, person type and both timestamps
 * must be present, while every other field defaults to null so a missing key still decodes. Each
 * file entry is read through RemoteAttachmentDeserializer, not the default RemoteAttachment
 * serializer. The nested State enum ties the lowercase wire strings to its constants.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.serialization.serializer.RemoteAttachmentDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a VelviFenMessage.
 *
 * @property id The id.
 * @property chatId The chat id.
 * @property personType The person type.
 * @property personId The person id.
 * @property channelId The channel id.
 * @property state The state, one of "completed", "pending".
 * @property requestId The request id.
 * @property text The text.
 * @property content The content.
 * @property files The files.
 * @property references The references.
 * @property createdAt The created at.
 * @property updatedAt The updated at.
 */
@Serializable
data class VelviFenMessage(
    val id: String,
    val chatId: String,
    val personType: PersonType,
    val personId: String,
    val channelId: String,
    val state: State? = null,
    val requestId: String? = null,
    val text: String? = null,
    val content: List<VelviFenContentEntry>? = null,
    val files: List<
        @Serializable(with = RemoteAttachmentDeserializer::class)
        RemoteAttachment>? = null,
    val references: List<VelviFenReference>? = null,
    val createdAt: Long,
    val updatedAt: Long,
) {
    /**
     * Represents a VelviFenMessage state enum.
     */
    @Serializable
    enum class State {

        /**
         * The wire value "completed" decodes to Completed, and Completed encodes back to it; only
         * this exact lowercase spelling matches.
         */
        @SerialName("completed")
        Completed,

        /**
         * The wire value "pending" maps to Pending in both directions.
         */
        @SerialName("pending")
        Pending,
    }
}

/*
 * Serializable fragment of message text, where the JSON key "id" maps to messageId.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VelviFenTextDelta(
    @SerialName("id") val messageId: String,
    val textDelta: String,
)

/*
 * Decodes a list of custom emojis, falling back to an empty list when the field is absent.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.CustomEmoji
import kotlinx.serialization.Serializable

@Serializable
data class CustomEmojisResponse(
    val customEmojis: List<CustomEmoji> = emptyList(),
)

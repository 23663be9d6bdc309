/*
 * Holds the ChatTag list decoded from a response's chatTags field.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.ChatTag
import kotlinx.serialization.Serializable

@Serializable
data class ChatTagsResponse(
    val chatTags: List<ChatTag>
)

/*
 * Wraps a single non-null chat session in a serializable response.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.ChatSession
import kotlinx.serialization.Serializable

@Serializable
data class ChatSessionResponse(
    val session: ChatSession
)

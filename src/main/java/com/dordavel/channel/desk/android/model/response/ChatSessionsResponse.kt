/*
 * Holds the list of chat sessions decoded from a response through kotlinx.serialization.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.ChatSession
import kotlinx.serialization.Serializable

@Serializable
data class ChatSessionsResponse(val sessions: List<ChatSession>)

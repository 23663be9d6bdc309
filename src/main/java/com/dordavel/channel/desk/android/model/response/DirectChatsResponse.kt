/*
 * Decodes a batch of direct chats alongside their chat sessions, and either list may be null.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.DirectChat
import kotlinx.serialization.Serializable

@Serializable
internal data class DirectChatsResponse(
    val directChats: List<DirectChat>?,
    val sessions: List<ChatSession>?,
)

/*
 * Serializable request body pairing a chat, given by its type and id, with a team chat section id.
 */
package com.dordavel.channel.desk.android.model.request_body

import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.serialization.Serializable

@Serializable
data class TeamChatSectionMove(
    val type: ChatType,
    val id: String,
    val teamChatSectionId: String?,
)

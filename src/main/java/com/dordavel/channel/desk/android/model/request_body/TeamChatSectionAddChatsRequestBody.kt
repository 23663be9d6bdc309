/*
 * Serializable body carrying the TeamChatSectionMove sessions to add to a chat section.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable

@Serializable
data class TeamChatSectionAddChatsRequestBody(
	val sessions: List<TeamChatSectionMove>,
)

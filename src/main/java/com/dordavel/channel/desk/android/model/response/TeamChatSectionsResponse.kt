/*
 * Wraps a list of TeamChatSection under teamChatSections; an empty list decodes normally.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.TeamChatSection
import kotlinx.serialization.Serializable

@Serializable
data class TeamChatSectionsResponse(
    val teamChatSections: List<TeamChatSection>,
)

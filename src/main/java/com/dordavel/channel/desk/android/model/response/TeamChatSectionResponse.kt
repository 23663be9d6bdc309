/*
 * Wraps one TeamChatSection under the teamChatSection key for kotlinx.serialization decoding.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.TeamChatSection
import kotlinx.serialization.Serializable

@Serializable
data class TeamChatSectionResponse(
    val teamChatSection: TeamChatSection,
)

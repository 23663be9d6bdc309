/*
 * Wraps the icon list; kotlinx.serialization requires the icons field, as it has no default.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.TeamChatSectionIcon
import kotlinx.serialization.Serializable

@Serializable
data class TeamChatSectionIconsResponse(
    val icons: List<TeamChatSectionIcon>,
)

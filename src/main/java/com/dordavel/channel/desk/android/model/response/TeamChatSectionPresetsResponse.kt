/*
 * Wraps the preset list; decoding fails if presets is absent, since it lacks a default.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.TeamChatSectionPreset
import kotlinx.serialization.Serializable

@Serializable
data class TeamChatSectionPresetsResponse(
    val presets: List<TeamChatSectionPreset>,
)

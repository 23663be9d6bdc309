/*
 * Deserialized response body holding a list of groups and a list of managers.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager
import kotlinx.serialization.Serializable

/**
 * Both lists default to empty, so a body that omits either field still decodes.
 */
@Serializable
data class TeamChatRecommendationsResponse(
	val groups: List<Group> = emptyList(),
	val managers: List<Manager> = emptyList(),
)

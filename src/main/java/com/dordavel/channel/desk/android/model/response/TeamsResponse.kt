/*
 * Holds a non-null list of Team objects decoded from a serialized response.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Team
import kotlinx.serialization.Serializable

@Serializable
data class TeamsResponse(val teams: List<Team>)

/*
 * Wraps one non-null Team decoded from a serialized response.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Team
import kotlinx.serialization.Serializable

@Serializable
data class TeamResponse(val team: Team)

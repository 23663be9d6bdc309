/*
 * Models a team suggestion, tagged "team" for polymorphic serialization, holding an id.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("team")
data class TeamSuggestion(
    val id: String = "",

    ) : Suggestion

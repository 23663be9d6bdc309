/*
 * Models a manager suggestion, serialized as a Suggestion subtype named "manager"; the defaults
 * let input without id or joined still decode.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("manager")
data class ManagerSuggestion(
    val id: String = "",
    val joined: Boolean = false
) : Suggestion

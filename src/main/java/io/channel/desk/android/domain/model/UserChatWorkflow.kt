/*
 * Serializable data value wrapping one string id; copies with equal ids compare equal.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UserChatWorkflow(
    val id: String,
)

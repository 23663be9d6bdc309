/*
 * Serializable app-messenger record: required id, with optional display name and medium type.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UserChatAppMessenger(
    val id: String,
    val displayName: String?,
    val mediumType: String?
)

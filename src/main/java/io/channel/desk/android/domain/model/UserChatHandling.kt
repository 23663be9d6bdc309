/*
 * Serializable holder for a chat handling's single required type string.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UserChatHandling(
    val type: String
)

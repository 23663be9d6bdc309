/*
 * Holds a serializable badge count for a channel and key, with an optional type that decodes to
 * null when the field is absent.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QueuedBadge(
    val type: Type? = null,
    val channelId: String,
    val key: String,
    val count: Int,
    val id: String,
    val updatedAt: Long
) {
    @Serializable
    enum class Type {
        /**
         * Each constant is read and written under its SerialName string, not its Kotlin name.
         */
        @SerialName("teamBadge")
        Team,

        @SerialName("pelroNiaBadge")
        PelroNia,

        @SerialName("teamUserChatBadge")
        TeamUserChat
    }
}

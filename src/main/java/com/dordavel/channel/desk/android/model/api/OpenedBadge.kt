/*
 * Models a badge decoded by kotlinx.serialization. Every field except updatedAt defaults to null,
 * so updatedAt is the only field that must be present in the input.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OpenedBadge(
    val id: String? = null,
    val channelId: String? = null,
    val key: String? = null,
    val count: Int? = null,
    val type: Type? = null,
    val updatedAt: Long,
) {
    companion object {
        const val AllBadge = "all"
        const val UnassignedBadge = "unassigned"
    }

    /**
     * Each constant is encoded and decoded by its SerialName string, so renaming a constant leaves
     * the encoded form unchanged.
     */
    @Serializable
    enum class Type {
        @SerialName("userChatBadge")
        UserChat,

        @SerialName("assigneeBadge")
        Assignee,

        @SerialName("assigneeUserChatBadge")
        AssigneeChat,

        @SerialName("assigneeMeetBadge")
        AssigneeMeet,

        @SerialName("chatTagBadge")
        ChatTag,

        @SerialName("teamBadge")
        Team,

        @SerialName("mediumKeyBadge")
        MediumKeyBadge
    }
}

/*
 * Lists team chat section kinds and groups them into custom and primitive types.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class TeamChatSectionType {
    @SerialName("custom")
    Custom,

    @SerialName("directChat")
    DirectChat,

    @SerialName("group")
    Group,
    Unknown;

    val isCustomType: Boolean
        get() = this == Custom

    /**
     * Custom and Unknown both return false here.
     */
    val isPrimitiveType: Boolean
        get() = this == DirectChat || this == Group
}

/*
 * Holds the display fields of one chat profile; for avatar profiles it also derives a component
 * from the blocked flag and the profile's do-not-disturb and online flags.
 */
package app.chat4

import app.manager2.resolveStatusBadge
import app.medium.MediumIdentity
import app.teamchat.components.TeamChatProfileType
import io.channel.bezier.component.StatusType

data class ChatProfileItem(
    val profile: TeamChatProfileType?,
    val name: String?,
    val statusEmoji: String?,
    val channelMedium: MediumIdentity?,
    val description: String?,
    val blocked: Boolean?
) {
    /**
     * Null or non-avatar profiles give null; because it is declared in the class body, this value
     * is left out of equals, hashCode and toString, and copy recomputes it.
     */
    val component: StatusType? = when (profile) {
        is TeamChatProfileType.AvatarProfile -> resolveStatusBadge(blocked, profile.isDoNotDisturb, profile.isOnline, true)
        else -> null
    }
}

/*
 * Records whether a manager has expanded one team chat section in a channel.
 */
package app.entity

data class TeamChatSectionExpandStateEntity(
    val id: String,
    val channelId: String,
    val managerId: String,
    val teamChatSectionId: String,
    val isExpanded: Boolean,
)

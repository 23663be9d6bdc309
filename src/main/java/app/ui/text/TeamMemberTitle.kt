package app.ui.text

import app.res.ResourceIds

/**
 * Data class containing text resources for TeamMember title.
 */
data class TeamMemberTitle(
    val teamMember: TextRes = TextRes(ResourceIds.teamMemberTitle),
)

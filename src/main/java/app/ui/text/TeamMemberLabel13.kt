/*
 * Holds one team member text with a default resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class TeamMemberLabel13(
    val teamMember: TextResource = TextResource(ResourceIds.teamMemberLabel13)
)

/*
 * Holds the team-member label as a public TextRes with a default key.
 */
package app.ui.text

import app.res.ResourceIds

data class TeamMemberLabel5(
    val teamMember: TextRes = TextRes(ResourceIds.teamMemberLabel),
)

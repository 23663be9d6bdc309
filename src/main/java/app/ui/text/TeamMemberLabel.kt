/*
 * Holds one public team-member text that defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberLabel(
    val teamMember: TextRes = TextRes(ResourceIds.teamMemberLabelTeamMember)
)

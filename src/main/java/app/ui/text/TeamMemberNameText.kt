/*
 * Holds one team member text resource, defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberNameText(
    val teamMember: TextRes = TextRes(ResourceIds.teamMemberNameTeamMember),
)

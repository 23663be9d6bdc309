/*
 * Holds one team member text, defaulting to ResourceIds.teamMemberStateTeamMember.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberState(
    private val teamMember: TextRes = TextRes(ResourceIds.teamMemberStateTeamMember)
)

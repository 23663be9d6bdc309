/*
 * Holds one private team-member text that defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberText(
    private val teamMember: TextRes = TextRes(ResourceIds.teamMemberTextTeamMember)
)

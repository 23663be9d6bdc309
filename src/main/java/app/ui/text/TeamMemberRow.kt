/*
 * Holds one private team member text resource for a row, keyed by its own id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberRow(
    private val teamMember: TextRes = TextRes(ResourceIds.teamMemberRowTeamMember)
)

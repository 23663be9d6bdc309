/*
 * Holds the team-member hint privately; it still counts in equality checks.
 */
package app.ui.text

import app.res.ResourceIds

data class TeamMemberHint3(
    private val teamMember: TextRes = TextRes(ResourceIds.teamMemberHint),
)

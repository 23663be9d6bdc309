/*
 * Keeps one private team-member TextRes built from a fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberText6(
    private val teamMember: TextRes = TextRes(ResourceIds.teamMemberText)
)

/*
 * Holds a private team member text built from its default resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class TeamMemberState3(
    private val teamMember: TextRes = TextRes(ResourceIds.teamMember),
)

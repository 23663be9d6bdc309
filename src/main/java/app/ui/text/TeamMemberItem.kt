/*
 * Holds one private team member text resource, keyed by its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberItem(
    private val teamMember: TextRes = TextRes(ResourceIds.teamMemberItemTeamMember)
)

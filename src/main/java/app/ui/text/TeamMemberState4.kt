package app.ui.text

import app.res.ResourceIds

/**
 * Holds one private team member label, which defaults to its resource id.
 */
class TeamMemberState4(
    private val teamMember: TextRes = TextRes(ResourceIds.teamMember)
)

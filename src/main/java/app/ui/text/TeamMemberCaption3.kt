package app.ui.text

import app.res.ResourceIds

/**
 * Holds one team member caption label, defaulting to a fixed resource id.
 */
class TeamMemberCaption3(
    val teamMember: TextRes = TextRes(ResourceIds.jm)
)

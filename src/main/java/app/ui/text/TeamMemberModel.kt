/*
 * Holds one team member text, defaulting to a TextRes for its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberModel(
    val teamMember: TextRes = TextRes(ResourceIds.teamMember)
)

/*
 * Holds one team member text resource, defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberText19(
    val teamMember: TextRes = TextRes(ResourceIds.teamMemberText19TeamMember),
)

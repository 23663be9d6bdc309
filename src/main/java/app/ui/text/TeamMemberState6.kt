/*
 * Holds one public team member text resource, defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberState6(
    val teamMember: TextRes = TextRes(ResourceIds.teamMemberState6TeamMember)
)

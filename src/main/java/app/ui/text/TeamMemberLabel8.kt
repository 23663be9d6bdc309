/*
 * Wraps one team member TextRes, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberLabel8(
    val teamMember: TextRes = TextRes(ResourceIds.teamMemberLabel8TeamMember),
)

/*
 * Wraps a team member TextRes, defaulting to this class's ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberText13(
    val teamMember: TextRes = TextRes(ResourceIds.teamMemberText13TeamMember),
)

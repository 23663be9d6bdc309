/*
 * Wraps the team member TextRes for this action, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberAction(
    val teamMember: TextRes = TextRes(ResourceIds.teamMemberActionTeamMember),
)

/*
 * Wraps the team member string resource with a no-argument default.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberHolder(
    val teamMember: TextRes = TextRes(ResourceIds.teamMember),
)

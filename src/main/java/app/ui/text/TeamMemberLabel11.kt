/*
 * Holds one team member string, defaulting to ResourceIds.teamMemberLabel when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberLabel11(
    val team_member: TextRes = TextRes(ResourceIds.teamMemberLabel),
)

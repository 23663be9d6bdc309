/*
 * Holds one team member string, defaulting to ResourceIds.teamMemberItem when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberItem2(
    val team_member: TextRes = TextRes(ResourceIds.teamMemberItem),
)

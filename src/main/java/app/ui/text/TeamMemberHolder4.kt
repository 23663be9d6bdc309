/*
 * Exposes one team-member text resource, defaulting to ResourceIds.teamMember when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberHolder4(
    val teamMember: TextRes = TextRes(ResourceIds.teamMember),
)

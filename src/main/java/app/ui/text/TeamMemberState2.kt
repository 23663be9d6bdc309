/*
 * Holds one text, which defaults to the team member resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberState2(
    val teamMember: TextRes = TextRes(ResourceIds.teamMember),
)

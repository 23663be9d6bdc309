/*
 * Wraps a single team-member label as a TextRes with a default resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberText10(
    val teamMember: TextRes = TextRes(id = ResourceIds.team_member_text),
)

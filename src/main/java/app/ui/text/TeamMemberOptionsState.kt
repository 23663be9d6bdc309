/*
 * Holds the team_member_online text privately, set only through the constructor.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberOptionsState(
    private val teamMember: TextRes = TextRes(ResourceIds.team_member_online)
)

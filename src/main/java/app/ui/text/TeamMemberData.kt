/*
 * Holds one text that defaults to the team_member string resource.
 */
package app.ui.text

import app.res.R

class TeamMemberData(
    public val teamMember: TextRes = TextRes(R.string.team_member)
)

/*
 * Holds one text that defaults to the team_member string resource.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class TeamMemberData(
    public val teamMember: TextRes = TextRes(R.string.team_member)
)

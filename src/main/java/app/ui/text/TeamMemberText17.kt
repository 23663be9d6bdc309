/*
 * Exposes one team-member text that defaults to the team_member_text resource.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class TeamMemberText17(
    public val teamMember: TextRes = TextRes(R.string.team_member_text)
)

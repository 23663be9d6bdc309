/*
 * Exposes one text that defaults to the team_member_title string resource.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class TeamMemberTitle2(
    public val teamMember: TextRes = TextRes(R.string.team_member_title)
)

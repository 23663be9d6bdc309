/*
 * Holds one text, named teamMember, that defaults to the team_switcher_title string id.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class TeamMemberText16(
    val teamMember: TextRes = TextRes(R.string.team_switcher_title)
)

/*
 * Holds one team member text, defaulting to the myshare_toast_team_member resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberModel2(
    val teamMember: TextRes = TextRes(ResourceIds.myshare_toast_team_member)
)

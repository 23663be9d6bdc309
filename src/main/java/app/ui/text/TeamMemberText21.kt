/*
 * Holds one team member text resource keyed by its ResourceIds constant.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberText21(
    val teamMember: TextRes = TextRes(ResourceIds.TEAM_MEMBER_TEXT_TEAM_MEMBER)
)

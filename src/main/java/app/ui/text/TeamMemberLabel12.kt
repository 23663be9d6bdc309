/*
 * Holds one team member text resource, defaulting to its ResourceIds key.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberLabel12(
    val teamMember: TextRes = TextRes(ResourceIds.TEAM_MEMBER_LABEL_TEAM_MEMBER)
)

/*
 * Exposes one team member UiText, defaulting to ResourceIds.teamMemberLabelTeamMember.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberLabel3(
    val team_member: UiText = UiText(ResourceIds.teamMemberLabelTeamMember)
)

/*
 * Exposes one team member UiText, defaulting to ResourceIds.teamMemberTagTeamMember.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberTag(
    val team_member: UiText = UiText(ResourceIds.teamMemberTagTeamMember)
)

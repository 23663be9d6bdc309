/*
 * Keeps one private UiText for a team member, defaulting to
 * ResourceIds.teamMemberPromptTeamMember.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberPrompt(
    private val team_member: UiText = UiText(ResourceIds.teamMemberPromptTeamMember)
)

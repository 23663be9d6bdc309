/*
 * Holds the team-member prompt privately; it still counts in equality checks.
 */
package app.ui.text

import app.res.ResourceIds

data class TeamMemberPrompt2(
    private val teamMember: TextRes = TextRes(ResourceIds.teamMemberPrompt),
)

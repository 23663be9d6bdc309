/*
 * Holds one private team member resource, defaulting to a fixed id.
 */
package app.ui.text

import app.res.ResourceIds

data class TeamMemberPrompt4(
    private val teamMember: TextRes = TextRes(ResourceIds.teamMemberPrompt4TeamMember)
)

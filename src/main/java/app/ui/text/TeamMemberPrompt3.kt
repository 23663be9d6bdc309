/*
 * Wraps the team member prompt TextRes, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberPrompt3(
    val teamMember: TextRes = TextRes(ResourceIds.teamMemberPrompt3TeamMember),
)

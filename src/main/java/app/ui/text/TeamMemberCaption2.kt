/*
 * Holds the team-member caption as a public TextRes with a default key.
 */
package app.ui.text

import app.res.ResourceIds

data class TeamMemberCaption2(
    val teamMember: TextRes = TextRes(ResourceIds.teamMemberCaption),
)

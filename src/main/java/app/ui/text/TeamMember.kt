/*
 * Wraps one teamMember TextRes, defaulting to ResourceIds.teamMember.
 */
package app.ui.text

import app.res.ResourceIds

data class TeamMember(
    val teamMember: TextRes = TextRes(ResourceIds.teamMember)
)

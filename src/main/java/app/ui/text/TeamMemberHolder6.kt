/*
 * Wraps one teamMember TextRes, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

data class TeamMemberHolder6(
    val teamMember: TextRes = TextRes(ResourceIds.teamMemberHolder6TeamMember),
)

/*
 * Holds one team member text built from a fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class TeamMemberText2(
    val teamMember: TextRes = TextRes(ResourceIds.oM),
)

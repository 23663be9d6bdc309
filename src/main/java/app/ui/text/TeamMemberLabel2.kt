/*
 * Holds one team member text from its own fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class TeamMemberLabel2(
    val teamMember: TextRes = TextRes(ResourceIds.bp),
)

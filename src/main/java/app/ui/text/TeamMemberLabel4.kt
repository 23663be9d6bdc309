/*
 * TeamMemberLabel4 exposes one teamMember TextRes, which defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberLabel4(
        val teamMember: TextRes = TextRes(ResourceIds.teamMemberLabel4TeamMember)
)

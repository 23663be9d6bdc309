/*
 * Holds one team member label whose default comes from a fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberState5(
    val teamMember: TextRes = TextRes(ResourceIds.Uh)
)

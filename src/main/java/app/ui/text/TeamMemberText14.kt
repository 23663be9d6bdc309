/*
 * Holds a single team member label, defaulting to a fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberText14(
    val teamMember: TextRes = TextRes(ResourceIds.Vi)
)

/*
 * Exposes one team member text, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberText7(
    val teamMember: TextRes = TextRes(ResourceIds.teamMember)
)
